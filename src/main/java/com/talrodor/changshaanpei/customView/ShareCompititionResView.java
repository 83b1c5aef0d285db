/*
 * Builds the off-screen view for a competition-result share image from
 * compitition_share_view_layout and draws it into a bitmap the size of the screen. The constructor
 * reads the screen size once and binds the child views. Callers then fill the texts and level
 * image with setInfo before calling createImage, which measures, lays out and draws the view
 * itself at that fixed size.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.utils.DeviceUtils;

/***
 * 竞赛分享截图View
 */
public class ShareCompititionResView extends RelativeLayout {

    // 截屏的高宽
    private int IMAGE_WIDTH;
    /**
     * Both sizes are set once in the constructor and never updated, so a bitmap made after a
     * rotation still uses the size from construction.
     */
    private int IMAGE_HEIGHT;

    TextView exam_time;//时间
    TextView desc;
    TextView score;//分数
    TextView desc2;//文字描述
    ImageView lev;//等级图片
    TextView result;//结果

    public ShareCompititionResView(Context context) {
        super(context);
        IMAGE_WIDTH = DeviceUtils.getScreenWidthPixels(context);
        IMAGE_HEIGHT = DeviceUtils.getScreenHeightPixels(context);
        init();
    }

    private void init() {
        // Passing this as the root attaches the inflated children to this layout, so the returned
        // view is this object and the lookups below search its subtree.
        View view = View.inflate(getContext(), R.layout.compitition_share_view_layout, this);
        exam_time = view.findViewById(R.id.time);
        desc = view.findViewById(R.id.desc);
        score = view.findViewById(R.id.score);
        result = view.findViewById(R.id.result);
        desc2 = view.findViewById(R.id.desc2);
        lev = view.findViewById(R.id.img_lev);
    }

    /**
     * The arguments are not in field order: stuName goes to desc, text1 to result and text2 to
     * desc2. levelRes must be a drawable resource id, and score is shown as its decimal string, so
     * 85 becomes "85".
     */
    public void setInfo(String time,int levelRes,String stuName, int score, String text1, String text2) {
        exam_time.setText(time);
        this.desc.setText(stuName);
        this.lev.setImageResource(levelRes);
        this.score.setText(score+"");
        this.desc2.setText(text2);
        this.result.setText(text1);
    }

    public Bitmap createImage() {
        // EXACTLY specs force the full screen size whatever layout params the view has, and layout
        // must follow measure before draw.
        measure(MeasureSpec.makeMeasureSpec(IMAGE_WIDTH, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(IMAGE_HEIGHT, MeasureSpec.EXACTLY));
        layout(0, 0, IMAGE_WIDTH, IMAGE_HEIGHT);
        // ARGB_8888 takes 4 bytes per pixel, so a 1080x1920 screen needs 1080*1920*4 = 8,294,400
        // bytes per call.
        Bitmap bitmap = Bitmap.createBitmap(IMAGE_WIDTH, IMAGE_HEIGHT, Bitmap.Config.ARGB_8888);
        draw(new Canvas(bitmap));
        return bitmap;
    }

}
