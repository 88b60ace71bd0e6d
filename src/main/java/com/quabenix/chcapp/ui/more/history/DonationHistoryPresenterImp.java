/*
 * Loads donation history pages and the history notice through MoreApi and reports them to the
 * attached view. getListHistory requests one page of 10 on the io scheduler and delivers results
 * on the main thread. It maps each HistoryModel to an ExpandableGroup, passes the groups with the
 * server total to loadListHistory, and then chains getNoticeHistory. Errors are sorted into
 * no-connectivity, token problems and a generic message, and both requests are registered with
 * addSubscribe.
 */
package com.quabenix.chcapp.ui.more.history;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.HistoryModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.view.expandablerecyclerview.models.ExpandableGroup;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class DonationHistoryPresenterImp extends BasePresenter<DonationHistoryContract.HistoryView>
        implements DonationHistoryContract.HistoryPresenter {

    MoreApi moreApi;

    @Inject
    public DonationHistoryPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    @Override
    public void getListHistory(String token, int page) {
        Map<String, Object> map = new HashMap<>();
        // Page size is fixed at 10, so page n covers entries 10(n-1)+1 to 10n, and the view's
        // "held < total" check is based on this size.
        map.put("per_page", 10);
        map.put("page", page);
        addSubscribe(moreApi.getDonationHistories(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    List<ExpandableGroup> listHistories = new ArrayList<>();

                    // Groups keep the server's order; each takes the entry's total, date and
                    // transaction id, with its items as children.
                    for (int index = 0; index < model.getmHistories().size(); index++) {
                        HistoryModel history = model.getmHistories().get(index);
                        listHistories.add(new ExpandableGroup(history.getTotal(),
                                history.getDate(), history.getTransactionId(),
                                history.getItemsList()));
                    }

                    getView().loadListHistory(listHistories, model.getTotal());

                    // The notice is fetched only after a successful list response, so a failed
                    // list request leaves the loading indicator to the error path.
                    getNoticeHistory();
                }, e -> {
                    // A 401 ErrorModel, or the exact message of a missing signed-in user when
                    // requesting an id token, is reported as nullToken; other failures go to
                    // errorNetWork or loadError.
                    if (e instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else if (e instanceof ErrorModel &&
                            ((ErrorModel) e).getCode() == 401)
                        getView().nullToken();
                    else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task " +
                            "com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",
                            e.getMessage())) {
                        getView().nullToken();
                    } else
                        getView().loadError(e.getMessage());
                }));
    }

    private void getNoticeHistory() {
        addSubscribe(moreApi.getNoticeHistory()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    getView().loadNoticeHistory(model.getValue());
                }, e -> {
                    // The notice has no token check; any non-connectivity failure is passed on as
                    // a plain message.
                    if (e instanceof NetworkModule.NoConnectivityException)
                        getView().errorNetWork();
                    else
                        getView().loadError(e.getMessage());
                }));
    }
}
