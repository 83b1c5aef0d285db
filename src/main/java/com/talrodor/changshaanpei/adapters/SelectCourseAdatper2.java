/*
 * Binds each SelectCourseEntity to a course row with the teacher name, classHour plus 学时, a Glide
 * cover image and a study-progress bar driven by studyRate. The fill width depends on the
 * background bar's real width. For that reason the sizing runs in a global layout listener that
 * removes itself after the first call, then sets the fill and positions the percentage label
 * against it.
 */
package com.talrodor.changshaanpei.adapters;

import android.view.ViewTreeObserver;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.entity.SelectCourseEntity;

import java.util.List;
import java.util.Locale;

public class SelectCourseAdatper2 extends BaseQuickAdapter<SelectCourseEntity, BaseViewHolder> {
    public SelectCourseAdatper2(int layoutResId, List<SelectCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final SelectCourseEntity item) {
        helper.setText(R.id.tv_teachers, item.teacherName);
        // classHour is joined to the suffix by string concatenation, so any numeric type prints as
        // its plain text form.
        helper.setText(R.id.tv_hours, item.classHour + "学时");
        Glide.with(mContext).load(item.attachmentId).placeholder(R.drawable.pic_default).error(R.drawable.pic_default).into((ImageView) helper.getView(R.id.img));
        final ImageView imageView = helper.getView(R.id.img_progress);
        final ImageView imageViewBot = helper.getView(R.id.progress_bot); // 背景
        final TextView textView = helper.getView(R.id.tv_progress);
        // studyRate is printed padded to two characters followed by a percent sign. For example, 7
        // shows as " 7%".
        textView.setText(String.format(Locale.CHINA, "%2d%%", item.studyRate));

        // The float division keeps partial percentages: a studyRate of 60 gives 0.6, whereas int
        // division would give 0.
        final float percentFloat = (float) item.studyRate / 100;
        imageViewBot.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // The listener removes itself first, so a later layout of the same tree does not
                // run the sizing a second time.
                imageViewBot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                // A 250 px background with studyRate 60 yields a fill of 150 px after the int
                // cast.
                int ruler = imageViewBot.getWidth();
                RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                layoutParams.width = (int) (ruler * percentFloat);
                imageView.setLayoutParams(layoutParams);
                imageView.postInvalidate();

                // Both widths are read here because they are only valid once layout has measured
                // the views.
                RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                // Near the right edge the label ends flush with the bar's end. Elsewhere it centres on
                // the fill's end: a 100 px fill with a 30 px label gives leftMargin 85.
                if (layoutParams.width > ruler - textView.getWidth()) {
                    // For example, a 250 px bar with a 30 px label and a 230 px fill is past 220,
                    // so leftMargin is 220.
                    layoutParams1.leftMargin = ruler - textView.getWidth();
                    textView.setLayoutParams(layoutParams1);
                    textView.postInvalidate();
                } else {
                    layoutParams1.leftMargin = layoutParams.width - textView.getWidth() / 2;
                    textView.setLayoutParams(layoutParams1);
                    textView.postInvalidate();

                }
            }
        });
    }
}
