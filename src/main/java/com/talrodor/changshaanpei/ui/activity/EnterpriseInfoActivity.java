/*
 * Displays the member's department details and links to an edit screen. Each time the screen
 * resumes, it asks the presenter for the info by member id, so changes made on the edit screen
 * appear on return. onFindStuInfo writes the text fields and joins the province, city and county
 * names into one address. It also loads the businessLicense image, with a default drawable for
 * loading and errors.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.EnterpriseInfoContract;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.presenters.EnterpriseInfoPresenter;
import com.talrodor.changshaanpei.utils.StringNullableUtils;

/**
 * @Description 企业信息
 */
public class EnterpriseInfoActivity extends BaseActivity<EnterpriseInfoContract.p> implements EnterpriseInfoContract.v {
    @BindView(R.id.xinyongdaima)
    TextView mXinyongdaima;
    @BindView(R.id.farendaibiao)
    TextView mFarendaibiao;
    @BindView(R.id.lianxiren)
    TextView mLianxiren;
    @BindView(R.id.lianxidianhua)
    TextView mLianxidianhua;
    @BindView(R.id.address)
    TextView mAddress;
    @BindView(R.id.indus)
    TextView mIndus;
    @BindView(R.id.yingyezhizhao)
    ImageView mYingyezhizhao;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enterprise_info;
    }

    @Override
    public void onFindStuInfo(SettledDeptInfoEntity entity) {
        mXinyongdaima.setText(entity.socialCode);
        mFarendaibiao.setText(entity.legalPerson);
        mLianxiren.setText(entity.linkman);
        mLianxidianhua.setText(entity.phone);
        // Parts are joined with no separator, each first passed through getNullableString; e.g.
        // parts "A", "B", "C" give "ABC".
        mAddress.setText(StringNullableUtils.getNullableString(entity.prvinceName)+StringNullableUtils.getNullableString(entity.cityName)+StringNullableUtils.getNullableString(entity.countyName));
        mIndus.setText(entity.industry);
        // The default image stays when businessLicense fails to load.
        Glide.with(this)
                .load(entity.businessLicense)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.pic_default)
                .into(mYingyezhizhao);
    }

    @Override
    public EnterpriseInfoContract.p initPresenter() {
        return new EnterpriseInfoPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on first show and again after returning from EdtEnterpriseInfoActivity, so the
        // views always reflect the latest fetch.
        getPresenter().findStuInfo(LocalModle.getMemberId());

    }

    @OnClick({R.id.rl_back, R.id.to_edt})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:  //返回
                finish();
                break;
            case R.id.to_edt:  //编辑
                startActivity(new Intent(this,EdtEnterpriseInfoActivity.class));
                break;
        }
    }
}
