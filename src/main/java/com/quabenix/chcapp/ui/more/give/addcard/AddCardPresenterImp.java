/*
 * Adds a payment card through a chain of requests, each started from the previous one's success
 * callback. addCardWithoutReddot saves the name, expiry and type and keeps the returned id.
 * addCardReddot then sends the full card details with a random order id. Response code "0" leads
 * to updateTokenId, which stores the returned token on the saved card, and then to setCardDefault
 * when the card is marked default. Failures in addCardReddot or updateTokenId go to deleteCard,
 * which removes the saved card; addCardWithoutReddot sets the fields every later step reads, so
 * the chain must start there.
 */
package com.quabenix.chcapp.ui.more.give.addcard;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.data.network.model.UserModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.others.constant.ApiKeyParam;
import com.quabenix.chcapp.others.constant.AppConstant;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Map;
import java.util.Random;

import javax.inject.Inject;

public class AddCardPresenterImp extends BasePresenter<AddCardContract.MoreView> implements AddCardContract.MorePresenter {

    private MoreApi moreApi;
    /**
     * cardId comes from the first save's response; userToken, userModel and mCard come from
     * addCardWithoutReddot's arguments. They are shared by the whole chain, so a second add
     * started before the first finishes replaces the values the first one's later steps read.
     */
    private String cardId, userToken;
    private UserModel userModel;
    private CardNumberModel mCard;
    private ArrayList<String> cardPatterns = new ArrayList<>();

    @Inject
    public AddCardPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
        // A leading 4 and at least six more digits, seven or more in all: "4111111" matches, while
        // "411" or a number with spaces does not, because the pattern is anchored at both ends.
        cardPatterns.add("^4[0-9]{6,}$");
        // A leading 5, a second digit from 1 to 5, then at least five digits: "5212345" matches,
        // while "5012345" fails on its second digit.
        cardPatterns.add("^5[1-5][0-9]{5,}$");

    }
    /**
     * Must run after addCardWithoutReddot: it reads cardId, userModel and mCard, and a null
     * userModel or mCard would throw here.
     */
    private void addCardReddot(){
        Map<String, Object> map = new HashMap<>();
        map.put(ApiKeyParam.MID, AppConstant.RD_MID);
        map.put(ApiKeyParam.ORDER_ID, getOrderId());
        map.put(ApiKeyParam.API_MODE, AppConstant.RD_API_MODE);
        map.put(ApiKeyParam.CCY, AppConstant.RD_CCY);
        // Links this request to the card id returned by the first save.
        map.put(ApiKeyParam.PAYER_ID, cardId);
        map.put(ApiKeyParam.PAYER_EMAIL, userModel.getEmail());
        map.put(ApiKeyParam.PAYER_NAME, mCard.getCardHolder());
        map.put(ApiKeyParam.CARD_NO, mCard.getCardNumber());
        // replace removes every slash, so the expiry is sent as digits only.
        map.put(ApiKeyParam.EXP_DATE, mCard.getExpiryDate().replace("/", ""));
        map.put(ApiKeyParam.CVV2, mCard.getCvv());
        // The error callback also ends in deleteCard, so the saved card is removed whether the
        // response is declined or the request itself fails.
        addSubscribe(moreApi.addCardRedDot(map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Response code "0" means the gateway issued a token; anything else removes
                    // the card stored by addCardWithoutReddot.
                    if (TextUtils.equals(model.getResponseCode(), "0")) {
                        updateTokenId(model.getTokenId());
                    } else {
                        deleteCard(userToken);
                    }
                }, throwable -> deleteCard(userToken)));
    }

    /**
     * Tests the whole string against cardPatterns in order: index 0 reports true, index 1 reports
     * false, and when neither matches the view is not called at all.
     */
    @Override
    public void checkCardType(String number) {
        if (number.matches(cardPatterns.get(0)))
            getView().detectCardType(true);
        else if (number.matches(cardPatterns.get(1)))
            getView().detectCardType(false);
    }

    /**
     * Starts the chain. The arguments are stored first so later steps can read them; only name,
     * expiry and cardType go to this request, while the number and CVV go only to addCardReddot.
     */
    @Override
    public void addCardWithoutReddot(String token, CardNumberModel mCard, UserModel model) {
        this.mCard = mCard;
        userToken = token;
        userModel = model;
        Map<String, Object> map = new HashMap<>();
        map.put("name", mCard.getCardName());
        map.put("expiry", mCard.getExpiryDate());
        map.put("cardType", mCard.getCardType());
        addSubscribe(moreApi.addCardWithoutReddot(token, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model1 -> {
                    // cardId must be set before addCardReddot, which sends it; the later edit,
                    // default and delete requests also use it.
                    cardId = model1.getCardId();
                    addCardReddot();
                }, throwable -> {
                    // Nothing has been saved when this request fails, so errors only go to the
                    // view. No connectivity goes to errorNetWork; a 401 ErrorModel or the exact
                    // null-reference message from calling getIdToken on a null FirebaseUser goes
                    // to nullToken; anything else goes to loadError.
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Uses the cardId field, so it only makes sense after the first save stored an id.
     */
    private void deleteCard(final String token) {
        addSubscribe(moreApi.deleteCard(token, cardId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successModel -> {
                    getView().deleteSuccess();
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                        getView().nullToken();
                    } else if (throwable.getMessage() != null && throwable.getMessage().contains("404")) {
                        // An error message containing "404" counts as success, since there is then
                        // no card left to remove.
                        getView().deleteSuccess();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    /**
     * Saves token s on the card together with the unchanged name and expiry; on failure the card
     * is deleted, so it does not stay saved without its token.
     */
    private void updateTokenId(String s) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", mCard.getCardName());
        map.put("expiry", mCard.getExpiryDate());
        map.put("token", s);
        addSubscribe(moreApi.editCard(userToken, cardId, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Only a card marked default makes the extra setCardDefault request before
                    // addCardSuccess is reported.
                    if (mCard.isDefault()) {
                        setCardDefault();
                    } else {
                        getView().addCardSuccess(cardId);
                    }
                }, throwable -> deleteCard(userToken)));
    }

    /**
     * Points the "giving.card.default" setting at the new card id. A failure here does not delete
     * the card: the card already has its token, so only the error is shown.
     */
    private void setCardDefault() {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "giving.card.default");
        map.put("value", cardId);
        addSubscribe(moreApi.setCardDefault(userToken, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    getView().addCardSuccess(cardId);
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                        getView().nullToken();
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    // Random 19-character alphanumeric order id
    private String getOrderId() {
        StringBuilder answer = new StringBuilder();

        final String chars = "ABCDEFGHIJKLMNOPQRSTUVWXYZ1234567890abcdefghijklmnopqrstuvwxyz";
        Random r = new Random();
        // nextFloat is in [0, 1), so the product stays below 62 and the cast truncates it to an
        // index from 0 to 61. Each pass appends one character, so the loop runs exactly 19 times.
        while (answer.length() < 19)
            answer.append(chars.charAt((int) (r.nextFloat() * chars.length())));

        return answer.toString();
    }
}
