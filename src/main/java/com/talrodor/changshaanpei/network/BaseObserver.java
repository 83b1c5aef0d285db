package com.talrodor.changshaanpei.network;

import android.text.TextUtils;

import com.google.gson.JsonParseException;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.entity.BaseEntity;

import java.io.IOException;

import io.reactivex.Observer;
import io.reactivex.disposables.Disposable;
import retrofit2.HttpException;

/**
 * Observer of a server envelope. Status 20000 is success and hands data to onHandleSuccess; any
 * other status hands the server's message to onHandleError, which by default shows it. A failed
 * request (network, HTTP or parse error) goes to onHandleError with a message of its own.
 * onCompleteOronError runs once at the end of the stream, after onComplete or after an error.
 */
public abstract class BaseObserver<T> implements Observer<BaseEntity<T>> {

    public static final int SUCCESS = 20000;

    @Override
    public void onSubscribe(Disposable d) {
    }

    @Override
    public void onNext(BaseEntity<T> entity) {
        if (entity.status == SUCCESS) {
            onHandleSuccess(entity.data);
        } else {
            onHandleError(entity.message);
        }
    }

    @Override
    public void onError(Throwable e) {
        onHandleError(errorMessage(e));
        onCompleteOronError();
    }

    @Override
    public void onComplete() {
        onCompleteOronError();
    }

    protected abstract void onHandleSuccess(T t);

    /** Shows the message; an empty message shows nothing. */
    protected void onHandleError(String msg) {
        if (!TextUtils.isEmpty(msg)) {
            ToastUtils.show(msg);
        }
    }

    /** Runs when the stream ends, either way. Nothing by default. */
    public void onCompleteOronError() {
    }

    private static String errorMessage(Throwable e) {
        if (e instanceof HttpException) {
            return "服务器异常(" + ((HttpException) e).code() + ")";
        } else if (e instanceof JsonParseException) {
            return "数据解析错误";
        } else if (e instanceof IOException) {
            return "网络连接异常，请检查网络";
        }
        return "请求失败";
    }
}
