package com.talrodor.changshaanpei.ui.activity;

import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.AddSubClassContract;
import com.talrodor.changshaanpei.entity.AddSubEntity;
import com.talrodor.changshaanpei.presenters.AddSubClassPresenter;

/**
 * Adds a second-level training category under the first-level one the caller passes ("data" =
 * its name, "id" = its id). TrainCategoryLev2Activity reloads its list when this screen closes.
 */
public class AddSubClassActivity extends BaseActivity<AddSubClassContract.p> implements AddSubClassContract.v {
    /** The type sent to enterprise/classification.do for adding a category. */
    private static final String TYPE_ADD = "add";

    private EditText mName;
    private String mId;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_add_sub_class;
    }

    @Override
    public AddSubClassContract.p initPresenter() {
        return new AddSubClassPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        mId = mIntent.getStringExtra("id");
        // No view binding exists for this screen: views are looked up by id.
        ((TextView) findViewById(R.id.toolbar_title)).setText("添加二级分类");
        ((TextView) findViewById(R.id.parent_name)).setText("一级分类：" + mIntent.getStringExtra("data"));
        mName = findViewById(R.id.sub_name);
        findViewById(R.id.toolbar_back).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        findViewById(R.id.submit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = mName.getText().toString().trim();
                if (TextUtils.isEmpty(name)) {
                    ToastUtils.show("请输入分类名称");
                    return;
                }
                getPresenter().addDeleteClassificatio(LocalModle.getdeptEmpId(), mId, name, TYPE_ADD);
            }
        });
    }

    @Override
    public void classificatio(AddSubEntity entity) {
        ToastUtils.show("添加成功");
        finish();
    }
}
