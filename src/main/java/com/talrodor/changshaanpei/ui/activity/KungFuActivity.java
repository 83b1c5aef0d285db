/*
 * Shows how many rewards have been earned and animates a percentage bar from zero up to a value
 * passed in the intent. A background thread sleeps 20 ms and then sends a message to mHandler,
 * over and over while issend is true. Each message handled on the main thread raises mPercent by
 * one and redraws through updatePercent. Once mPercent passes the target, issend is cleared, which
 * ends the thread's loop. onDestroy clears the same flag and drops queued ticks.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.utils.BarUtils;

import java.util.Locale;

public class KungFuActivity extends BaseActivityMvc {


    @BindView(R.id.kung_fu_count) TextView mKungFuCount;
    @BindView(R.id.p_bot_iv) ImageView mPBotIv;
    @BindView(R.id.p_cover_iv) ImageView mProgressIv;
    @BindView(R.id.percent_tv) TextView mPercentTv;

    /**
     * mPercent is the value drawn so far. mPercentReal is the target read from the intent.
     */
    int mPercent = 0;
    int mPercentReal = 0;
    @Override
    protected int getContentViewId() {
        return R.layout.activity_kung_fu;
    }

    int count = 0;
    private String mFrom;

    @Override
    protected void initViewAndData() {
        BarUtils.setStatusBarAlpha(this, 0);
        count = getIntent().getIntExtra("count", 0);
        // Missing extras default to 0. With a target of 0, the first tick makes mPercent 1, which
        // is greater than 0, so the animation stops without drawing anything.
        mPercentReal = getIntent().getIntExtra("percent", 0);
        mFrom = getIntent().getStringExtra("from");

        mKungFuCount.setText("已累计奖励"+count+"次");
        findViewById(R.id.back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        new Thread(mRunnable).start();
    }

    @Override
    protected void onDestroy() {
        // Clearing the flag ends the worker loop, and removeMessages drops any ticks still queued
        // for the handler.
        issend=false;
        mHandler.removeMessages(1);
        mHandler.removeCallbacks(mRunnable);
        super.onDestroy();
    }

    @Override
    public void onBackPressed() {
        finish();
        // Only when the screen was opened from "home" does it leave with the exit animation.
        if ("home".equals(mFrom)){
            overridePendingTransition(0,R.anim.out);
        }
    }
    /**
     * Shared between the worker thread, which loops while it is true, and the main-thread handler,
     * which clears it.
     */
    private boolean issend = true;

    // Advances the progress by one percent per tick until the target value is passed
    Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (msg.what == 1){
               mPercent ++;
                // Worked example with a target of 3: ticks 1 to 3 draw, and tick 4 clears the
                // flag. Ticks already queued after that still raise mPercent, but nothing more is
                // drawn.
                if (mPercent > mPercentReal){
                    issend = false;
                    mHandler.removeCallbacks(mRunnable);
                }else if(issend){
                    updatePercent(mPercent);
                }
            }
        }
    };

    Runnable mRunnable = new Runnable() {
        @Override
        public void run() {
            while(issend){
                try {
                    // One tick every 20 ms is about 50 steps a second, so a target of 60 takes
                    // about 1.2 s.
                    Thread.sleep(20);
                    Message message = Message.obtain();
                    message.what =1;
                    mHandler.sendMessage(message);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    };

    public void updatePercent(int percent) {
        this.mPercent = percent;
        // "%2d%%" pads to two characters: 5 becomes " 5%" and 100 becomes "100%".
        mPercentTv.setText(String.format(Locale.CHINA, "%2d%%", mPercent));
        float radio = (mPercent /100.f);
        int width = mPBotIv.getWidth();
        RelativeLayout.LayoutParams lp = (RelativeLayout.LayoutParams) mProgressIv.getLayoutParams();
        // The cover grows as a fraction of the bottom image's width. For example, 400 px at 25%
        // gives 100 px. If layout has not run yet, the width is 0.
        lp.width = (int) (width*radio);
        mProgressIv.setLayoutParams(lp);
        mProgressIv.postInvalidate();
        RelativeLayout.LayoutParams mLp = (RelativeLayout.LayoutParams) mPercentTv.getLayoutParams();
        // Centres the text on the cover's right edge. It reads the cover's laid-out width, which
        // still reflects the previous layout pass, not the width just set.
        mLp.leftMargin = mProgressIv.getWidth() - mPercentTv.getWidth()/2;
        mPercentTv.setLayoutParams(mLp);
        mPercentTv.postInvalidate();
    }
}
