/*
 * Binds one home header entry, an icon with a title, and can also show a study progress bar for a
 * single entry. The setType mode decides whether the progress views are handled at all.
 */
package com.talrodor.changshaanpei.adapters;

import android.widget.ImageView;
import android.widget.ProgressBar;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.HomeHeaderEntity;

import java.util.List;

public class HomeHeaderAdapter extends BaseQuickAdapter<HomeHeaderEntity, BaseViewHolder> {
    /**
     * Starts at 0, so the progress handling in convert is skipped until setType(1) is called.
     */
    private int type;

    public HomeHeaderAdapter(int layoutResId, List<HomeHeaderEntity> data) {
        super(layoutResId, data);
    }

    public void setType(int type){
        this.type=type;
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeHeaderEntity item) {
        helper.setText(R.id.text,item.title);
        //加载图片
        Glide.with(mContext).load(Integer.valueOf(item.url)).into((ImageView) helper.getView(R.id.img));

        // Only the entry titled 在线培训 shows the progress bar and rate text, but the progress value
        // and rate text are written on every item whatever it shows.
        if ( type==1) {
            if (("在线培训").equals(item.title)){
                //为在线培训设置进度 显示出来
                helper.setVisible(R.id.progress,true);
                helper.setVisible(R.id.rate,true);
            }else {
                helper.setVisible(R.id.progress,false);
                helper.setVisible(R.id.rate,false);
            }
            //设置进度
            ((ProgressBar)helper.getView(R.id.progress)).setProgress(item.studyRate);
            helper.setText(R.id.rate,item.rate);
        }
    }
}
