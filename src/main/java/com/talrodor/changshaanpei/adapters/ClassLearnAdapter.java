/*
 * Lists course files with name, teacher and size, and lets the user open or download each one. A
 * row counts as cached only when read permission is on and the URL is found in the PDF cache.
 * Cached rows show the cache marker and hide the download button. Tapping the row opens a viewer
 * activity when on Wi-Fi or cached, and otherwise adds a dialog asking whether to go on. The
 * download button hands the item and its position to the registered listener. Both tap paths cast
 * the context, so it must be an AppCompatActivity.
 */
package com.talrodor.changshaanpei.adapters;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.Button;

import androidx.appcompat.app.AppCompatActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.dialogFragment.IsWifiDialog;
import com.talrodor.changshaanpei.entity.ClassLearnEntity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticePdfDetailActivity;
import com.talrodor.changshaanpei.ui.activity.DeptNoticeWordDetailActivity;
import com.talrodor.changshaanpei.utils.CachePDFUtils;
import com.talrodor.changshaanpei.utils.FileTypeUtils;
import com.talrodor.changshaanpei.utils.NetworkUtil;

import java.util.List;

public class ClassLearnAdapter extends BaseQuickAdapter<ClassLearnEntity, BaseViewHolder> {

    /**
     * Stores the download callback; until it is set, taps on the download button do nothing.
     */
    public void OnItemDownClickListener(OnItemDownClickListener mOnItemDownClickListener) {
        this.mOnItemDownClickListener = mOnItemDownClickListener;
    }

    private OnItemDownClickListener mOnItemDownClickListener;

    public ClassLearnAdapter(int layoutResId, List<ClassLearnEntity> data) {
        super(layoutResId, data);

    }

    /**
     * Rebinds all rows, since the cached check in convert depends on this flag.
     */
    public void setmIsReadPermission(boolean mIsReadPermission) {
        this.mIsReadPermission = mIsReadPermission;
        notifyDataSetChanged();
    }

    //权限的判断
    private boolean mIsReadPermission = false;

    @Override
    protected void convert(BaseViewHolder helper, ClassLearnEntity item) {
        helper.setText(R.id.class_learn_name, item.getCoursewareName() + "-" + item.getTeacherName());
        helper.setText(R.id.class_learn_size, item.getFileSize());
        Button btn = helper.getView(R.id.btn_dowd);
        // Both checks must pass: without permission, a file already in the cache is still treated
        // as not cached.
        boolean isCached = false;
        //pdf文件 直接打开
        if (mIsReadPermission && CachePDFUtils.isCachePDF(item.getUrl())) {
            isCached = true;
        }
        helper.setVisible(R.id.class_is_cache, isCached);
        helper.setVisible(R.id.btn_dowd, !isCached);
        // The anonymous click listener can only capture an effectively final local, hence this
        // copy.
        boolean finalIsCached = isCached;
        helper.itemView.findViewById(R.id.ll_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On mobile data with an uncached file, the else branch runs and adds an
                // IsWifiDialog carrying the URL, title and position. commitAllowingStateLoss lets
                // it be added even after the activity has saved its state, without throwing.
                if (NetworkUtil.isWifi(mContext) || finalIsCached) {
                    // A PDF opens the PDF viewer, a zip only shows a toast, and Word and PPT files
                    // both open the Word viewer; any other type does nothing. Each viewer gets the
                    // url, title and the row's position at tap time, and is started with request
                    // code 1 so the result returns to the hosting activity.
                    if (FileTypeUtils.isPdfFile(item.getUrl())) {
                        //pdf
                        Intent pdfIntent = new Intent(mContext, DeptNoticePdfDetailActivity.class);
                        pdfIntent.putExtra("url", item.getUrl());
                        pdfIntent.putExtra("title", item.getCoursewareName());
                        pdfIntent.putExtra("position", helper.getAdapterPosition());

                        ((Activity) mContext).startActivityForResult(pdfIntent, 1);
                    } else if (FileTypeUtils.isZipFile(item.getUrl())) {//不是pdf 是zip
                        //提示不支持查看
                        ToastUtils.show("zip文件不支持浏览");
                    } else if (FileTypeUtils.isWordFile(item.getUrl())) {
                        Intent pdfIntent = new Intent(mContext, DeptNoticeWordDetailActivity.class);
                        pdfIntent.putExtra("url", item.getUrl());
                        pdfIntent.putExtra("title", item.getCoursewareName());
                        pdfIntent.putExtra("position", helper.getAdapterPosition());

                        ((Activity) mContext).startActivityForResult(pdfIntent, 1);
                    } else if (FileTypeUtils.isPptFile(item.getUrl())) {
                        Intent pdfIntent = new Intent(mContext, DeptNoticeWordDetailActivity.class);
                        pdfIntent.putExtra("url", item.getUrl());
                        pdfIntent.putExtra("title", item.getCoursewareName());
                        pdfIntent.putExtra("position", helper.getAdapterPosition());

                        ((Activity) mContext).startActivityForResult(pdfIntent, 1);
                    }

                } else {
                    //提示用户 是否进行下载
                    IsWifiDialog mIsWifiDialog = IsWifiDialog.getInstance(item.getUrl(), item.getCoursewareName(), helper.getAdapterPosition());
                    (((AppCompatActivity) mContext).getSupportFragmentManager()).beginTransaction().add(mIsWifiDialog, mIsWifiDialog.getTag()).commitAllowingStateLoss();
                }

            }
        });

        //点击的时候需要向下传递位置

        btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The position is read at tap time, so it reflects the row's current place in the
                // adapter.
                if (mOnItemDownClickListener != null) {
                    mOnItemDownClickListener.onDownloadClick(item, helper.getAdapterPosition());
                }
            }
        });

    }

    /**
     * Implemented by the host to start a download for the tapped item.
     */
    public interface OnItemDownClickListener {
        void onDownloadClick(ClassLearnEntity item, int position);
    }

}
