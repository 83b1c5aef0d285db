/*
 * Styles a TextView as a small centred tag. Its setters for text, background colour and text
 * colour only forward to the TextView methods.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.widget.TextView;

/**
 * Discount label on a recharge card: a coloured tag with a short text such as "8.5折优惠".
 */
public class SaleView extends TextView {

    public SaleView(Context context) {
        this(context, null);
    }

    public SaleView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setGravity(Gravity.CENTER);
        setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        int pad = (int) (4 * getResources().getDisplayMetrics().density);
        // Horizontal padding is twice the vertical, 8dp by 4dp; at density 3 that is 24 px by 12
        // px.
        setPadding(pad * 2, pad, pad * 2, pad);
    }

    public void setLabelText(String text) {
        setText(text);
    }

    public void setLabelColor(int color) {
        setBackgroundColor(color);
    }

    public void setLabelTextColor(int color) {
        setTextColor(color);
    }
}
