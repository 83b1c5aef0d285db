/*
 * Base presenter that keeps its view, exposes a dynamic proxy of it through getView(), and
 * collects Rx subscriptions in one CompositeDisposable. Calls through the proxy reach the real
 * view until detach() nulls the view field, after which they return null instead of failing.
 */
package com.talrodor.changshaanpei.base.mvpbase;

import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.InvocationTargetException;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;

public abstract class BasePresenterImpl<V extends BaseView> implements BasePresenter {
    private CompositeDisposable mCompositeDisposable;

    protected V view;
    protected V mProxyView;

    public BasePresenterImpl(V view) {
        this.view = view;
        initProxyView(view);
        // start() runs inside this constructor, before any subclass field initializers, so an
        // override must not depend on subclass fields.
        start();
    }
    /**
     * 构造方法里赋值了后就一直使用一个dynamicProxyView,
     * 即使view被设为null,因为里面isNull是每次都重新判断
     */
    public V getView() {
        return mProxyView;
    }

    @Override
    public void detach() {
        this.view = null;
        unDisposable();
    }

    @Override
    public void addDisposable(Disposable mDisposeable) {
        // Recreated when disposed because a disposed composite disposes anything added to it at
        // once; clear() in unDisposable() leaves it reusable.
        if (mCompositeDisposable == null || mCompositeDisposable.isDisposed()) {
            mCompositeDisposable = new CompositeDisposable();
        }
        mCompositeDisposable.add(mDisposeable);
    }

    @Override
    public void unDisposable() {
        if (mCompositeDisposable != null) {
            mCompositeDisposable.clear();
        }
    }

    public void initProxyView(V view) {
        // The proxy implements only the interfaces declared directly on the view's runtime class,
        // so V must be among them.
        this.mProxyView = (V) Proxy.newProxyInstance(view.getClass().getClassLoader(), view.getClass().getInterfaces(), new BaseViewProxyInvocationHandler(view));
    }

    /**
     * 利用动态代理,防止view空指针,把方法调用转向真正的view
     */
    private class BaseViewProxyInvocationHandler implements InvocationHandler {
        private BaseView view;

        public BaseViewProxyInvocationHandler(BaseView view) {
            this.view = view;
        }

        @Override
        public Object invoke(Object proxy, Method method, Object[] args) throws Throwable {
            // isNull() reads the outer view field that detach() clears, not this handler's own
            // copy, which stays set.
            if (isNull())
                return null;
            try {
                return method.invoke(view, args);
            } catch (InvocationTargetException e) {
                // Rethrows the view's own exception rather than the reflective wrapper.
                throw e.getCause();
            }

        }
    }

    private boolean isNull() {
        return view == null;
    }

    @Override
    public void start() {

    }
}
