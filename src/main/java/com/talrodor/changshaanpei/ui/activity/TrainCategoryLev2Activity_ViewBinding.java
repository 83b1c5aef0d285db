/*
 * Fills TrainCategoryLev2Activity's four view fields from its layout and sends clicks from the
 * back, invite and add views to the activity's onViewClicked. Every lookup is required, so the
 * binding must be built after the layout is set; an id missing from the source view makes
 * construction fail. The three click sources are held in fields only so unbind can detach their
 * listeners. unbind clears the activity's fields and throws if it is called a second time.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TrainCategoryLev2Activity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; the null check there rejects a second call.
   */
  private TrainCategoryLev2Activity target;

  private View view7f09049b;

  private View view7f0905c0;

  private View view7f09005c;

  public TrainCategoryLev2Activity_ViewBinding(TrainCategoryLev2Activity target) {
    // Using the decor view as root means ids anywhere in the activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public TrainCategoryLev2Activity_ViewBinding(final TrainCategoryLev2Activity target,
      View source) {
    this.target = target;

    View view;
    target.mToolBarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolBarTitle'", TextView.class);
    target.mSearchName = Utils.findRequiredViewAsType(source, R.id.search_name, "field 'mSearchName'", EditText.class);
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mRv = Utils.findRequiredViewAsType(source, R.id.rv, "field 'mRv'", RecyclerView.class);
    // rl_back, to_invite and add_sub are only click sources, with no activity field. Each is found
    // with findRequiredView and kept here so unbind can reach it.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    view7f09049b = view;
    // All three listeners call the same onViewClicked with the clicked view, and the activity
    // switches on that view's id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_invite, "method 'onViewClicked'");
    view7f0905c0 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.add_sub, "method 'onViewClicked'");
    view7f09005c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TrainCategoryLev2Activity target = this.target;
    // Reading target into a local variable before clearing the field lets the fields below still
    // be nulled after this.target is null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolBarTitle = null;
    target.mSearchName = null;
    target.mTitle = null;
    target.mRv = null;

    // Removing the listeners drops the anonymous classes' reference to the activity.
    view7f09049b.setOnClickListener(null);
    view7f09049b = null;
    view7f0905c0.setOnClickListener(null);
    view7f0905c0 = null;
    view7f09005c.setOnClickListener(null);
    view7f09005c = null;
  }
}
