/*
 * Connects a TeacherChlidActivity's view fields to the views in its layout and sends clicks on two
 * of those views to the activity's onViewClicked. The one-argument constructor uses the window's
 * decor view as the root. The two-argument constructor looks up each id in the given root, checks
 * its type and assigns it. If a view is missing or has the wrong class, construction fails. The
 * two clickable views are kept in private fields so unbind can detach their listeners. unbind
 * works only once: the second call throws because target is already null.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class TeacherChlidActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets it to null, and that is how a repeated unbind is
   * detected.
   */
  private TeacherChlidActivity target;

  /**
   * The commit view, kept only so unbind can remove its click listener.
   */
  private View view7f090119;

  private View view7f0905c8;

  public TeacherChlidActivity_ViewBinding(TeacherChlidActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TeacherChlidActivity_ViewBinding(final TeacherChlidActivity target, View source) {
    this.target = target;

    View view;
    target.toolbar_title = Utils.findRequiredViewAsType(source, R.id.toolbar_title, "field 'toolbar_title'", TextView.class);
    target.text_content = Utils.findRequiredViewAsType(source, R.id.text_content, "field 'text_content'", TextView.class);
    // commintTeacher is both a field and a click source, so it is fetched once with
    // findRequiredView and then cast, instead of with findRequiredViewAsType.
    view = Utils.findRequiredView(source, R.id.commintTeacher, "field 'commintTeacher' and method 'onViewClicked'");
    target.commintTeacher = Utils.castView(view, R.id.commintTeacher, "field 'commintTeacher'", TextView.class);
    view7f090119 = view;
    // DebouncingOnClickListener ignores further clicks until it re-enables itself on the main
    // thread, so a quick double tap reaches onViewClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
    target.edt_feedback = Utils.findRequiredViewAsType(source, R.id.edt_feedback, "field 'edt_feedback'", EditText.class);
    target.mRv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'mRv_teacher'", RecyclerView.class);
    target.mRv_teachereval = Utils.findRequiredViewAsType(source, R.id.rv_teachereval, "field 'mRv_teachereval'", RecyclerView.class);
    target.teacher_name = Utils.findRequiredViewAsType(source, R.id.teacher_name, "field 'teacher_name'", TextView.class);
    target.level_two_thumb = Utils.findRequiredViewAsType(source, R.id.level_two_thumb, "field 'level_two_thumb'", ImageView.class);
    // toolbar_back has no field in the activity; it is fetched only to attach a listener, which
    // calls the same onViewClicked with the clicked view as argument.
    view = Utils.findRequiredView(source, R.id.toolbar_back, "method 'onViewClicked'");
    view7f0905c8 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onViewClicked(v);
      }
    });
  }

  @Override
  public void unbind() {
    TeacherChlidActivity target = this.target;
    // Clearing target before nulling the fields makes a second unbind throw instead of touching a
    // released activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar_title = null;
    target.text_content = null;
    target.commintTeacher = null;
    target.edt_feedback = null;
    target.mRv_teacher = null;
    target.mRv_teachereval = null;
    target.teacher_name = null;
    target.level_two_thumb = null;

    // The anonymous listeners capture target, so removing them stops the views from keeping the
    // activity reachable.
    view7f090119.setOnClickListener(null);
    view7f090119 = null;
    view7f0905c8.setOnClickListener(null);
    view7f0905c8 = null;
  }
}
