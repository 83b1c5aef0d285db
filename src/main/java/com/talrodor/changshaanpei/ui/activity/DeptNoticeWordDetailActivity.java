/*
 * Shows a cached Word or PowerPoint file in a TbsReaderView placed inside the layout's
 * reader_parent. The parent screen calls initFileViews first, then showFile with the cached path.
 * showFile takes the file type from the extension, asks the reader whether it can open that type,
 * and if so opens the file with a temp folder in the app cache. Either way the status line is
 * updated, and onDestroy stops the reader.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.talrodor.changshaanpei.R;
import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;

/** Word / PPT courseware viewer: the cached file is opened in the X5 document reader. */
public class DeptNoticeWordDetailActivity extends DeptNoticeFileActivity {
    /**
     * Found in initFileViews; showFile adds the reader view to it.
     */
    private ViewGroup mReaderParent;
    private TbsReaderView mReaderView;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_dept_notice_word_detail;
    }

    @Override
    protected void initFileViews() {
        mReaderParent = findViewById(R.id.reader_parent);
    }

    @Override
    protected void showFile(String path) {
        // Takes the text after the last dot, lower-cased, so "/x/Report.DOCX" gives "docx". With
        // no dot, lastIndexOf returns -1 and the whole path is used.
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
            // When preOpen refuses the type, opened stays false and the status shows where the
            // file was saved.
            if (mReaderView.preOpen(ext, false)) {
                File temp = new File(getCacheDir(), "TbsReaderTemp");
                // The result of mkdirs is ignored, so a folder that already exists is fine.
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
        // Null when showFile never ran, for example after an empty url or a failed download.
        if (mReaderView != null) {
            mReaderView.onStop();
        }
        super.onDestroy();
    }
}
