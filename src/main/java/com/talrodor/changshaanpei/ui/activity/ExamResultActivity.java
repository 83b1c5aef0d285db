/*
 * Shows the result of a finished exam from Intent extras and lets the user act on it. initData
 * parses the "resultData" JSON into an ExeResultEntity and fills the score dial, time labels,
 * error summary and rank badge from it, keeping the wrong-answer and dropped counts in fields for
 * the click handler. onViewClicked routes the four clickable views: home, score history, the
 * wrong-answer review (skipped when nothing was wrong) and sharing. Sharing asks for the
 * storage-write permission, renders a ShareExamResView to a bitmap, writes it to a PNG through
 * saveImage and hands that file path to SharePlatformDialog.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.customView.MyView;
import com.talrodor.changshaanpei.customView.ShareExamResView;
import com.talrodor.changshaanpei.dialogFragment.SharePlatformDialog;
import com.talrodor.changshaanpei.entity.ExeResultEntity;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.TimeUtils;
import com.tbruyelle.rxpermissions2.Permission;
import com.tbruyelle.rxpermissions2.RxPermissions;

import io.reactivex.functions.Consumer;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 考试结果详情
 */
public class ExamResultActivity extends BaseActivityMvc {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.dialView)
    MyView mMyView;
    @BindView(R.id.exam_res)
    TextView mExamRes;
    @BindView(R.id.re_detail)
    TextView mReDetail;
    @BindView(R.id.total_time)
    TextView total_time;
    @BindView(R.id.exam_time)
    TextView exam_time;
    @BindView(R.id.re)
    RelativeLayout mRe;
    @BindView(R.id.score_img_state)
    ImageView mScoreImgState;
    @BindView(R.id.score_tv_state1)
    TextView mScoreTvState1;
    @BindView(R.id.score_tv_state2)
    TextView mScoreTvState2;
    @BindView(R.id.jifen)
    TextView jifen;
    @BindView(R.id.tv1)
    TextView tv1;
    @BindView(R.id.ll_jifen)
    LinearLayout mLinearLayout;
    /**
     * Set from the parsed result in initData; stays 0 when parsing yields null, so the review
     * click then only shows the toast.
     */
    private int error_sub;
    private int unDo_sub;
    private String examId;
    private String integral;
    /**
     * Allowed exam time in seconds from the "totalsec" extra (0 when absent), used for the label
     * and again for the share image.
     */
    private int totalsec;
    private boolean isMonthly;
    /**
     * Null when "resultData" is missing or unparsable; sharing checks this before doing anything.
     */
    private ExeResultEntity resultEntity;
    @BindView(R.id.toolbar_right_2)
    TextView toolbar_right_2;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_exam_result;
    }

    @Override
    protected void initViewAndData() {
        initData(getIntent());
    }

    private void initData(Intent intent) {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText(R.string.exam_res);
        toolbar_right_2.setVisibility(View.VISIBLE);
        toolbar_right_2.setText("");

        // These extras are read from getIntent() while resultData below comes from the intent
        // parameter; initViewAndData passes getIntent(), so both read the same Intent.
        examId = getIntent().getStringExtra("examId");
        integral = getIntent().getStringExtra("integral");
        totalsec = getIntent().getIntExtra("totalsec", 00);
        isMonthly = getIntent().getBooleanExtra("isMonthly", false);


        resultEntity = GsonUtil.parseJsonStringToType(intent.getStringExtra("resultData"), ExeResultEntity.class);
        // The points row and its caption appear only for monthly exams, whether or not the result
        // parsed.
        if (isMonthly) {
            mLinearLayout.setVisibility(View.VISIBLE);
            tv1.setVisibility(View.VISIBLE);
        } else {
            mLinearLayout.setVisibility(View.GONE);
            tv1.setVisibility(View.GONE);
        }
        if (resultEntity != null) {
            jifen.setText(integral);
            //设置圆弧结果样式
            mMyView.setNeedshowType("分");
            mMyView.setTextPaintSize(55);
            mMyView.setScore(resultEntity.examScore + "");
            mMyView.setSesameLevel(getLevel(resultEntity.isPass));
            mMyView.change(resultEntity.examScore * 3);

            //设置答错题
            error_sub = resultEntity.totalErrorNum;
            unDo_sub = resultEntity.dropNum;
            exam_time.setText("用时 " + TimeUtils.getDate(resultEntity.examDuration));
            total_time.setText("规定用时: " + getTotalSec(totalsec));
            mReDetail.setText("答错" + error_sub + "题" + "," + "弃考" + unDo_sub + "题");

            // ruleCode "si1" to "si5" each selects a badge drawable; any other code leaves the
            // image as the layout set it, while the rule name and remark are still shown.
            if ("si1".equals(resultEntity.ruleCode)) {
                mScoreImgState.setImageResource(R.drawable.shashou);
            } else if ("si2".equals(resultEntity.ruleCode)) {
                mScoreImgState.setImageResource(R.drawable.pohuanzhe);
            } else if ("si3".equals(resultEntity.ruleCode)) {
                mScoreImgState.setImageResource(R.drawable.xinshou);
            } else if ("si4".equals(resultEntity.ruleCode)) {
                mScoreImgState.setImageResource(R.drawable.biaobing);
            } else if ("si5".equals(resultEntity.ruleCode)) {
                mScoreImgState.setImageResource(R.drawable.dashi);
            }
            mScoreTvState1.setText(resultEntity.ruleName);
            mScoreTvState2.setText(resultEntity.remark);
        }
    }

    @OnClick({R.id.toolbar_back, R.id.exam_res, R.id.toolbar_right_2, R.id.re})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            // Starts HomeActivity without calling finish, so this screen stays in the back stack.
            case R.id.toolbar_back:
                Intent intent = new Intent(ExamResultActivity.this, HomeActivity.class);
                startActivity(intent);
                break;
            case R.id.exam_res:
                startActivity(new Intent(this, MyScoreActivity.class));
                break;
            case R.id.re:
                // No review screen opens when there were no wrong answers; the toast says so
                // instead.
                if (error_sub == 0) {
                    ToastUtils.show("您本次没有错题哦~");
                    return;
                }
                Intent intent1 = new Intent(ExamResultActivity.this, LookOverErrorSubjectsActivity.class);
                // The review screen gets the type "errorSub" and the exam ID read from the extras.
                intent1.putExtra("type", "errorSub");
                intent1.putExtra("examId", examId);
                startActivity(intent1);
                break;
            case R.id.toolbar_right_2:
                //判断是否有权限
                if (resultEntity == null) {
                    return;
                }
                // requestEach emits one Permission per requested name, so accept runs once here
                // for the single storage permission.
                new RxPermissions(this).requestEach(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        .subscribe(new Consumer<Permission>() {
                            @Override
                            public void accept(Permission permission) throws Exception {
                                if (permission.granted) {// 用户已经同意该权限
                                    Log.e(TAG, permission.name + " is granted.");
                                    // The share card is built from the same result entity and
                                    // allowed time shown on screen, then drawn to a bitmap that
                                    // saveImage writes and recycles.
                                    ShareExamResView personalScoreView = new ShareExamResView(ExamResultActivity.this);
                                    personalScoreView.setInfo(resultEntity, totalsec);
                                    Bitmap b = personalScoreView.createImage();
                                    String path = saveImage(b);
                                    // A null path means the PNG was not written, so no share
                                    // dialog opens.
                                    if (path == null) {
                                        return;
                                    }
                                    SharePlatformDialog dialog = SharePlatformDialog.newInstance("", LocalModle.getClassStuID(), path, "");
                                    FragmentTransaction beginTransaction = getFragmentManager().beginTransaction();
                                    beginTransaction.add(dialog, dialog.getTag());
                                    // commitAllowingStateLoss lets the dialog be added even if the
                                    // activity state has already been saved, where commit would
                                    // throw.
                                    beginTransaction.commitAllowingStateLoss();
                                } else if (permission.shouldShowRequestPermissionRationale) {
                                    // Denied permission without ask never again
                                    Log.e(TAG, permission.name + " is denied. More info should be provided.");
                                } else {
                                    // Denied permission with ask never again
                                    // Need to go to the settings
                                    Log.e(TAG, permission.name + " is denied.");
                                }
                            }
                        }, new Consumer<Throwable>() {
                            // Passing an error consumer routes any stream error to this empty
                            // handler rather than to RxJava's global error handler.
                            @Override
                            public void accept(Throwable throwable) throws Exception {
                            }
                        });
                break;
        }
    }

    /**
     * Whole minutes by integer division, with leftover seconds dropped: 5400 gives "90分钟" and 59
     * gives "0分钟".
     */
    public static String getTotalSec(int totalsec) {
        String total_time;
        int minute_temp = totalsec / 60;
        total_time = minute_temp + "分钟";
        return total_time;
    }

    // 将 bitmap 保存在本地
    private String saveImage(Bitmap bmp) {
        // The file is always <external storage root>/111/shareImage.png, so each share replaces
        // the previous image.
        String filepathStr = Environment.getExternalStorageDirectory().getAbsolutePath() + "/111";
        File appDir = new File(filepathStr);
        if (appDir.exists()) {
            appDir.delete();
        }
        appDir.mkdirs();
        String fileName = "shareImage" + ".png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        boolean saved = false;
        try {
            fos = new FileOutputStream(file);
            // PNG is lossless, so the quality value 100 has no effect on the output.
            boolean compressed = bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            fos.flush();
            // saved becomes true only when compress reports success; a thrown exception leaves it
            // false.
            saved = compressed;
        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                // A failed close also counts as a failed save, since buffered bytes may not have
                // reached the file.
                saved = false;
                e.printStackTrace();
            }
        }
        // The bitmap is recycled whether or not the write succeeded, and null is returned when
        // writing failed.
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }
        return saved ? file.getAbsolutePath() : null;
    }

    /**
     * Maps the pass flag to the dial label: 1 gives "合格", 2 gives "不合格", and any other value, such
     * as 0, gives "计算中...".
     */
    public static String getLevel(int isPass) {
        String level = "";
        if (isPass == 2) {
            level = "不合格";
        } else if (isPass == 1) {
            level = "合格";
        } else {
            level = "计算中...";
        }
        return level;
    }

}
