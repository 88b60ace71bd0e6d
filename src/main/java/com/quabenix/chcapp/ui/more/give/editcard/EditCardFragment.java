/*
 * Screen for renaming a card, toggling whether it is the default, or deleting it. The card arrives
 * in the arguments under "card_info". onCreateView binds the views, injects and attaches the
 * presenter, and then initialize fills the fields. Save validates the nickname and passes the
 * updated card to EditCardPresenterImp.editCard, and delete asks for confirmation before calling
 * deleteCard. The presenter's editSuccess or deleteSuccess callback hands the card back through
 * callBackFragmentResult and leaves the screen with onBackPressed.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import android.os.Bundle;
import android.view.Gravity;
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
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.others.interfaces.OnClickConfirmListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;

import javax.inject.Inject;

public class EditCardFragment extends BaseSightFragment implements EditCardContract.MoreView{

    @Inject
    EditCardPresenterImp mPresenter;

    private Unbinder unbinder;
    /**
     * The default choice on screen. It starts equal to the card's flag, flips on each toggle, and
     * is compared against the card on save.
     */
    private boolean isClickDefault;
    private CardNumberModel mCard;

    @BindView(R.id.actionbarBackMore_imgBack)
    ImageView imgBack;
    @BindView(R.id.actionbarBackMore_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragEditCard_ivSetMethod)
    ImageView ivSetMethod;
    @BindView(R.id.fragEditCard_etNickName)
    EditText etNickName;
    @BindView(R.id.fragEditCard_tvError)
    TextView tvError;
    @BindView(R.id.fragEditCard_tvSetMethod)
    TextView tvSetMethod;

    /**
     * The "card_info" key must match the one initialize reads.
     */
    public static EditCardFragment newInstance(CardNumberModel model) {
        Bundle args = new Bundle();
        args.putSerializable("card_info", model);
        EditCardFragment fragment = new EditCardFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_edit_card, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        KeyboardUtils.setupUI(rootView, getActivity());
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // onAttach needs mPresenter, which the injection just above fills, so that order must
        // stay. The views are already bound, because initialize writes to them.
        mPresenter.onAttach(this);
        setActionBarMore(rootView, getString(R.string.edit_card), R.drawable.ic_delete_white);
        initialize();
        return rootView;
    }

    private void initialize() {
        int padding = getResources().getDimensionPixelSize(R.dimen._20dp);

        mCard = (CardNumberModel) getArguments().getSerializable("card_info");
        tvTitle.setText(R.string.edit_card);
        tvTitle.setGravity(Gravity.CENTER);
        imgBack.setImageResource(R.drawable.ic_close);
        imgBack.setPadding(padding, padding, padding, padding);

        // The selection and the text colour both mirror the default flag; the toggle case updates
        // the same pair.
        ivSetMethod.setSelected(mCard.isDefault());
        tvSetMethod.setTextColor(mCard.isDefault() ? ContextCompat.getColor(getContext(), R.color.bluePrimary) : ContextCompat.getColor(getContext(), R.color.martini));

        etNickName.setText(mCard.getCardName());

        isClickDefault = mCard.isDefault();

    }

    @OnClick({R.id.actionbarBackMore_imvOption, R.id.fragEditCard_ivSetMethod, R.id.fragEditCard_tvSetMethod, R.id.fragEditCard_tvSave})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbarBackMore_imvOption:
                AppUtils.alertDialogFull(getContext(), "", getString(R.string.confirm_delete_payment), getString(R.string.cancel), getString(R.string.confirm), new OnClickConfirmListener() {
                    @Override
                    public void YesListener() {
                        showLoading();
                        mPresenter.deleteCard(getToken(), mCard.getId());
                    }

                    @Override
                    public void NoListener() {

                    }
                });
                break;
            case R.id.fragEditCard_ivSetMethod:
            case R.id.fragEditCard_tvSetMethod:
                ivSetMethod.setSelected(!ivSetMethod.isSelected());
                tvSetMethod.setTextColor(ivSetMethod.isSelected() ? ContextCompat.getColor(getContext(), R.color.bluePrimary) : ContextCompat.getColor(getContext(), R.color.martini));
                isClickDefault = !isClickDefault;
                break;
            case R.id.fragEditCard_tvSave:

                // An empty nickname, or one that AppUtils.checkCharacter flags, shows tvError for
                // 5000 ms instead of saving.
                if (etNickName.getText().toString().isEmpty() || AppUtils.checkCharacter(etNickName.getText().toString())) {
                    tvError.setVisibility(View.VISIBLE);

                    tvError.postDelayed(() -> {
                        // Once onDestroyView unbinds, tvError is null, so the delayed hide checks
                        // it first.
                        if (tvError != null)
                            tvError.setVisibility(View.GONE);
                    }, 5000L);
                } else {
                    showLoading();
                    mCard.setCardName(etNickName.getText().toString());
                    // This must be computed before setDefault; afterwards both sides are equal and
                    // it would always be false. For example, a default card toggled once leaves
                    // isClickDefault false, so isDefaultChanged is true and the presenter also
                    // sends the default setting.
                    boolean isDefaultChanged = mCard.isDefault() != isClickDefault;
                    mCard.setDefault(isClickDefault);
                    mPresenter.editCard(getToken(), mCard, isDefaultChanged);
                }
                break;
            default:
                break;
        }
        // Runs for every click, including a save that failed validation.
        AppUtils.preventTwoClick(view);
    }

    @Override
    public void deleteSuccess(boolean b) {
        // true comes from the presenter's "404" branch and shows a card-deleted dialog before
        // finishing; false finishes at once.
        if (b){
            AppUtils.alertDialogFull(getContext(), "", getString(R.string.card_deleted), "", getString(R.string.ok), new OnClickConfirmListener() {
                @Override
                public void YesListener() {
                    setDataDeleteCard();
                }

                @Override
                public void NoListener() {
                }
            });
        }else{
            setDataDeleteCard();
        }

    }

    /**
     * Hands the card back with "isDelete" set, hides the loading shown before the request, and
     * leaves the screen.
     */
    private void setDataDeleteCard() {
        Bundle bundle = new Bundle();
        bundle.putSerializable("credit_card", mCard);
        bundle.putBoolean("isDelete", true);
        callBackFragmentResult(bundle);
        hideLoading();
        getActivity().onBackPressed();
    }

    @Override
    public void editSuccess(boolean isEdit) {
        Bundle bundle = new Bundle();
        bundle.putSerializable("credit_card", mCard);
        bundle.putBoolean("isEdit", true);
        // "isEdit" is always true here. "isDefault" carries the argument, which
        // EditCardPresenterImp passes as true on every success path.
        bundle.putBoolean("isDefault", isEdit);
        callBackFragmentResult(bundle);

        hideLoading();
        getActivity().onBackPressed();
    }
    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the bound view fields, which the delayed tvError task depends on.
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
