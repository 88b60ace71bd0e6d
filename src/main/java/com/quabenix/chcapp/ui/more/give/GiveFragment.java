/*
 * Donation screen. It lets the user set amounts per donation section, pick, add or edit a saved
 * card, and confirm the payment through a fingerprint or password dialog. onCreateView binds
 * views, injects and attaches the presenter, and starts the donation, card and notice loads, whose
 * results return through the MoreView callbacks. Card screens opened from the click handler report
 * back via onFragmentForResult under request codes 200, 12 and 1. These update mCard and mCards
 * and switch between the add-card and card views. The auth dialog's result reaches
 * onActivityResult and goes to the presenter, which replies with paymentSuccess or paymentFail.
 */
package com.quabenix.chcapp.ui.more.give;

import android.content.Intent;
import android.hardware.fingerprint.FingerprintManager;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.DonationSectionModel;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.others.adapter.DonationSectionAdapter;
import com.quabenix.chcapp.others.interfaces.FingerPrintListener;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.interfaces.OnClickConfirmListener;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.give.addcard.AddCardFragment;
import com.quabenix.chcapp.ui.more.give.editcard.EditCardFragment;
import com.quabenix.chcapp.ui.more.give.payment.PaymentFragment;
import com.quabenix.chcapp.ui.more.history.DonationHistoryFragment;
import com.quabenix.chcapp.ui.payment.AuthenticateDialog;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.KeyboardUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;

import java.util.ArrayList;
import java.util.List;

import javax.crypto.Cipher;
import javax.inject.Inject;

import org.sufficientlysecure.htmltextview.HtmlTextView;

public class GiveFragment extends BaseSightFragment implements GiveContract.MoreView, FragmentResultListener, FingerPrintListener, DonationSectionAdapter.TotalAmountListener {
    /**
     * Set by the activity component in onCreateView, and attached to this view there before any
     * presenter call is made.
     */
    @Inject
    GivePresenterImp mPresenter;
    @BindView(R.id.actionbarBackMore_imgBack)
    ImageView ivBack;
    @BindView(R.id.actionbarBackMore_imvOption)
    ImageView ivList;
    @BindView(R.id.fragGive_tvTerm)
    HtmlTextView tvTerm;
    @BindView(R.id.fragGive_rvDonation)
    RecyclerView rvDonation;
    @BindView(R.id.fragAddCard_AddNow)
    FrameLayout frmAddCardAddNow;
    @BindView(R.id.fragGive_tvAddNow)
    TextView tvAddNow;
    @BindView(R.id.fragGive_tvChange)
    TextView tvChange;
    @BindView(R.id.fragAddCard_viewAfterAddCard)
    CardView viewAfterAddCard;
    @BindView(R.id.viewTotal_tvProceedToGive)
    TextView tvProceedToGive;
    @BindView(R.id.viewAfterAddCard_imvCardType)
    ImageView imvCardType;
    @BindView(R.id.viewAfterAddCard_tvCardNumber)
    TextView tvCardNumber;
    @BindView(R.id.viewTotal_tvTotal)
    TextView tvTotal;
    private Unbinder unbinder;
    /**
     * Starts empty so paymentSuccess and onActivityResult have a list before loadDonationList
     * arrives. It is later replaced by loadDonationList and by every totalAmount callback.
     */
    private ArrayList<DonationSectionModel> mDonations = new ArrayList<>();
    /**
     * Stays null until loadDefaultCard runs or request 200 returns a card.
     */
    private ArrayList<CardNumberModel> mCards;
    private DonationSectionAdapter donationSectionAdapter;
    /**
     * The card currently selected for payment, or null when there is none. The change, edit and
     * onActivityResult paths dereference it.
     */
    private CardNumberModel mCard;
    private AuthenticateDialog mAuthenticateDialog;

    public GiveFragment() {
        // Required empty public constructor
    }


    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_give, container, false);
        unbinder = ButterKnife.bind(this, view);
        KeyboardUtils.setupUI(view, getActivity());
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        initialize();
        return view;
    }

    private void initialize() {
        // The loading indicator stays until loadDefaultCard or loadError hides it.
        showLoading();
        mPresenter.getDonationList();
        mPresenter.getCardsList(getToken());
        mPresenter.getGiveNotice();
        ivList.setImageResource(R.drawable.ic_list);
    }


    @OnClick({R.id.actionbarBackMore_imgBack, R.id.fragAddCard_AddNow,
            R.id.fragGive_tvChange,
            R.id.viewAfterAddCard_tvEdit,
            R.id.viewTotal_tvProceedToGive,
            R.id.actionbarBackMore_imvOption})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.actionbarBackMore_imgBack:
                getActivity().onBackPressed();
                break;
            case R.id.fragAddCard_AddNow:
                AddCardFragment addCardFragment = new AddCardFragment();
                // Each request code passed to setFragmentForResult selects the matching branch in
                // onFragmentForResult: 200 for adding, 12 for changing and 1 for editing a card.
                addCardFragment.setFragmentForResult(200, this);
                addFragment(addCardFragment, true, true);
                break;
            case R.id.fragGive_tvChange:
                // Needs mCard to be set. setCardsEmpty hides tvChange at the same time as it
                // clears mCard.
                PaymentFragment paymentFragment = PaymentFragment.newInstance(mCard.getId());
                paymentFragment.setFragmentForResult(12, this);
                addFragment(paymentFragment, true, true);
                break;
            case R.id.viewAfterAddCard_tvEdit:
                EditCardFragment editCardFragment = EditCardFragment.newInstance(mCard);
                editCardFragment.setFragmentForResult(1, this);
                addFragment(editCardFragment, true, true);
                break;
            case R.id.viewTotal_tvProceedToGive:
                // The stored "finger_pirnt" flag chooses between the fingerprint flow, with this
                // fragment as the listener, and the password dialog.
                boolean status = SharedPrefUtils.getBoolean(getContext(), "finger_pirnt");
                if (status) {
                    setUpFingerPrint(this, true);
                } else {
                    promptToAuthDialogPassword();
                }
                break;
            case R.id.actionbarBackMore_imvOption:
                DonationHistoryFragment historyFragment = new DonationHistoryFragment();
                addFragment(historyFragment, true, true);
            default:
                break;
        }
        AppUtils.preventTwoClick(view);

    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle data) {
        if (requestCode == 200) {
            // A null card leaves mCard and mCards as they were. Otherwise the new card is shown
            // and appended, and mCards is created first if it was never loaded.
            mCard = (CardNumberModel) data.getSerializable("credit_card");
            if (mCard != null) {
                setCardInfo();
                if (mCards == null) {
                    mCards = new ArrayList<>();
                }
                mCards.add(mCard);

            }
        } else if (requestCode == 1) {
            // After an edit, the returned card replaces mCard and its name is shown. After a
            // delete, it is removed from mCards. With neither flag set, the first card in mCards
            // is dropped. Both removal paths fall back to the first remaining card or to the empty
            // state.
            boolean isEdit = data.getBoolean("isEdit");
            boolean isDelete = data.getBoolean("isDelete");
            if (isEdit) {
                mCard = (CardNumberModel) data.getSerializable("credit_card");
                tvCardNumber.setText(mCard.getCardName());
            } else if (isDelete) {
                mCard = (CardNumberModel) data.getSerializable("credit_card");
                mCards.remove(mCard);
                if (mCards.size() > 0) {
                    mCard = mCards.get(0);
                    setCardInfo();
                } else {
                    setCardsEmpty();
                }
            } else {
                mCards.remove(0);
                if (mCards.size() > 0) {
                    mCard = mCards.get(0);
                    setCardInfo();
                } else {
                    setCardsEmpty();
                }
            }
        } else if (requestCode == 12) {
            boolean isAllRemoved = data.getBoolean("isAllRemoved");
            // "credit_card" holds a single card when is_set_card is true and a list of cards
            // otherwise.
            boolean check = data.getBoolean("is_set_card");
            if (check) {
                mCard = (CardNumberModel) data.getSerializable("credit_card");
                tvCardNumber.setText(mCard.getCardName());
                setCardInfo();
            } else {
                List<CardNumberModel> cardNumberModels = (List<CardNumberModel>) data.getSerializable("credit_card");
                if (cardNumberModels != null) {
                    boolean found = false;
                    for (int i = 0; i < cardNumberModels.size(); i++) {
                        // The current card is matched by id, ignoring case, so its name stays
                        // current. If it is gone, the first card in the list takes its place. For
                        // example, with [A, B] and a current id of "b", B stays selected.
                        if (cardNumberModels.get(i).getId().equalsIgnoreCase(mCard.getId())) {
                            tvCardNumber.setText(cardNumberModels.get(i).getCardName());
                            mCard = cardNumberModels.get(i);
                            found = true;
                            break;
                        }
                    }
                    if (!found && cardNumberModels.size() > 0) {
                        mCard = cardNumberModels.get(0);
                    }
                    if (cardNumberModels.size() > 0) {
                        setCardInfo();
                    } else {
                        setCardsEmpty();
                    }
                }
            }
            // mCards is replaced from "creditCards" in both branches, and isAllRemoved then forces
            // the empty state even after a card was shown above.
            mCards = (ArrayList<CardNumberModel>) data.getSerializable("creditCards");
            if (isAllRemoved) {
                setCardsEmpty();
            }

        }
    }

    /**
     * Disables the give button, clears mCard, shows the add-now frame, and hides both the change
     * link and the card view.
     */
    private void setCardsEmpty() {
        updateUIProcess(false);
        mCard = null;
        frmAddCardAddNow.setVisibility(View.VISIBLE);
        tvChange.setVisibility(View.GONE);
        viewAfterAddCard.setVisibility(View.GONE);
    }

    private void setCardInfo() {
        // tvTotal must hold a numeric string. A positive total such as "25.00" enables the button,
        // while a zero total leaves it in its current state.
        if (Double.parseDouble(tvTotal.getText().toString()) > 0) {
            updateUIProcess(true);
        }
        frmAddCardAddNow.setVisibility(View.INVISIBLE);
        tvChange.setVisibility(View.VISIBLE);
        viewAfterAddCard.setVisibility(View.VISIBLE);
        this.tvCardNumber.setText(mCard.getCardName());
        // Any card type other than "visa", in any letter case, shows the Mastercard icon.
        if (mCard.getCardType().equalsIgnoreCase("visa")) {
            this.imvCardType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_visa));
        } else {
            this.imvCardType.setImageDrawable(ContextCompat.getDrawable(getContext(), R.drawable.ic_mastercard));
        }

    }

    public void updateUIProcess(boolean isAllowed) {
        if (isAllowed) {
            tvProceedToGive.setTextColor(ContextCompat.getColor(getContext(), R.color.black_bg));
            tvProceedToGive.setBackgroundResource(R.drawable.shape_blue_radius_8);
            tvProceedToGive.setEnabled(true);
        } else {
            tvProceedToGive.setTextColor(ContextCompat.getColor(getContext(), R.color.white));
            tvProceedToGive.setBackgroundResource(R.drawable.shape_gray_radius_8);
            tvProceedToGive.setEnabled(false);
        }
    }

    @Override
    public void loadDonationList(ArrayList<DonationSectionModel> mDonations) {
        this.mDonations = mDonations;
        // A new adapter is built on each load, and this fragment is registered as its amount
        // listener so totalAmount receives every change.
        donationSectionAdapter = new DonationSectionAdapter(this.mDonations);
        rvDonation.setLayoutManager(new LinearLayoutManager(getContext()));
        rvDonation.setAdapter(donationSectionAdapter);
        donationSectionAdapter.setmAmountListener(this);
    }

    @Override
    public void loadDefaultCard(ArrayList<CardNumberModel> mCards, String defaultId) {
        this.mCards = new ArrayList<>();
        this.mCards = mCards;
        // The default card is found by an exact id match, falling back to the first card. Whenever
        // defaultId is non-empty, whichever card was chosen is marked as default.
        for (int i = 0; i < mCards.size(); i++) {
            if (mCards.get(i).getId().equals(defaultId)) {
                mCard = mCards.get(i);
                break;
            }
        }
        if (mCard == null) {
            if (mCards.size() > 0) {
                mCard = mCards.get(0);
            }
        }
        if (!TextUtils.isEmpty(defaultId)) {
            mCard.setDefault(true);
        }
        setCardInfo();
        hideLoading();
    }


    @Override
    public void loadNotice(String notice) {
        this.tvTerm.setHtml(notice);
    }

    @Override
    public void paymentSuccess() {
        // Resets the unit price in every donation of every section, then refreshes the list,
        // resets the total to "0.00" and disables the button. Choosing OK in the dialog navigates
        // back.
        for (int i = 0; i < mDonations.size(); i++) {
            for (int j = 0; j < mDonations.get(i).getDonations().size(); j++) {
                mDonations.get(i).getDonations().get(j).setUnitPrice(0.0);
            }
        }
        donationSectionAdapter.notifyDataSetChanged();
        tvTotal.setText("0.00");
        updateUIProcess(false);
        AppUtils.alertDialogFull(getContext(), "", getString(R.string.payment_successful), "", getString(R.string.ok), new OnClickConfirmListener() {
            @Override
            public void YesListener() {
                getActivity().onBackPressed();
            }

            @Override
            public void NoListener() {

            }
        });
        // mAuthenticateDialog was created by one of the prompt methods before the payment began.
        mAuthenticateDialog.dismiss();

    }

    @Override
    public void paymentFail() {
        mAuthenticateDialog.dismiss();
        AppUtils.alertDialog(getContext(), "", getString(R.string.message_payment_failed));

    }

    @Override
    public void promptToAuthDialog(Cipher cipher) {
        mAuthenticateDialog = AuthenticateDialog.newInstance(
                11,
                200,
                getUser(),
                null,
                false);
        mAuthenticateDialog = AuthenticateDialog.newInstance(
                11,
                200,
                getUser(),
                null,
                false);
        // The fingerprint path wraps the given cipher in a CryptoObject and passes false as the
        // last argument, where the password path passes 201 and true.
        mAuthenticateDialog.setCryptoObject(new FingerprintManager.CryptoObject(cipher));
        // Target request code 11 sends the dialog's result to this fragment's onActivityResult.
        mAuthenticateDialog.setTargetFragment(this, 11);
        mAuthenticateDialog.show(getActivity().getSupportFragmentManager(), "authDialog");

    }

    @Override
    public void autoLogin() {

    }

    @Override
    public void promptToAuthDialogPassword() {
        mAuthenticateDialog = AuthenticateDialog.newInstance(
                11,
                201,
                getUser(),
                null,
                true);
        mAuthenticateDialog.setTargetFragment(this, 11);
        mAuthenticateDialog.show(getActivity().getSupportFragmentManager(), "authDialog");
    }

    @Override
    public void totalAmount(String amount, ArrayList<DonationSectionModel> mDonations) {
        // The view fields are checked for null because ButterKnife clears them on unbind while the
        // adapter can still call back.
        if (tvProceedToGive != null) {
            if (mCard != null) {
                boolean isAllowed;
                // Compared as text, so exactly "0.00" disables the button and any other amount,
                // such as "10.00", enables it. This only happens while a card is selected.
                if (TextUtils.equals(amount, "0.00")) {
                    isAllowed = false;
                } else {
                    isAllowed = true;
                }
                updateUIProcess(isAllowed);
            }
        }
        this.mDonations = mDonations;
        // An empty amount keeps the displayed total, but mDonations is still replaced.
        if (!TextUtils.isEmpty(amount)) {
            if (tvTotal != null)
                tvTotal.setText(amount);
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Every result is forwarded with the selected card's id as the payer id, so mCard must be
        // set by now.
        mPresenter.onActivityResult(requestCode, data, mCard.getId(), getToken(), mDonations);
    }

    @Override
    public void loadError(String message) {
        // A "Wrong password" message, in any letter case, keeps the auth dialog open and flags its
        // password field. Other messages go to the base handler, and the loading indicator is
        // hidden in both cases.
        if (message.equalsIgnoreCase("Wrong password")) {
            mAuthenticateDialog.changeUIetPassWord(false);
            mAuthenticateDialog.updateUIetPassword(true);
        } else {
            super.loadError(message);
        }
        hideLoading();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view bindings and detaches the presenter from this view.
        unbinder.unbind();
        mPresenter.onDetach();
    }
}
