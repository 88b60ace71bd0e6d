package com.quabenix.chcapp.ui.base;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

/**
 * Holds the attached view and the subscriptions made for it. onDetach clears the subscriptions
 * (the container stays usable for a later attach) and drops the view.
 */
public class BasePresenter<V extends MvpView> implements IPresenter<V> {
    private V mView;

    private final CompositeDisposable disposables = new CompositeDisposable();

    @Override
    public boolean isViewAttach() {
        return mView != null;
    }

    @Override
    public void onAttach(V mvpView) {
        mView = mvpView;
    }

    @Override
    public void onDetach() {
        disposables.clear();
        mView = null;
    }

    public V getView() {
        return mView;
    }

    protected void addSubscribe(Disposable disposable) {
        disposables.add(disposable);
    }
}
