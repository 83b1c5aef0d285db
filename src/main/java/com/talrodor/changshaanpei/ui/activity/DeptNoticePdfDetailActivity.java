/*
 * Shows a cached PDF as a vertical list of page images. The parent screen calls initFileViews to
 * set up the list, then calls showFile with the cached path once the file is there. showFile opens
 * a read-only descriptor and a PdfRenderer on it, and only after both succeed does it attach
 * PageAdapter, which reads every page from that same renderer. The descriptor and the renderer
 * stay open for the life of the screen and are closed in onDestroy.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.talrodor.changshaanpei.R;

import java.io.File;
import java.io.IOException;

/** PDF courseware viewer: the cached file's pages are drawn one under the other. */
public class DeptNoticePdfDetailActivity extends DeptNoticeFileActivity {
    /**
     * Set up in initFileViews; gets PageAdapter only when the document opened and has at least one
     * page.
     */
    private RecyclerView mPages;
    /**
     * Stays open as long as mRenderer reads from it. If open succeeds but the PdfRenderer
     * constructor throws, it stays set, and onDestroy still closes it.
     */
    private ParcelFileDescriptor mFd;
    /**
     * Null until showFile succeeds. The adapter is attached only after this is set, so PageAdapter
     * reads it without a null check.
     */
    private PdfRenderer mRenderer;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_pdf_detail;
    }

    @Override
    protected void initFileViews() {
        mPages = findViewById(R.id.pdf_pages);
        mPages.setLayoutManager(new LinearLayoutManager(this));
    }

    @Override
    protected void showFile(String path) {
        try {
            mFd = ParcelFileDescriptor.open(new File(path), ParcelFileDescriptor.MODE_READ_ONLY);
            mRenderer = new PdfRenderer(mFd);
        } catch (IOException | RuntimeException | LinkageError e) {
            // PdfRenderer needs the platform's PDF library; where it is missing the file is not shown.
            mStatus.setText("无法打开该文件");
            return;
        }
        // An empty document keeps the status text visible and attaches no adapter, so the list
        // stays blank.
        if (mRenderer.getPageCount() == 0) {
            mStatus.setText("该文件没有可显示的页面");
            return;
        }
        mStatus.setVisibility(View.GONE);
        mPages.setAdapter(new PageAdapter());
    }

    @Override
    protected void onDestroy() {
        // The renderer is closed before the descriptor it reads from. Either one can be null if
        // showFile never ran or failed.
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
            // A PdfRenderer allows only one open page at a time, so each page is closed right
            // after it is rendered and before any other bind opens the next one.
            PdfRenderer.Page page = mRenderer.openPage(position);
            // Before the list is laid out its width is 0, so the screen width is used instead.
            int width = mPages.getWidth() > 0 ? mPages.getWidth() : getResources().getDisplayMetrics().widthPixels;
            // Keeps the page's aspect ratio in integer maths. For example, width 1080 for a
            // 595×842 page gives 1080*842/595 = 1528. A page that reports width 0 gets a square
            // bitmap.
            int height = page.getWidth() > 0 ? width * page.getHeight() / page.getWidth() : width;
            // Math.max keeps both sides at least 1, because a zero-sized bitmap can't be created.
            Bitmap bitmap = Bitmap.createBitmap(Math.max(width, 1), Math.max(height, 1), Bitmap.Config.ARGB_8888);
            // Rendering only paints what the page draws, so the bitmap is filled with white first
            // to keep unpainted areas from showing as transparent.
            bitmap.eraseColor(Color.WHITE);
            page.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            page.close();
            ((ImageView) holder.itemView).setImageBitmap(bitmap);
        }

        @Override
        public int getItemCount() {
            // Read from the renderer on each call, so the row count always matches the open
            // document.
            return mRenderer.getPageCount();
        }
    }
}
