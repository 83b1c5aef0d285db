/*
 * The constructor builds five star TextViews as the only children and keeps the rating in star.
 * Each star's click handler knows its own 1-based position. A tap on the third star sets the
 * rating to 3 through setStar and hands 3.0 to the listener. setStar is the only place that
 * recolours the stars.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * Five tappable stars. Tapping the n-th star sets the rating to n and tells the listener;
 * setStar only shows a rating. After setmClickable(false) the stars no longer react.
 */
public class RatingBar extends LinearLayout {
    private static final int STAR_COUNT = 5;
    private static final int COLOR_ON = Color.parseColor("#FFB400");
    private static final int COLOR_OFF = Color.parseColor("#CCCCCC");

    /**
     * Always within 0..5 after setStar. It keeps any fraction, while the colours show the rounded
     * value.
     */
    private float star;
    private boolean mClickable = true;
    private OnRatingChangeListener onRatingChangeListener;

    public RatingBar(Context context) {
        this(context, null);
    }

    public RatingBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setGravity(Gravity.CENTER_VERTICAL);
        int pad = (int) (2 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < STAR_COUNT; i++) {
            // Copied into a final local because the anonymous listener cannot capture the changing
            // loop variable.
            final int count = i + 1;
            TextView starView = new TextView(context);
            starView.setText("★");
            starView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            starView.setPadding(pad, 0, pad, 0);
            starView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // With clicks disabled, both the rating and the listener stay untouched.
                    if (!mClickable) {
                        return;
                    }
                    setStar(count);
                    if (onRatingChangeListener != null) {
                        onRatingChangeListener.onRatingChange(count);
                    }
                }
            });
            addView(starView);
        }
        // Starts with every star grey and the rating at 0.
        setStar(0);
    }

    /** Shows the rating; a fraction of half or more lights the next star. */
    public void setStar(float star) {
        this.star = Math.max(0, Math.min(STAR_COUNT, star));
        // Math.round rounds halves up: 2.5 lights three stars and 2.4 lights two. Values were
        // clamped first, so -1 shows none and 7 shows five.
        int lit = Math.round(this.star);
        for (int i = 0; i < STAR_COUNT; i++) {
            ((TextView) getChildAt(i)).setTextColor(i < lit ? COLOR_ON : COLOR_OFF);
        }
    }

    public float getStar() {
        return star;
    }

    public void setmClickable(boolean clickable) {
        mClickable = clickable;
        // Child clickability is switched too. This relies on the five stars being the only
        // children, at indexes 0..4.
        for (int i = 0; i < STAR_COUNT; i++) {
            getChildAt(i).setClickable(clickable);
        }
    }

    public void setOnRatingChangeListener(OnRatingChangeListener listener) {
        onRatingChangeListener = listener;
    }

    public interface OnRatingChangeListener {
        void onRatingChange(float ratingCount);
    }
}
