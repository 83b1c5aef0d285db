/*
 * Third step of the settlement form. It fills the fields from the static entity on
 * SettledInStep1Activity. The user picks company nature and industry from lists that arrive in
 * onGetDeptnature and onGetIndustry after a click asks the presenter for them, picks an area in an
 * address picker, and chooses a license photo in the image picker. Each pick updates the visible
 * text and also the code fields that go into the request. Confirm validates the fields, builds a
 * map and calls postData; onPostData then opens step 4 with request 1001. When step 4 returns
 * RESULT_OK, this screen passes RESULT_OK upward and finishes.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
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
import com.talrodor.changshaanpei.contacts.SettledInStep3Contract;
import com.talrodor.changshaanpei.entity.DeptnatureEntity;
import com.talrodor.changshaanpei.entity.IndustryEntity;
import com.talrodor.changshaanpei.presenters.SettledInStep3Presenter;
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

public class SettledInStep3Activity extends BaseActivity<SettledInStep3Contract.p> implements SettledInStep3Contract.v {

    @BindView(R.id.edt_code)
    EditText mEdtCode;
    @BindView(R.id.edt_name)
    EditText mEdtName;
    @BindView(R.id.edt_person)
    EditText mEdtPerson;
    @BindView(R.id.edt_connect_person)
    EditText mEdtConnectPerson;
    @BindView(R.id.edt_connect_mobile)
    EditText mEdtConnectMobile;
    @BindView(R.id.edt_connect_area_detail)
    EditText mEdtConnectAreaDetail;
    @BindView(R.id.edt_connect_area_indus)
    TextView mEdtConnectAreaIndus;
    @BindView(R.id.img_yyzz)
    ImageView mImgYyzz;
    @BindView(R.id.edt_type)
    TextView mEdtType;
    @BindView(R.id.edt_connect_area)
    TextView mEdtConnectArea;
    @BindView(R.id.confirm)
    ImageView mConfirm;
    @BindView(R.id.title)
    TextView mTitle;
    @BindView(R.id.head)
    LinearLayout mHead;
    @BindView(R.id.head_line)
    View mHeadLine;

    /**
     * Last picker selection. It is handed back to ImageGridActivity as EXTRAS_IMAGES so the
     * earlier choice shows as selected, and each picker result replaces it.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private ImagePicker mImagePicker;
    /**
     * Replaced by each onGetDeptnature call. The index picked in the option picker is used
     * directly into this list, so it must be the same list the picker strings were built from.
     */
    private List<DeptnatureEntity> mDeptnatureEntities = new ArrayList<>();
    private List<IndustryEntity> mIndustryEntities = new ArrayList<>();
    private String imgPath;
    /**
     * The code fields below are what confirm sends. They start from the step-1 entity and change
     * only through picker callbacks, so confirming without opening a picker resubmits the stored
     * values.
     */
    private String mDeptNatureCode;
    private String mIndustryCode;
    private String mIndustryName;
    private String mProvinceName;
    private String mProvinceCode;
    private String mCityName;
    private String mCityCode;
    private String mCountyName;
    private String mCountyCode;
    /**
     * Absolute path of the compressed license image. While it is empty, confirm accepts the
     * entity's existing license and leaves businessLicense out of the request.
     */
    private String mResultPath;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_step3;
    }

    /**
     * The argument is not used. Request code 1001 is the one onActivityResult checks to unwind
     * once step 4 reports RESULT_OK.
     */
    @Override
    public void onPostData(Integer integer) {
        startActivityForResult(new Intent(this, SettledInStep4Activity.class), 1001);
    }

    /**
     * Names are copied in list order, so the picked index maps back to the same entity. Type 0
     * tells the listener to store a nature code.
     */
    @Override
    public void onGetDeptnature(List<DeptnatureEntity> deptnatureEntity) {
        mDeptnatureEntities = deptnatureEntity;
        String[] strings = new String[deptnatureEntity.size()];
        for (int i = 0; i < deptnatureEntity.size(); i++) {
            strings[i] = deptnatureEntity.get(i).deptNatureName;
        }
        showOptionPicker(strings, mEdtType, 0, 0);
    }

    /**
     * Same as onGetDeptnature, with type 1. The listener then stores both the industry code and
     * the picked name. The wheel always opens on row 0, whatever text is shown.
     */
    @Override
    public void onGetIndustry(List<IndustryEntity> industryEntity) {
        mIndustryEntities = industryEntity;
        String[] strings = new String[industryEntity.size()];
        for (int i = 0; i < industryEntity.size(); i++) {
            strings[i] = industryEntity.get(i).industryName;
        }
        showOptionPicker(strings, mEdtConnectAreaIndus, 0, 1);
    }

    @Override
    public SettledInStep3Contract.p initPresenter() {
        return new SettledInStep3Presenter(this);
    }

    /**
     * Reads every initial value from SettledInStep1Activity.sSettledDeptInfoEntity, so that entity
     * must be set before this screen opens.
     */
    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mImagePicker = App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());
        // Cropping is on, with a fixed 262 by 375 dp frame converted to pixels, which gives a
        // portrait license image.
        initImgPicker(true, Dp2pxUtil.dp2px(262), Dp2pxUtil.dp2px(375));

        mEdtName.setText(SettledInStep1Activity.sSettledDeptInfoEntity.deptName);
        mEdtCode.setText(SettledInStep1Activity.sSettledDeptInfoEntity.socialCode);
        mEdtPerson.setText(SettledInStep1Activity.sSettledDeptInfoEntity.legalPerson);
        mEdtType.setText(SettledInStep1Activity.sSettledDeptInfoEntity.deptNature);
        mEdtConnectPerson.setText(SettledInStep1Activity.sSettledDeptInfoEntity.linkman);
        mEdtConnectMobile.setText(SettledInStep1Activity.sSettledDeptInfoEntity.phone);
        // The three area names are joined with no separator, e.g. province, city and county names
        // in one string, which matches what onAddressPicked writes.
        mEdtConnectArea.setText(StringNullableUtils.getNullableString(SettledInStep1Activity.sSettledDeptInfoEntity.prvinceName)
                +StringNullableUtils.getNullableString(SettledInStep1Activity.sSettledDeptInfoEntity.cityName)
                +StringNullableUtils.getNullableString(SettledInStep1Activity.sSettledDeptInfoEntity.countyName));
        mEdtConnectAreaDetail.setText(SettledInStep1Activity.sSettledDeptInfoEntity.address);
        mEdtConnectAreaIndus.setText(SettledInStep1Activity.sSettledDeptInfoEntity.industry);

        // Seeding the codes here keeps the submitted codes in step with the pre-filled texts until
        // a picker replaces them.
        mProvinceName = SettledInStep1Activity.sSettledDeptInfoEntity.prvinceName;
        mProvinceCode = SettledInStep1Activity.sSettledDeptInfoEntity.prvinceCode;
        mCityName = SettledInStep1Activity.sSettledDeptInfoEntity.cityName;
        mCityCode = SettledInStep1Activity.sSettledDeptInfoEntity.cityCode;
        mCountyName = SettledInStep1Activity.sSettledDeptInfoEntity.countyName;
        mCountyCode = SettledInStep1Activity.sSettledDeptInfoEntity.countyCode;
        mIndustryCode = SettledInStep1Activity.sSettledDeptInfoEntity.industryCode;
        mIndustryName = SettledInStep1Activity.sSettledDeptInfoEntity.industry;
        mDeptNatureCode = SettledInStep1Activity.sSettledDeptInfoEntity.deptNatureCode;

        // Shows the license already stored on the entity. The same drawable covers both loading
        // and a failed or missing image.
        Glide.with(this)
                .load(SettledInStep1Activity.sSettledDeptInfoEntity.businessLicense)
                .error(R.drawable.tianjiazhaopian)
                .placeholder(R.drawable.tianjiazhaopian)
                .into(mImgYyzz);

    }

    /**
     * Single selection only. The focus frame and the saved output share the same w by h, so the
     * crop box matches the image that is kept.
     */
    private void initImgPicker(boolean isCrop, int w, int h) {
        mImagePicker.setShowCamera(true);
        mImagePicker.setMultiMode(false);
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(1);
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        mImagePicker.setOutPutX(w);
        mImagePicker.setOutPutY(h);
        mImagePicker.setCrop(isCrop);
        mImagePicker.setFocusWidth(w);
        mImagePicker.setFocusHeight(h);
    }

    /**
     * The type argument selects which field the pick updates: 0 stores a nature code from
     * mDeptnatureEntities, 1 stores an industry code and name from mIndustryEntities. The tv
     * argument receives the picked text, and position is the row selected when the picker opens.
     */
    private void showOptionPicker(String[] item, final TextView tv, int position, final int type) {
        final OptionPicker picker = new OptionPicker(this, item);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(40);
        picker.setTopLineColor(0XFFEEEEEE);
        picker.setTopLineHeight(2);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF05A0EE);
        picker.setTitleTextSize(15);
        picker.setCancelTextColor(0xFF05A0EE);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xFF05A0EE);
        picker.setSubmitTextSize(15);
        picker.setTextColor(0xFF05A0EE, 0XFF999999);
        picker.setLineSpaceMultiplier(2.5f);//设置两资料之间的距离
        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0xFF05A0EE);
        config.setAlpha(140);
        config.setRatio(1.0f / 4.0f);
        picker.setDividerConfig(config);
        picker.setBackgroundColor(Color.WHITE);
        picker.setSelectedIndex(position);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                // The nature name is not kept separately, because the request carries only
                // deptNature's code while the name lives in mEdtType's text.
                tv.setText(item);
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
     * The callback overwrites all six area fields together. A county of null clears both county
     * fields to empty strings, so an earlier county never survives a new pick.
     */
    private void showAdressPicker(final TextView tv) {
        AddressPickTask task = new AddressPickTask(this);
        task.setHideProvince(false);//不隐藏省
        task.setHideCounty(false);//不隐藏区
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
                    tv.setText(province.getAreaName() + city.getAreaName());
                } else {
                    mCountyName = county.getAreaName();
                    mCountyCode = county.getAreaId();
                    tv.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                }
            }
        });
        // These three names are only the initial wheel selection passed to the task, not a chosen
        // value.
        task.execute("北京市", "北京市", "东城区");
    }

    /**
     * Request 1000 is the license image picker and request 1001 is step 4. Other results fall
     * through untouched.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 1000 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                // The picker result replaces images. An empty list returns early, which leaves the
                // previous mResultPath and preview in place.
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                if (images.size() <= 0) {
                    return;
                }
                imgPath = images.get(0).path;

                File file = null;
                try {
                    // The picked file is compressed before use. On IOException, file stays null, a
                    // toast is shown and mResultPath keeps its earlier value.
                    file = new Compressor(this).compressToFile(new File(imgPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("图片处理失败，请重新选择");
                }

                if (file != null) {
                    // Size is logged in whole kilobytes by integer division, e.g. 250000 bytes /
                    // 1024 gives 244.
                    LogUtils.e("img", imgPath + "   " + "压缩后大小为：" + file.length() / 1024);
                    mResultPath = file.getAbsolutePath();
                    Glide.with(this)
                            .load(mResultPath)
                            .error(R.drawable.tianjiazhaopian)
                            .placeholder(R.drawable.tianjiazhaopian)
                            .into(mImgYyzz);
                }

            }
        }
        // Step 4 confirmed, so this screen passes RESULT_OK to its caller and closes as well.
        if (requestCode == 1001 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK);
            finish();
        }

    }


    @OnClick({R.id.confirm, R.id.toolbar_back, R.id.edt_type, R.id.edt_connect_area, R.id.edt_connect_area_indus, R.id.img_yyzz})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.confirm:
                // Checks run in this order and stop at the first failure with a toast. Nothing is
                // sent until every check passes.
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
                // The regex check runs only after the emptiness check, so an empty number gets the
                // fill-in message rather than the format message.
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

                // A license counts as present if a new compressed file exists or the entity
                // already holds one.
                if (TextUtils.isEmpty(mResultPath)&&TextUtils.isEmpty(SettledInStep1Activity.sSettledDeptInfoEntity.businessLicense)) {
                    ToastUtils.show("请上传营业执照");
                    return;
                }

                // Social code, legal person and address are not validated and may be sent as empty
                // strings.
                Map<String, Object> map = new HashMap<>();
                map.put("memberId", LocalModle.getMemberId());
                map.put("socialCode", mEdtCode.getText().toString().trim());
                map.put("deptName", mEdtName.getText().toString().trim());
                map.put("legalPerson", mEdtPerson.getText().toString().trim());
                map.put("linkman", mEdtConnectPerson.getText().toString().trim());
                map.put("phone", mEdtConnectMobile.getText().toString().trim());
                map.put("prvinceCode", mProvinceCode);
                map.put("prvinceName", mProvinceName);
                map.put("cityCode", mCityCode);
                map.put("cityName", mCityName);
                map.put("countyCode", mCountyCode);
                map.put("countyName", mCountyName);
                map.put("address", mEdtConnectAreaDetail.getText().toString().trim());
                map.put("industryCode", mIndustryCode);
                map.put("industryName", mIndustryName);
                // A newly chosen image is sent as Base64 of the compressed file. With no new image
                // the key is omitted.
                if (!TextUtils.isEmpty(mResultPath)){
                    map.put("businessLicense", ImgUtils.imageToBase64(mResultPath));
                }
                // Sends the nature code chosen in the picker or seeded from the entity, not the
                // text shown in mEdtType.
                map.put("deptNature", mDeptNatureCode);
                getPresenter().postData(map);
                break;

            case R.id.edt_type:
                // Each click fetches the list again, and the picker opens only when
                // onGetDeptnature answers.
                getPresenter().getDeptnature();
                break;
            case R.id.edt_connect_area:
                showAdressPicker(mEdtConnectArea);
                break;
            case R.id.edt_connect_area_indus:
                getPresenter().getIndustry();
                break;

            case R.id.img_yyzz:
                Intent intent = new Intent(this, ImageGridActivity.class);
                // Passes the last selection so the grid opens with it already chosen.
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES, images);
                startActivityForResult(intent, 1000);
                break;
            default:
        }
    }
}
