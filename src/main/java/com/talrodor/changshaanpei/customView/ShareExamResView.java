/*
 * Builds the off-screen view for an exam-result share image from share_view_layout and renders it
 * into a bitmap the size of the screen. setInfo copies one ExeResultEntity and the allowed time
 * into the dial and text views. Some formatting is delegated to static helpers of
 * ExamResultActivity and TimeUtils. createImage then forces a measure and layout at the screen
 * size and draws into a new bitmap, so setInfo must run first for the image to carry the result.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.ui.activity.ExamResultActivity;
import com.talrodor.changshaanpei.utils.DeviceUtils;
import com.talrodor.changshaanpei.utils.TimeUtils;

/***
 * 分享截图View
 */
public class ShareExamResView extends RelativeLayout {

    // 截屏的高宽
    private int IMAGE_WIDTH;
    private int IMAGE_HEIGHT;

    TextView exam_time;
    TextView total_time;
    TextView exam_res;
    TextView exam_res_2;    //描述
    MyView mMyView;
    ImageView qrcode;

    public ShareExamResView(Context context) {
        super(context);
        IMAGE_WIDTH = DeviceUtils.getScreenWidthPixels(context);
        // Screen size is taken once here, and every bitmap from createImage uses it.
        IMAGE_HEIGHT = DeviceUtils.getScreenHeightPixels(context);
        init();
    }

    private void init() {
        View view = View.inflate(getContext(), R.layout.share_view_layout, this);
        exam_time = view.findViewById(R.id.exam_time);
        total_time = view.findViewById(R.id.total_time);
        exam_res = view.findViewById(R.id.exam_res);
        exam_res_2 = view.findViewById(R.id.exam_res_2);
        // MyView is the class of the dialView element in the layout, so the cast that findViewById
        // infers must keep matching it.
        mMyView = view.findViewById(R.id.dialView);
        qrcode = view.findViewById(R.id.qrcode);
    }

    /**
     * The dial gets "分" as its unit, text size 55, the score as a string, a level chosen from
     * isPass, and a change value of three times the score: a score of 80 passes 240. The time
     * lines prefix "用时 " to the formatted examDuration and "规定用时: " to the formatted totalSec.
     * entit must not be null.
     */
    public void setInfo(ExeResultEntity entit, int totalSec) {
        this.mMyView.setNeedshowType("分");
        this.mMyView.setTextPaintSize(55);
        this.mMyView.setScore(entit.examScore + "");
        this.mMyView.setSesameLevel(ExamResultActivity.getLevel(entit.isPass));
        this.mMyView.change((entit.examScore) * 3);
        this.exam_time.setText("用时 " + TimeUtils.getDate(entit.examDuration));
        this.total_time.setText("规定用时: " + ExamResultActivity.getTotalSec(totalSec));
        this.exam_res.setText(entit.ruleName);
        this.exam_res_2.setText(entit.remark);
    }

    public Bitmap createImage() {
        // EXACTLY specs fix the size to the screen regardless of layout params, and layout is
        // required before draw gives correct child positions.
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        // The new bitmap belongs to the caller, and every call allocates a fresh full-screen
        // ARGB_8888 buffer.
        draw(new Canvas(bitmap));
        return bitmap;
    }

}
