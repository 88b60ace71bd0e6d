/*
 * Loads the user's cards in two requests and hands the result to the payment view. getCardsLists
 * fetches a page of up to 20 cards, marks the card matching cardId (or the first card) as
 * selected, and stores its index in position. getCardDefault then fetches the default card's id
 * and flags the matching card before calling loadListCard. Both requests run on the io scheduler,
 * deliver on the main thread and are registered through addSubscribe. mCards and position are the
 * state shared between the two steps.
 */
package com.quabenix.chcapp.ui.more.give.payment;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

public class PaymentPresenterImp extends BasePresenter<PaymentContract.PaymentView> implements PaymentContract.PaymentPresenter {

    private ArrayList<CardNumberModel> mCards;
    private int position = 0;

    MoreApi moreApi;
    @Inject
    public PaymentPresenterImp(MoreApi moreApi ) {
        this.moreApi = moreApi;
        mCards =new ArrayList<>();
    }

    @Override
    public void getCardsLists(String token, int page , String cardId) {
        Map<String, Object> map = new HashMap<>();
        // page comes from the list view, and per_page is fixed at 20.
        map.put("page", page);
        map.put("per_page", 20);
        addSubscribe(moreApi.getCreditCards(token, map)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(cartModel -> {
                    // An empty page shows the add-card state and hides the spinner, and
                    // getCardDefault is not called.
                    if (cartModel.getCards().size() > 0){
                        mCards = cartModel.getCards();
                        // Ids are matched ignoring case. If no card matches, none is selected and
                        // position keeps its earlier value.
                        if (!TextUtils.isEmpty(cardId)){
                            for (int i = 0 ; i < cartModel.getCards().size(); i++){
                                if (cartModel.getCards().get(i).getId().equalsIgnoreCase(cardId)){
                                    cartModel.getCards().get(i).setSelect(true);
                                    position = i;
                                    break;
                                }
                            }
                        } else {
                            position = 0;
                            cartModel.getCards().get(position).setSelect(true);
                        }
                        // The total from this response is passed along as totalPage.
                        getCardDefault(token , cartModel.getTotal());
                    } else {
                        getView().updateUIAddCard(true);
                        getView().hideLoading();
                    }
                } , error -> {
                    // Errors map to view callbacks. No connectivity calls errorNetWork. A 401
                    // ErrorModel, or an exception whose message equals the text for calling
                    // getIdToken on a null FirebaseUser, calls nullToken. Any other error shows
                    // its message.
                    if (error instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (error instanceof ErrorModel && ((ErrorModel) error).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", error.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(error.getMessage());
                    }
                }));
    }

    private void getCardDefault(String token , int totalPage ){
        addSubscribe(moreApi.getCardDefault( token)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(carDefaultModel -> {
                    // Each card whose id matches the default id, ignoring case, is flagged
                    // default; if none matches, no card is flagged.
                    for ( int i = 0 ; i < mCards.size() ; i ++ ){
                        if(mCards.get(i).getId().equalsIgnoreCase(carDefaultModel.getCardId())){
                            mCards.get(i).setDefault(true);
                        }
                    }
                    // mCards is non-empty here because getCardDefault runs only after a non-empty
                    // page.
                    if (mCards.size() > 0){
                        getView().loadListCard(mCards , totalPage , position);
                    }
                } , error -> {
                    // Uses the same error mapping as getCardsLists; on failure loadListCard is not
                    // called.
                    if (error instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (error instanceof ErrorModel && ((ErrorModel) error).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", error.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(error.getMessage());
                    }
                }));
    }

}
