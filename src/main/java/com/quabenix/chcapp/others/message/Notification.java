package com.quabenix.chcapp.others.message;

import android.os.Handler;

import com.quabenix.chcapp.data.network.api.MessageApi;
import com.quabenix.chcapp.data.network.model.ErrorModel;
import com.quabenix.chcapp.ui.base.BaseApplication;
import com.quabenix.chcapp.utils.SharedPrefUtils;
import com.google.firebase.auth.FirebaseAuth;
import com.google.firebase.auth.FirebaseUser;
import com.google.firebase.messaging.FirebaseMessaging;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.schedulers.Schedulers;

import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import javax.inject.Inject;

public class Notification implements Runnable {
    public interface UnreadCounter {
        void unreadCount(int count);
    }

    private MessageApi msgApi;
    private static ConcurrentHashMap<String, UnreadCounter> counters = new ConcurrentHashMap<>();
    private static final int interval = 1000*60*5;
    private static final Object lock = new Object();
    private static Handler h;
    private CompositeDisposable compositeDisposable;

    @Inject
    public Notification(MessageApi msgApi) {
        this.msgApi = msgApi;
        compositeDisposable = new CompositeDisposable();
    }

    public synchronized void onUnreadCount(String id, UnreadCounter delegate) {
        if(id == null) return;
        counters.put(id, delegate);
        this.getUnreadCount();
    }

    public synchronized void removeUnreadCount(String id) {
        counters.remove(id);
        if(counters.size() == 0)
            resetUnreadCount();
    }

    public synchronized void publishUnreadCount(int unreadCount) {
        for(UnreadCounter delegate : counters.values()) {
            delegate.unreadCount(unreadCount);
        }
    }

    public void subscribe(String authToken) {
        subscribe(authToken, 0);
    }

    public void unsubscribe(String authToken) {
        unsubscribe(authToken, 0);
    }

    private void subscribe(final String authToken, final int trials) {
        FirebaseMessaging.getInstance().getToken()
                .addOnCompleteListener(task1 -> {
                    if(task1.isSuccessful() && task1.getResult() != null) {
                        Map<String,String> formData = new HashMap<>();
                        formData.put("registration_id", task1.getResult());

                        this.compositeDisposable.add(
                                msgApi.subscribe(authToken, formData)
                                        .subscribeOn(Schedulers.single())
                                        .observeOn(AndroidSchedulers.mainThread())
                                        .subscribe(
                                                p -> {},
                                                fail -> {
                                                    if(trials < 4 && fail instanceof ErrorModel && ((ErrorModel) fail).getCode() == 401) {
                                                        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                        if(user != null) {
                                            user.getIdToken(true).addOnCompleteListener(task3 -> {
                                                if(task3.isSuccessful() && task3.getResult() != null) {
                                                    String newToken = String.format("Bearer %s", task3.getResult().getToken());
                                                    // save new token
                                                    SharedPrefUtils.saveToken(BaseApplication.getmContext(), newToken);
                                                    subscribe(newToken, trials+1);
                                                }
                                            });
                                        }
                                    }
                                }));
            }
        });
    }

    private void unsubscribe(final String authToken, final int trials) {
        FirebaseMessaging.getInstance().getToken().addOnCompleteListener(task1 -> {
            if(task1.isSuccessful() && task1.getResult() != null) {
                Map<String,String> formData = new HashMap<>();
                formData.put("registration_id", task1.getResult());
                this.compositeDisposable.add(
                        msgApi.unsubscribe(authToken, formData)
                                .subscribeOn(Schedulers.single())
                                .observeOn(AndroidSchedulers.mainThread())
                                .subscribe(
                                        p -> {},
                                        fail -> {
                                            if(trials < 4 && fail instanceof ErrorModel
                                                    && ((ErrorModel) fail).getCode() == 401)
                                            {
                                                // refresh token
                                                FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
                                                if(user != null) {
                                                    user.getIdToken(true).addOnCompleteListener(task3 -> {
                                                        if(task3.isSuccessful() && task3.getResult() != null) {
                                                            String newToken = String.format("Bearer %s", task3.getResult().getToken());
                                                            // save new token
                                                            SharedPrefUtils.saveToken(BaseApplication.getmContext(), newToken);
                                                            unsubscribe(newToken, trials+1);
                                                        }
                                                    });
                                                }
                                            }
                                        }));
            }
        });
    }

    private void getUnreadCount() {
        synchronized (lock) {
            if(h != null)
                return;
            h = new Handler();
            run();
        }
    }

    private void resetUnreadCount() {
        synchronized (lock) {
            h = null;
        }
    }

    @Override
    public void run() {
        triggerUnreadCount();
        synchronized (lock) {
            if(h != null) h.postDelayed(this, interval);
        }
    }

    public void triggerUnreadCount() {
        FirebaseUser user = FirebaseAuth.getInstance().getCurrentUser();
        if(user != null) {
            user.getIdToken(false).addOnCompleteListener(task1 -> {
                if(task1.isSuccessful() && task1.getResult() != null) {
                    String idToken = String.format("Bearer %s", task1.getResult().getToken());
                    compositeDisposable.add(
                            msgApi.getUnreadCount(idToken)
                                    .subscribeOn(Schedulers.single())
                                    .observeOn(AndroidSchedulers.mainThread())
                                    .subscribe(p -> {
                                        if(p == null) return;
                                        for(UnreadCounter delegate : counters.values()) {
                                            delegate.unreadCount(p.getUnreadCount());
                                        }
                                    }, fail ->{ }));
            }});
        } else {
            for(UnreadCounter delegate : counters.values()) {
                delegate.unreadCount(0);
            }
        }
    }
}
