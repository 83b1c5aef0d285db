/*
 * Hooks the take_photo image, the no_take_photo text and the time text of a TakePhoeoActivity to
 * its fields, and routes taps on the two clickable views to onViewClicked. The clickable views are
 * kept in fields so their listeners can be removed later. Calling unbind a second time throws.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TakePhoeoActivity_ViewBinding implements Unbinder {
  private TakePhoeoActivity target;

  /**
   * Held only so unbind can clear the take_photo listener. view7f090363 plays the same role for
   * no_take_photo.
   */
  private View view7f09056c;

  private View view7f090363;

  public TakePhoeoActivity_ViewBinding(TakePhoeoActivity target) {
    // Uses the decor view as the search root, so setContentView must have run before this.
    this(target, target.getWindow().getDecorView());
  }

  public TakePhoeoActivity_ViewBinding(final TakePhoeoActivity target, View source) {
    this.target = target;

    View view;
    // A missing take_photo view throws IllegalStateException carrying this description. A view
    // that is not an ImageView makes castView throw.
    view = Utils.findRequiredView(source, R.id.take_photo, "field 'mTakePhoto' and method 'onViewClicked'");
    target.mTakePhoto = Utils.castView(view, R.id.take_photo, "field 'mTakePhoto'", ImageView.class);
    view7f09056c = view;
    // Taps that arrive before the previous one has been dispatched are ignored by the debouncing
    // listener.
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
    target.mTime = Utils.findRequiredViewAsType(source, R.id.time, "field 'mTime'", TextView.class);
  }

  @Override
  public void unbind() {
    TakePhoeoActivity target = this.target;
    // this.target is nulled right after the check, which is how a repeated unbind is detected.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTakePhoto = null;
    target.mNoTakePhoto = null;
    target.mTime = null;

    // Removing the listeners releases the anonymous classes that capture target.
    view7f09056c.setOnClickListener(null);
    view7f09056c = null;
    view7f090363.setOnClickListener(null);
    view7f090363 = null;
  }
}
