/*
 * Binds each FindCourseEntity to a course row. Each row shows the teacher name, the theory hours
 * with a 学时 suffix, a cover image loaded by Glide, and a progress bar whose fill and percentage
 * label come from item.rate. The bar geometry needs the background bar's measured width, which
 * only exists after layout. So convert registers a one-shot global layout listener that first
 * scales the fill and then places the label relative to the fill's end.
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
import com.talrodor.changshaanpei.entity.FindCourseEntity;

import java.util.List;
import java.util.Locale;

public class SelectCourseAdatper extends BaseQuickAdapter<FindCourseEntity, BaseViewHolder> {
    public SelectCourseAdatper(int layoutResId, List<FindCourseEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final FindCourseEntity item) {
        helper.setText(R.id.tv_teachers, item.teacherName);
        helper.setText(R.id.tv_hours, item.netTheoryShouldHour + "学时");

        // Placeholder and error are both pic_default, so the row shows the default picture while
        // loading and also when attachmentId cannot be loaded.
        Glide.with(mContext).load(item.attachmentId).placeholder(R.drawable.pic_default).error(R.drawable.pic_default).into((ImageView) helper.getView(R.id.img));
        final ImageView imageView = helper.getView(R.id.img_progress);
        final ImageView imageViewBot = helper.getView(R.id.progress_bot); // 背景
        final TextView textView = helper.getView(R.id.tv_progress);
        // %2d pads to a width of two, so a rate of 5 prints as " 5%" and 100 prints as "100%".
        textView.setText(String.format(Locale.CHINA, "%2d%%", item.rate));

        // Rate is read as a percentage, so 45 gives 0.45. The float cast keeps the fraction that
        // integer division by 100 would drop.
        final float percentFloat = (float) item.rate / 100;

        // 当布局加载完成后调用
        imageViewBot.getViewTreeObserver().addOnGlobalLayoutListener
                (new ViewTreeObserver.OnGlobalLayoutListener() {
                    @Override
                    public void onGlobalLayout() {
                        // Unregistering on the first call makes the resize happen once per bind,
                        // instead of on every later layout pass of the tree.
                        imageViewBot.getViewTreeObserver().removeGlobalOnLayoutListener(this);
                        // The background width is the 100% reference. A 300 px bar with rate 45
                        // gives a 135 px fill, and the int cast truncates any fraction.
                        int ruler = imageViewBot.getWidth();
                        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) imageView.getLayoutParams();
                        layoutParams.width = (int) (ruler * percentFloat);
                        imageView.setLayoutParams(layoutParams);
                        imageView.postInvalidate();

                        // The label's width is read inside the layout callback because getWidth
                        // returns 0 before the view has been measured.
                        RelativeLayout.LayoutParams layoutParams1 = (RelativeLayout.LayoutParams) textView.getLayoutParams();
                        // When the fill's end is within one label width of the right edge, the
                        // label ends at the bar's right end. Otherwise it is centred on the
                        // fill's end: 120 px fill with a 40 px label gives leftMargin 100.
                        if (layoutParams.width > ruler - textView.getWidth()) {
                            // With a 300 px bar, a 40 px label and a 280 px fill, 280 exceeds 260,
                            // so leftMargin is 260 and the label ends at 300.
                            layoutParams1.leftMargin = ruler - textView.getWidth();
                            textView.setLayoutParams(layoutParams1);
                            textView.postInvalidate();
                        } else {
                            // Integer division halves the label width, so a 41 px label shifts
                            // left by 20.
                            layoutParams1.leftMargin = layoutParams.width - textView.getWidth() / 2;
                            textView.setLayoutParams(layoutParams1);
                            textView.postInvalidate();

                        }
                    }
                });
    }
}
