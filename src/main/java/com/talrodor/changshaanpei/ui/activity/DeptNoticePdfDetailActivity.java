package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.Environment;
import android.os.ParcelFileDescriptor;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.utils.CachePDFUtils;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.functions.Consumer;
import io.reactivex.schedulers.Schedulers;

import java.io.File;
import java.io.IOException;
import java.util.concurrent.Callable;

/**
 * PDF courseware viewer (ClassLearnAdapter, request code 1): the "url" file is taken from the
 * 1lgbchasha cache or downloaded into it, and its pages are drawn one under the other. Once the
 * file is cached the caller gets RESULT_OK with the row's "position", so the row shows it cached.
 */
public class DeptNoticePdfDetailActivity extends BaseActivityMvc {
    private TextView mStatus;
    private RecyclerView mPages;
    private ParcelFileDescriptor mFd;
    private PdfRenderer mRenderer;
    private Disposable mDownload;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_pdf_detail;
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
        mPages = findViewById(R.id.pdf_pages);
        mPages.setLayoutManager(new LinearLayoutManager(this));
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

    /** Same place CachePDFUtils saves to: the url's last path segment in 1lgbchasha. */
    static File cachedFile(String url) {
        String[] split = url.split("/");
        return new File(Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator
                + "1lgbchasha" + File.separator + split[split.length - 1]);
    }

    private void onFileReady(String path) {
        setResult(RESULT_OK, new Intent().putExtra("position", getIntent().getIntExtra("position", -1)));
        try {
            mFd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFd);
        } catch (IOException | RuntimeException e) {
            mStatus.setText("无法打开该文件");
            return;
        }
        if (mRenderer.getPageCount() == 0) {
            mStatus.setText("该文件没有可显示的页面");
            return;
        }
        mStatus.setVisibility(View.GONE);
        mPages.setAdapter(new PageAdapter());
    }

    @Override
    protected void onDestroy() {
        if (mDownload != null) {
            mDownload.dispose();
        }
        if (mRenderer != null) {
            mRenderer.close();
        }
        if (mFd != null) {
            try {
                mFd.close();
            } catch (IOException ignored) {
            }
        }
        super.onDestroy();
    }

    /** One row per page; a page is drawn at the list's width when its row is bound. */
    private class PageAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
        @NonNull
        @Override
        public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            ImageView iv = new ImageView(parent.getContext());
            iv.setAdjustViewBounds(true);
            iv.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            return new RecyclerView.ViewHolder(iv) {
            };
        }

        @Override
        public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
            PdfRenderer.Page page = mRenderer.openPage(position);
            int width = mPages.getWidth() > 0 ? mPages.getWidth() : getResources().getDisplayMetrics().widthPixels;
            int height = page.getWidth() > 0 ? width * page.getHeight() / page.getWidth() : width;
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            return mRenderer.getPageCount();
        }
    }
}
