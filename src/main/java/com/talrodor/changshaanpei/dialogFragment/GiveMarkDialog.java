package com.talrodor.changshaanpei.dialogFragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RatingBar;
import com.talrodor.changshaanpei.network.BaseObserver;
import com.talrodor.changshaanpei.network.RetrofitFactory;

import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.schedulers.Schedulers;

/**
 * Asks the learner to rate the course with one to five stars. "提交" sends the star count as the
 * member's evaluation (user/submitEvaluate.do) and closes once the server accepts it; a failure
 * shows the server's message and leaves the dialog open. "以后再说" only closes.
 */
public class GiveMarkDialog extends WideDialogFragment {
    private RatingBar mRatingBar;

    public static GiveMarkDialog getInstance() {
        return new GiveMarkDialog();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_give_mark, container, false);
        mRatingBar = view.findViewById(R.id.give_mark_rating);
        view.findViewById(R.id.dlg_confirm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                submit((int) mRatingBar.getStar());
            }
        });
        dismissOnClick(view.findViewById(R.id.dlg_cancel));
        return view;
    }

    private void submit(int stars) {
        if (stars <= 0) {
            ToastUtils.show("请先选择评分");
            return;
        }
        RetrofitFactory.getInstance().postMarkStar(LocalModle.getMemberId(), String.valueOf(stars))
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<Integer>() {
                    @Override
                    protected void onHandleSuccess(Integer integer) {
                        ToastUtils.show("感谢您的评价");
                        dismissAllowingStateLoss();
                    }
                });
    }
}
