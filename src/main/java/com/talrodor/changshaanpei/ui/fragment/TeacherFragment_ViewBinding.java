/*
 * Finds the six views TeacherFragment declares by id in the inflated root and assigns them to its
 * fields: the teacher list, three custom rating bars, the feedback input and the submit text.
 * Utils fails if any view is missing or has the wrong type. unbind sets each field back to null
 * and can succeed only once.
 */
package com.talrodor.changshaanpei.ui.fragment;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.customView.RatingBar;

public class TeacherFragment_ViewBinding implements Unbinder {
    private TeacherFragment target;

    public TeacherFragment_ViewBinding(TeacherFragment target, View source) {
        this.target = target;

        target.rv_teacher = Utils.findRequiredViewAsType(source, R.id.rv_teacher, "field 'rv_teacher'", RecyclerView.class);
        target.ratingbar_teacher_staff = Utils.findRequiredViewAsType(source, R.id.ratingbar_teacher_staff, "field 'ratingbar_teacher_staff'", RatingBar.class);
        target.ratingbar_content = Utils.findRequiredViewAsType(source, R.id.ratingbar_content, "field 'ratingbar_content'", RatingBar.class);
        target.ratingbar_again = Utils.findRequiredViewAsType(source, R.id.ratingbar_again, "field 'ratingbar_again'", RatingBar.class);
        target.ed_teacher_feedback = Utils.findRequiredViewAsType(source, R.id.ed_teacher_feedback, "field 'ed_teacher_feedback'", EditText.class);
        target.tv_nick_conmmit = Utils.findRequiredViewAsType(source, R.id.tv_nick_conmmit, "field 'tv_nick_conmmit'", TextView.class);
    }

    @Override
    public void unbind() {
        TeacherFragment target = this.target;
        // A repeated unbind throws here, since target was cleared on the first call.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // Clearing the reference before nulling the fields means a second call can never reach the
        // field assignments below.
        this.target = null;

        target.rv_teacher = null;
        target.ratingbar_teacher_staff = null;
        target.ratingbar_content = null;
        target.ratingbar_again = null;
        target.ed_teacher_feedback = null;
        target.tv_nick_conmmit = null;
    }
}
