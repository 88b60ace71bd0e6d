/*
 * Drives the More screen. getListTitles fetches six app configs in parallel, stores the titles and
 * access links, and then calls getListMore to build the rows and register the unread badge
 * listener once. Tap handlers route to guest or member screens depending on whether the token is
 * empty. The push switch is read by matching this device's FCM token in the server's list and
 * written with that token, and the switch is reverted on failure. userToken, set only by
 * getListTitles, is reused by setStatus and onActivityResult. Most failures go through onError,
 * which checks that the view is attached.
 */
package com.quabenix.chcapp.ui.more;

import android.content.Intent;
import android.text.TextUtils;

import com.quabenix.chcapp.R;
import com.quabenix.chcapp.data.local.MoreModel;
import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.AppConfigModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.AppConstant;
import com.quabenix.chcapp.others.message.Notification;
import com.quabenix.chcapp.ui.base.BasePresenter;
import com.quabenix.chcapp.utils.AppUtils;
import com.google.firebase.messaging.FirebaseMessaging;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

/**
 * Builds the More rows from the app configs, answers the header, give and link taps, and keeps the
 * push setting and the unread badge of row 0.
 */
public class MorePresenterImp extends BasePresenter<MoreContract.MoreView> implements MoreContract.MorePresenter {

    /**
     * This is the key under which the unread-count listener is registered, and notificationCleanup
     * removes it by the same key.
     */
    private static final String UNREAD_KEY = "MorePresenterImp";

    private MoreApi moreApi;
    private MessageApi messageApi;
    private Notification notification;

    /**
     * The fields start empty, so the getters return "" before the configs load, and addRow skips
     * those rows.
     */
    private String userToken = "";
    private String promotionsTitle = "";
    private String jobListingTitle = "";
    private String announcementsTitle = "";
    private String termsOfUseTitle = "";
    private String resourcesTitle = "", resourcesLink = "", resourcesBrowserType = "";
    private String cmsTitle = "", cmsLink = "", cmsBrowserType = "";
    /**
     * This becomes true once the unread listener is registered, so repeated getListMore calls do
     * not register it again.
     */
    private boolean isCounting;

    @Inject
    public MorePresenterImp(MoreApi moreApi, MessageApi messageApi, Notification notification) {
        this.moreApi = moreApi;
        this.messageApi = messageApi;
        this.notification = notification;
    }

    @Override
    public void checkMyCard(String token) {
        // TextUtils.isEmpty treats a null token as empty, so a null token also takes the guest
        // path.
        if (TextUtils.isEmpty(token)) {
            getView().onViewClickedUserGuest();
        } else {
            getView().onViewClickMyCard();
        }
    }

    @Override
    public void checkFavourite(String token) {
        if (TextUtils.isEmpty(token)) {
            getView().onViewClickedUserGuest();
        } else {
            getView().onViewClickFavourite();
        }
    }

    @Override
    public void checkUser(String token) {
        if (TextUtils.isEmpty(token)) {
            getView().userGuest();
        } else {
            getView().userLogin();
        }
    }

    @Override
    public String getCMSAccessBrowserType() {
        return cmsBrowserType;
    }

    @Override
    public String getCMSAccessTitle() {
        return cmsTitle;
    }

    @Override
    public String getCMSAccessLink() {
        return cmsLink;
    }

    @Override
    public String getResourcesAccessBrowserType() {
        return resourcesBrowserType;
    }

    @Override
    public String getResourcesAccessTitle() {
        return resourcesTitle;
    }

    @Override
    public String getResourcesAccessLink() {
        return resourcesLink;
    }

    @Override
    public String getAnnouncementsTitle() {
        return announcementsTitle;
    }

    @Override
    public String getJobListingTitle() {
        return jobListingTitle;
    }

    @Override
    public String getPromotionsTitle() {
        return promotionsTitle;
    }

    @Override
    public String getTermsOfUseTitle() {
        return termsOfUseTitle;
    }

    @Override
    public void getTermsOfUse() {
        // The disposable is added to the presenter's container, which onDetach clears, so no
        // result reaches a detached view.
        addSubscribe(moreApi.getTermsOfUse()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> getView().getTermsOfUseSuccess(model.getValue()), this::onError));
    }

    @Override
    public void getAboutUs() {
        addSubscribe(moreApi.getAboutUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> getView().getAboutUsSuccess(model.getValue()), this::onError));
    }

    @Override
    public void getContactUs(String message, UserModel userModel) {
        addSubscribe(moreApi.getContactUs()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> getView().getContactSuccess(model.getValue()), this::onError));
    }

    @Override
    public void onViewClicked(int viewID, String token) {
        // The Give row works for guests too, so it is checked before the token.
        if (viewID == R.id.fragMore_tvGive) {
            getGiveLink();
        } else if (TextUtils.isEmpty(token)) {
            getView().onViewClickedUserGuest();
        } else {
            getView().onViewClickedUserProfile();
        }
    }

    @Override
    public void notificationCleanup() {
        // Resetting the flag lets the next getListMore register the badge listener again.
        isCounting = false;
        notification.removeUnreadCount(UNREAD_KEY);
    }

    @Override
    public void checkNotification(String token) {
        // The inbox also lists messages for a guest, who sees them all as read.
        getView().onViewClickNotfication();
    }

    @Override
    public void getStatusNotification(String token) {
        // The FCM token arrives asynchronously. If it fails or is null, nothing is requested and
        // the switch keeps its current state.
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null) return;
            String deviceToken = task.getResult();
            // Schedulers.single runs these requests one at a time on a single shared thread.
            addSubscribe(moreApi.getStatusNotification(token)
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                        // The first item whose device token matches decides the status. For items
                        // [A true, B false], token B gives false, and an unknown token C also
                        // gives false.
                        boolean status = false;
                        for (int i = 0; i < response.getItems().size(); i++) {
                            if (TextUtils.equals(deviceToken, response.getItems().get(i).getDeviceToken())) {
                                status = response.getItems().get(i).isStatus();
                                break;
                            }
                        }
                        // The callback can arrive after detach, so the view is checked first.
                        if (isViewAttach()) getView().loadStatusNotification(status);
                    }, error -> {
                    }));
        });
    }

    @Override
    public void setStatus(boolean status) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task -> {
            if (!task.isSuccessful() || task.getResult() == null) return;
            Map<String, Object> params = new HashMap<>();
            params.put("deviceToken", task.getResult());
            params.put("status", status);
            params.put("deviceType", "android");
            // A guest has no token, so the setting is kept for the device alone.
            addSubscribe((TextUtils.isEmpty(userToken) ? moreApi.updateNotificationStatus(params)
                    : moreApi.updateNotificationStatus(userToken, params))
                    .subscribeOn(Schedulers.single())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(response -> {
                    }, error -> {
                        // On failure the switch is set back to the opposite of the requested
                        // value, and then the error is reported.
                        if (isViewAttach()) getView().loadStatusNotification(!status);
                        onError(error);
                    }));
        });
    }

    /**
     * The title parameter carries the user token, since getListTitles passes userToken here. The
     * sign-out row is marked logged-in only for a non-empty token when isGoogleCustom is false.
     */
    @Override
    public void getListMore(boolean isCHCPlatinum, String title, boolean isGoogleCustom) {
        List<MoreModel> list = new ArrayList<>();
        // Row 0 must stay the inbox: the view reads its switch and badge at index 0.
        list.add(new MoreModel(R.drawable.more_ic_notification, AppConstant.STRING_NOTIFICATION, true, isCHCPlatinum, true));
        list.add(new MoreModel(R.drawable.more_ic_favourites, AppConstant.FAVORITES, false));
        list.add(new MoreModel(R.drawable.more_ic_card, AppConstant.CHC_CARD, false));
        addRow(list, R.drawable.more_ic_promotions, promotionsTitle);
        addRow(list, R.drawable.more_ic_jobs, jobListingTitle);
        addRow(list, R.drawable.more_ic_announcements, announcementsTitle);
        // If the terms title config is empty, the row falls back to the built-in label instead of
        // being dropped.
        addRow(list, R.drawable.more_ic_terms, TextUtils.isEmpty(termsOfUseTitle) ? AppConstant.TERMS_OF_USE : termsOfUseTitle);
        addRow(list, R.drawable.more_ic_resources, resourcesTitle);
        addRow(list, R.drawable.more_ic_cms, cmsTitle);
        list.add(new MoreModel(R.drawable.more_ic_about, AppConstant.ABOUT_US, false));
        list.add(new MoreModel(R.drawable.more_ic_contact, AppConstant.CONTACT_US, false));
        MoreModel signOut = new MoreModel(R.drawable.more_ic_sign_out, AppConstant.STRING_SIGN_OUT, false);
        signOut.setCheckLogin(!TextUtils.isEmpty(title) && !isGoogleCustom);
        list.add(signOut);

        // The loading spinner is hidden only after the rows have been handed to the view.
        getView().loadListMore(list);
        getView().hideLoading();

        // The badge is counted only once row 0 exists.
        if (!isCounting) {
            isCounting = true;
            notification.onUnreadCount(UNREAD_KEY, count -> {
                // The count can arrive after detach, so the view is checked first.
                if (isViewAttach()) getView().updateNotificationBadge(count);
            });
        }
    }

    private void addRow(List<MoreModel> list, int icon, String title) {
        // A title whose config could not be read has no row.
        if (!TextUtils.isEmpty(title)) {
            list.add(new MoreModel(icon, title, false));
        }
    }

    @Override
    public void getListTitles(boolean isCHCPlatinum, String title, boolean isGoogleCustom) {
        // A null token is stored as "", which setStatus treats as a guest.
        userToken = title == null ? "" : title;
        List<Observable<AppConfigModel>> configs = Arrays.asList(
                moreApi.getPromotionsTitle(), moreApi.getJobListingTitle(), moreApi.getAnnouncementsTitle(),
                moreApi.getTermsOfUseTitle(), moreApi.getResourcesAccessLink(), moreApi.getCMSAccessLink());
        List<Observable<AppConfigModel>> tolerant = new ArrayList<>();
        for (Observable<AppConfigModel> config : configs) {
            // Each config subscribes on its own io thread, so all six requests run in parallel. A
            // failure becomes a default AppConfigModel, so one bad config does not stop the zip.
            tolerant.add(config.subscribeOn(Schedulers.io()).onErrorReturnItem(new AppConfigModel()));
        }
        // zip emits once all six have answered, and the array keeps the order of the list: 0
        // promotions, 1 jobs, 2 announcements, 3 terms, 4 resources and 5 CMS.
        addSubscribe(Observable.zip(tolerant, values -> values)
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(values -> {
                    promotionsTitle = ((AppConfigModel) values[0]).getValue();
                    jobListingTitle = ((AppConfigModel) values[1]).getValue();
                    announcementsTitle = ((AppConfigModel) values[2]).getValue();
                    termsOfUseTitle = ((AppConfigModel) values[3]).getValue();
                    String[] resources = accessLink(((AppConfigModel) values[4]).getValue());
                    resourcesTitle = resources[0];
                    resourcesLink = resources[1];
                    resourcesBrowserType = resources[2];
                    String[] cms = accessLink(((AppConfigModel) values[5]).getValue());
                    cmsTitle = cms[0];
                    cmsLink = cms[1];
                    cmsBrowserType = cms[2];
                    // userToken is passed, not title, so a null token arrives as "".
                    getListMore(isCHCPlatinum, userToken, isGoogleCustom);
                }, this::onError));
    }

    /**
     * An access link config holds JSON text: title, link and browser ("1" opens outside the app).
     */
    private String[] accessLink(String value) {
        // Every slot defaults to "", and a slot keeps "" when its key is missing. A null or
        // non-object value makes the parse throw, which is caught, and all three slots stay "". If
        // a later key fails to read, the slots already filled keep their values; for example, a
        // good title with a non-string link gives {title, "", ""}.
        String[] out = {"", "", ""};
        try {
            JsonObject json = JsonParser.parseString(value).getAsJsonObject();
            out[0] = json.has(AppConstant.TITLE) ? json.get(AppConstant.TITLE).getAsString() : "";
            out[1] = json.has("link") ? json.get("link").getAsString() : "";
            out[2] = json.has(AppConstant.BROWSER) ? json.get(AppConstant.BROWSER).getAsString() : "";
        } catch (RuntimeException ignored) {
        }
        return out;
    }

    @Override
    public void getCards(String token) {
        Map<String, Object> map = new HashMap<>();
        // Only whether the first page is empty matters, because the result only shows or hides the
        // card row.
        map.put("page", 1);
        map.put("per_page", 10);
        addSubscribe(moreApi.getMemberCards(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resCardModel -> {
                    // No cards hides the card row, and one or more cards shows it.
                    if (resCardModel.getCards().isEmpty()) {
                        getView().hideCHCCard();
                    } else {
                        getView().showCHCCard();
                    }
                    getView().hideLoading();
                }, this::onError));
    }

    @Override
    public void onActivityResult(int requestCode, Intent data) {
        // The view hands in the result code here.
        switch (requestCode) {
            case AppConstant.LOGIN_SUCCESS:
                getView().onActivityResultLoginSuccess(data);
                // This re-checks the token saved by the last getListTitles, not anything in data,
                // so the view stays as before until getListTitles runs again.
                checkUser(userToken);
                break;
            case AppConstant.REGISTER_SUCCESS:
                getView().onActivityResultRegisterSuccess(data);
                break;
            case AppConstant.CODE_FINISH:
                getView().onActivityResultFinish();
                break;
            default:
                getView().onActivityResultOther();
                break;
        }
    }

    @Override
    public void getBadgeCountOneSignal() {
        // Nothing returns here; the badge is set only by the listener that getListMore registers
        // under UNREAD_KEY.
        notification.triggerUnreadCount();
    }

    @Override
    public void getGiveLink() {
        addSubscribe(moreApi.getGiveLink()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // A web page opens in the browser; without one the in-app Give screen opens.
                    if (AppUtils.isURL(model.getValue())) {
                        getView().getGiveLinkSuccess(model.getValue());
                    } else {
                        // The loading spinner is hidden only on this branch before the in-app Give
                        // screen opens.
                        getView().hideLoading();
                        getView().onViewClickedGive();
                    }
                }, throwable -> {
                    // This handler does not check attachment or 401 and only tells no connectivity
                    // apart from any other failure.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else {
                        getView().getGiveLinkFail();
                    }
                }));
    }

    private void onError(Throwable throwable) {
        // The checks run in order: no connectivity, then an ErrorModel with code 401, which calls
        // nullToken, and then any other error, whose message is shown.
        if (!isViewAttach()) return;
        if (throwable instanceof NetworkModule.NoConnectivityException) {
            getView().errorNetWork();
        } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
            getView().nullToken();
        } else {
            getView().loadError(throwable.getMessage());
        }
    }
}
