/*
 * The picture loads through loadImage, both when the view is first built and on each tap. Those
 * downloads are held in mDisposables and dropped in onDestroyView. requestSmsCode subscribes on
 * its own, so the SMS request outlives the view, and its callbacks check isAdded() or getView()
 * before touching it. Both requests pass LocalModle.getNoSameCode(), which ties the typed captcha
 * to the picture fetched under that same value. mStatus may stay null, and every status call is
 * then skipped.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.functions.Function;
import io.reactivex.schedulers.Schedulers;
import okhttp3.ResponseBody;

/**
 * Resending an SMS code: shows a fresh picture captcha for this device (tap it for another one),
 * and "获取验证码" asks the server for a new SMS code to the phone, with the typed captcha and the
 * check type (0 login, 4 mobile change). The GetCodeStatus hears getCodeing when the request
 * starts, getCodeSuccess when the code was sent (the dialog then closes), and finshCode when the
 * request ends either way, even if the dialog was closed meanwhile. A refused captcha shows the
 * server's message and a new picture.
 */
public class AgainGetImgCodeDialog extends WideSupportDialogFragment {
    /**
     * Holds only the captcha image loads; clear() in onDestroyView disposes them and leaves the
     * container usable if the view is built again.
     */
    private final CompositeDisposable mDisposables = new CompositeDisposable();
    private GetCodeStatus mStatus;
    private ImageView mImgCode;
    private EditText mCodeEdit;

    /**
     * The phone and check type travel in the arguments, so they survive recreation; for example
     * getInstance(phone, 4) later sends checkType 4 with the SMS request.
     */
    public static AgainGetImgCodeDialog getInstance(String phone, int checkType) {
        Bundle args = new Bundle();
        args.putString("phone", phone);
        args.putInt("checkType", checkType);
        AgainGetImgCodeDialog fragment = new AgainGetImgCodeDialog();
        fragment.setArguments(args);
        return fragment;
    }

    public void setStatus(GetCodeStatus status) {
        mStatus = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_again_get_img_code, container, false);
        mImgCode = view.findViewById(R.id.img_code);
        mCodeEdit = view.findViewById(R.id.img_code_edit);
        mImgCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                loadImage();
            }
        });
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Trimmed, so input of only spaces counts as empty and sends no request.
                String code = mCodeEdit.getText().toString().trim();
                if (TextUtils.isEmpty(code)) {
                    ToastUtils.show("请输入图形验证码");
                    return;
                }
                requestSmsCode(code);
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        // The first picture loads as soon as the view exists; taps on it call the same method for
        // a fresh one.
        loadImage();
        return view;
    }

    private void loadImage() {
        // The body is read inside map, before observeOn, so body.bytes() runs on the io thread and
        // only the bytes reach the main thread.
        mDisposables.add(RetrofitFactory.getInstance().getVerificationImage(LocalModle.getNoSameCode())
                .subscribeOn(Schedulers.io())
                .map(new Function<ResponseBody, byte[]>() {
                    @Override
                    public byte[] apply(ResponseBody body) throws Exception {
                        return body.bytes();
                    }
                })
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<byte[]>() {
                    @Override
                    public void accept(byte[] bytes) {
                        // decodeByteArray returns null for bytes that are not an image; the old
                        // picture then stays and no message appears.
                        Bitmap bitmap = BitmapFactory.decodeByteArray(bytes, 0, bytes.length);
                        if (bitmap != null) {
                            mImgCode.setImageBitmap(bitmap);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) {
                        // Network errors and a failed body read both end here; the message points
                        // the user at the tap that retries.
                        ToastUtils.show("图形验证码获取失败，请点击图片重试");
                    }
                }));
    }

    private void requestSmsCode(String imgCode) {
        Bundle args = getArguments();
        RetrofitFactory.getInstance()
                .getIdentifyCode(args.getString("phone"), LocalModle.getNoSameCode(), imgCode, args.getInt("checkType"))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<String>() {
                    // Runs when the request is subscribed, before any response arrives, so the
                    // caller can mark the send as in progress.
                    @Override
                    public void onSubscribe(Disposable d) {
                        if (mStatus != null) {
                            mStatus.getCodeing();
                        }
                    }

                    @Override
                    protected void onHandleSuccess(String s) {
                        ToastUtils.show("验证码已发送");
                        if (mStatus != null) {
                            mStatus.getCodeSuccess();
                        }
                        // The request is not tied to the view, so the dialog may already be gone,
                        // for example cancelled meanwhile; dismissing is then skipped.
                        if (isAdded()) {
                            dismissAllowingStateLoss();
                        }
                    }

                    @Override
                    protected void onHandleError(String msg) {
                        super.onHandleError(msg);
                        // getView() is null once the view is destroyed, and mCodeEdit would then
                        // belong to a dead view; otherwise the typed text is cleared and a new
                        // picture is fetched for the next try.
                        if (getView() != null) {
                            mCodeEdit.setText("");
                            loadImage();
                        }
                    }

                    @Override
                    public void onCompleteOronError() {
                        if (mStatus != null) {
                            mStatus.finshCode();
                        }
                    }
                });
    }

    @Override
    public void onDestroyView() {
        // Clearing before super stops pending image loads from setting a bitmap on mImgCode after
        // the view is gone.
        mDisposables.clear();
        super.onDestroyView();
    }

    /**
     * Progress of the SMS code request, for the screen that waits on it.
     */
    public interface GetCodeStatus {
        void getCodeing();

        void getCodeSuccess();

        void finshCode();
    }
}
