/*
 * Shows a paged list of messages and lets the user open or remove each one. onCreateView injects
 * the fields, attaches the presenter and calls initialize, which wires the ACRecyclerView to
 * mMessages and requests the first page. The presenter answers through loadMessages, which appends
 * to mMessages. Taps either delete a row or open its detail and mark it read, lowering the unread
 * count that Notification publishes. Result codes 444 and 333 clear the list and reload from page
 * 1. mMessages is the list the recycler shows, so every change to it is followed by the matching
 * notify call.
 */
package com.quabenix.chcapp.ui.more.messages;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.SetActionBarEventBus;
import com.quabenix.chcapp.data.network.model.MessageModel;
import com.quabenix.chcapp.others.adapter.MessageAdapter;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.others.viewholder.MessageHolder;
import com.quabenix.chcapp.ui.base.BaseFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.messages.messagedetail.MessageDetailFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.google.android.material.snackbar.Snackbar;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MessagesFragment extends BaseFragment implements MessagesContract.MessagesView, SwipeRefreshLayout.OnRefreshListener, ACRecyclerView.OnItemListener, ACRecyclerView.OnLoadMoreListener {
    /**
     * Filled by the activity component in onCreateView, which has to run before
     * mPresenter.onAttach or the field is still unset.
     */
    @Inject
    MessagesPresenterImp mPresenter;
    @Inject
    Notification notification;
    @BindView(R.id.fragMessages_rvMessages)
    ACRecyclerView rvMessage;
    @BindView(R.id.fragMessages_cdLayoutPlaceSnackBar)
    CoordinatorLayout placeSnackBar;
    @BindView(R.id.fragMessages_ivBack)
    ImageView ivBack;
    @BindView(R.id.fragMessages_tvTitle)
    TextView tvTitle;
    @BindView(R.id.fragMessages_tvEmpty)
    TextView tvEmpty;
    private Unbinder unbinder;

    private MessageAdapter mAdapter;
    /**
     * Comes only from the one-argument constructor; when null or empty, initialize leaves
     * tvTitle's layout text in place.
     */
    private String title;
    /**
     * Id of a message to show as read once it turns up in a loaded page; loadMessages clears it
     * after the first match.
     */
    private String readId;
    /**
     * Last unread total from the server, lowered locally each time an unread message is opened.
     */
    private int unreadCount;
    /**
     * The same list object is handed to rvMessage.setAdapter, so it must be mutated in place,
     * never replaced.
     */
    private List<MessageModel> mMessages = new ArrayList<>();

    public MessagesFragment() {
    }

    public MessagesFragment(String title) {
        this.title = title;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_messages, container, false);
        unbinder = ButterKnife.bind(this, rootView);
        setActionBarClose(rootView, getString(R.string.history));

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) activity.getActivityComponent().inject(this);
        mPresenter.onAttach(this);

        initialize();
        return rootView;
    }

    private void initialize() {
        showLoading();
        if (title != null && !title.isEmpty())
            tvTitle.setText(title);

        // Child views whose taps reach onItemClicked; that method treats a TextView as the remove
        // control and any other view as the content.
        Integer[] integers = {R.id.itemMessage_ctlContent, R.id.itemMessage_tvRemove};
        rvMessage.setAdapter(MessageHolder.class, mMessages);
        rvMessage.setRefresh(this);
        rvMessage.setOnItemListener(this, integers, false);
        rvMessage.setLoadMore(this);
        mPresenter.getMessages(getToken(), rvMessage.getPage());
    }

    @OnClick({R.id.fragMessages_ivBack})
    public void onViewClicked(View view) {
        MainActivity activity = (MainActivity) getActivity();
        switch (view.getId()) {
            case R.id.fragMessages_ivBack:
                if (activity != null) activity.onBackPressed();
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void setVisibilityActionBar(SetActionBarEventBus event) {
        ivBack.setVisibility(View.VISIBLE);
        tvTitle.setVisibility(View.VISIBLE);
    }

    /**
     * setReadId, loadMessages and onItemClicked share the fragment's lock, so readId cannot change
     * while loadMessages scans a page.
     */
    public synchronized void setReadId(String readId) {
        this.readId = readId;
    }

    @Override
    public synchronized void loadMessages(List<MessageModel> models, int unReadCout) {
        // Only the first matching message in this page is marked. If nothing matches, readId stays
        // set and the next page is checked.
        if (readId != null) {
            //Update Read
            for (int i = 0; i < models.size(); i++) {
                MessageModel message = models.get(i);
                if (readId.equals(message.getId())) {
                    message.markRead();
                    readId = null;
                    break;
                }
            }
        }

        // An empty page passes the current page number and a non-empty one passes
        // Integer.MAX_VALUE; ACRecyclerView decides its paging state from this value.
        rvMessage.handleDataResponse(models.size() == 0 ? rvMessage.getPage() : Integer.MAX_VALUE);
        // start is read before addAll so the insert notice covers just the new rows: with 10 shown
        // and 10 arriving, rows 10 to 19 are inserted.
        int start = mMessages.size();
        mMessages.addAll(models);
        rvMessage.setTotalItemsSize(mMessages.size());

        rvMessage.notifyItemRangeInserted(start, models.size());
        unreadCount = unReadCout;
        tvEmpty.setVisibility(mMessages.size() == 0 ? View.VISIBLE : View.GONE);
        hideLoading();
    }

    @Override
    public void onRefresh() {
        // Asks for the recycler's current page; the result goes through loadMessages and is
        // appended to what is already shown.
        mPresenter.getMessages(getToken(), rvMessage.getPage());
    }

    @Override
    public synchronized void onItemClicked(View view, int position) {
        MessageModel model;
        // A stale position from the recycler is ignored instead of crashing.
        try {
            model = mMessages.get(position);
        } catch (IndexOutOfBoundsException e) {
            return;
        }
        if (model == null)
            return;
        if (view instanceof TextView) {
            String token = getToken();
            // Without a token no delete is sent and the row stays; SplashActivity opens with extra
            // message_logout set to 100 under request code 111.
            if (token == null || token.isEmpty()) {
                //Show Splash Screen
                MainActivity activity = (MainActivity) getActivity();
                if (activity != null) {
                    Intent intent = new Intent(activity, SplashActivity.class);
                    intent.putExtra("message_logout", 100);
                    startActivityForResult(intent, 111);
                }
                return;
            }
            // The row is removed before the server replies; messageDeleted only shows a snackbar.
            mMessages.remove(position);
            rvMessage.notifyItemRemoved(position);
            // Rebinds the rows from position to the end so they pick up their new positions.
            rvMessage.notifyItemRangeChanged(position, mMessages.size());
            mPresenter.deleteMessage(getToken(), model.getId());
            tvEmpty.setVisibility(mMessages.size() == 0 ? View.VISIBLE : View.GONE);
        } else {
            // Navigation happens first, so an already-read message still opens and then returns
            // early.
            MessageDetailFragment fragment = MessageDetailFragment.newInstance(model.getId());
            fragment.setTargetFragment(this, 0);
            addFragment(fragment, true, true);
            if (model.isRead()) return;
            model.markRead();
            rvMessage.notifyItemChanged(position);
            // The guard keeps the count from going below zero: with 3 unread, opening one
            // publishes 2.
            if (unreadCount > 0) {
                unreadCount--;
                notification.publishUnreadCount(unreadCount);
            }
        }
    }

    @Override
    public void messageDeleted() {
        // The snackbar is anchored to the coordinator layout, with its text recolored and set in
        // the Lato font from assets.
        Snackbar snackbar = Snackbar.make(placeSnackBar, getString(R.string.notification_deleted), Snackbar.LENGTH_LONG);
        View snackbarView = snackbar.getView();
        TextView textView = snackbarView.findViewById(com.google.android.material.R.id.snackbar_text);
        textView.setTextColor(ContextCompat.getColor(snackbar.getContext(), R.color.black_bg));
        textView.setTypeface(Typeface.createFromAsset(snackbar.getContext().getAssets(), "fonts/Lato-Regular.ttf"));
        snackbar.show();
        snackbarView.setBackgroundColor(ContextCompat.getColor(snackbar.getContext(), R.color.white));
    }

    @Override
    public void onLoadMore() {
        try {
            // Any exception thrown while starting the request is swallowed, so load-more cannot
            // crash the list.
            mPresenter.getMessages(getToken(), rvMessage.getPage());
        } catch (Exception e) {
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent intent) {
        super.onActivityResult(requestCode, resultCode, intent);
        Fragment targetFragment = getTargetFragment();
        // Results 444 and 333 are passed on to this fragment's own target before the list resets.
        if (targetFragment != null)
            if (resultCode == 444 || resultCode == 333)
                targetFragment.onActivityResult(requestCode, resultCode, intent);
        if (resultCode == 444 || resultCode == 333) {
            // count is taken before clear so the removal notice spans every old row; then the page
            // resets to 1 and the first page is fetched again.
            int count = mMessages.size();
            mMessages.clear();
            rvMessage.setPage(1);
            rvMessage.notifyItemRangeRemoved(0, count);
            mPresenter.getMessages(getToken(), 1);
        }
    }

    @Override
    public void loadError(String message) {
        super.loadError(message);
        // Stops the pull-to-refresh spinner, which would otherwise keep spinning after a failed
        // load.
        rvMessage.setRefreshing(false);
    }

    @Override
    public void errorNetWork() {
        super.errorNetWork();
        rvMessage.setRefreshing(false);
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check avoids registering twice when onStart runs again; registration is what lets
        // setVisibilityActionBar receive events.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Views are released first, then the event bus registration, then the presenter.
        unbinder.unbind();
        if (EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().unregister(this);
        }
        mPresenter.onDetach();
    }
}
