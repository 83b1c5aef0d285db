/*
 * Builds in code, and fully in its constructor, a vertical panel with a title line, a message line
 * and a horizontal row of buttons. Subclasses add their buttons once with addButton, then open the
 * panel with showPanel. isShowing and hide read and set the same visibility, so the panel has no
 * other open or closed state.
 */
package com.talrodor.changshaanpei.polyvPlayer;

import android.content.Context;
import android.graphics.Color;
import android.util.AttributeSet;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dark panel over the video with a title, a message and a row of buttons (question, audition,
 * advert). Hidden until shown; while shown it takes the touches, so taps do not reach the video.
 */
public abstract class PolyvPlayerPanelView extends LinearLayout {
    private final TextView titleText;
    private final TextView messageText;
    private final LinearLayout buttonRow;

    public PolyvPlayerPanelView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // 16 dp turned into pixels, e.g. density 2.0 gives 32 px; the message line gets half of
        // it, 16 px, above and below.
        int padding = (int) (16 * getResources().getDisplayMetrics().density);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setPadding(padding, padding, padding, padding);
        // Black with alpha 0xCC, so the video stays faintly visible behind the panel.
        setBackgroundColor(0xCC000000);
        setClickable(true);
        titleText = new TextView(context);
        titleText.setTextColor(Color.WHITE);
        titleText.setTextSize(18);
        titleText.setGravity(Gravity.CENTER);
        addView(titleText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        messageText = new TextView(context);
        messageText.setTextColor(Color.WHITE);
        messageText.setTextSize(15);
        messageText.setGravity(Gravity.CENTER);
        messageText.setPadding(0, padding / 2, 0, padding / 2);
        addView(messageText, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        buttonRow = new LinearLayout(context);
        buttonRow.setGravity(Gravity.CENTER);
        addView(buttonRow, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        // GONE rather than INVISIBLE, so the hidden panel takes no layout space.
        setVisibility(GONE);
    }

    /**
     * Buttons are appended to the row in call order. The button is returned so a subclass can
     * change it later.
     */
    protected Button addButton(String text, OnClickListener listener) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(listener);
        buttonRow.addView(button, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT));
        return button;
    }

    protected void showPanel(String title, String message) {
        titleText.setText(title);
        messageText.setText(message);
        // A null or empty message collapses its line and its padding, leaving the title directly
        // over the buttons.
        messageText.setVisibility(message == null || message.isEmpty() ? GONE : VISIBLE);
        setVisibility(VISIBLE);
    }

    /**
     * Only VISIBLE counts; INVISIBLE reads as not showing.
     */
    public boolean isShowing() {
        return getVisibility() == VISIBLE;
    }

    public void hide() {
        setVisibility(GONE);
    }
}
