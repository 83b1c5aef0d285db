/*
 * Binds the image and the end button of the welcome page, and routes button taps to
 * onViewClicked(). unbind() clears both fields and the listener, and it may be called only once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class ImgFragment_ViewBinding implements Unbinder {
  private ImgFragment target;

  private View welcomeEndView;

  public ImgFragment_ViewBinding(final ImgFragment target, View source) {
    this.target = target;

    View view;
    target.mImg = Utils.findRequiredViewAsType(source, R.id.img, "field 'mImg'", ImageView.class);
    // Missing ids throw IllegalStateException at once, so a layout lacking either view fails when
    // binding instead of on first use.
    view = Utils.findRequiredView(source, R.id.welcome_end, "field 'mWelcomeEnd' and method 'onViewClicked'");
    target.mWelcomeEnd = Utils.castView(view, R.id.welcome_end, "field 'mWelcomeEnd'", TextView.class);
    welcomeEndView = view;
    // The debouncing listener turns a quick double tap into a single call, which matters because
    // onViewClicked finishes the activity.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    ImgFragment target = this.target;
    // this.target is nulled right after this check, so a repeat call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mImg = null;
    target.mWelcomeEnd = null;

    // Removing the listener drops the reference it holds to the fragment.
    welcomeEndView.setOnClickListener(null);
    welcomeEndView = null;
  }
}
