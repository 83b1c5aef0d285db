/*
 * Binds RankActivity's layout views to its fields and sends clicks from six views to its
 * onViewClicked(View), then undoes both in unbind. The constructor looks up each view by id under
 * source, which is the window's decor view by default. Each lookup is required and fails at once
 * if the id is missing or the view has the wrong type. Views that got a listener are also kept in
 * private fields, because unbind needs them to detach the listeners after the target's own fields
 * are nulled. unbind may run only once per instance.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class RankActivity_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; set to null by unbind, which also makes a second unbind call fail.
   */
  private RankActivity target;

  /**
   * Only views that received a click listener are stored here. img_personal and img_depaerment are
   * also copied into target fields, while back, rl_personal, rl_department and ll_select_month are
   * kept only here.
   */
  private View viewImgPersonal;

  private View viewImgDepaerment;

  private View viewBack;

  private View viewRlPersonal;

  private View viewRlDepartment;

  private View viewLlSelectMonth;

  /**
   * Searches the activity's whole window, so the layout must already be inflated when this runs or
   * the required lookups fail.
   */
  public RankActivity_ViewBinding(RankActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RankActivity_ViewBinding(final RankActivity target, View source) {
    this.target = target;

    View view;
    target.mTitle = Utils.findRequiredViewAsType(source, R.id.title, "field 'mTitle'", TextView.class);
    target.mTvPersonal = Utils.findRequiredViewAsType(source, R.id.tv_personal, "field 'mTvPersonal'", TextView.class);
    // The view is looked up once and used twice, as the mImgPersonal field and as a click source;
    // the description names both so a failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.img_personal, "field 'mImgPersonal' and method 'onViewClicked'");
    target.mImgPersonal = Utils.castView(view, R.id.img_personal, "field 'mImgPersonal'", ImageView.class);
    viewImgPersonal = view;
    // All six listeners forward to the same onViewClicked(View), so the activity must branch on
    // v.getId(). The anonymous listener holds the final target, which is why unbind clears it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_depaerment, "field 'mImgDepaerment' and method 'onViewClicked'");
    target.mImgDepaerment = Utils.castView(view, R.id.img_depaerment, "field 'mImgDepaerment'", ImageView.class);
    viewImgDepaerment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    // The two line views are bound as plain View with no cast, so any view type under those ids is
    // accepted.
    target.mLinePersonal = Utils.findRequiredView(source, R.id.line_personal, "field 'mLinePersonal'");
    target.mTvDepartment = Utils.findRequiredViewAsType(source, R.id.tv_depaerment, "field 'mTvDepartment'", TextView.class);
    target.mLineDepartment = Utils.findRequiredView(source, R.id.line_department, "field 'mLineDepartment'");
    target.mTvSelectMonth = Utils.findRequiredViewAsType(source, R.id.tv_select_month, "field 'mTvSelectMonth'", TextView.class);
    target.mImgSelectMonth = Utils.findRequiredViewAsType(source, R.id.img_select_month, "field 'mImgSelectMonth'", ImageView.class);
    target.mTvDepartment2 = Utils.findRequiredViewAsType(source, R.id.tv_depaerment2, "field 'mTvDepartment2'", TextView.class);
    target.mVp = Utils.findRequiredViewAsType(source, R.id.vp, "field 'mVp'", ViewPager.class);
    target.ll_head_info = Utils.findRequiredViewAsType(source, R.id.ll_head_info, "field 'll_head_info'", LinearLayout.class);
    // back has no target field; it only triggers onViewClicked.
    view = Utils.findRequiredView(source, R.id.back, "method 'onViewClicked'");
    viewBack = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_personal, "method 'onViewClicked'");
    viewRlPersonal = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.rl_department, "method 'onViewClicked'");
    viewRlDepartment = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.ll_select_month, "method 'onViewClicked'");
    viewLlSelectMonth = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    // Read into a local first so the field can be nulled before the target's views are released.
    RankActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mTitle = null;
    target.mTvPersonal = null;
    target.mImgPersonal = null;
    target.mImgDepaerment = null;
    target.mLinePersonal = null;
    target.mTvDepartment = null;
    target.mLineDepartment = null;
    target.mTvSelectMonth = null;
    target.mImgSelectMonth = null;
    target.mTvDepartment2 = null;
    target.mVp = null;
    target.ll_head_info = null;

    // Removing each listener drops the listener's hold on the target activity, and nulling the
    // field drops the view.
    viewImgPersonal.setOnClickListener(null);
    viewImgPersonal = null;
    viewImgDepaerment.setOnClickListener(null);
    viewImgDepaerment = null;
    viewBack.setOnClickListener(null);
    viewBack = null;
    viewRlPersonal.setOnClickListener(null);
    viewRlPersonal = null;
    viewRlDepartment.setOnClickListener(null);
    viewRlDepartment = null;
    viewLlSelectMonth.setOnClickListener(null);
    viewLlSelectMonth = null;
  }
}
