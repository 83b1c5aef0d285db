/*
 * Connects MyDowloadActivity's five view fields and its onViewClicked handler to views found under
 * a root view, and undoes this in unbind. Each required lookup fails with an exception if the id
 * is missing or the view has the wrong type. The back and right toolbar views forward clicks to
 * onViewClicked, and these two views are kept so their listeners can be detached later.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.talrodor.changshaanpei.R;

public class MyDowloadActivity_ViewBinding implements Unbinder {
  private MyDowloadActivity target;

  private View viewToolbarBack;

  private View viewToolbarRight;

  public MyDowloadActivity_ViewBinding(MyDowloadActivity target) {
    // This constructor searches the window's decor view, so it only finds views after the activity
    // has set its content view.
    this(target, target.getWindow().getDecorView());
  }

  public MyDowloadActivity_ViewBinding(final MyDowloadActivity target, View source) {
    this.target = target;

    View view;
    // The view is fetched once and then cast, so the same object fills the field and receives the
    // click listener. The quoted text only appears in the error message.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "field 'mToolbarBack' and method 'onViewClicked'");
    target.mToolbarBack = Utils.castView(view, R.id.toolbar_back, "field 'mToolbarBack'", ImageView.class);
    viewToolbarBack = view;
    // ButterKnife's debouncing listener drops a repeat click that arrives before the main thread
    // re-enables it, so a fast double tap runs onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mToolbarTitle = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'mToolbarTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.toolbar_right, "field 'mToolbarRight' and method 'onViewClicked'");
    target.mToolbarRight = Utils.castView(view, R.id.toolbar_right, "field 'mToolbarRight'", TextView.class);
    viewToolbarRight = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.mTablayout = Utils.findRequiredViewAsType(source, R.id.tablayout, "field 'mTablayout'", TabLayout.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
  }

  @Override
  public void unbind() {
    MyDowloadActivity target = this.target;
    // A cleared target is the marker that unbind already ran, so a second call throws instead of
    // failing on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mToolbarBack = null;
    target.mToolbarTitle = null;
    target.mToolbarRight = null;
    target.mTablayout = null;
    target.mVp = null;

    // Listeners are removed through the kept views because the activity's fields were already set
    // to null above.
    viewToolbarBack.setOnClickListener(null);
    viewToolbarBack = null;
    viewToolbarRight.setOnClickListener(null);
    viewToolbarRight = null;
  }
}
