/*
 * Shows the user's saved cards in a list, lets one be selected, and opens add-card and edit-card
 * screens that report back through onFragmentForResult. On creation the fragment injects its
 * presenter, attaches to it and requests the first page of cards. It passes the card id from its
 * arguments so the presenter can mark that card selected, and the presenter answers through
 * loadListCard or updateUIAddCard. After an add, edit or delete, the fragment clears the list and
 * requests it again with the id to keep selected. lastPosition, isEdit and isSetCard carry state
 * between these callbacks and decide, in onDestroyView, what result is sent back to the caller.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.others.adapter.CardNumberAdapter;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.give.addcard.AddCardFragment;
import com.quabenix.chcapp.ui.more.give.editcard.EditCardFragment;
import com.quabenix.chcapp.utils.KeyboardUtils;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class PaymentFragment extends BaseFragment implements
        PaymentContract.PaymentView,
        FragmentResultListener ,
        ACRecyclerView.OnItemListener {

    @BindView(R.id.fragPaymentMethod_tvAddNow)
    TextView tvAddNow;
    @BindView(R.id.fragPaymentMethod_AddNow)
    FrameLayout frmMethodAddNow;
    @BindView(R.id.fragPaymentMethod_tvChoose)
    TextView fragPtvChoose;
    @BindView(R.id.fragPaymentMethod_tvAddNew)
    TextView tvAddNew;
    @BindView(R.id.fragPayment_rvCard)
    ACRecyclerView rvCard;

    @Inject
    PaymentPresenterImp mPresenter;

    /**
     * Backing list shared with the adapter. It is cleared and refilled in place rather than
     * replaced, so the adapter keeps reading the same list object.
     */
    private List<CardNumberModel> mCardNumbers = new ArrayList<>();
    private CardNumberAdapter mAdapter;

    private Unbinder unbinder;
    /**
     * Index of the selected card within mCardNumbers. It is set from the presenter's position and
     * from taps, and reset to 0 after a delete or when only one card remains.
     */
    private int lastPosition = 0;
    /**
     * Row whose edit button was last tapped; it becomes the selection again when the edit screen
     * returns with isEdit.
     */
    private int positionClicked;
    private boolean isEdit;
    /**
     * True once a selection has been made or confirmed; onDestroyView uses it to decide whether
     * the chosen card is sent back.
     */
    private boolean isSetCard;
    public PaymentFragment() {

    }

    /**
     * The id stored under "id_card" is read in initialize and sent to the presenter so that card
     * is marked selected; it may be null.
     */
    public static PaymentFragment newInstance(String cardId) {
        Bundle args = new Bundle();
        args.putString("id_card" , cardId);
        PaymentFragment fragment = new PaymentFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_payment_method, container, false);
        unbinder = ButterKnife.bind(this, view);
        KeyboardUtils.setupUI(view , getActivity());
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        // The inject call just above fills mPresenter, so attaching must come after it.
        mPresenter.onAttach((PaymentContract.PaymentView) this);
        setActionBarMore(view, getString(R.string.payment_option) , -1);
        initialize();
        return view;
    }

    private void initialize(){
        String id = getArguments().getString("id_card");
        mAdapter = new CardNumberAdapter(mCardNumbers , id);
        rvCard.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter.setOnItemListener(this , R.id.itemCardNumber_Select , R.id.itemCardNumber_tvEdit , R.id.fragPayment_ctlContent , R.id.itemCardNumber_Select);
        rvCard.setAdapter(mAdapter);
        showLoading();
        // The spinner shown here is hidden by loadListCard, or by the presenter when the page is
        // empty.
        mPresenter.getCardsLists(getToken(), rvCard.getPage() , id);
    }


    /**
     * All three add controls open the same add-card screen with request code 200, and its result
     * arrives in onFragmentForResult.
     */
    @OnClick({R.id.fragPaymentMethod_AddNow, R.id.fragPaymentMethod_tvAddNew , R.id.fragPaymentMethod_tvAddNow})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.fragPaymentMethod_AddNow:
            case R.id.fragPaymentMethod_tvAddNew:
            case R.id.fragPaymentMethod_tvAddNow:
                AddCardFragment frag = new AddCardFragment();
                frag.setFragmentForResult(200 , this);
                addFragment(frag , true , true);
                break;
        }
    }

    @Override
    public void loadListCard(List<CardNumberModel> cardNumbers , int totalPage, int pos) {
        lastPosition = pos;
        mCardNumbers.clear();
        mCardNumbers.addAll(cardNumbers);
        // Counts the unselected cards. If every card is unselected, the first card is selected and
        // isSetCard is set. The presenter calls this only with a non-empty list, so get(0) has an
        // element.
        int count = 0;
        for (int i = 0; i < mCardNumbers.size(); i++) {
            if (!mCardNumbers.get(i).isSelect()) {
                count++;
            }
        }
        if (count == mCardNumbers.size()) {
            isSetCard = true;
            mCardNumbers.get(0).setSelect(true);
        }

        // isSet is true only for an empty list, which shows the add-now panel instead of the
        // add-new link.
        boolean isSet = cardNumbers.size() == 0 ? true : false;
        updateUI(isSet);
        mAdapter.notifyDataSetChanged();
        hideLoading();
    }


    @Override
    public void updateUIAddCard(boolean add) {
        updateUI(add);
    }

    /**
     * true shows the add-now frame and hides the add-new link, and false does the reverse.
     * INVISIBLE keeps the hidden view's layout space.
     */
    private void updateUI(boolean isSet){
        if (isSet){
            frmMethodAddNow.setVisibility(View.VISIBLE);
            tvAddNew.setVisibility(View.INVISIBLE);
        } else {
            frmMethodAddNow.setVisibility(View.INVISIBLE);
            tvAddNew.setVisibility(View.VISIBLE);
        }
    }
    @Override
    public void onFragmentForResult(int requestCode, Bundle bundle) {
        // The order here matters. isDefault overwrites the isSetCard value set earlier (an added
        // card carries none and counts as set), and a delete then forces isSetCard back to true
        // and moves the selection to index 0.
        if (bundle.getBoolean("isEdit")){
            lastPosition = positionClicked;
            isEdit = true;
        }
        isSetCard = bundle.getBoolean("isDefault", true);
        
        if (bundle.getBoolean("isDelete")){
            lastPosition = 0;
            isEdit = true;
            isSetCard = true;
        }
        // The id to keep selected comes from the current selection, with lastPosition forced to 0
        // when there is one card. When the list is empty, the card in the returned "credit_card"
        // extra supplies the id. Example: with two cards, an edit of row 1 returns with isEdit, so
        // lastPosition becomes 1 and card 1's id goes to the presenter.
        String id = "";
        if (mCardNumbers.size() > 0){
            if (mCardNumbers.size() == 1){
                lastPosition = 0;
            }
            id = mCardNumbers.get(lastPosition).getId();
        } else {
            CardNumberModel card = (CardNumberModel) bundle.getSerializable("credit_card");
            id = card.getId();
        }

        // Clears the rows before the reload so stale cards are not shown while loading.
        mCardNumbers.clear();
        mAdapter.notifyDataSetChanged();
        showLoading();
        mPresenter.getCardsLists(getToken(), rvCard.getPage() ,id );
    }

    @Override
    public void onItemClicked(View itemView, int position) {
        switch (itemView.getId()) {
            case R.id.itemCardNumber_tvEdit:
                EditCardFragment fragment = new EditCardFragment();
                Bundle bundle = new Bundle();
                bundle.putSerializable("card_info", mCardNumbers.get(position));
                fragment.setArguments(bundle);
                // Request code 1 tags the edit result. positionClicked records the row so
                // onFragmentForResult can select it again.
                fragment.setFragmentForResult(1, this);
                addFragment(fragment, true, true);
                positionClicked = position;
                break;

            // Moves the single selection by clearing the old row and setting the tapped one.
            // Example: lastPosition is 2 and row 0 is tapped, so row 2 is deselected, row 0 is
            // selected and lastPosition becomes 0. Tapping the row that is already selected just
            // keeps it selected.
            case R.id.itemCardNumber_Select:
                isSetCard = true;
                if (lastPosition == position) {
                    mCardNumbers.get(position).setSelect(true);

                } else if (lastPosition != -1) {
                    mCardNumbers.get(lastPosition).setSelect(false);
                    mCardNumbers.get(position).setSelect(true);
                    lastPosition = position;
                }
                mAdapter.notifyDataSetChanged();
                break;
        }

    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Sends a result back to the caller. After an edit with no confirmed selection, the whole
        // list goes back under "credit_card". With a selection, the chosen card goes under
        // "credit_card", the list goes under "creditCards", and is_set_card is added. An empty
        // list adds isAllRemoved and sends the same bundle again.
        Bundle bundle = new Bundle();
        if (isEdit && !isSetCard) {
            bundle.putSerializable("credit_card", (Serializable) mCardNumbers);
            callBackFragmentResult(bundle);
        } else if (isSetCard && mCardNumbers.size() > 0) {
            bundle.putBoolean("is_set_card" , true);
            if (mCardNumbers.size() == 1) {
                lastPosition = 0;
            }
            CardNumberModel model = mCardNumbers.get(lastPosition);
            bundle.putSerializable("credit_card", model);
            bundle.putSerializable("creditCards" , (Serializable) mCardNumbers);
            callBackFragmentResult(bundle);
        }
        if (mCardNumbers.size() == 0) {
            bundle.putBoolean("isAllRemoved" ,true);
            callBackFragmentResult( bundle);
        }
        // Unbinding clears the bound view fields, so it comes after every use of them in this
        // method.
        unbinder.unbind();
        mPresenter.onDetach();

    }


}
