/*
 * Drives the give screen: loads donation items grouped into sections, the notice text, and the
 * user's saved cards with the default one, and runs a payment chain. The chain starts in
 * onActivityResult, which builds an order from the priced items, then gets a card token, records a
 * transaction for the order, and submits that transaction for processing, each step starting the
 * next from its success callback. Three fields carry state between those steps: mToken and mOrder
 * are set before the chain starts and mCard once the card token arrives, so the private steps must
 * run in that order. Every request runs on the io scheduler, delivers on the main thread, and is
 * handed to addSubscribe.
 */
package com.quabenix.chcapp.ui.more.give;

import android.content.Intent;
import android.text.TextUtils;

import com.quabenix.chcapp.data.local.DonationSectionModel;
import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.DonationModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.ItemsModel;
import com.quabenix.chcapp.data.network.model.OrdersModel;
import com.quabenix.chcapp.data.network.model.TransactionModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.ApiKeyParam;
import com.quabenix.chcapp.others.constant.AppConstant;
import com.quabenix.chcapp.ui.base.BasePresenter;

import de.adorsys.android.securestoragelibrary.SecurePreferences;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

public class GivePresenterImp extends BasePresenter<GiveContract.MoreView> implements GiveContract.MorePresenter {

    private MoreApi moreApi;
    /**
     * Holds the cards from the latest getCardsList page; it is replaced wholesale, and
     * getCardDefault passes it to the view together with the default card id.
     */
    private ArrayList<CardNumberModel> mCards;
    private String mToken;
    /**
     * The card returned by getCardToken; paymentProcess reads its id and token as the payer
     * fields, so it must be set before that step runs.
     */
    private CardNumberModel mCard;
    /**
     * Built by onActivityResult and sent unchanged by transactionPayment.
     */
    private OrdersModel mOrder;

    @Inject
    public GivePresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
        mCards = new ArrayList<>();
    }

    /**
     * Called only after getCardsList has stored a non-empty card list; a null response just hides
     * the loading state without showing cards.
     */
    private void getCardDefault(String token) {
        Disposable disposable = moreApi.getCardDefault(token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resCardDefaultModel -> {
                    if (resCardDefaultModel != null) {
                        getView().loadDefaultCard(mCards, resCardDefaultModel.getCardId());
                    } else {
                        getView().hideLoading();
                    }
                }, throwable -> {
                    // Errors are mapped in the same order across the token-based calls: no
                    // connectivity first, then an ErrorModel with code 401 or a message equal to
                    // the fixed text below, both treated as a missing token, then any other error
                    // shown with its message.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",
                            throwable.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }


    @Override
    public void getDonationList() {
        Disposable disposable = moreApi.getDonation()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(resDonationModel -> {
                    // An empty list leaves the view untouched, and errors other than lost
                    // connectivity are dropped.
                    if (resDonationModel.getDonationList().size() > 0) {
                        boolean add_donation = true;
                        boolean add_other = true;
                        ArrayList<DonationModel> donationList = new ArrayList<>();
                        ArrayList<DonationModel> otherList = new ArrayList<>();
                        ArrayList<DonationSectionModel> donationSectionModelArrayList = new ArrayList<>();
                        // Each category's section is added once, at its first item, but holds the
                        // growing list itself, so later items still land in it. For donation A,
                        // other B, donation C this gives sections [A's label: A, C] and [B's
                        // label: B], ordered by first appearance; items of any other category code
                        // are left out.
                        for (DonationModel donation : resDonationModel.getDonationList()) {
                            if (donation.getCategoryCode().equalsIgnoreCase("donation")) {
                                donationList.add(donation);
                                if (add_donation) {
                                    donationSectionModelArrayList.add(new DonationSectionModel(donation.getCategoryLabel(), donationList));
                                }
                                add_donation = false;
                            }
                            if (donation.getCategoryCode().equalsIgnoreCase("other_payments")) {
                                otherList.add(donation);
                                if (add_other) {
                                    donationSectionModelArrayList.add(new DonationSectionModel(donation.getCategoryLabel(), otherList));
                                }
                                add_other = false;

                            }

                        }


                        getView().loadDonationList(donationSectionModelArrayList);
                    }
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void getCardsList(String token) {
        // Only the first page of up to 20 cards is requested; cards beyond that are never loaded.
        Map<String, Object> queries = new HashMap<>();
        queries.put("page", 1);
        queries.put("per_page", 20);
        Disposable disposable = moreApi.getCreditCards(token, queries)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(responseList -> {
                    // With no cards, the default-card request is skipped and only the loading
                    // state is cleared.
                    if (responseList.getCards().size() > 0) {
                        mCards = responseList.getCards();
                        getCardDefault(token);

                    } else {
                        getView().hideLoading();
                    }
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",
                            throwable.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                });

        addSubscribe(disposable);
    }

    @Override
    public void onActivityResult(int requestCode, Intent data, String cardNumber, String token, ArrayList<DonationSectionModel> donationList) {
        // mToken is stored for transactionPayment, which runs later in the chain and takes no
        // token argument.
        mToken = token;
        List<ItemsModel> list = new ArrayList<>();
        // Only request code 11 does anything; any other code returns without touching the view or
        // the order.
        switch (requestCode) {
            case 11:
                getView().showLoading();
                String password;
                // The password comes from the result intent when one is returned, and otherwise
                // from SecurePreferences under the same key.
                if (data != null) {
                    password = data.getStringExtra("pass_word");
                } else {
                    password = SecurePreferences.getStringValue("pass_word", "");
                }
                // Every item with a unit price above zero becomes one order line of quantity 1;
                // for prices 0, 10 and 5 the order gets two lines, for 10 and 5.
                for (int i = 0; i < donationList.size(); i++) {
                    for (int j = 0; j < donationList.get(i).getDonations().size(); j++) {
                        if (donationList.get(i).getDonations().get(j).getUnitPrice() > 0) {
                            DonationModel model = donationList.get(i).getDonations().get(j);
                            ItemsModel item = new ItemsModel(model.getId(), model.getUnitPrice(), 1);
                            list.add(item);
                        }
                    }
                }
                // mOrder must be set before createGiveTransaction, since its success path reaches
                // transactionPayment, which sends this field.
                mOrder = new OrdersModel(list, "reddot");
                createGiveTransaction(token, cardNumber, password);
                break;
        }
    }

    @Override
    public void getGiveNotice() {
        // The notice result goes straight to the view, and any error is ignored.
        Disposable disposable = moreApi.getNoticeGive()
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(notice -> getView().loadNotice(notice.getValue()), throwable -> {
                });

        addSubscribe(disposable);
    }

    private void createGiveTransaction(String token, String cardNumber, String password) {
        Disposable disposable = moreApi.getCardToken(token, password, cardNumber)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cardNumberModelResponse -> {
                    // A response without an id counts as a failure even on a successful call, and
                    // its message is shown as the error.
                    if (TextUtils.isEmpty(cardNumberModelResponse.getId())) {
                        getView().loadError(cardNumberModelResponse.getMessage());
                    } else {
                        mCard = cardNumberModelResponse;
                        transactionPayment();
                    }
                }, throwable -> {
                    // Unlike the other token-based calls, lost connectivity is not singled out
                    // here and so falls through to loadError.
                    if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",
                            throwable.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }

                });

        addSubscribe(disposable);
    }

    private void transactionPayment() {
        // Uses the fields set earlier in the chain rather than arguments; paymentProcess receives
        // the resulting transaction.
        Disposable disposable = moreApi.transactionPayment(mToken, mOrder)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(
                        this::paymentProcess,
                        throwable -> {
                            if (throwable instanceof NetworkModule.NoConnectivityException) {
                                getView().errorNetWork();
                            } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                                getView().nullToken();
                            } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference",
                                    throwable.getMessage())) {
                                getView().nullToken();
                            } else {
                                getView().loadError(throwable.getMessage());
                            }
                        }
                );

        addSubscribe(disposable);
    }

    private void paymentProcess(TransactionModel transaction) {
        // The request merges fixed values from AppConstant with the transaction's order id, total
        // and notify URL, and the payer id and token from mCard.
        Map<String, Object> map = new HashMap<>();
        map.put(ApiKeyParam.MID, AppConstant.RD_MID);
        map.put(ApiKeyParam.ORDER_ID, transaction.getOrderId());
        map.put(ApiKeyParam.API_MODE, AppConstant.RD_API_MODE);
        map.put(ApiKeyParam.CCY, AppConstant.RD_CCY);
        map.put(ApiKeyParam.AMOUNT, transaction.getTotal());
        map.put(ApiKeyParam.PAYER_ID, mCard.getId());
        map.put(ApiKeyParam.TOKEN_MOD, mCard.getToken());
        map.put(ApiKeyParam.NOTIFY_URL, transaction.getNotifyUrl());
        Disposable disposable = moreApi.paymentProcess(map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(res -> {
                    // Only response code "0" is a captured payment.
                    getView().hideLoading();
                    if (TextUtils.equals(res.getResponseCode(), "0")) {
                        getView().paymentSuccess();
                    } else {
                        getView().paymentFail();
                    }
                }, throwable -> {
                    // Any error here, including lost connectivity, is reported as a failed payment
                    // after clearing the loading state.
                    getView().hideLoading();
                    getView().paymentFail();
                });

        addSubscribe(disposable);
    }
}
