/*
 * Binds BigPicActitity's image view into its mPic field and sends clicks on the back view to
 * onViewClicked. unbind clears both and throws if it is called a second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class BigPicActitity_ViewBinding implements Unbinder {
  private BigPicActitity target;

  private View backView;

  public BigPicActitity_ViewBinding(BigPicActitity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BigPicActitity_ViewBinding(final BigPicActitity target, View source) {
    this.target = target;

    View view;
    target.mPic = Utils.findRequiredViewAsType(source, R.id.pic, "field 'mPic'", ImageView.class);
    // The back view is only looked up, not stored on the activity, so it is kept in backView. That
    // lets unbind remove its listener later.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    backView = view;
    // The debouncing listener ignores a click that comes before the previous one has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onViewClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BigPicActitity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mPic = null;

    backView.setOnClickListener(null);
    backView = null;
  }
}
