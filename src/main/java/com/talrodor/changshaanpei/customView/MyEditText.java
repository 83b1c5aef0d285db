/*
 * An EditText that keeps the cursor pinned at the end of its text and ignores a touch-down that
 * follows the previous one too closely.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.appcompat.widget.AppCompatEditText;

public class MyEditText extends AppCompatEditText {
    public MyEditText(Context context) {
        super(context);
    }

    public MyEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    protected void onSelectionChanged(int selStart, int selEnd) {
        super.onSelectionChanged(selStart, selEnd);
        // Any selection change is reset to the end of the text, so the cursor cannot be placed
        // mid-text and no range can be selected.
        setSelection(getText().length());
    }

    /**
     * Holds the time of the last ACTION_DOWN in milliseconds; starting at 0 means the first touch
     * always passes.
     */
    private long lastTime = 0;
    // 500 毫秒内的重复按下被忽略
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            long currentTimeMillis = System.currentTimeMillis();
            // lastTime is updated even for ignored touches, so taps keep being dropped until a gap
            // of 500 ms occurs; returning true consumes the event without passing it on.
            if (currentTimeMillis - lastTime < 500) {
                lastTime = currentTimeMillis;
                return true;
            }
            lastTime = currentTimeMillis;
        }
        return super.onTouchEvent(event);
    }
}
