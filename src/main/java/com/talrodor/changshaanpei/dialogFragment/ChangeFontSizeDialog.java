/*
 * Shows a bottom-anchored, full-width sheet for picking one of four exercise text sizes and for
 * turning eye-protection mode on or off. onViewCreated finds the views, highlights the size and
 * mode stored in LocalModle, then wires the clicks. Each size tap swaps the four icons through one
 * of the initXxxView helpers and forwards the tapped view to the optional listener. Each mode tap
 * writes the mode to LocalModle, notifies the listener, and redraws the icons and the status bar
 * through initProtectMode. The listener has to be set with setDialogCilckListener before the taps
 * happen in order to receive them.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.os.Bundle;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.interfc.onChangeFontSizeDialogCilckListener;
import com.talrodor.changshaanpei.utils.BarUtils;

/**
 * @description: 更改字号弹窗
 */

public class ChangeFontSizeDialog extends DialogFragment {

    /**
     * The two eye-mode icons act as a radio pair: initProtectMode gives exactly one of them the
     * selected drawable and the other the unselected one.
     */
    private ImageView protect_eyes, finish_change_size, no_protect_eyes;
    /**
     * The four size icons behave the same way: each initXxxView helper gives its own icon the
     * selected drawable and resets the other three.
     */
    private ImageView textsize_standard, textsize_mild, textsize_large, textsize_largest;
    private View cancle_view;
    /**
     * Null until setDialogCilckListener is called; every click handler checks for null before
     * forwarding, so the sheet works without one.
     */
    private onChangeFontSizeDialogCilckListener mDialogCilckListener;

    public void setDialogCilckListener(onChangeFontSizeDialogCilckListener dialogCilckListener) {
        this.mDialogCilckListener = dialogCilckListener;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflated with attachToRoot false because the DialogFragment adds the returned view to
        // its dialog itself.
        View view = inflater.inflate(R.layout.dialog_select_font_size, container, false);
        //设置Dialog的样式
        Window window = getDialog().getWindow();
        // A transparent background and zero decor padding let the layout reach the window edges,
        // so MATCH_PARENT below spans the full screen width.
        window.setBackgroundDrawableResource(R.color.transparent);
        window.getDecorView().setPadding(0, 0, 0, 0);
        WindowManager.LayoutParams params = window.getAttributes();
        // Anchored to the bottom with the height of its content, so the sheet sits along the
        // bottom edge of the screen.
        params.gravity = Gravity.BOTTOM;
        params.width = ViewGroup.LayoutParams.MATCH_PARENT;
        params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
        window.setAttributes(params);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Both outside touches and the back key close the sheet, and nothing extra runs on
        // dismissal, because every choice acts at the moment it is tapped.
        getDialog().setCanceledOnTouchOutside(true);
        getDialog().setCancelable(true);

        protect_eyes = view.findViewById(R.id.protect_eyes);
        finish_change_size = view.findViewById(R.id.finish_change_size);
        no_protect_eyes = view.findViewById(R.id.no_protect_eyes);
        textsize_standard = view.findViewById(R.id.textsize_standard);
        textsize_mild = view.findViewById(R.id.textsize_mild);
        textsize_large = view.findViewById(R.id.textsize_large);
        textsize_largest = view.findViewById(R.id.textsize_largest);
        cancle_view = view.findViewById(R.id.cancle_view);

        // Stored size codes map as 1 standard, 2 mild, 3 large and 4 largest, and any other value
        // leaves all four icons as the layout draws them. For example, a stored 3 runs
        // initLargeView, so only textsize_large shows its selected drawable.
        int exerciseTextsize = LocalModle.getExerciseTextsize();
        if (exerciseTextsize == 1) {
            initStandardView();
        } else if (exerciseTextsize == 2) {
            initMildView();
        } else if (exerciseTextsize == 3) {
            initLargeView();
        } else if (exerciseTextsize == 4) {
            initLargestView();
        }

        // 初始化保护眼模式
        if (LocalModle.getProtectEyesMode()) {
            // This call also sets the status bar colour, so opening the sheet reapplies the stored
            // mode's bar style straight away.
            initProtectMode(true);
        } else {
            initProtectMode(false);
        }

        finish_change_size.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // dismissAllowingStateLoss does not throw if the activity's state is already
                // saved; the done button and cancle_view close the sheet the same way.
                dismissAllowingStateLoss();
            }
        });

        cancle_view.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismissAllowingStateLoss();
            }
        });

        protect_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The mode is written before the listener runs, so a listener that reads
                // LocalModle.getProtectEyesMode already sees true.
                LocalModle.setProtectEyesMode(true);
                if (mDialogCilckListener != null) {
                    mDialogCilckListener.onCildViewCilck(view);
                }
                initProtectMode(true);
            }
        });

        no_protect_eyes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Same order as the button above, so the listener reads false from LocalModle.
                LocalModle.setProtectEyesMode(false);
                if (mDialogCilckListener != null) {
                    mDialogCilckListener.onCildViewCilck(view);
                }
                initProtectMode(false);
            }
        });

        textsize_standard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Size taps only redraw the icons and pass the tapped view on; this class never
                // writes the size to LocalModle, so whether the choice is kept depends on the
                // listener.
                initStandardView();
                if (mDialogCilckListener != null) {
                    mDialogCilckListener.onCildViewCilck(view);
                }
            }
        });

        textsize_mild.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initMildView();
                if (mDialogCilckListener != null) {
                    mDialogCilckListener.onCildViewCilck(view);
                }
            }
        });

        textsize_large.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLargeView();
                if (mDialogCilckListener != null) {
                    mDialogCilckListener.onCildViewCilck(view);
                }
            }
        });

        textsize_largest.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                initLargestView();
                if (mDialogCilckListener != null) {
                    mDialogCilckListener.onCildViewCilck(view);
                }
            }
        });


    }

    /**
     * Draws the two-state toggle and recolours the status bar with main_color; the off branch
     * calls the BarUtils overload that takes an extra 0 argument.
     */
    private void initProtectMode(boolean isProtect) {
        if (isProtect) {
            protect_eyes.setImageResource(R.drawable.protect_eyes_select);
            no_protect_eyes.setImageResource(R.drawable.no_protect_eyes_unselect);
            BarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.main_color));
        } else {
            protect_eyes.setImageResource(R.drawable.protect_eyes_unselect);
            no_protect_eyes.setImageResource(R.drawable.no_protect_eyes_select);
            BarUtils.setStatusBarColor(getActivity(), getResources().getColor(R.color.main_color),0);
        }
    }


    /**
     * Stores the two strings under contentString and contentVersion; setArguments keeps them when
     * the fragment is re-created.
     */
    public static ChangeFontSizeDialog newInstance(String visionStr, String updateStr) {
        ChangeFontSizeDialog dialog = new ChangeFontSizeDialog();
        Bundle bundle = new Bundle();
        bundle.putString("contentString", visionStr);
        bundle.putString("contentVersion", updateStr);
        dialog.setArguments(bundle);
        return dialog;
    }

    /**
     * Each of the four helpers sets all four icons, so calling any one of them in any order fully
     * replaces the previous highlight.
     */
    private void initStandardView() {
        textsize_standard.setImageResource(R.drawable.textsize_standard_selected);
        textsize_mild.setImageResource(R.drawable.textsize_mild);
        textsize_large.setImageResource(R.drawable.textsize_large);
        textsize_largest.setImageResource(R.drawable.textsize_largest);
    }

    private void initMildView() {
        textsize_standard.setImageResource(R.drawable.textsize_standard);
        textsize_mild.setImageResource(R.drawable.textsize_mild_selected);
        textsize_large.setImageResource(R.drawable.textsize_large);
        textsize_largest.setImageResource(R.drawable.textsize_largest);
    }

    private void initLargeView() {
        textsize_standard.setImageResource(R.drawable.textsize_standard);
        textsize_mild.setImageResource(R.drawable.textsize_mild);
        textsize_large.setImageResource(R.drawable.textsize_large_selected);
        textsize_largest.setImageResource(R.drawable.textsize_largest);
    }

    private void initLargestView() {
        textsize_standard.setImageResource(R.drawable.textsize_standard);
        textsize_mild.setImageResource(R.drawable.textsize_mild);
        textsize_large.setImageResource(R.drawable.textsize_large);
        textsize_largest.setImageResource(R.drawable.textsize_largest_selected);
    }


}
