/*
 * Hooks the take_photo image, the no_take_photo text and the time text of a TakePhoeoActivity2 to
 * its fields, and sends taps on the first two to its onViewClicked. The two clickable views are
 * kept so unbind can detach their listeners. unbind may run only once for each binding.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TakePhoeoActivity2_ViewBinding implements Unbinder {
  private TakePhoeoActivity2 target;

  /**
   * Held only so unbind can remove the take_photo click listener. view7f090363 does the same for
   * no_take_photo.
   */
  private View view7f09056c;

  private View view7f090363;

  public TakePhoeoActivity2_ViewBinding(TakePhoeoActivity2 target) {
    // Looks views up under the window's decor view, so the activity's content view must already be
    // set when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public TakePhoeoActivity2_ViewBinding(final TakePhoeoActivity2 target, View source) {
    this.target = target;

    View view;
    // Throws IllegalStateException with this description if the layout has no take_photo view.
    // castView throws in the same way if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onViewClicked'");
    target.mTakePhoto = Utils.castView(view, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
    view7f09056c = view;
    // The debouncing listener ignores further taps until the current one has been dispatched, so a
    // fast double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.no_take_photo, "field 'mNoTakePhoto' and method 'onViewClicked'");
    target.mNoTakePhoto = Utils.castView(view, R.id.no_take_photo, "field 'mNoTakePhoto'", TextView.class);
    view7f090363 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onViewClicked(clicked);
      }
    });
    // mTime gets no listener, so no view is stored for it.
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TakePhoeoActivity2 target = this.target;
    // target is cleared first, so a second unbind fails here instead of reaching views that are
    // already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePhoto = null;
    target.mNoTakePhoto = null;
    target.mTime = null;

    // Detaching the listeners drops their captured reference to target, so the activity can be
    // collected.
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
