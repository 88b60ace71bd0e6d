/*
 * Collects card details and submits them. Each edit of the number asks the presenter for the card
 * type, which comes back through detectCardType and sets cardType. Save builds a CardNumberModel
 * from the fields and shows tvError when a required value is missing; otherwise it sends the model
 * with the token and user. addCardSuccess then puts the returned id on that same model before
 * passing it back.
 */
package com.quabenix.chcapp.ui.more.give.addcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.OnTextChanged;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;

import javax.inject.Inject;

/**
 * Adds a card. The new card goes back to the caller as "credit_card" through
 * callBackFragmentResult.
 */
public class AddCardFragment extends BaseSightFragment implements AddCardContract.MoreView {

    @Inject
    AddCardPresenterImp mPresenter;

    private Unbinder unbinder;
    /**
     * Empty means no type has been detected; it is reset on every number edit and set only by
     * detectCardType, so saving with an unrecognized number shows the error.
     */
    private String cardType = "";
    /**
     * Holds the model from the latest save; addCardSuccess writes the returned id into it.
     */
    private CardNumberModel mCard;

    @BindView(R.id.fragAddCard_ivCardType)
    ImageView ivCardType;
    @BindView(R.id.fragAddCard_etCardNumber)
    EditText etCardNumber;
    @BindView(R.id.fragAddCard_etNickName)
    EditText etNickName;
    @BindView(R.id.fragAddCard_etExpiry)
    EditText etExpiry;
    @BindView(R.id.fragAddCard_etCvv)
    EditText etCvv;
    @BindView(R.id.fragAddCard_etHolder)
    EditText etHolder;
    @BindView(R.id.fragAddCard_ivSetMethod)
    ImageView ivSetMethod;
    @BindView(R.id.fragAddCard_tvSetMethod)
    TextView tvSetMethod;
    @BindView(R.id.fragAddCard_tvError)
    TextView tvError;

    public AddCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_add_card, container, false);
        // Binding comes first because KeyboardUtils.setupUI and setActionBarMore work on the
        // inflated root; the presenter is attached before the view is returned, so the first
        // number edit already has a view to answer.
        unbinder = ButterKnife.bind(this, rootView);
        KeyboardUtils.setupUI(rootView, getActivity());
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setActionBarMore(rootView, getString(R.string.add_card), -1);
        return rootView;
    }

    @OnTextChanged(R.id.fragAddCard_etCardNumber)
    public void onCardNumberChanged(CharSequence text) {
        // The type is cleared first so an old type does not outlive an edit, and spaces are
        // stripped, so "4111 1111" is checked as "41111111".
        cardType = "";
        mPresenter.checkCardType(text.toString().replace(" ", ""));
    }

    @OnClick({R.id.fragAddCard_ivSetMethod, R.id.fragAddCard_tvSetMethod, R.id.fragAddCard_tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragAddCard_ivSetMethod:
            case R.id.fragAddCard_tvSetMethod:
                // Clicking either the icon or its label flips the selection; the label turns
                // bluePrimary when selected and martini otherwise, and the flag becomes the
                // model's boolean argument.
                ivSetMethod.setSelected(!ivSetMethod.isSelected());
                tvSetMethod.setTextColor(ivSetMethod.isSelected() ? ContextCompat.getColor(getContext(), R.color.bluePrimary) : ContextCompat.getColor(getContext(), R.color.martini));
                break;
            case R.id.fragAddCard_tvSave:
                mCard = new CardNumberModel(cardType, etCardNumber.getText().toString().replace(" ", ""), ivSetMethod.isSelected(),
                        etNickName.getText().toString(), etExpiry.getText().toString(), etCvv.getText().toString(), etHolder.getText().toString());
                // Rejected when no type was detected, when getCardName is empty or
                // AppUtils.checkCharacter flags it, or when the expiry, cvv or holder is empty;
                // tvError is hidden again on the next valid save.
                if (cardType.isEmpty() || mCard.getCardName().isEmpty() || AppUtils.checkCharacter(mCard.getCardName()) || mCard.getExpiryDate().isEmpty()
                        || mCard.getCvv().isEmpty() || mCard.getCardHolder().isEmpty()) {
                    tvError.setVisibility(View.VISIBLE);
                } else {
                    tvError.setVisibility(View.GONE);
                    showLoading();
                    mPresenter.addCardWithoutReddot(getToken(), mCard, getUser());
                }
                break;
            default:
                break;
        }
        AppUtils.preventTwoClick(view);
    }

    @Override
    public void detectCardType(boolean isVisa) {
        // Any non-visa result counts as mastercard, and this string becomes the type of the next
        // saved CardNumberModel.
        cardType = isVisa ? "visa" : "mastercard";
        ivCardType.setImageResource(isVisa ? R.drawable.ic_visa : R.drawable.ic_mastercard);
        ivCardType.setVisibility(View.VISIBLE);
    }

    @Override
    public void addCardSuccess(String cardId) {
        // The id is set before the model is serialized, so the caller receives a card with its id;
        // the result is sent before the back press pops this screen.
        mCard.setId(cardId);
        Bundle bundle = new Bundle();
        bundle.putSerializable("credit_card", mCard);
        callBackFragmentResult(bundle);
        hideLoading();
        getActivity().onBackPressed();
    }

    @Override
    public void deleteSuccess() {
        // The gateway refused the card, and the card stored without a token has been removed.
        hideLoading();
        AppUtils.alertDialog(getContext(), getString(R.string.error), getString(R.string.add_card_failed));
    }

    @Override
    public void onDestroyView() {
        // Unbinding nulls the view fields and removes the card-number text watcher; the presenter
        // is detached afterwards.
        super.onDestroyView();
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
