/*
 * Binds EnterpriseInfoActivity's seven display views to its fields and routes clicks on the back
 * and edit views to onViewClicked. The one-argument constructor searches the window's decor view,
 * so the content view must already be set. unbind may run only once. It nulls the fields, removes
 * both listeners and drops the stored views.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class EnterpriseInfoActivity_ViewBinding implements Unbinder {
  /**
   * Null once unbind has run; the check in unbind relies on it.
   */
  private EnterpriseInfoActivity target;

  /**
   * Kept so unbind can detach this listener.
   */
  private View rlBackView;

  private View toEdtView;

  public EnterpriseInfoActivity_ViewBinding(EnterpriseInfoActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public EnterpriseInfoActivity_ViewBinding(final EnterpriseInfoActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has another type, e.g. if xinyongdaima
    // were not a TextView.
    target.mXinyongdaima = Utils.findRequiredViewAsType(source, R.id.xinyongdaima, "field 'mXinyongdaima'", TextView.class);
    target.mFarendaibiao = Utils.findRequiredViewAsType(source, R.id.farendaibiao, "field 'mFarendaibiao'", TextView.class);
    target.mLianxiren = Utils.findRequiredViewAsType(source, R.id.lianxiren, "field 'mLianxiren'", TextView.class);
    target.mLianxidianhua = Utils.findRequiredViewAsType(source, R.id.lianxidianhua, "field 'mLianxidianhua'", TextView.class);
    target.mAddress = Utils.findRequiredViewAsType(source, R.id.address, "field 'mAddress'", TextView.class);
    target.mIndus = Utils.findRequiredViewAsType(source, R.id.indus, "field 'mIndus'", TextView.class);
    target.mYingyezhizhao = Utils.findRequiredViewAsType(source, R.id.yingyezhizhao, "field 'mYingyezhizhao'", ImageView.class);
    view = Utils.findRequiredView(source, R.id.rl_back, "method 'onViewClicked'");
    rlBackView = view;
    // Ignores rapid repeat clicks, so the edit screen is not opened twice by one double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.to_edt, "method 'onViewClicked'");
    toEdtView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    EnterpriseInfoActivity target = this.target;
    // Rejects a second unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing the fields leaves the activity holding no views.
    target.mXinyongdaima = null;
    target.mFarendaibiao = null;
    target.mLianxiren = null;
    target.mLianxidianhua = null;
    target.mAddress = null;
    target.mIndus = null;
    target.mYingyezhizhao = null;

    // Removing the listeners drops the anonymous classes that point back at the activity.
    rlBackView.setOnClickListener(null);
    rlBackView = null;
    toEdtView.setOnClickListener(null);
    toEdtView = null;
  }
}
