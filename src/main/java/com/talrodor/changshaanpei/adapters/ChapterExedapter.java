/*
 * Lists chapters for practice: each row shows the chapter name and content joined by a space, plus
 * the chapter's question number as text.
 */
package com.talrodor.changshaanpei.adapters;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.ChapterProcticeEntity;

import java.util.List;

public class ChapterExedapter extends BaseQuickAdapter<ChapterProcticeEntity.QuestionBean, BaseViewHolder> {
    public ChapterExedapter(int layoutResId, List<ChapterProcticeEntity.QuestionBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ChapterProcticeEntity.QuestionBean item) {
        helper.setText(R.id.chapter_title, item.chapterName+" "+item.chapterContent);
        // Appending "" makes the number a string so it is set as text.
        helper.setText(R.id.chapter_size, item.number+"");
    }
}
