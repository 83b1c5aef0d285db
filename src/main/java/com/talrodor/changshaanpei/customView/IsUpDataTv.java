/*
 * A TextView that switches between two looks through setStatus: an upload prompt with an icon
 * above the text, or a plain done label with no icon.
 */
package com.talrodor.changshaanpei.customView;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import com.talrodor.changshaanpei.R;

/**
 * 上传文件
 */
public class IsUpDataTv extends TextView {

    public IsUpDataTv(Context context) {
        super(context);
    }

    public IsUpDataTv(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public IsUpDataTv(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }
    /**
     * These are the status codes for setStatus; the four after UPLOAD all render the same done
     * state.
     */
    public static final int UPLOAD = 0x100;
    public static final int DONE_UPLOAD = 0x101;
    public static final int REVIEWING = 0x102;
    public static final int REVIEW_PASS = 0x103;
    public static final int REVIEW_NO_PASS = 0x104;


    public void setStatus(int status){
        // A value outside the five constants matches no case and leaves the text and icon
        // unchanged.
        switch (status){
            case UPLOAD:
                Drawable upLoad = ContextCompat.getDrawable(getContext(), R.drawable.hunan_shangchuan);
                // The IntrinsicBounds variant sizes the icon from the drawable itself, whereas
                // plain setCompoundDrawables needs bounds set first.
                setCompoundDrawablesWithIntrinsicBounds (null,upLoad,null,null);
                setText(getContext().getString(R.string.upload));
                break;
            case DONE_UPLOAD:
            case REVIEWING:
            case REVIEW_PASS:
            case REVIEW_NO_PASS:
                // This clears any icon; no bounds are needed because all four drawables are null.
                setCompoundDrawables(null, null, null, null);
                setText(getContext().getString(R.string.done_upload));
                break;
        }
    }
}
