/*
 * Sends card edits and deletions for the edit-card screen and maps the outcomes to view callbacks.
 * editCard saves the name and expiry, then either reports success or, when the default flag
 * changed, calls setCardDefault, which reads the token and cardId fields that editCard's success
 * callback has just set. deleteCard stands alone: it reports deleteSuccess(false) on success, or
 * deleteSuccess(true) when the error message contains "404". All three requests share one error
 * mapping: no connectivity goes to errorNetWork, a 401 ErrorModel or the null-FirebaseUser
 * id-token message goes to nullToken, and anything else goes to loadError.
 */
package com.quabenix.chcapp.ui.more.give.editcard;

import android.text.TextUtils;

import com.quabenix.chcapp.data.network.api.MoreApi;
import com.quabenix.chcapp.data.network.model.CardNumberModel;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.di.module.NetworkModule;
import com.quabenix.chcapp.ui.base.BasePresenter;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

/**
 * Presenter for editing and deleting a card. An edit is editCard and then, when the default flag
 * was changed, setCardDefault.
 */
public class EditCardPresenterImp extends BasePresenter<EditCardContract.MoreView> implements EditCardContract.MorePresenter {

    /**
     * Set only in editCard's success callback and read only by setCardDefault.
     */
    private String token, cardId;
    private MoreApi moreApi;

    @Inject
    public EditCardPresenterImp(MoreApi moreApi) {
        this.moreApi = moreApi;
    }

    private void setCardDefault(final boolean isDefaultCard) {
        Map<String, Object> map = new HashMap<>();
        map.put("name", "giving.card.default");
        // A card being made default sends its own id; a card losing the flag sends an empty value
        // instead.
        if (isDefaultCard)
            map.put("value", cardId);
        else
            map.put("value", "");
        addSubscribe(moreApi.setCardDefault(token, map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    getView().editSuccess(true);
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

    @Override
    public void deleteCard(String token, String cardId) {
        addSubscribe(moreApi.deleteCard(token, cardId).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(successModel -> {
                    getView().deleteSuccess(false);
                }, throwable -> {
                    if (throwable instanceof NetworkModule.NoConnectivityException) {
                        getView().errorNetWork();
                    } else if (throwable instanceof ErrorModel && ((ErrorModel) throwable).getCode() == 401) {
                        getView().nullToken();
                    } else if (TextUtils.equals("Attempt to invoke virtual method 'com.google.android.gms.tasks.Task com.google.firebase.auth.FirebaseUser.getIdToken(boolean)' on a null object reference", throwable.getMessage())) {
                        getView().nullToken();
                    } else if (throwable.getMessage() != null && throwable.getMessage().contains("404")) {
                        // Passing true makes the fragment show its card-deleted dialog before
                        // closing.
                        getView().deleteSuccess(true);
                    } else {
                        getView().loadError(throwable.getMessage());
                    }
                }));
    }

    @Override
    public void editCard(String token, CardNumberModel mCard, boolean isDefaultChanged) {
        // An empty expiry ends the call with no request and no view callback.
        if (mCard.getExpiry().isEmpty())
            return;
        Map<String, Object> map = new HashMap<>();
        map.put("name", mCard.getCardName());
        map.put("expiry", mCard.getExpiry());
        addSubscribe(moreApi.editCard(token, mCard.getId(), map).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(model -> {
                    // Set only after the edit succeeded, so setCardDefault reads values from a
                    // successful edit.
                    this.token = token;
                    cardId = mCard.getId();
                    // The default is sent only when the flag was changed, so renaming another card
                    // does not clear the user's default.
                    if (isDefaultChanged)
                        setCardDefault(mCard.isDefault());
                    else
                        getView().editSuccess(true);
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

}
