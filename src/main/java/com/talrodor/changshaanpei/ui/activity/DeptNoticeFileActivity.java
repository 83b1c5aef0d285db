package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.os.Environment;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.utils.CachePDFUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.util.concurrent.Callable;

/**
 * Courseware file screens (ClassLearnAdapter, request code 1): the "url" file is taken from the
 * 1lgbchasha cache or downloaded into it. Once the file is cached the caller gets RESULT_OK with
 * the row's "position", so the row shows it cached, and the subclass shows the file.
 */
public abstract class DeptNoticeFileActivity extends BaseActivityMvc {
    protected TextView mStatus;
    private Disposable mDownload;

    /** Looks up the subclass's own views; called before the file is fetched. */
    protected abstract void initFileViews();

    /** Shows the cached file at path, or says in mStatus why it cannot. */
    protected abstract void showFile(String path);

    @Override
    protected void initViewAndData() {
        // No view binding exists for these screens: views are looked up by id.
        ((TextView) findViewById(R.id.toolbar_title)).setText(getIntent().getStringExtra("title"));
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        mStatus = findViewById(R.id.file_status);
        initFileViews();
        final String url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url)) {
            mStatus.setText("文件地址为空");
            return;
        }
        if (CachePDFUtils.isCachePDF(url)) {
            onFileReady(cachedFile(url).getAbsolutePath());
            return;
        }
        mStatus.setText("正在下载…");
        mDownload = Observable.fromCallable(new Callable<String>() {
            @Override
            public String call() throws Exception {
                String path = CachePDFUtils.downFileToPath(url);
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

    /** Same place CachePDFUtils saves to: the url's last path segment in 1lgbchasha. */
    static File cachedFile(String url) {
        String[] split = url.split("/");
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "1lgbchasha" + File.separator + split[split.length - 1]);
    }

    private void onFileReady(String path) {
        setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
        showFile(path);
    }

    @Override
    protected void onDestroy() {
        if (mDownload != null) {
            mDownload.dispose();
        }
        super.onDestroy();
    }
}
