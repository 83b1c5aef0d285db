/*
 * Fills MyScoreActivity's eleven view fields from a root view and sends rl_back clicks to its
 * onViewClicked(View). Only rl_back gets a listener here; the activity sets the go-to-test and
 * retry listeners itself. unbind clears all eleven fields, detaches the back listener and may be
 * called once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.MyView;

public class MyScoreActivity_ViewBinding implements Unbinder {
  private MyScoreActivity target;

  private View backView;

  public MyScoreActivity_ViewBinding(MyScoreActivity target) {
    // Uses the activity window's decor view, so ids are searched across the whole window.
    this(target, target.getWindow().getDecorView());
  }

  public MyScoreActivity_ViewBinding(final MyScoreActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup is required and type-checked, so a missing id or wrong class throws at
    // construction, with the quoted field name in the message.
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.tool_bar_title, "field 'mToolbarTitle'", TextView.class);
    target.mTv1 = Utils.findRequiredViewAsType(source, R.id.tv_1, "field 'mTv1'", TextView.class);
    target.mTv2 = Utils.findRequiredViewAsType(source, R.id.tv_2, "field 'mTv2'", TextView.class);
    target.mTv3 = Utils.findRequiredViewAsType(source, R.id.tv_3, "field 'mTv3'", TextView.class);
    target.mClassOrder = Utils.findRequiredViewAsType(source, R.id.class_order, "field 'mClassOrder'", TextView.class);
    target.mGoToTest = Utils.findRequiredViewAsType(source, R.id.go_to_test, "field 'mGoToTest'", TextView.class);
    target.class_order_num = Utils.findRequiredViewAsType(source, R.id.class_order_num, "field 'class_order_num'", TextView.class);
    target.mMyView = Utils.findRequiredViewAsType(source, R.id.myView, "field 'mMyView'", MyView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    target.no_date_view = Utils.findRequiredViewAsType(source, R.id.no_date_view, "field 'no_date_view'", RelativeLayout.class);
    target.nodata_img = Utils.findRequiredViewAsType(source, R.id.nodata_img, "field 'nodata_img'", ImageView.class);
    // The back view has no activity field and is kept here only so that unbind can remove its
    // listener.
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    backView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    MyScoreActivity target = this.target;
    // A repeat call throws because target was nulled the first time.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarTitle = null;
    target.mTv1 = null;
    target.mTv2 = null;
    target.mTv3 = null;
    target.mClassOrder = null;
    target.mGoToTest = null;
    target.class_order_num = null;
    target.mMyView = null;
    target.mRecyclerView = null;
    target.no_date_view = null;
    target.nodata_img = null;

    // Removing the listener releases the activity captured by the anonymous class.
    backView.setOnClickListener(null);
    backView = null;
  }
}
