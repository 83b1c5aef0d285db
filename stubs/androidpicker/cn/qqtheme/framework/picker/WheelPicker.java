/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: what the pickers share — a Dialog
   with a top bar (cancel, title, submit) over a row of WheelView columns, all built in code. Sizes given
   as in the library: top height, line height and padding in dp, text sizes in sp, width/height in px. */
package cn.qqtheme.framework.picker;

import android.app.Activity;
import android.app.Dialog;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.qqtheme.framework.widget.WheelView;

public abstract class WheelPicker {
    private static final int MATCH = ViewGroup.LayoutParams.MATCH_PARENT;
    private static final int WRAP = ViewGroup.LayoutParams.WRAP_CONTENT;
    protected final Activity activity;
    protected final Dialog dialog;
    private int topBackgroundColor = Color.WHITE;
    private int topHeight = 40;
    private int topLineColor = 0xFFDDDDDD;
    private int topLineHeight = 1;
    private CharSequence titleText = "";
    private int titleTextColor = Color.BLACK;
    private int titleTextSize = 16;
    private int cancelTextColor = Color.BLACK;
    private int cancelTextSize = 16;
    private int submitTextColor = Color.BLACK;
    private int submitTextSize = 16;
    private int textColorFocus = 0xFF0288CE;
    private int textColorNormal = 0xFFBBBBBB;
    private float lineSpaceMultiplier;
    private WheelView.DividerConfig dividerConfig;
    private boolean cycleDisable;
    private int backgroundColor = Color.WHITE;
    private int gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
    private int width = MATCH;
    private int height = WRAP;
    private boolean useWeight = true;
    private int paddingLeftRight;
    private int paddingTopBottom;

    protected WheelPicker(Activity activity) {
        this.activity = activity;
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCanceledOnTouchOutside(true);
    }

    /** The row of wheels shown under the top bar. */
    protected abstract View makeCenterView();

    /** Called when the submit text is tapped, before the dialog closes. */
    protected abstract void onSubmit();

    public void show() {
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setBackgroundColor(backgroundColor);
        LinearLayout top = new LinearLayout(activity);
        top.setBackgroundColor(topBackgroundColor);
        top.setGravity(Gravity.CENTER_VERTICAL);
        TextView cancel = barText("取消", cancelTextColor, cancelTextSize);
        cancel.setOnClickListener(v -> dialog.dismiss());
        TextView title = barText(titleText, titleTextColor, titleTextSize);
        title.setGravity(Gravity.CENTER);
        TextView submit = barText("确定", submitTextColor, submitTextSize);
        submit.setOnClickListener(v -> {
            dialog.dismiss();
            onSubmit();
        });
        top.addView(cancel, new LinearLayout.LayoutParams(WRAP, MATCH));
        top.addView(title, new LinearLayout.LayoutParams(0, WRAP, 1));
        top.addView(submit, new LinearLayout.LayoutParams(WRAP, MATCH));
        root.addView(top, new LinearLayout.LayoutParams(MATCH, dp(topHeight)));
        View line = new View(activity);
        line.setBackgroundColor(topLineColor);
        root.addView(line, new LinearLayout.LayoutParams(MATCH, dp(topLineHeight)));
        View center = makeCenterView();
        center.setPadding(dp(paddingLeftRight), dp(paddingTopBottom), dp(paddingLeftRight), dp(paddingTopBottom));
        root.addView(center, height == WRAP ? new LinearLayout.LayoutParams(MATCH, WRAP)
                : new LinearLayout.LayoutParams(MATCH, 0, 1));
        dialog.setContentView(root);
        Window window = dialog.getWindow();
        window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        window.setGravity(gravity);
        window.setLayout(width, height);
        dialog.show();
    }

    /** A horizontal row for the wheels. */
    protected LinearLayout newRow() {
        LinearLayout row = new LinearLayout(activity);
        row.setGravity(Gravity.CENTER);
        return row;
    }

    /** A wheel with this picker's style, added to the row. */
    protected WheelView addWheel(LinearLayout row) {
        WheelView wheel = new WheelView(activity);
        // The wheel in this stub paints every row in textColorFocus and drops textColorNormal,
        // unlike the library's wheel, which gives the selected row the focus colour and the other
        // rows the normal colour.
        wheel.setTextColor(textColorFocus, textColorNormal);
        wheel.setLineSpaceMultiplier(lineSpaceMultiplier);
        wheel.setDividerConfig(dividerConfig);
        wheel.setCycleDisable(cycleDisable);
        row.addView(wheel, useWeight ? new LinearLayout.LayoutParams(0, WRAP, 1) : new LinearLayout.LayoutParams(WRAP, WRAP));
        return wheel;
    }

    private TextView barText(CharSequence text, int color, int sizeSp) {
        TextView view = new TextView(activity);
        view.setText(text);
        view.setTextColor(color);
        view.setTextSize(TypedValue.COMPLEX_UNIT_SP, sizeSp);
        view.setGravity(Gravity.CENTER);
        view.setPadding(dp(10), 0, dp(10), 0);
        return view;
    }

    private int dp(int value) {
        return (int) (value * activity.getResources().getDisplayMetrics().density + 0.5f);
    }

    public void setTopBackgroundColor(int color) {
        topBackgroundColor = color;
    }

    public void setTopHeight(int heightDp) {
        topHeight = heightDp;
    }

    public void setTopLineColor(int color) {
        topLineColor = color;
    }

    public void setTopLineHeight(int heightDp) {
        topLineHeight = heightDp;
    }

    public void setTitleText(CharSequence text) {
        titleText = text;
    }

    public void setTitleTextColor(int color) {
        titleTextColor = color;
    }

    public void setTitleTextSize(int sizeSp) {
        titleTextSize = sizeSp;
    }

    public void setCancelTextColor(int color) {
        cancelTextColor = color;
    }

    public void setCancelTextSize(int sizeSp) {
        cancelTextSize = sizeSp;
    }

    public void setSubmitTextColor(int color) {
        submitTextColor = color;
    }

    public void setSubmitTextSize(int sizeSp) {
        submitTextSize = sizeSp;
    }

    public void setTextColor(int focusColor, int normalColor) {
        textColorFocus = focusColor;
        textColorNormal = normalColor;
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
    }

    public void setDividerConfig(WheelView.DividerConfig config) {
        dividerConfig = config;
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
    }

    public void setBackgroundColor(int color) {
        backgroundColor = color;
    }

    public void setCanceledOnTouchOutside(boolean cancel) {
        dialog.setCanceledOnTouchOutside(cancel);
    }

    public void setGravity(int gravity) {
        this.gravity = gravity;
    }

    public void setWidth(int width) {
        this.width = width;
    }

    public void setHeight(int height) {
        this.height = height;
    }

    public void setUseWeight(boolean useWeight) {
        this.useWeight = useWeight;
    }

    public void setContentPadding(int leftRightDp, int topBottomDp) {
        paddingLeftRight = leftRightDp;
        paddingTopBottom = topBottomDp;
    }
}
