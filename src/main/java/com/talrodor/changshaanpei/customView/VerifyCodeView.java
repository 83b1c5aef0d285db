/*
 * Inflates a layout holding the box row and an EditText, then fills the row with six equal-width
 * TextViews. After every change, showDigits mirrors the EditText's text into the boxes. showDigits
 * also compares the new length with the previous state kept in wasComplete to decide which
 * listener call, if any, to make.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.Color;
import android.text.Editable;
import android.text.TextWatcher;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * SMS code entry: one digit per box. The digits are typed into an EditText laid over the boxes;
 * when the sixth digit arrives the listener's inputComplete runs, and deleting from a complete
 * code calls invalidContent.
 */
public class VerifyCodeView extends FrameLayout {
    public static final int CODE_LENGTH = 6;

    private final EditText editText;
    private final TextView[] boxes = new TextView[CODE_LENGTH];
    private InputCompleteListener inputCompleteListener;
    /**
     * Whether the text had exactly six characters at the last change. This lets invalidContent
     * fire only on the step away from a complete code.
     */
    private boolean wasComplete;

    public VerifyCodeView(Context context) {
        this(context, null);
    }

    public VerifyCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        LayoutInflater.from(context).inflate(R.layout.view_verify_code, this, true);
        LinearLayout row = findViewById(R.id.verify_code_boxes);
        int margin = (int) (4 * getResources().getDisplayMetrics().density);
        for (int i = 0; i < CODE_LENGTH; i++) {
            TextView box = new TextView(context);
            box.setGravity(Gravity.CENTER);
            box.setTextSize(TypedValue.COMPLEX_UNIT_SP, 22);
            box.setTextColor(Color.parseColor("#333333"));
            box.setBackgroundColor(Color.parseColor("#F2F2F2"));
            // Zero width with weight 1 splits the row evenly among the six boxes.
            LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.MATCH_PARENT, 1);
            lp.setMargins(margin, 0, margin, 0);
            row.addView(box, lp);
            boxes[i] = box;
        }
        editText = findViewById(R.id.verify_code_edit);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Every edit, typed or set in code through getEdttext, passes through here.
                showDigits(s.toString());
            }
        });
    }

    private void showDigits(String code) {
        for (int i = 0; i < CODE_LENGTH; i++) {
            // Characters past the sixth have no box and are not shown.
            boxes[i].setText(i < code.length() ? String.valueOf(code.charAt(i)) : "");
        }
        boolean complete = code.length() == CODE_LENGTH;
        if (inputCompleteListener != null) {
            // inputComplete fires on each change that leaves six characters, so replacing one
            // digit of a full code fires it again. Going from 6 to 5 calls invalidContent once,
            // and going from 5 to 4 calls nothing.
            if (complete) {
                inputCompleteListener.inputComplete();
            } else if (wasComplete) {
                inputCompleteListener.invalidContent();
            }
        }
        // Updated even without a listener, so a listener set later still sees the right previous
        // state.
        wasComplete = complete;
    }

    public EditText getEdttext() {
        return editText;
    }

    public String getEditContent() {
        // Returns the whole EditText text, which may be shorter than six characters.
        return editText.getText().toString();
    }

    public void setInputCompleteListener(InputCompleteListener listener) {
        inputCompleteListener = listener;
    }

    public interface InputCompleteListener {
        void inputComplete();

        void invalidContent();
    }
}
