/*
 * Shows the account menu screen: a header with the user's name and a profile or sign-in link, a
 * give link, and a list of MoreModel rows built by MorePresenterImp. Each time the page becomes
 * visible it asks the presenter for the row titles and the user's state, and the presenter answers
 * through the view callbacks: loadListMore, userLogin or userGuest, badge and switch updates, and
 * URL results. Row taps are routed by title to child fragments, browser links or presenter checks.
 * The rows list, its adapter and the isLogout flag are shared across these callbacks. Injection
 * and presenter attachment happen in onCreateView, and detachment happens in onDestroyView.
 */
package com.quabenix.chcapp.ui.more;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.appscyclone.aclibrary.view.ACRecyclerView;
import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MoreModel;
import com.quabenix.chcapp.data.local.MusicAllSelectedEventBus;
import com.quabenix.chcapp.data.local.MusicPlaylistClearEventBus;
import com.quabenix.chcapp.data.local.UpdateProfileEventBus;
import com.quabenix.chcapp.others.adapter.MoreAdapter;
import com.quabenix.chcapp.others.chat.Chat;
import com.quabenix.chcapp.others.interfaces.FragmentResultListener;
import com.quabenix.chcapp.others.manager.TokenManager;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.ui.base.BaseSightFragment;
import com.quabenix.chcapp.ui.home.webview.WebViewFragment;
import com.quabenix.chcapp.ui.main.MainActivity;
import com.quabenix.chcapp.ui.more.announcements.AnnouncementsFragment;
import com.quabenix.chcapp.ui.more.favorite.FavoriteFragment;
import com.quabenix.chcapp.ui.more.give.GiveFragment;
import com.quabenix.chcapp.ui.more.jobs.JobsFragment;
import com.quabenix.chcapp.ui.more.messages.MessagesFragment;
import com.quabenix.chcapp.ui.more.profile.ProfileSettingFragment;
import com.quabenix.chcapp.ui.more.promotions.PromotionsFragment;
import com.quabenix.chcapp.ui.more.withcard.WithCardFragment;
import com.quabenix.chcapp.ui.music.MusicFragment;
import com.quabenix.chcapp.ui.splash.SplashActivity;
import com.quabenix.chcapp.utils.AppUtils;
import com.quabenix.chcapp.utils.BrowserUtils;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.firebase.auth.FirebaseAuth;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import javax.inject.Inject;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MoreFragment extends BaseSightFragment implements MoreContract.MoreView, MoreAdapter.OnSwitchChangeListener,
        ACRecyclerView.OnItemListener, FragmentResultListener {

    /**
     * Backing list for the adapter, refilled in place by loadListMore. Index 0 is written as the
     * notification row by loadStatusNotification, updateNotificationBadge and
     * setOnCheckedChangeListener, so those calls expect loadListMore to have filled the list and
     * created mAdapter.
     */
    private List<MoreModel> mMores = new ArrayList<>();

    @BindView(R.id.fragMore_tvUserName)
    TextView tvUserName;
    @BindView(R.id.fragMore_tvEditProfile)
    TextView tvEditProfile;
    @BindView(R.id.fragMore_tvGive)
    TextView tvGive;
    @BindView(R.id.fragMore_rvMore)
    ACRecyclerView rvMore;

    private Unbinder unbinder;

    private MoreAdapter mAdapter;
    @Inject
    Chat chat;
    @Inject
    Notification notification;
    @Inject
    MorePresenterImp mPresenter;

    private MusicFragment musicFragment;
    /**
     * Set by logOut before it calls userGuest, so userGuest turns off the Sign Out row instead of
     * calling hideCHCCard. userLogin clears it, and reFreshPage passes it to the presenter.
     */
    private boolean isLogout;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_more, container, false);
        unbinder = ButterKnife.bind(this, view);
        setActionBarClose(view, getString(R.string.history));

        // Injection must come before mPresenter.onAttach because the presenter is an injected
        // field. The cast assumes the host is MainActivity.
        MainActivity mainActivity = (MainActivity) getActivity();
        if (mainActivity != null) {
            mainActivity.getActivityComponent().inject(this);
        }

        mPresenter.onAttach(this);

        return view;
    }

    @OnClick({R.id.fragMore_tvEditProfile, R.id.fragMore_tvGive, R.id.fragMore_tvUserName})
    public void onViewClicked(View view) {
        // The name and the profile link lead to the same place. A non-empty stored "userToken"
        // means a signed-in user, and the guest path goes through logOut to the splash screen.
        switch (view.getId()) {
            case R.id.fragMore_tvEditProfile:
            case R.id.fragMore_tvUserName:
                getTrackingMixpanel().viewProfile();
                if (!TextUtils.isEmpty(SharedPrefUtils.getString(getContext(), "userToken"))) {
                    onViewClickedUserProfile();
                } else {
                    onViewClickedUserGuest();
                }
                break;
            case R.id.fragMore_tvGive:
                // The loading indicator stays up until getGiveLinkSuccess or getGiveLinkFail hides
                // it.
                showLoading();
                mPresenter.getGiveLink();
                break;
        }
        // Runs for all three ids after the switch.
        AppUtils.preventTwoClick(view);
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        //load data
        if (isVisibleToUser) {
            showLoading();
            mPresenter.getListTitles(SharedPrefUtils.getNotificationStatus(getContext()), SharedPrefUtils.getString(getContext(), "userToken"), false);
            mPresenter.checkUser(getToken());
            //go to top page
            if (getView() != null) {
                getView().scrollTo(0, 0);
            }
        }
    }

    private void initialize() {
        // Turning off nested scrolling lets the list scroll with the outer page. It is called once
        // from onViewCreatedFirstSight.
        rvMore.getRecyclerView().setNestedScrollingEnabled(false);
        rvMore.setLayoutManager(new LinearLayoutManager(getContext()));
    }

    @Override
    public void onViewClickedGive() {
        addFragment(new GiveFragment(), true, true);
    }

    @Override
    public void onViewClickedUserProfile() {
        ProfileSettingFragment fragment = new ProfileSettingFragment();
        // Request code 30 brings the profile screen's result back to onFragmentForResult, which
        // refreshes the displayed name.
        fragment.setFragmentForResult(30, this);
        addFragment(fragment, true, true);
    }

    @Override
    public void loadStatusNotification(boolean status) {
        hideLoading();
        mMores.get(0).setStatus(status);
        mAdapter.notifyItemChanged(0);
        // Saved so the next getListTitles call sends the same status back to the presenter.
        SharedPrefUtils.saveNotificationStatus(getContext(), status);
    }

    @Override
    public void userGuest() {
        tvEditProfile.setText(R.string.sign_in_or_create_account);
        if (getContext() != null) {
            tvEditProfile.setTextColor(ContextCompat.getColor(getContext(), R.color.bluePrimary));
        }
        tvUserName.setText(R.string.guest_user);

        // During logout the Sign Out row is marked as not logged in. The unread count is then
        // published as 0 because a guest has no inbox.
        if (isLogout) {
            updateUISignOut(false);
        } else {
            hideCHCCard();
        }

        notification.publishUnreadCount(0);
    }

    private void updateUISignOut(boolean checkLogin) {
        // Matches titles case-insensitively and updates every matching row. If there is no "Sign
        // Out" row, nothing changes.
        for (int i = 0; i < mMores.size(); i++) {
            if (mMores.get(i).getTitle().equalsIgnoreCase("Sign Out")) {
                mMores.get(i).setCheckLogin(checkLogin);
                mAdapter.notifyItemChanged(i);
            }
        }
    }

    @Override
    public void userLogin() {
        isLogout = false;

        tvUserName.setText(SharedPrefUtils.getString(getContext(), "name_user"));
        if (getContext() != null) {
            tvEditProfile.setTextColor(ContextCompat.getColor(getContext(), R.color.martini));
        }
        tvEditProfile.setText(R.string.view_your_profile);

        updateUISignOut(true);

        showLoading();
        // The card request uses the activity's token. The loading indicator shown here is hidden
        // by the callback that answers it.
        mPresenter.getCards(getToken(getActivity()));

        notification.triggerUnreadCount();
    }

    @Override
    public void onViewClickedUserGuest() {
        logOut();
    }

    @Override
    public void onViewClickMyCard() {
        addFragment(new WithCardFragment(), true, true);
    }

    @Override
    public void onViewClickFavourite() {
        addFragment(new FavoriteFragment(), true, true);
    }

    @Override
    public void onViewClickNotfication() {
        MessagesFragment fragment = new MessagesFragment(getString(R.string.notification_inbox));
        // Request code 100. Results reach onActivityResult, which passes only the result code and
        // data to the presenter.
        fragment.setTargetFragment(this, 100);
        addFragment(fragment, true, true);

        getTrackingMixpanel().viewMessagesList();
    }

    @Override
    public void getAboutUsSuccess(String url) {
        Uri uri = Uri.parse(url);
        BrowserUtils.launchUrl(getContext(), uri);

        hideLoading();
    }

    @Override
    public void getTermsOfUseSuccess(String url) {
        Uri uri = Uri.parse(url);
        BrowserUtils.launchUrl(getContext(), uri);

        hideLoading();
    }

    @Override
    public void getContactSuccess(String url) {
        addFragment(WebViewFragment.newInstance(url, getString(R.string.contact_us)), true, true);

        hideLoading();
    }

    @Override
    public void updateNotificationBadge(int count) {
        // The count is stored as text in row 0's custom data. For example, 3 becomes "3" and 0
        // becomes "0".
        mMores.get(0).setCustomData(String.valueOf(count));
        mAdapter.notifyItemChanged(0);
        hideLoading();
    }

    @Override
    public void onActivityResultFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onActivityResultRegisterSuccess(Intent data) {

    }

    @Override
    public void onActivityResultLoginSuccess(Intent data) {
        showLoading();
        // After signing in from the splash screen, the rows are reloaded with the new token. The
        // activity may then offer the fingerprint popup using the returned data.
        mPresenter.getListTitles(SharedPrefUtils.getNotificationStatus(getContext()), SharedPrefUtils.getString(getContext(), "userToken"), false);

        MainActivity activity = (MainActivity) getActivity();
        if (activity != null) {
            activity.checkShowPopupFingerPrint(data);
        }

        if (musicFragment != null) {
            musicFragment.isRefreshMyPlayLists = true;
        }
    }

    @Override
    public void onActivityResultOther() {

    }

    /**
     * Runs on the main thread when an UpdateProfileEventBus is posted. It receives events only
     * between onStart and onDestroyView.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void reFreshPage(UpdateProfileEventBus event) {
        showLoading();
        mPresenter.getListTitles(SharedPrefUtils.getNotificationStatus(getContext()), SharedPrefUtils.getString(getContext(), "userToken"), isLogout);
    }

    @Override
    public void loadListMore(List<MoreModel> mMores) {
        MainActivity act = (MainActivity) getActivity();

        if (act != null) {
            // Posted to the UI thread because the presenter may call this from elsewhere, and it
            // is skipped if the fragment is detached. The parameter shadows the field, so the
            // field is reached through MoreFragment.this. A new adapter wraps the field list, so
            // index updates made by other methods reach it.
            act.runOnUiThread(new Runnable() {
                @Override
                public void run() {
                    MoreFragment.this.mMores.clear();
                    MoreFragment.this.mMores.addAll(mMores);
                    mAdapter = new MoreAdapter(MoreFragment.this.mMores);
                    rvMore.setAdapter(mAdapter);
                    MoreFragment.this.mAdapter.setmListener(MoreFragment.this);
                    rvMore.setOnItemListener(MoreFragment.this);
                }
            });
        }
    }

    @Override
    public void onItemClicked(View view, int position) {
        String title = mMores.get(position).getTitle();

        // Titles supplied by the presenter are checked first with exact equals. If a presenter
        // title equals a fixed one below, such as "Terms of Use", the first branch wins.
        if (title.equals(mPresenter.getPromotionsTitle())) {
            getTrackingMixpanel().viewPromotionList();
            addFragment(new PromotionsFragment(mPresenter.getPromotionsTitle()), true, true);
            AppUtils.preventTwoClick(view);
        } else if (title.equals(mPresenter.getJobListingTitle())) {
            getTrackingMixpanel().viewJobsList();
            addFragment(new JobsFragment(mPresenter.getJobListingTitle()), true, true);
            AppUtils.preventTwoClick(view);
        } else if (title.equals(mPresenter.getAnnouncementsTitle())) {
            getTrackingMixpanel().viewAnnouncementList();
            addFragment(new AnnouncementsFragment(mPresenter.getAnnouncementsTitle()), true, true);
            AppUtils.preventTwoClick(view);
        } else if (title.equals(mPresenter.getTermsOfUseTitle())) {
            getTrackingMixpanel().viewTermsOfUse();
            showLoading();
            mPresenter.getTermsOfUse();
            AppUtils.preventTwoClick(view);
        } else if (title.equals(mPresenter.getResourcesAccessTitle())) {
            Uri uri = getURLWithIDToken(mPresenter.getResourcesAccessLink());
            // A browser type of "1" hands the link to an external app through ACTION_VIEW. Any
            // other value uses BrowserUtils. Both links go through getURLWithIDToken.
            if (mPresenter.getResourcesAccessBrowserType().equals("1")) {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                BrowserUtils.launchUrl(getContext(), uri);
            }
            AppUtils.preventTwoClick(view);
        } else if (title.equals(mPresenter.getCMSAccessTitle())) {
            Uri uri = getURLWithIDToken(mPresenter.getCMSAccessLink());
            if (mPresenter.getCMSAccessBrowserType().equals("1")) {
                startActivity(new Intent(Intent.ACTION_VIEW, uri));
            } else {
                BrowserUtils.launchUrl(getContext(), uri);
            }
            AppUtils.preventTwoClick(view);
        } else {
            // These are fixed English titles. A title that matches none of them does nothing apart
            // from the double-click guard.
            switch (title) {
                case "Notification Inbox":
                    mPresenter.checkNotification(getToken());
                    break;
                case "Favourites":
                    getTrackingMixpanel().viewFavorite();
                    mPresenter.checkFavourite(getToken());
                    break;
                case "CHC Cards":
                    mPresenter.checkMyCard(getToken());
                    break;
                case "About Us":
                    getTrackingMixpanel().viewAboutUs();
                    showLoading();
                    mPresenter.getAboutUs();
                    break;
                case "Terms of Use":
                    getTrackingMixpanel().viewTermsOfUse();
                    showLoading();
                    mPresenter.getTermsOfUse();
                    break;
                case "Contact Us":
                    getTrackingMixpanel().viewContactUs();
                    showLoading();
                    String nameUser = SharedPrefUtils.getString(getContext(), "name_user");
                    mPresenter.getContactUs(nameUser, getUser());
                    break;
                case "Sign Out":
                    getTrackingMixpanel().signOut();
                    logOut();
                    break;
            }

            AppUtils.preventTwoClick(view);
        }
    }

    private void logOut() {
        // Setting the flag first lets userGuest mark the Sign Out row. After that, the Firebase
        // session, the stored token, the user profile prefs and the TokenManager token are
        // cleared.
        isLogout = true;
        userGuest();

        FirebaseAuth.getInstance().signOut();

        SharedPrefUtils.removeToken(getContext());
        SharedPrefUtils.setString(getContext(), "userModel", "");
        SharedPrefUtils.setString(getContext(), "name_user", "");
        SharedPrefUtils.setString(getContext(), "img_user", "");

        TokenManager.getInstance().clear(); //clear token

        Activity activity = getActivity();

        if (activity != null) {
            Objects.requireNonNull(activity);
            // When handleDuration equals 24, playback is stopped only if the music service is
            // bound, and the app restarts at the splash screen and finishes this activity.
            // Otherwise music selection and playlist clear events are posted, and the splash
            // screen is opened for result 111 with "message_logout" set to 100.
            if (((MainActivity) activity).handleDuration == 24) {
                MainActivity mainActivity = (MainActivity) activity;
                // stop playback only when the music service is bound
                if (mainActivity.mService != null) {
                    mainActivity.stopMyPlaylist();
                    mainActivity.removeCallbacks();
                }
                activity.startActivity(new Intent(activity, SplashActivity.class));
                activity.finish();
            } else {
                EventBus.getDefault().post(new MusicAllSelectedEventBus());
                EventBus.getDefault().post(new MusicPlaylistClearEventBus());

                Intent intent = new Intent(activity, SplashActivity.class);
                intent.putExtra("message_logout", 100);

                startActivityForResult(intent, 111);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // requestCode is not forwarded, so results for 111 and 100 follow the same presenter path.
        mPresenter.onActivityResult(resultCode, data);
    }

    @Override
    public void setOnCheckedChangeListener(boolean checked) {
        // Subscribes or unsubscribes with the current token, then updates the presenter, row 0 and
        // the stored status. The row is not redrawn here.
        if (checked) {
            notification.subscribe(getToken());
        } else {
            notification.unsubscribe(getToken());
        }
        mPresenter.setStatus(checked);
        mMores.get(0).setStatus(checked);
        SharedPrefUtils.saveNotificationStatus(getContext(), checked);
    }

    @Override
    public void setCheckToggle(boolean checked) {
        getTrackingMixpanel().toggleNotification(checked);
    }

    @Override
    protected void onViewCreatedFirstSight(View view) {
        super.onViewCreatedFirstSight(view);
        initialize();
    }

    @Override
    public void onFragmentForResult(int requestCode, Bundle data) {
        //refresh the name after returning from the profile screen
        if (tvUserName != null) {
            tvUserName.setText(SharedPrefUtils.getString(getContext(), "name_user"));
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // The check skips a second registration when onStart runs again while the fragment is
        // still registered from an earlier start, since unregistering happens only in
        // onDestroyView.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound view fields, then releases the presenter's notification work and
        // detaches it, matching onAttach in onCreateView.
        unbinder.unbind();
        mPresenter.notificationCleanup();
        mPresenter.onDetach();

        if (EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().unregister(this);
    }

    @Override
    public void getGiveLinkSuccess(String url) {
        // The give link is opened with the ID token added through getURLWithIDToken.
        BrowserUtils.launchUrl(getContext(), getURLWithIDToken(url));
        hideLoading();
    }

    @Override
    public void getGiveLinkFail() {
        AppUtils.alertDialog(getContext(), getString(R.string.error), getString(R.string.something_went_wrong_link));
        hideLoading();
    }

    @Override
    public void hideCHCCard() {

    }

    @Override
    public void showCHCCard() {

    }

}
