/* Stand-in for AndroidPicker 1.5.x (cn.qqtheme.framework), not served: WheelView, one column of a picker,
   here a NumberPicker showing a list of strings, with the picker's text colour, line spacing, divider
   and cycle settings applied. */
package cn.qqtheme.framework.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.widget.NumberPicker;

import java.util.List;

public class WheelView extends NumberPicker {
    private final Paint dividerPaint = new Paint();
    private DividerConfig dividerConfig;
    private float lineSpaceMultiplier;
    private boolean cycleDisable;

    public WheelView(Context context) {
        super(context);
        setDescendantFocusability(FOCUS_BLOCK_DESCENDANTS);
    }

    /** Shows the items (one empty row when there are none) and selects the given index. */
    public void setItems(List<String> items, int selectedIndex) {
        String[] values = items == null || items.isEmpty() ? new String[]{""} : items.toArray(new String[0]);
        setDisplayedValues(null);
        setMinValue(0);
        setMaxValue(values.length - 1);
        setDisplayedValues(values);
        setValue(Math.max(0, Math.min(selectedIndex, values.length - 1)));
        setWrapSelectorWheel(!cycleDisable);
    }

    public void setCycleDisable(boolean cycleDisable) {
        this.cycleDisable = cycleDisable;
        setWrapSelectorWheel(!cycleDisable);
    }

    /** NumberPicker draws every row in one colour: the focused colour is used. */
    public void setTextColor(int focusColor, int normalColor) {
        setTextColor(focusColor);
    }

    public void setLineSpaceMultiplier(float multiplier) {
        lineSpaceMultiplier = multiplier;
        requestLayout();
    }

    public void setDividerConfig(DividerConfig config) {
        dividerConfig = config;
        if (config != null) {
            setSelectionDividerHeight(0);
        }
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (lineSpaceMultiplier > 0) {
            // Three rows are shown, each the text height times the multiplier.
            int height = (int) (getTextSize() * lineSpaceMultiplier * 3);
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    @Override
    public void draw(Canvas canvas) {
        super.draw(canvas);
        if (dividerConfig == null) {
            return;
        }
        dividerPaint.setColor(dividerConfig.color);
        dividerPaint.setAlpha(dividerConfig.alpha);
        dividerPaint.setStrokeWidth(2);
        float left = getWidth() * dividerConfig.ratio;
        float right = getWidth() - left;
        canvas.drawLine(left, getHeight() / 3f, right, getHeight() / 3f, dividerPaint);
        canvas.drawLine(left, getHeight() * 2 / 3f, right, getHeight() * 2 / 3f, dividerPaint);
    }

    /** The two lines around the selected row: colour, alpha and the share of the width left out at each end. */
    public static class DividerConfig {
        private int color = 0xFF83CDE6;
        private int alpha = 220;
        private float ratio = 0.1f;

        public void setColor(int color) {
            this.color = color;
        }

        public void setAlpha(int alpha) {
            this.alpha = alpha;
        }

        public void setRatio(float ratio) {
            this.ratio = ratio;
        }
    }
}
