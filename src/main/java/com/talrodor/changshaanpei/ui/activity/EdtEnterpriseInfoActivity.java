/*
 * Shows an editable form for an enterprise's details, filled from the presenter's findStuInfo
 * result and sent back through postData. initViewAndData asks for the current record, and
 * onFindStuInfo sets up the image picker and copies the record into the form. It also copies the
 * region, industry and nature codes into fields kept beside the visible labels. Tapping the nature
 * or industry field fetches a list from the presenter, and its callback opens a wheel picker that
 * writes both the label and the matching code. The address picker and the image grid update the
 * same shared state. Confirm checks the form and sends a request map built from the fields;
 * onPostData closes the screen.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPickTask;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.EdtEnterpriseInfoContract;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.EdtEnterpriseInfoEntity;
import com.talrodor.changshaanpei.entity.IndustryEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.presenters.EdtEnterpriseInfoPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.ImgUtils;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.RegexUtils;
import com.talrodor.changshaanpei.utils.StringNullableUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 修改企业信息
 */

public class EdtEnterpriseInfoActivity extends BaseActivity<EdtEnterpriseInfoContract.p> implements EdtEnterpriseInfoContract.v {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_person)
    EditText mEdtPerson;
    @BindView(R.id.edt_type)
    TextView mEdtType;
    @BindView(R.id.edt_connect_person)
    EditText mEdtConnectPerson;
    @BindView(R.id.edt_connect_mobile)
    EditText mEdtConnectMobile;
    @BindView(R.id.edt_connect_area)
    TextView mEdtConnectArea;
    @BindView(R.id.edt_connect_area_detail)
    EditText mEdtConnectAreaDetail;
    @BindView(R.id.edt_connect_area_indus)
    TextView mEdtConnectAreaIndus;
    @BindView(R.id.title_name)
    TextView title_name;

    /**
     * These six fields start as the loaded record's values and are overwritten by the address
     * picker. They go into the request unchanged, so a record without a region sends nulls unless
     * the user picks one.
     */
    private String mProvinceName;//省名称
    private String mProvinceCode;//省编码
    private String mCityName;//市名称
    private String mCityCode;//市编码
    private String mCountyName;//区名称
    private String mCountyCode;//区编码

    @BindView(R.id.img_yyzz)
    ImageView mImgYyzz;


    /**
     * Fetched from App and configured in onFindStuInfo, not when the activity is created.
     */
    private ImagePicker mImagePicker;
    /**
     * Passed to the image grid as its starting selection and replaced by each result the grid
     * returns.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * imgPath is the picked original; mResultPath is its compressed copy. A non-empty mResultPath
     * means a new licence image will be sent.
     */
    private String imgPath;
    private String mResultPath;

    @Override
    public EdtEnterpriseInfoContract.p initPresenter() {
        return new EdtEnterpriseInfoPresenter(this);
    }

    /**
     * Success only closes the screen; the returned entity is not read.
     */
    @Override
    public void onPostData(EdtEnterpriseInfoEntity mode) {
        finish();
    }


    /**
     * Holds the last loaded record. onFindStuInfo may set it to null, which the licence check on
     * confirm allows for.
     */
    private SettledDeptInfoEntity mEntity = new SettledDeptInfoEntity();
    private String mDeptNatureCode;

    /**
     * Replaced by each onGetDeptnature call. The picker listener looks up codes by index here, so
     * the labels and this list must stay in the same order.
     */
    private List<DeptnatureEntity> mDeptnatureEntities = new ArrayList<>();

    /**
     * Builds the labels in list order, so wheel index i maps back to entity i, and opens the
     * picker on the first entry. An empty list gives an empty array.
     */
    @Override
    public void onGetDeptnature(List<DeptnatureEntity> mDeptnatureEntities) {
        this.mDeptnatureEntities = mDeptnatureEntities;
        String[] mode = new String[mDeptnatureEntities.size()];
        for (int i = 0; i < mDeptnatureEntities.size(); i++) {
            mode[i] = mDeptnatureEntities.get(i).deptNatureName;
        }
        showOptionPicker(mode, mEdtType, 0, 0);
    }

    /**
     * 弹出选择框
     *
     * @param mode 选择的内容
     * @param mEdt 赋值内容
     */
    private void showOptionPicker(String[] mode, final TextView mEdt, int select, final int type) {
        final OptionPicker picker = new OptionPicker(this, mode);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(40);
        picker.setTopLineColor(0xFFEEEEEE);
        picker.setTopLineHeight(2);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF05A0EE);
        picker.setTitleTextSize(15);
        picker.setCancelTextColor(0xFF05A0EE);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xFF05A0EE);
        picker.setSubmitTextSize(15);
        picker.setTextColor(0xFF05A0EE, 0xFF999999);
        picker.setLineSpaceMultiplier(2.5f);
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0xFF05A0EE);
        config.setAlpha(140);
        config.setRatio((1.0f / 4.0f));
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(select);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                mEdt.setText(item);
                // index is looked up in whichever list the last callback stored, so it matches
                // only while that list is the one the labels came from.
                if (type == 0) {
                    mDeptNatureCode = mDeptnatureEntities.get(index).deptNatureCode;
                }
                if (type == 1) {
                    mIndustryCode = mIndustryEntities.get(index).industryCode;
                    mIndustryName = item;
                }
            }
        });
        picker.show();
    }

    /**
     * The industry code and name are kept apart from the text view because the request sends both.
     */
    private List<IndustryEntity> mIndustryEntities = new ArrayList<>();
    private String mIndustryCode;
    private String mIndustryName;//行业

    @Override
    public void onGetIndustry(List<IndustryEntity> mIndustryEntities) {
        this.mIndustryEntities = mIndustryEntities;
        String[] mode = new String[mIndustryEntities.size()];
        for (int i = 0; i < mIndustryEntities.size(); i++) {
            mode[i] = mIndustryEntities.get(i).industryName;
        }
        showOptionPicker(mode, mEdtConnectAreaIndus, 0, 1);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_edt_enterprise_info;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // The form stays empty until the presenter calls onFindStuInfo.
        getPresenter().findStuInfo(LocalModle.getMemberId());
    }

    /**
     * Configures single selection with a rectangular crop, whose output and focus box are width by
     * height pixels. isCrop turns cropping on or off.
     */
    private void initImgPicker(boolean isCrop, int width, int height) {
        mImagePicker.setShowCamera(true); //显示拍照按钮
        mImagePicker.setMultiMode(false); //单选
        mImagePicker.setSaveRectangle(true);//是否按矩形区域保存
        mImagePicker.setSelectLimit(1); //设置最大选择数
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);//设置矩形裁剪框
        mImagePicker.setOutPutX(width);//设置输出宽度
        mImagePicker.setOutPutY(height);//设置输出高度
        mImagePicker.setCrop(isCrop);
        mImagePicker.setFocusWidth(width);//设置焦点宽度
        mImagePicker.setFocusHeight(height);//设置焦点高度
    }

    @Override
    public void onFindStuInfo(SettledDeptInfoEntity mEntity) {
        // The picker is set up before the null check, so this runs whether or not a record came
        // back. The crop size is 262 by 375 dp converted to pixels.
        mImagePicker = App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());// 设置图片加载器
        initImgPicker(true, Dp2pxUtil.dp2px(262), Dp2pxUtil.dp2px(375));
        this.mEntity = mEntity;
        if (mEntity == null) {
            return;
        }
        mEdtName.setText(mEntity.deptName);
        mEdtCode.setText(mEntity.socialCode);
        mEdtPerson.setText(mEntity.legalPerson);
        mEdtType.setText(mEntity.deptNature);
        mEdtConnectPerson.setText(mEntity.linkman);
        mEdtConnectMobile.setText(mEntity.phone);
        title_name.setText(mEntity.deptName);
        // The region label joins the province, city and county names, each passed through
        // getNullableString, with no separator.
        mEdtConnectArea.setText(StringNullableUtils.getNullableString(mEntity.prvinceName) + StringNullableUtils.getNullableString(mEntity.cityName) + StringNullableUtils.getNullableString(mEntity.countyName));
        mEdtConnectAreaDetail.setText(mEntity.address);
        mEdtConnectAreaIndus.setText(mEntity.industry);//行业 名称
        // Codes are copied so that resubmitting an unchanged form sends the loaded values rather
        // than nulls.
        mProvinceName = this.mEntity.prvinceName;
        mProvinceCode = mEntity.prvinceCode;
        mCityName = mEntity.cityName;
        mCityCode = mEntity.cityCode;
        mCountyName = mEntity.countyName;
        mCountyCode = mEntity.countyCode;
        mIndustryCode = mEntity.industryCode;
        mIndustryName = mEntity.industry;
        mDeptNatureCode = this.mEntity.deptNatureCode;
        // Loads the existing licence from the record's businessLicense value, showing the
        // add-photo drawable while loading or on failure.
        Glide.with(this).load(mEntity.businessLicense).error(R.drawable.tianjiazhaopian).placeholder(R.drawable.tianjiazhaopian).into(mImgYyzz);
    }

    @OnClick({R.id.toolbar_back, R.id.edt_type, R.id.edt_connect_area, R.id.edt_connect_area_indus, R.id.img_yyzz, R.id.confirm})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.edt_type:
                getPresenter().getDeptnature();
                break;
            case R.id.confirm:
                // Checks run in order on trimmed text; the first failure shows a toast and stops.
                // The social code, legal person and detailed address are not required.
                if (TextUtils.isEmpty(mEdtName.getText().toString().trim())) {
                    ToastUtils.show("请填写企业名称");
                    return;
                }
                if (TextUtils.isEmpty(mEdtType.getText().toString().trim())) {
                    ToastUtils.show("请选择企业性质");
                    return;
                }
                if (TextUtils.isEmpty(mEdtConnectPerson.getText().toString().trim())) {
                    ToastUtils.show("请填写联系人");
                    return;
                }
                if (TextUtils.isEmpty(mEdtConnectMobile.getText().toString().trim())) {
                    ToastUtils.show("请填写联系方式");
                    return;
                }
                // The format check runs only after the emptiness check has passed.
                if (!RegexUtils.isMobileSimple(mEdtConnectMobile.getText().toString().trim())) {
                    ToastUtils.show("请输入正确的手机号");
                    return;
                }
                if (TextUtils.isEmpty(mEdtConnectArea.getText().toString().trim())) {
                    ToastUtils.show("请选择归属地区");
                    return;
                }
                if (TextUtils.isEmpty(mEdtConnectAreaIndus.getText().toString().trim())) {
                    ToastUtils.show("请选择所属行业");
                    return;
                }
                // A licence is required only when no new image was picked and the record has no
                // existing one. In the second case the businessLicense key is left out of the map.
                if (TextUtils.isEmpty(mResultPath) && (mEntity == null || TextUtils.isEmpty(mEntity.businessLicense))) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }
                // Text values are trimmed. The region, industry and nature are sent from the
                // stored codes, while validation looked only at the visible labels.
                Map<String, Object> mMap = new HashMap<>();
                mMap.put("memberId", LocalModle.getMemberId());
                mMap.put("socialCode", mEdtCode.getText().toString().trim());
                mMap.put("deptName", mEdtName.getText().toString().trim());
                mMap.put("legalPerson", mEdtPerson.getText().toString().trim());
                mMap.put("linkman", mEdtConnectPerson.getText().toString().trim());
                mMap.put("phone", mEdtConnectMobile.getText().toString().trim());
                mMap.put("prvinceCode", mProvinceCode);
                mMap.put("prvinceName", mProvinceName);
                mMap.put("cityCode", mCityCode);
                mMap.put("cityName", mCityName);
                mMap.put("countyCode", mCountyCode);
                mMap.put("countyName", mCountyName);
                mMap.put("address", mEdtConnectAreaDetail.getText().toString().trim());
                mMap.put("industryCode", mIndustryCode);
                mMap.put("industryName", mIndustryName);
                if (!TextUtils.isEmpty(mResultPath))
                    mMap.put("businessLicense", ImgUtils.imageToBase64(mResultPath));
                mMap.put("deptNature", mDeptNatureCode);//企业性质
                getPresenter().postData(mMap);
                break;
            case R.id.edt_connect_area:
                showAdressPicker(mEdtConnectArea);
                break;
            case R.id.edt_connect_area_indus://选择行业
                getPresenter().getIndustry();
                break;
            case R.id.img_yyzz://营业执照
                // Request code 1000 is matched in onActivityResult. The current images are passed
                // so the grid shows the earlier selection.
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 1000);
                break;
        }
    }

    /**
     * On a pick, all six region fields are overwritten. With no county, the county name and code
     * become "" and the label shows only province and city. For example, picking a province and
     * city with no county displays those two names run together.
     */
    private void showAdressPicker(final TextView textView) {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);
        task.setHideCounty(false);
        task.setCallback(new AddressPickTask.Callback() {
            @Override
            public void onAddressInitFailed() {
                ToastUtils.show("数据初始化失败");
            }

            @Override
            public void onAddressPicked(Province province, City city, County county) {

                mProvinceName = province.getAreaName();
                mProvinceCode = province.getAreaId();
                mCityName = city.getAreaName();
                mCityCode = city.getAreaId();
                if (county == null) {
                    mCountyName = "";
                    mCountyCode = "";
                    textView.setText(province.getAreaName() + city.getAreaName());
                } else {
                    mCountyName = county.getAreaName();
                    mCountyCode = county.getAreaId();
                    textView.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                }
            }
        });
        // These three names are the picker's initial selection.
        task.execute("北京市", "北京市", "东城区");
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {

            if (data != null && requestCode == 1000) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // An empty selection returns early, keeping any earlier mResultPath and preview.
                if (images.size() <= 0) return;
                imgPath = images.get(0).path;
                File file=null;
                try {
                     // If compression throws, file stays null, so the earlier mResultPath and
                     // preview are kept.
                     file = new Compressor(this).compressToFile(new File(imgPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("图片处理失败，请重新选择");
                }
                if (file != null) {
                    // Logs the compressed size in KB using integer division, so 2559 bytes prints
                    // as 2.
                    LogUtils.e("img",imgPath+"   压缩后大小为："+file.length()/1024);
                    mResultPath = file.getAbsolutePath();

                    Glide.with(this).load(mResultPath).error(R.drawable.tianjiazhaopian).placeholder(R.drawable.tianjiazhaopian).into(mImgYyzz);

                }
            }
        }
    }

}
