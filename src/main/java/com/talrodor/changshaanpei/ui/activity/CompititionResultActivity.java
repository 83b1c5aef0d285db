/*
 * Shows the result of a knowledge-contest round from intent extras: a level badge and title chosen
 * from the correct-answer count, the time used, a success or failure message, and the score. The
 * "isliangongfang" flag raises the level thresholds and hides both the draw button and the second
 * message. Buttons reopen the contest, open the error list, open the draw page in a web view with
 * the member's id and token, or share. Inviting asks the presenter for share data, and
 * onGetShareNews shares the string it receives.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.os.Environment;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.CompititionResultContract;
import com.talrodor.changshaanpei.presenters.CompititionResultPresenter;
import com.talrodor.changshaanpei.utils.MobShareUtiles;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

/**
 * 知识竞赛--结果
 */

public class CompititionResultActivity extends BaseActivity<CompititionResultContract.p>
        implements CompititionResultContract.v {

    @BindView(R.id.img_lev)
    ImageView mImgLev;
    @BindView(R.id.desc)
    TextView mDesc;
    @BindView(R.id.time)
    TextView mTime;
    @BindView(R.id.result)
    TextView mResult;
    @BindView(R.id.desc2)
    TextView mDesc2;
    @BindView(R.id.score)
    TextView mScore;
    @BindView(R.id.choujiang)
    ImageView mChoujiang;
    private String mContestAnswerId;
    private String mContestId;
    private boolean mBooleanSuccess;
    /**
     * Holds the correct-answer count from the "count" extra, defaulting to 0. It selects the level
     * and is also shown as the score.
     */
    private int mRightount;
    private boolean mIsliangongfang;

    @OnClick({R.id.chakancuoti, R.id.choujiang, R.id.dati, R.id.fenxiang, R.id.rl_back,R.id.yaoqing})
    public void onViewClicked(View view) {
        String url;
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.chakancuoti:
                startActivity(new Intent(this, MyErrorSubsActivity.class));
                break;
            case R.id.choujiang:
                // The draw page address is a static base URL from KnowledgeContestActivity plus
                // the stored member id and token as query parameters. The "from" extra tags where
                // the web view was opened from.
                url = KnowledgeContestActivity.sDrawPageUrl + "?memberId=" + LocalModle.getMemberId() + "&token=" + LocalModle.getToken();
                startActivity(new Intent(CompititionResultActivity.this, WebviewActivity.class).putExtra("url", url).putExtra("title", "抽奖").putExtra("from", "choujiang"));
                break;
            case R.id.fenxiang:
                // Shares a fixed app link together with this contest's id and answer id, using a
                // title and text from string resources.
                MobShareUtiles.shareUrl2pyq( "https://a.app.qq.com/o/simple.jsp?pkgname=com.talrodor.liangongbao&fromcase=40003",mContestId,mContestAnswerId, 0,   getResources().getString(R.string.share_res_title),getResources().getString(R.string.share_res_content));

                break;
            case R.id.dati:
                startActivity(new Intent(this, KnowledgeContestActivity.class));
                break;
            //邀请好友
            case  R.id.yaoqing:
                // Only the request is made here; the actual sharing happens in onGetShareNews.
                getPresenter().getShareNews(mContestId);


                break;
        }
    }

    @Override public CompititionResultContract.p initPresenter() {return new CompititionResultPresenter(this);}

    @Override protected int getContentViewId() {return R.layout.activity_compitition_result;}

    /**
     * Holds the drawable of the chosen level badge, kept alongside the image shown in mImgLev.
     */
    private int resID;
    @Override protected void initViewAndData() {
        useIntrudeBar();
        Intent intent = mIntent;
        mContestAnswerId = intent.getStringExtra("contestAnswerId");
        mContestId= intent.getStringExtra("contestId");


        mBooleanSuccess = intent.getBooleanExtra("success", false);
        mIsliangongfang = intent.getBooleanExtra("isliangongfang", false);
        mRightount = intent.getIntExtra("count", 0);
        // With the flag set, 10 or more correct answers give the top badge, exactly 9 the middle
        // one, and 8 or fewer the lowest. Otherwise, 5 or more give the top badge, exactly 4 the
        // middle one, and 3 or fewer the lowest; for example, a count of 4 yields v2.
        if (mIsliangongfang) {
            if (mRightount > 9) {

                mDesc.setText("安全大使");
                mImgLev.setImageResource(R.drawable.v3);
                resID = R.drawable.v3;
            } else if (mRightount > 8) {

                mDesc.setText("安全卫士");
                mImgLev.setImageResource(R.drawable.v2);
                resID = R.drawable.v2;
            } else {

                mDesc.setText("安全新手");
                mImgLev.setImageResource(R.drawable.v1);
                resID = R.drawable.v1;
            }

        } else {

            if (mRightount > 4) {

                mDesc.setText("安全大使");
                mImgLev.setImageResource(R.drawable.v3);
                resID = R.drawable.v3;
            } else if (mRightount > 3) {

                mDesc.setText("安全卫士");
                mImgLev.setImageResource(R.drawable.v2);
                resID = R.drawable.v2;
            } else {

                mDesc.setText("安全新手");
                mImgLev.setImageResource(R.drawable.v1);
                resID = R.drawable.v1;
            }

        }

        // A missing "time" extra shows as "null" after the label, because string concatenation
        // turns null into that text.
        mTime.setText("用时: " + intent.getStringExtra("time"));
        if (mIsliangongfang) {
            mResult.setText("答对");
            mDesc2.setVisibility(View.GONE);
            mChoujiang.setVisibility(View.GONE);

        } else {

            // The draw button is visible only after a successful ordinary round, and success is
            // false when the extra is missing.
            if (mBooleanSuccess) {
                mChoujiang.setVisibility(View.VISIBLE);
                mResult.setText("答题成功");
                mDesc2.setText("恭喜你获得一次抽奖机会");
            } else {
                mChoujiang.setVisibility(View.GONE);
                mResult.setText("答题失败");
                mDesc2.setText("成绩不满意，再战 ？");
            }

        }


        // Appending an empty string turns the int into text. Passing the int directly would make
        // setText read it as a string resource id.
        mScore.setText(mRightount+"");


    }

    @Override public void onSuccess(String resultEntity) {
        Log.e("onSuccess", "onSuccess-->" + resultEntity);
    }

    /**
     * Writes the bitmap as a PNG with a fixed name in a subdirectory of external storage, so each
     * call overwrites the previous image, and returns the file's absolute path. Write errors are
     * printed and not rethrown, so the path comes back whether or not the file was written. The
     * bitmap is recycled afterward, so the caller cannot draw it again.
     */
    public static String saveImage(Bitmap bmp) {
        File appDir = new File(Environment.getExternalStorageDirectory().getAbsolutePath() + "/111");
        if (appDir.exists()) {
            appDir.delete();
        }
        appDir.mkdirs();
        String fileName = "comPutitionShareImage.png";
        File file = new File(appDir, fileName);
        FileOutputStream fos = null;
        try {
            fos = new FileOutputStream(file);
            bmp.compress(Bitmap.CompressFormat.PNG, 100, fos);
            // flush pushes out buffered bytes before the stream is closed in the finally block.
            fos.flush();

        } catch (FileNotFoundException e) {
            e.printStackTrace();
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            try {
                // the stream stays null when the file could not be opened
                if (fos != null) {
                    fos.close();
                }
            } catch (IOException e) {
                e.printStackTrace();
            }
        }
        if (bmp != null && !bmp.isRecycled()) {
            bmp.recycle();
        }

        return file.getAbsolutePath();
    }

    @Override public void onGetShareNews(String resultEntity) {
        // The received string is used directly as the shared URL, with empty contest and answer
        // ids and the invite title and text.
        MobShareUtiles.shareUrl2pyq(resultEntity,"", "", 0,   getResources().getString(R.string.share_invite_title),getResources().getString(R.string.share_invite_content));

    }
}
