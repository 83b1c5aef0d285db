/*
 * Contract for presenters: startup, releasing the view, and tracking Rx subscriptions for
 * disposal.
 */
package com.talrodor.changshaanpei.base.mvpbase;

import io.reactivex.disposables.Disposable;

public interface BasePresenter {
    void start();

    void detach();

    void addDisposable(Disposable mDisposeable);

    void unDisposable();
}
