/*
 * Shows a paged list of member cards whose rows can expand and collapse. On creation it binds
 * views, injects and attaches the presenter, wires the adapter and requests the first page.
 * Refresh and load-more callbacks request further pages using the list's current page number. Each
 * card tap goes to the presenter along with lastPosition, and the presenter calls back one of the
 * expand methods. Those methods change the shared mCards list that the adapter renders, then
 * notify the adapter.
 */
package com.quabenix.chcapp.ui.more.withcard;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.network.model.MemberCardModel;
import com.quabenix.chcapp.others.adapter.CardAdapter;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.main.MainActivity;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

public class WithCardFragment extends BaseSightFragment implements WithCardContract.MoreView, CardAdapter.OnClickExpandListener, SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnLoadMoreListener {


    @BindView(R.id.fragWithCard_rvCards)
    ACRecyclerView rvCards;

    /**
     * Index of the card last expanded or toggled. The value -1 means none, which the presenter
     * treats as nothing to collapse.
     */
    private int lastPosition = -1;
    /**
     * The adapter holds this same list, so every change here must be followed by an adapter notify
     * call.
     */
    private List<MemberCardModel> mCards = new ArrayList<>();
    private CardAdapter mAdapter;


    private Unbinder unbinder;

    @Inject
    WithCardPresenterImp mPresenter;


    public WithCardFragment() {
        // Required empty public constructor
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View mview = inflater.inflate(R.layout.fragment_with_card, container, false);
        unbinder = ButterKnife.bind(this, mview);
        setActionBarClose(mview, getString(R.string.history));
        ((MainActivity) getActivity()).getActivityComponent().inject(this);
        mPresenter.onAttach(this);
        setActionBarMore(mview, getString(R.string.chc_card), -1);
        initialize();
        return mview;
    }

    private void initialize() {
        rvCards.setLayoutManager(new LinearLayoutManager(getContext()));
        mAdapter = new CardAdapter(mCards);
        mAdapter.setmListener(this);
        rvCards.setAdapter(mAdapter);
        // add listener for refresh & loadmore
        rvCards.setRefresh(this);
        rvCards.setLoadMore(this);
        // The loading indicator stays up until loadCards or one of the base error handlers runs.
        showLoading();
        mPresenter.getCards(getToken(getActivity()), rvCards.getPage());
    }

    @Override
    public void loadCards(List<MemberCardModel> mCards, int total) {
        // Passes the server's total so the list can tell whether more pages remain.
        rvCards.handleDataResponseByTotalItems(total);
        // Appends rather than replaces. With 10 cards held and 10 arriving, start is 10 and rows
        // 10 to 19 are announced as inserted. The parameter shadows the field, so mCards.size() in
        // the notify call is the count of new cards.
        int start = this.mCards.size();
        this.mCards.addAll(mCards);
        mAdapter.notifyItemRangeInserted(start, mCards.size());
        rvCards.setRefreshing(false);
        hideLoading();
    }

    @Override
    public void expandView(int position) {
        mCards.get(position).setStateExpand(true);
        lastPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void collapseAndExpandView(int position) {
        // Toggles the same card, so a second tap on an open card closes it and a third opens it
        // again.
        mCards.get(position).setStateExpand(!mCards.get(position).isStateExpand());
        lastPosition = position;
        mAdapter.notifyItemChanged(position);
    }

    @Override
    public void collapseView(int position) {
        // Closes the previously expanded card before opening the tapped one, so at most one card
        // is open.
        mCards.get(lastPosition).setStateExpand(false);
        mCards.get(position).setStateExpand(true);
        lastPosition = position;
        mAdapter.notifyDataSetChanged();
    }

    @Override
    public void onViewClickExpand(int position) {
        mPresenter.onViewClickExpand(position, lastPosition);
        // Scrolls only when the last card is tapped, so that its expanded content comes into view.
        if(position == mCards.size() - 1) {
            rvCards.getRecyclerView().smoothScrollToPosition(position);
        }
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        rvCards.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        rvCards.setRefreshing(false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
        // Detaches the presenter after the views are unbound.
        mPresenter.onDetach();
    }

    @Override
    public void onRefresh() {
        // Resets the expansion tracking so the presenter does not try to close an old index after
        // a reload.
        lastPosition = -1;
        mPresenter.getCards(getToken(getActivity()), rvCards.getPage());
    }

    @Override
    public void onLoadMore() {
        mPresenter.getCards(getToken(getActivity()), rvCards.getPage());
    }
}
