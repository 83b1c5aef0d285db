package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;

import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ActivitiesContact;
import com.talrodor.changshaanpei.presenters.ActivitiesPresneter;

/**
 * Free mock-exam offer, shown by the home page when the exam activity is open. Claiming opens
 * SelectedExamTypeActivity with type from + "_ActivitiesActivity", which registers the claim.
 */
public class ActivitiesActivity extends BaseActivity<ActivitiesContact.p> implements ActivitiesContact.v {
    private String mFrom;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_activities;
    }

    @Override
    public ActivitiesContact.p initPresenter() {
        return new ActivitiesPresneter(this);
    }

    @Override
    protected void initViewAndData() {
        mFrom = mIntent.getStringExtra("from");
        // No view binding exists for this screen: views are looked up by id.
        View.OnClickListener listener = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (v.getId() == R.id.get_activity) {
                    startActivity(new Intent(ActivitiesActivity.this, SelectedExamTypeActivity.class)
                            .putExtra("type", mFrom + "_ActivitiesActivity"));
                }
                close();
            }
        };
        findViewById(R.id.get_activity).setOnClickListener(listener);
        findViewById(R.id.close).setOnClickListener(listener);
    }

    @Override
    public void onBackPressed() {
        close();
    }

    // Leaves with the exit animation matching the caller's R.anim.in entry.
    private void close() {
        finish();
        overridePendingTransition(0, R.anim.out);
    }
}
