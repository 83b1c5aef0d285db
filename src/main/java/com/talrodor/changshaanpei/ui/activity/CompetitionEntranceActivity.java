/*
 * Lets the user choose a region (province, city, county) and an organisation chain of up to three
 * levels, each behind its own checkbox, and submits the choice through the presenter. Tapping a
 * row asks the presenter for area or department data. Its callbacks fill the text views and then
 * open the address picker or the company dialog. Each pick overwrites the shared code and name
 * fields with the deepest level chosen. Submit checks the required levels, writes every field to
 * LocalModle, and calls submitInlet. onSubmitInlet then either moves on or returns a result.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPickTask;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.CompetitionEntranceContract;
import com.talrodor.changshaanpei.dialogFragment.SelectCompanyNameDialog;
import com.talrodor.changshaanpei.entity.AreaInfoEntity;
import com.talrodor.changshaanpei.entity.DeptInfo;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.CompetitionEntrancePresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;

import java.util.ArrayList;
import java.util.List;

/**
 * Acts as the view of CompetitionEntranceContract. Every network result arrives through the on*
 * callbacks, and each of them drives the next UI step.
 */
public class CompetitionEntranceActivity extends BaseActivity<CompetitionEntranceContract.p> implements CompetitionEntranceContract.v {



    @BindView(R.id.tool_bar_title)
    TextView mToolBarTitle;
    @BindView(R.id.cb_1)
    CheckBox mCb1;
    @BindView(R.id.rl_1)
    RelativeLayout mRl1;
    @BindView(R.id.rl_2)
    RelativeLayout mRl2;
    @BindView(R.id.rl_3)
    RelativeLayout mRl3;
    @BindView(R.id.tv1)
    TextView mTv1;
    @BindView(R.id.tv2)
    TextView mTv2;
    @BindView(R.id.tv3)
    TextView mTv3;
    @BindView(R.id.rl_4)
    RelativeLayout mRl4;
    @BindView(R.id.rl_5)
    RelativeLayout mRl5;
    @BindView(R.id.rl_6)
    RelativeLayout mRl6;
    @BindView(R.id.cb_2)
    CheckBox mCb2;
    @BindView(R.id.tv4)
    TextView mTv4;
    @BindView(R.id.tv5)
    TextView mTv5;
    @BindView(R.id.tv6)
    TextView mTv6;

    /**
     * Caches the first area response. While it is null, a region row tap fetches the data; once
     * set, the tap opens the picker directly.
     */
    private AreaInfoEntity mAreaInfoEntity;
    /**
     * Holds the latest department response, whose company list showCompanyDialog offers. It is
     * replaced on every department row tap.
     */
    private DeptInfo mDeptInfo;
    /**
     * Decides in onSubmitInlet whether to open the next screen or return a result to the caller.
     */
    private boolean isFromHome;
    //单位id
    private String mDeptCode;
    //单位名称
    private String mDeptName;
    //二级单位的id
    private String mDeptId_2;
    //二级单位的名称
    private String mDeptName_2;
    //三级单位的ID
    private String mDeptId_3;
    //三级单位的名称
    private String mDeptName_3;
    //地区id
    private String mAreaCode;
    //地区名称
    private String mAreaName;
    //一级单位id
    private String mDeptId_1;
    /**
     * Name of the first-level unit, paired with mDeptId_1.
     */
    private String mDeptName_1;
    /**
     * mArea1–mArea3 and mDept1–mDept3 mirror the names shown at each level. They are written to
     * LocalModle on submit and blanked when their checkbox is unchecked.
     */
    private String mArea1;
    private String mArea2;
    private String mArea3;
    private String mDept1;
    private String mDept2;
    private String mDept3;
    /**
     * Stays -1 until a department row is tapped. Rows rl_4, rl_5 and rl_6 set it to 0, 1 and 2,
     * and the dialog confirm uses it to decide which level the chosen company fills. With -1, a
     * confirm changes nothing.
     */
    private int sele_Dept_Lev = -1;
    /**
     * Replaced by each confirmed dialog choice.
     */
    private DeptInfo.CompanyBean mCompanyBean = new DeptInfo.CompanyBean();

    @Override
    public CompetitionEntranceContract.p initPresenter() {
        return new CompetitionEntrancePresenter(this);
    }


    @Override
    protected int getContentViewId() {
        return R.layout.activity_competition_entrance;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        // Comparing on the literal means a missing "from" extra yields false rather than throwing.
        isFromHome = "home".equals(getIntent().getStringExtra("from"));

        mToolBarTitle.setText("竞赛入口");
        // Restores the previous selection from LocalModle so a returning user sees the saved
        // names.
        mTv1.setText(LocalModle.getArea1());
        mTv2.setText(LocalModle.getArea2());
        mTv3.setText(LocalModle.getArea3());
        mTv4.setText(LocalModle.getDept1());
        mTv5.setText(LocalModle.getDept2());
        mTv6.setText(LocalModle.getDept3());

        // mAreaCode/mAreaName and mDeptCode/mDeptName always hold the deepest chosen level, and
        // these are the values submit sends.
        mAreaName = LocalModle.getCompititionAreaName();
        mAreaCode = LocalModle.getCompititionAreaCode();
        mDeptCode = LocalModle.getCompititionDeptCode();
        mDeptName = LocalModle.getCompititionDeptName();
        mArea1 = LocalModle.getArea1();
        mArea2 = LocalModle.getArea2();
        mArea3 = LocalModle.getArea3();
        mDept1 = LocalModle.getDept1();
        mDept2 = LocalModle.getDept2();
        mDept3 = LocalModle.getDept3();
        // The checkbox starts checked only if a level-1 name was saved. This runs before the
        // listeners are attached, so the initial setChecked never triggers their clearing.
        if (TextUtils.isEmpty(LocalModle.getArea1())) {
            mCb1.setChecked(false);
        } else {
            mCb1.setChecked(true);
        }
        if (TextUtils.isEmpty(LocalModle.getDept1())) {
            mCb2.setChecked(false);
        } else {
            mCb2.setChecked(true);
        }

        mCb1.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Unchecking discards the region selection entirely, and checking again does not
                // bring it back. The user must pick again through the rows.
                if (!isChecked) {
                    mArea1 = "";
                    mArea2 = "";
                    mArea3 = "";
                    mAreaCode = "";
                    mAreaName = "";
                    //清除数据
                    mTv1.setText("");
                    mTv2.setText("");
                    mTv3.setText("");
                }
            }
        });
        mCb2.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
                // Same clearing for the organisation side. The per-level ids and the LocalModle
                // dept codes are left as they are.
                if (!isChecked) {
                    mDept1 = "";
                    mDept2 = "";
                    mDept3 = "";
                    mDeptCode = "";
                    mDeptName = "";
                    mTv4.setText("");
                    mTv5.setText("");
                    mTv6.setText("");
                }
            }
        });
    }

    @Override
    public void onGetAreaInfo(AreaInfoEntity areaInfoEntity) {
        // A null response is ignored, so any earlier cache stays in use.
        if (areaInfoEntity == null) {
            return;
        }

        mAreaInfoEntity = areaInfoEntity;
        // Each non-empty level overwrites mAreaName/mAreaCode, so the deepest wins. For example,
        // with a province and city but an empty county, the city's code and name remain. Only the
        // view and LocalModle change here; mArea1–mArea3 are set when the picker reports a pick.
        if (!TextUtils.isEmpty(mAreaInfoEntity.provinceName)) {
            mTv1.setText(mAreaInfoEntity.provinceName);
            mAreaName = mAreaInfoEntity.provinceName;
            mAreaCode = mAreaInfoEntity.provinceCode;
            LocalModle.setArea1(mAreaName);
        }
        if (!TextUtils.isEmpty(mAreaInfoEntity.cityName)) {
            mTv2.setText(mAreaInfoEntity.cityName);
            mAreaName = mAreaInfoEntity.cityName;
            mAreaCode = mAreaInfoEntity.cityCode;
            LocalModle.setArea2(mAreaName);

        }
        if (!TextUtils.isEmpty(mAreaInfoEntity.countyName)) {
            mTv3.setText(mAreaInfoEntity.countyName);
            mAreaName = mAreaInfoEntity.countyName;
            mAreaCode = mAreaInfoEntity.countyCode;
            LocalModle.setArea3(mAreaName);

        }

        // Because the picker opens once the data arrives, the first row tap both fetches and shows
        // the picker.
        showAdressPicker();

    }

    @Override
    public void onGetDeptInfo(DeptInfo info) {
        // A null response is ignored and the dialog does not open.
        if (info == null) {
            return;
        }
        mDeptInfo = info;
        // Applies the same deepest-level-wins rule as for areas. Each level's code also goes to
        // LocalModle, where rl_5 and rl_6 later read it as the parent code for the next query.
        if (!TextUtils.isEmpty(mDeptInfo.deptName_1)) {
            mTv4.setText(mDeptInfo.deptName_1);
            mDeptId_1 = mDeptInfo.deptId_1;
            mDeptName_1 = mDeptInfo.deptName_1;

            mDeptCode = mDeptInfo.deptId_1;
            mDeptName = mDeptInfo.deptName_1;

            LocalModle.setDept1(mDeptName_1);
            LocalModle.setDeptCode1(mDeptId_1);
        }
        if (!TextUtils.isEmpty(mDeptInfo.deptName_2)) {
            mTv5.setText(mDeptInfo.deptName_2);
            mDeptId_2 = mDeptInfo.deptId_2;
            mDeptName_2 = mDeptInfo.deptName_2;

            mDeptCode = mDeptInfo.deptId_2;
            mDeptName = mDeptInfo.deptName_2;

            LocalModle.setDept2(mDeptName_2);
            LocalModle.setDeptCode2(mDeptId_2);

        }
        if (!TextUtils.isEmpty(mDeptInfo.deptName_3)) {
            mTv6.setText(mDeptInfo.deptName_3);
            mDeptId_3 = mDeptInfo.deptId_3;
            mDeptName_3 = mDeptInfo.deptName_3;

            mDeptCode = mDeptInfo.deptId_3;
            mDeptName = mDeptInfo.deptName_3;

            LocalModle.setDept3(mDeptName_3);
            LocalModle.setDeptCode3(mDeptId_3);
        }

        // Opens the company list for the level chosen by the row tap that triggered this request.
        showCompanyDialog();

    }

    /**
     * Requires mDeptInfo to be set, which onGetDeptInfo guarantees before calling it. An empty
     * company list shows a toast and no dialog. Otherwise the list goes to the dialog as a JSON
     * string.
     */
    public void showCompanyDialog() {
        if (mDeptInfo.company.size() == 0) {
            ToastUtils.show("暂无数据");
            return;
        }
        SelectCompanyNameDialog dialog = SelectCompanyNameDialog.newInstance(GsonUtil.parseTypeToString(mDeptInfo.company), 1);
        dialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... obj) {
                // The dialog hands back its choice as a JSON string in obj[0], which is parsed
                // into a CompanyBean here.
                mCompanyBean = GsonUtil.parseJsonStringToType((String) obj[0], DeptInfo.CompanyBean.class);
                // Choosing level 1 blanks levels 2 and 3 in the views, the fields and LocalModle,
                // because those children belonged to the previous parent.
                if (sele_Dept_Lev == 0) {
                    mDeptId_1 = mCompanyBean.deptId;
                    mDeptName_1 = mCompanyBean.deptName;
                    mTv4.setText(mCompanyBean.deptName);
                    mDeptCode = mDeptId_1;
                    mDeptName = mDeptName_1;

                    mTv5.setText("");
                    mTv6.setText("");

                    mDept1 = mDeptName;
                    mDept2 = "";
                    mDept3 = "";

                    LocalModle.setDept1(mDept1);
                    LocalModle.setDeptCode1(mDeptCode);
                    LocalModle.setDept2("");
                    LocalModle.setDept3("");
                    LocalModle.setDeptCode2("");
                    LocalModle.setDeptCode3("");


                } else if (sele_Dept_Lev == 1) {
                    // Choosing level 2 keeps level 1 and blanks only level 3.
                    mDeptId_2 = mCompanyBean.deptId;
                    mDeptName_2 = mCompanyBean.deptName;
                    mTv5.setText(mCompanyBean.deptName);
                    mDeptCode = mDeptId_2;
                    mDeptName = mDeptName_2;


                    mTv6.setText("");

                    mDept2 = mDeptName;
                    LocalModle.setDeptCode2(mDeptCode);
                    LocalModle.setDept2(mDept2);

                    mDept3 = "";
                    LocalModle.setDept3("");
                    LocalModle.setDeptCode3("");
                } else if (sele_Dept_Lev == 2) {
                    // Level 3 is the last level, so nothing below it needs clearing.
                    mDeptName_3 = mCompanyBean.deptName;
                    mDeptId_3 = mCompanyBean.deptId;
                    mTv6.setText(mCompanyBean.deptName);

                    mDeptCode = mDeptId_3;
                    mDeptName = mDeptName_3;


                    mDept3 = mDeptName;

                    LocalModle.setDept3(mDept3);
                    LocalModle.setDeptCode3(mDeptCode);
                }

            }

            @Override
            public void onClickCancle(Object... obj) {

            }
        });
        // commitAllowingStateLoss lets the dialog be added even after the activity state is saved,
        // though it may then not survive a restore.
        FragmentTransaction ft = getFragmentManager().beginTransaction();
        ft.add(dialog, dialog.getTag());
        ft.commitAllowingStateLoss();
    }

    @OnClick({R.id.rl_back,
            R.id.rl_1, R.id.rl_2, R.id.rl_3, R.id.rl_4, R.id.rl_5, R.id.rl_6, R.id.submit})
    public void onViewClicked(View view) {

        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.submit:

                // Submit needs at least one entrance; the toast says region or central-enterprise
                // entrance.
                if (!mCb1.isChecked() && !mCb2.isChecked()) {
                    ToastUtils.show("地区入口和央企入口至少选择一个");
                    return;
                }

                // For the region entrance, only the province text is required; the city and county
                // may stay empty.
                if (mCb1.isChecked()) {
                    if (TextUtils.isEmpty(mTv1.getText().toString())) {
                        ToastUtils.show("请选择省市区");
                        return;
                    }

                } else {
                    // With region unchecked, the region values are blanked so that empties, not
                    // stale values, are saved and sent.
                    mAreaName = "";
                    mAreaCode = "";
                    mArea1 = "";
                    mArea2 = "";
                    mArea3 = "";
                }

                // For the organisation entrance, levels 1 and 2 are required and level 3 is
                // optional.
                if (mCb2.isChecked()) {

                    if (TextUtils.isEmpty(mTv4.getText().toString())) {
                        ToastUtils.show("请选择企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(mTv5.getText().toString())) {
                        ToastUtils.show("请选择二级单位名称");
                        return;
                    }

                } else {
                    mDeptCode = "";
                    mDeptName = "";
                    mDept1 = "";
                    mDept2 = "";
                    mDept3 = "";
                }

                // Everything is saved to LocalModle before the request is sent, whatever the
                // request's outcome.
                LocalModle.setArea1(mArea1);
                LocalModle.setArea2(mArea2);
                LocalModle.setArea3(mArea3);

                LocalModle.setDept1(mDept1);
                LocalModle.setDept2(mDept2);
                LocalModle.setDept3(mDept3);

                LocalModle.setCompititionAreaName(mAreaName);
                LocalModle.setCompititionAreaCode(mAreaCode);

                LocalModle.setCompititionDeptCode(mDeptCode);
                LocalModle.setCompititionDeptName(mDeptName);

                // Sends the member id with the deepest area and department codes and names, which
                // are blank for an unchecked entrance.
                getPresenter().submitInlet(LocalModle.getMemberId(), mAreaCode, mAreaName, mDeptCode, mDeptName);
                break;
            case R.id.rl_1:
                // All three region rows behave the same: one picker covers all levels.
                if (mCb1.isChecked()) {
                    if (mAreaInfoEntity == null) {
                        getPresenter().getAreaInfo(LocalModle.getMemberId());
                    } else {
                        showAdressPicker();
                    }
                } else {
                    ToastUtils.show("请勾选地区入口");
                }

                break;
            case R.id.rl_2:
                if (mCb1.isChecked()) {
                    if (mAreaInfoEntity == null) {
                        getPresenter().getAreaInfo(LocalModle.getMemberId());
                    } else {
                        showAdressPicker();
                    }
                } else {
                    ToastUtils.show("请勾选地区入口");
                }
                break;
            case R.id.rl_3:
                if (mCb1.isChecked()) {
                    if (mAreaInfoEntity == null) {
                        getPresenter().getAreaInfo(LocalModle.getMemberId());
                    } else {
                        showAdressPicker();
                    }
                } else {
                    ToastUtils.show("请勾选地区入口");
                }
                break;
            case R.id.rl_4:
                if (mCb2.isChecked()) {
                    // The level must be set before the request so that the dialog opened by
                    // onGetDeptInfo fills the right level. Level "0" is queried with no parent
                    // code.
                    sele_Dept_Lev = 0;
                    getPresenter().getDeptInfo(LocalModle.getMemberId(), "0", "");
                } else {
                    ToastUtils.show("请勾选央企入口");
                }
                break;
            case R.id.rl_5:
                if (mCb2.isChecked()) {
                    // Level 2 needs a chosen level 1, and its query uses the level-1 code stored
                    // in LocalModle.
                    if (TextUtils.isEmpty(mTv4.getText().toString().trim())) {
                        ToastUtils.show("请先选择企业名称");
                        return;
                    }
                    sele_Dept_Lev = 1;
                    getPresenter().getDeptInfo(LocalModle.getMemberId(), "1", LocalModle.getDeptCode1());
                } else {
                    ToastUtils.show("请勾选央企入口");
                }
                break;
            case R.id.rl_6:
                if (mCb2.isChecked()) {
                    // Level 3 needs levels 1 and 2, and it is queried with the stored level-2
                    // code.
                    if (TextUtils.isEmpty(mTv4.getText().toString().trim())) {
                        ToastUtils.show("请先选择企业名称");
                        return;
                    }
                    if (TextUtils.isEmpty(mTv5.getText().toString().trim())) {
                        ToastUtils.show("请先选择二级单位");
                        return;
                    }
                    sele_Dept_Lev = 2;
                    getPresenter().getDeptInfo(LocalModle.getMemberId(), "2", LocalModle.getDeptCode2());
                } else {
                    ToastUtils.show("请勾选央企入口");
                }
                break;
        }
    }

    @Override
    public void onSubmitInlet(String msg) {
        // From home, the flow continues to KnowledgeContestActivity. Otherwise the caller gets
        // result code 100 with the original intent. Either way this screen closes.
        if (isFromHome) {
            startActivity(new Intent(getActivity(), KnowledgeContestActivity.class));
        } else {
            setResult(100, getIntent());
        }
        finish();
    }
    /**
     * 将省市区数据转为集合数据
     */
    private List<Province> geneData(List<AreaInfoEntity.AreasBean> areas) {
        // Rebuilds the nested area beans as the picker's Province→City→County tree, using each
        // code as the id. An empty list gives an empty tree. The city and region lists are
        // iterated by size, so they must be non-null.
        List<Province> data = new ArrayList<>();
        for (int i = 0; i < areas.size(); i++) {
            AreaInfoEntity.AreasBean provinceBean = areas.get(i);
            Province item = new Province(provinceBean.code, provinceBean.name);
            //构造城市
            List<City> cities = new ArrayList<>();
            for (int j = 0; j < provinceBean.city.size(); j++) {
                AreaInfoEntity.AreasBean.CityBean cityBean = provinceBean.city.get(j);
                City cityItem = new City(cityBean.code, cityBean.name);
                //构造城镇
                List<County> counties = new ArrayList<>();
                for (int k = 0; k < cityBean.region.size(); k++) {
                    AreaInfoEntity.AreasBean.CityBean.RegionBean countyBean = cityBean.region.get(k);
                    County countyItem = new County(countyBean.code, countyBean.name);
                    counties.add(countyItem);

                }
                cityItem.setCounties(counties);
                cities.add(cityItem);
            }
            item.setCities(cities);
            data.add(item);
        }
        return data;
    }

    /**
     * Relies on mAreaInfoEntity being set; both callers ensure this first.
     */
    private void showAdressPicker() {

        AddressPickTask task = new AddressPickTask(this);
        // Shows all three columns: province, city and county.
        task.setHideProvince(false);
        task.setHideCounty(false);
        // The picker is fed the server's area tree as JSON in place of its built-in data.
        task.setNewJson(GsonUtil.parseTypeToString(geneData(mAreaInfoEntity.areas)));
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.show("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {
                // Each non-null level overwrites the shared name and code, so the deepest wins.
                // For example, a province and city with no county leave the city's code, with
                // mArea3 blank and the county view hinted "暂无" (none).
                mTv1.setText(province.getAreaName());
                mAreaName = province.getAreaName();
                mAreaCode = province.getAreaId();
                mArea1 = mAreaName;
                if (city != null) {
                    mTv2.setText(city.getAreaName());
                    mAreaName = city.getAreaName();
                    mAreaCode = city.getAreaId();
                    mArea2 = mAreaName;
                } else {
                    mTv2.setText("");
                    mTv3.setText("");
                    mArea2 = "";
                    mArea3 = "";
                    mTv2.setHint("暂无");
                    mTv3.setHint("暂无");
                }
                if (county != null) {
                    mTv3.setText(county.getAreaName());
                    mAreaCode = county.getAreaId();
                    mAreaName = county.getAreaName();
                    mArea3 = mAreaName;
                } else {
                    mTv3.setText("");
                    mArea3 = "";
                    mTv3.setHint("暂无");
                }
                LogUtils.e("test_showAdressPicker", mAreaCode + "  ***  " + mAreaName);

            }

        });

        // The three names given to execute are the picker's initial province, city and county
        // selection.
        task.execute("北京市", "北京市", "东城区");

    }

}
