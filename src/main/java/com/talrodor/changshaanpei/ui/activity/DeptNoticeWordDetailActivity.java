package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.utils.CachePDFUtils;
import com.tencent.smtt.sdk.TbsReaderView;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Word / PPT courseware viewer (ClassLearnAdapter, request code 1): the "url" file is taken from
 * the 1lgbchasha cache or downloaded into it, then opened in the X5 document reader. Once the file
 * is cached the caller gets RESULT_OK with the row's "position".
 */
public class DeptNoticeWordDetailActivity extends BaseActivityMvc {
    private TextView mStatus;
    private ViewGroup mReaderParent;
    private TbsReaderView mReaderView;
    private Disposable mDownload;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_word_detail;
    }

    @Override
    protected void initViewAndData() {
        // No view binding exists for this screen: views are looked up by id.
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStatus = findViewById(R.id.file_status);
        mReaderParent = findViewById(R.id.reader_parent);
        final String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            mStatus.setText("文件地址为空");
            return;
        }
        if (CachePDFUtils.isCachePDF(url)) {
            onFileReady(DeptNoticePdfDetailActivity.cachedFile(url).getAbsolutePath());
            return;
        }
        mStatus.setText("正在下载…");
        mDownload = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String path = CachePDFUtils.downFile2(url);
                return path == null ? "" : path;
            }
        }).subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new Consumer<String>() {
                    @Override
                    public void accept(String path) throws Exception {
                        if (TextUtils.isEmpty(path)) {
                            mStatus.setText("文件下载失败");
                        } else {
                            onFileReady(path);
                        }
                    }
                }, new Consumer<Throwable>() {
                    @Override
                    public void accept(Throwable throwable) throws Exception {
                        mStatus.setText("文件下载失败");
                    }
                });
    }

    private void onFileReady(String path) {
        setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
        String ext = path.substring(path.lastIndexOf('.') + 1).toLowerCase();
        boolean opened = false;
        try {
            mReaderView = new TbsReaderView(this, new TbsReaderView.ReaderCallback() {
                @Override
                public void onCallBackAction(Integer integer, Object o, Object o1) {
                }
            });
            mReaderParent.addView(mReaderView, new FrameLayout.LayoutParams(
                    FrameLayout.LayoutParams.MATCH_PARENT, FrameLayout.LayoutParams.MATCH_PARENT));
            if (mReaderView.preOpen(ext, false)) {
                File temp = new File(getCacheDir(), "TbsReaderTemp");
                temp.mkdirs();
                Bundle bundle = new Bundle();
                bundle.putString(TbsReaderView.KEY_FILE_PATH, path);
                bundle.putString(TbsReaderView.KEY_TEMP_PATH, temp.getAbsolutePath());
                mReaderView.openFile(bundle);
                opened = true;
            }
        } catch (RuntimeException | LinkageError e) {
            // The reader needs the X5 core; without it the file stays saved but is not shown.
            opened = false;
        }
        if (opened) {
            mStatus.setVisibility(View.GONE);
        } else {
            mStatus.setText("当前无法预览该文件，文件已保存：" + path);
        }
    }

    @Override
    protected void onDestroy() {
        if (mDownload != null) {
            mDownload.dispose();
        }
        if (mReaderView != null) {
            mReaderView.onStop();
        }
        super.onDestroy();
    }
}
