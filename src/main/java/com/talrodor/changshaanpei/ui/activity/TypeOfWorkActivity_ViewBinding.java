/*
 * Binds TypeOfWorkActivity's back button, title and list to the views in its layout, and sends
 * back-button clicks to the activity's no-argument onViewClicked. The back button is both a field
 * and a click source. It is looked up once, cast into the field, and also kept here so unbind can
 * remove its listener. unbind nulls the activity's three fields and throws if it is called twice.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TypeOfWorkActivity_ViewBinding implements Unbinder {
  private TypeOfWorkActivity target;

  private View view7f0905c8;

  public TypeOfWorkActivity_ViewBinding(TypeOfWorkActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * source must contain all three ids, because each lookup is required and fails if its id is
   * missing.
   */
  public TypeOfWorkActivity_ViewBinding(final TypeOfWorkActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'toolbarBack' and method 'onViewClicked'");
    target.toolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'toolbarBack'", ImageView.class);
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // onViewClicked takes no argument, so the clicked view is not passed on.
        target.onViewClicked();
      }
    });
    target.toolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbarTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    TypeOfWorkActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbarBack = null;
    target.toolbarTitle = null;
    target.recyclerView = null;

    // Detaching the listener releases the anonymous class's hold on the activity.
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
  }
}
