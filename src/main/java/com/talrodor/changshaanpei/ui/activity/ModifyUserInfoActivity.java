/*
 * Shows and edits the trainee profile. initViewAndData hides rows by train type and online status,
 * configures the image picker, parses the ModifyUserInfoEntity JSON from the "data" intent extra
 * and hands it to ongetUserInfo, which fills the labels, masks the name and ID number and hides
 * more rows by template. Rows open option pickers, an address picker, input dialogs or other
 * activities: dialogs and pickers write straight into the labels, and returns from the nickname,
 * mobile and pictures screens ask the presenter for fresh user info. Submit reads the labels back.
 * Online users send nickname and realName through postUserInfoOnLine, while others pass
 * template-specific checks and send a multipart form through postUserImgInfo. A new avatar is
 * compressed and sent as Base64 for online users or as a multipart file otherwise, and mEntity and
 * realName are the state these paths share.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.graphics.Bitmap;
import android.text.TextUtils;
import android.util.Base64;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.graphics.drawable.RoundedBitmapDrawable;
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory;

import butterknife.BindView;
import butterknife.OnClick;

import cn.qqtheme.framework.entity.City;
import cn.qqtheme.framework.entity.County;
import cn.qqtheme.framework.entity.Province;
import cn.qqtheme.framework.picker.AddressPickTask;
import cn.qqtheme.framework.picker.OptionPicker;
import cn.qqtheme.framework.widget.WheelView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ModifyUserInfoContact;
import com.talrodor.changshaanpei.customView.BGAProgressBar;
import com.talrodor.changshaanpei.dialogFragment.UsetInfoInputDialog;
import com.talrodor.changshaanpei.entity.ModifyUserInfoEntity;
import com.talrodor.changshaanpei.entity.UserInfoEntity;
import com.talrodor.changshaanpei.interfc.UserInfoDialogListener;
import com.talrodor.changshaanpei.presenters.ModifyUserInfoPresenter;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

/**
 * 完善资料
 */
public class ModifyUserInfoActivity extends BaseActivity<ModifyUserInfoContact.presenter> implements ModifyUserInfoContact.view {

    /**
     * Each field below is bound through ButterKnife's BindView to the view with the given id in
     * the layout from getContentViewId. The rlN containers are the rows whose visibility is
     * toggled, and the TextViews beside them hold the values that submit reads back.
     */
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rl1_progress)
    BGAProgressBar mProgressBar;
    @BindView(R.id.rl2_img)
    ImageView mRela_head_img;
    @BindView(R.id.rl2)
    RelativeLayout mRela_head;
    @BindView(R.id.rl3_nickname)
    TextView rl3_nickname;
    @BindView(R.id.rl4_name)
    TextView rl4_name;
    @BindView(R.id.rl5_gender)
    TextView rl5_gender;
    @BindView(R.id.rl6_mobile)
    TextView rl6_mobile;
    @BindView(R.id.rl7_birth)
    TextView rl7_birth;
    @BindView(R.id.rl8_identity)
    TextView rl8_identity;
    @BindView(R.id.rl9_identity_num)
    TextView rl9_identity_num;
    @BindView(R.id.rl10_nation)
    TextView rl10_nation;
    @BindView(R.id.rl11_zzmm)
    TextView rl11_zzmm;
    @BindView(R.id.rl12_zgxl)
    TextView rl12_zgxl;
    @BindView(R.id.rl13_czzh)
    TextView rl13_czzh;
    @BindView(R.id.rl14_gzsj)
    TextView rl14_gzsj;
    @BindView(R.id.rl15_cyszd)
    TextView rl15_cyszd;
    @BindView(R.id.rl16_hkszd)
    TextView rl16_hkszd;
    @BindView(R.id.rl17_txdz)
    TextView rl17_txdz;
    @BindView(R.id.rl17_detail_txdz)
    TextView rl17_detail_txdz;
    /**
     * This field is bound to R.id.rl8, not R.id.rl18, and initViewAndData hides it for online
     * users.
     */
    @BindView(R.id.rl8)
    RelativeLayout rl18;
    /**
     * This field is bound to R.id.rl9, and like rl18 it is hidden only for online users.
     */
    @BindView(R.id.rl9)
    RelativeLayout rl19;
    @BindView(R.id.submit)
    TextView submit;

    @BindView(R.id.rl10)
    RelativeLayout rl10;
    @BindView(R.id.rl11)
    RelativeLayout rl11;
    @BindView(R.id.rl12)
    RelativeLayout rl12;
    @BindView(R.id.rl13)
    RelativeLayout rl13;
    @BindView(R.id.rl14)
    RelativeLayout rl14;
    @BindView(R.id.rl15)
    RelativeLayout rl15;
    @BindView(R.id.rl16)
    RelativeLayout rl16;
    @BindView(R.id.rl17)
    RelativeLayout rl17;
    @BindView(R.id.rl7)
    RelativeLayout rl7;
    @BindView(R.id.rl5)
    RelativeLayout rl5;
    @BindView(R.id.rl_jkzk)
    RelativeLayout rl_jkzk;
    @BindView(R.id.rl_gzdw)
    RelativeLayout rl_gzdw;
    @BindView(R.id.rl_gzdw_tv)
    TextView rl_gzdw_tv;
    @BindView(R.id.rl17_detail_address)
    RelativeLayout rl17_detail_address;
    @BindView(R.id.rl_jkzk_tv)
    TextView rl_jkzk_tv;
    /**
     * mMore is the container with id rl18. Clicking it opens ModifyUserInfoPicturesActivity, and
     * it is hidden for online users.
     */
    @BindView(R.id.rl18)
    RelativeLayout mMore;
    /**
     * The arrow beside the name row is made visible only for online users, the only ones for whom
     * the name row reacts to clicks.
     */
    @BindView(R.id.right_rl4_name)
    ImageView right_rl4_name;


    /**
     * Holds the unmasked full name. rl4_name only shows the masked form from getName, so the
     * online submit sends this field instead of the label text. It is reset from the server on
     * every ongetUserInfo and updated by the STU_NAME input dialog when the name is changed.
     */
    private String realName = "";

    /**
     * Holds the last profile loaded, from the intent or through ongetUserInfo. It supplies the
     * picker option lists, the template that selects validation and row visibility, and the image
     * paths handed to the pictures screen; handlers that need it return early while it is null.
     */
    private ModifyUserInfoEntity mEntity;
    /**
     * Holds the result of the last image grid pick. It is passed back to the grid as the IMAGES
     * extra on the next open and is replaced on each successful result.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private ImagePicker mImagePicker;
    /**
     * Holds the compressed copy of the chosen avatar. It is set to null when compression throws,
     * so no upload is attempted.
     */
    private File compressedImageFile = null;

    /**
     * Submit path for online users. The check passes if either the nickname or the name label is
     * non-empty. Because the name label shows the masked form, the request carries realName with
     * an empty portrait argument, while avatar changes use the same call with nickname and name
     * left empty.
     */
    private void postOnlineUserStrInfo() {

        if (TextUtils.isEmpty(rl3_nickname.getText().toString().trim()) && TextUtils.isEmpty(rl4_name.getText().toString().trim())) {
            ToastUtils.show("请填写昵称或姓名");
            return;
        }
        getPresenter().postUserInfoOnLine(LocalModle.getMemberId()
                , rl3_nickname.getText().toString().trim(), realName, "");
    }

    /**
     * Returns the file bytes encoded with Android Base64 DEFAULT flags, which wrap the output with
     * newlines. It returns null for an empty path or when opening or reading throws. The buffer is
     * sized from available() and filled by one read call.
     */
    public static String imageToBase64(String path) {
        if (TextUtils.isEmpty(path)) {
            return null;
        }
        InputStream is = null;
        byte[] data = null;
        String result = null;
        try {
            is = new FileInputStream(path);
            //创建一个字符流大小的数组。
            data = new byte[is.available()];
            //读入数组
            is.read(data);
            //用默认的编码格式进行编码
            result = Base64.encodeToString(data, Base64.DEFAULT);
        } catch (IOException e) {
            e.printStackTrace();
        } finally {
            // Only a stream that was opened is closed; when the FileInputStream constructor
            // throws, is is still null.
            if (null != is) {
                try {
                    is.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }

        }

        return result;
    }


    /**
     * Submit path for other users. It returns silently without mEntity and always requires a
     * nickname. Templates 1 and 2 also need nation, political status, education, places,
     * addresses, health and, unless the train type is 初训, the operation certificate, with template
     * 2 adding the work-time field under the same rule. Templates 7 and 8 need nation, political
     * status, education, health and work unit, and any other template gets only the nickname
     * check. The first empty field shows a toast and stops the submit.
     */
    private void postUserStrInfo() {

        if (mEntity == null) {
            return;
        }

        if (TextUtils.isEmpty(rl3_nickname.getText().toString().trim())) {
            ToastUtils.show("请输入昵称");
            return;
        }

        if (mEntity.template == 1) {
            //民族
            if (TextUtils.isEmpty(rl10_nation.getText().toString().trim())) {
                ToastUtils.show("请选择民族");
                return;
            }
            //政治面貌
            if (TextUtils.isEmpty(rl11_zzmm.getText().toString().trim())) {
                ToastUtils.show("请选择政治面貌");
                return;
            }
            //最高学历
            if (TextUtils.isEmpty(rl12_zgxl.getText().toString().trim())) {
                ToastUtils.show("请选择最高学历");
                return;
            }

            //初训学员没有操作证号
            if (!"初训".equals(LocalModle.getLocalEntity().trainType)) {
                if (TextUtils.isEmpty(rl13_czzh.getText().toString().trim())) {
                    ToastUtils.show("请填写操作证号");
                    return;
                }
            }
            //从业所在地
            if (TextUtils.isEmpty(rl15_cyszd.getText().toString().trim())) {
                ToastUtils.show("请填写从业所在地");
                return;
            }
            //户口所在地
            if (TextUtils.isEmpty(rl16_hkszd.getText().toString().trim())) {
                ToastUtils.show("请填写户口所在地");
                return;
            }

            //通讯地址
            if (TextUtils.isEmpty(rl17_txdz.getText().toString().trim())) {
                ToastUtils.show("请填写通讯地址");
                return;
            }

            //详情地址
            if (TextUtils.isEmpty(rl17_detail_txdz.getText().toString().trim())) {
                ToastUtils.show("请填写详细地址");
                return;
            }

            //健康状况
            if (TextUtils.isEmpty(rl_jkzk_tv.getText().toString().trim())) {
                ToastUtils.show("请填写健康状况");
                return;
            }
        }

        if (mEntity.template == 2) {
            //民族
            if (TextUtils.isEmpty(rl10_nation.getText().toString().trim())) {
                ToastUtils.show("请选择民族");
                return;
            }
            //政治面貌
            if (TextUtils.isEmpty(rl11_zzmm.getText().toString().trim())) {
                ToastUtils.show("请选择政治面貌");
                return;
            }
            //最高学历
            if (TextUtils.isEmpty(rl12_zgxl.getText().toString().trim())) {
                ToastUtils.show("请选择最高学历");
                return;
            }

            //初训学员没有操作证号
            if (!"初训".equals(LocalModle.getLocalEntity().trainType)) {
                if (TextUtils.isEmpty(rl13_czzh.getText().toString().trim())) {
                    ToastUtils.show("请填写操作证号");
                    return;
                }
                if (TextUtils.isEmpty(rl14_gzsj.getText().toString().trim())) {
                    ToastUtils.show("请填写连续从事本工种时间");
                    return;
                }
            }

            //从业所在地
            if (TextUtils.isEmpty(rl15_cyszd.getText().toString().trim())) {
                ToastUtils.show("请填写从业所在地");
                return;
            }
            //户口所在地
            if (TextUtils.isEmpty(rl16_hkszd.getText().toString().trim())) {
                ToastUtils.show("请填写户口所在地");
                return;
            }

            //通讯地址
            if (TextUtils.isEmpty(rl17_txdz.getText().toString().trim())) {
                ToastUtils.show("请填写通讯地址");
                return;
            }

            //详情地址
            if (TextUtils.isEmpty(rl17_detail_txdz.getText().toString().trim())) {
                ToastUtils.show("请填写详细地址");
                return;
            }

            //健康状况
            if (TextUtils.isEmpty(rl_jkzk_tv.getText().toString().trim())) {
                ToastUtils.show("请填写健康状况");
                return;
            }
        }

        if (mEntity.template == 3 || mEntity.template == 4 || mEntity.template == 5 || mEntity.template == 6) {

        }

        if (mEntity.template == 7 || mEntity.template == 8) {
            //民族
            if (TextUtils.isEmpty(rl10_nation.getText().toString().trim())) {
                ToastUtils.show("请选择民族");
                return;
            }
            //政治面貌
            if (TextUtils.isEmpty(rl11_zzmm.getText().toString().trim())) {
                ToastUtils.show("请选择政治面貌");
                return;
            }
            //最高学历
            if (TextUtils.isEmpty(rl12_zgxl.getText().toString().trim())) {
                ToastUtils.show("请选择最高学历");
                return;
            }

            //健康状况
            if (TextUtils.isEmpty(rl_jkzk_tv.getText().toString().trim())) {
                ToastUtils.show("请填写健康状况");
                return;
            }
            //工作单位
            if (TextUtils.isEmpty(rl_gzdw_tv.getText().toString().trim())) {
                ToastUtils.show("请填写工作单位");
                return;
            }

        }


        // Every field is sent regardless of template or row visibility, so hidden rows contribute
        // whatever text ongetUserInfo put in them, possibly empty.
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("classStuId", LocalModle.getClassStuID());
        builder.addFormDataPart("nationName", rl10_nation.getText().toString().trim());
        builder.addFormDataPart("politicalName", rl11_zzmm.getText().toString().trim());
        builder.addFormDataPart("highestEducationName", rl12_zgxl.getText().toString().trim());
        builder.addFormDataPart("nickname", rl3_nickname.getText().toString().trim());

        // Certificate number and work time are added only when trainType is exactly 复训.
        if ("复训".equals(LocalModle.getLocalEntity().trainType)) {
            builder.addFormDataPart("operationCert", rl13_czzh.getText().toString().trim());
            builder.addFormDataPart("serialWorkDate", rl14_gzsj.getText().toString().trim());
        }

        builder.addFormDataPart("jobRegister", rl15_cyszd.getText().toString().trim());
        builder.addFormDataPart("householdRegister", rl16_hkszd.getText().toString().trim());
        builder.addFormDataPart("address", rl17_txdz.getText().toString().trim());
        builder.addFormDataPart("detailedAddress", rl17_detail_txdz.getText().toString().trim());
        builder.addFormDataPart("healthName", rl_jkzk_tv.getText().toString().trim());
        builder.addFormDataPart("workUnit", rl_gzdw_tv.getText().toString().trim());

        builder.addFormDataPart("memberId", LocalModle.getMemberId());

        // An empty part named files, with an empty filename and empty body, is always appended, so
        // the text submit has the same multipart layout as postUserHeadImg.
        builder.addFormDataPart("files", "", RequestBody.create(MediaType.parse("multipart/form-data"), ""));

        List<MultipartBody.Part> parts = builder.build().parts();
        // The second argument is 0 here, while postUserHeadImg passes 1 with the same kind of
        // parts list.
        getPresenter().postUserImgInfo(parts, 0);

    }

    @Override
    public ModifyUserInfoContact.presenter initPresenter() {
        return new ModifyUserInfoPresenter(this);
    }

    /**
     * Rows are hidden first, then the picker is configured, then the intent JSON is parsed and
     * rendered. ongetUserInfo dereferences mEntity.userInfo, so the data extra must parse to an
     * entity with user info.
     */
    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("完善资料");

        //初训不可以填写操作证号和连续从事本工种时间
        if ("初训".equals(LocalModle.getLocalEntity().trainType)) {
            rl13.setVisibility(View.GONE);
            rl14.setVisibility(View.GONE);
        }

        // Online users keep only the rows not listed here, among them avatar (rl2), nickname
        // (rl3), name (rl4) and mobile (rl6); the name row also gets its arrow.
        if (LocalModle.isOnlineUser()) {
            rl10.setVisibility(View.GONE);
            rl11.setVisibility(View.GONE);
            rl12.setVisibility(View.GONE);
            rl_jkzk.setVisibility(View.GONE);
            rl_gzdw.setVisibility(View.GONE);

            rl13.setVisibility(View.GONE);
            rl14.setVisibility(View.GONE);
            rl15.setVisibility(View.GONE);
            rl16.setVisibility(View.GONE);
            rl17.setVisibility(View.GONE);

            rl18.setVisibility(View.GONE);
            rl19.setVisibility(View.GONE);
            rl5.setVisibility(View.GONE);
            rl7.setVisibility(View.GONE);
            rl17_detail_address.setVisibility(View.GONE);
            mMore.setVisibility(View.GONE);
            right_rl4_name.setVisibility(View.VISIBLE);
        }

        initImgPicker();

        mEntity = GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"), ModifyUserInfoEntity.class);

        ongetUserInfo(mEntity);

    }

    /**
     * Replaces the last number characters with '*'. The start index comes from the trimmed length
     * but the array comes from the untrimmed string, so with trailing spaces the mask lands just
     * before them: "ABCD1234 " with 4 gives "ABCD**** ". The string needs at least number
     * characters before any trailing spaces.
     */
    private String getIdNumber(String erpid, int number) {
        if (TextUtils.isEmpty(erpid)) {
            return "";
        }
        int index = erpid.trim().length() - 1;
        char[] idNumberAry = erpid.toCharArray();
        char[] replaceChar = "*".toCharArray();
        for (int i = 0; i < number; i++) {
            idNumberAry[index] = replaceChar[0]; // 临时改动原数组内容，将每次循环赋值为*号
            index--; // 数组下标逐一递减
        }
        return String.valueOf(idNumberAry);
    }

    /**
     * Replaces only the final character with '*', so "ABC" shows as "AB*" and a one-character name
     * as "*"; the unmasked value is kept in realName.
     */
    private String getName(String erpid) {
        if (TextUtils.isEmpty(erpid)) {
            return "";
        }
        char[] idNumberAry = erpid.toCharArray();
        char[] replaceChar = "*".toCharArray();
        idNumberAry[idNumberAry.length - 1] = replaceChar[0]; // 将最后一位替换为*号
        return String.valueOf(idNumberAry);
    }

    @Override
    public void ongetUserInfo(ModifyUserInfoEntity mEntity) {
        this.mEntity = mEntity;

        realName = mEntity.userInfo.stuName;

        //更新头像
        if (!LocalModle.isFullStaff()) {
            // Only users who are not full staff get the cached login info updated with the new
            // portrait. It is written back only when a cached entity exists. Writing it back also
            // stores its mobile, so that takes the server's one (a changed number stays).
            UserInfoEntity.UserBean localEntity = LocalModle.getLocalEntity();
            if (localEntity != null) {
                localEntity.portrait = mEntity.userInfo.portrait;
                localEntity.mobile = mEntity.userInfo.phone;
                LocalModle.setLoginInfo2Sp(localEntity);
            }
        }
        // integrity is passed straight to the progress bar with no scaling here.
        mProgressBar.setProgress(mEntity.integrity);
        // Loads into a SimpleTarget as a Bitmap rather than directly into the ImageView, so the
        // center-cropped image can be wrapped in a circular RoundedBitmapDrawable.
        Glide.with(this).asBitmap()
                .load(mEntity.userInfo.portrait)
                .apply(new RequestOptions().centerCrop())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        RoundedBitmapDrawable circularBitmapDrawable =
                                RoundedBitmapDrawableFactory.create(getResources(), resource);
                        circularBitmapDrawable.setCircular(true);
                        mRela_head_img.setImageDrawable(circularBitmapDrawable);
                    }
                });
        rl3_nickname.setText(mEntity.userInfo.nickname);
        rl4_name.setText(getName(mEntity.userInfo.stuName));
        // Only sex 1 shows 男; any other value, including 0 or an unknown code, shows 女.
        rl5_gender.setText(mEntity.userInfo.sex == 1 ? "男" : "女");
        rl6_mobile.setText(mEntity.userInfo.phone);
        rl7_birth.setText(mEntity.userInfo.birthDate);
        rl8_identity.setText(mEntity.userInfo.certiName);
        // Only the last four characters of the ID number are masked, as traced in getIdNumber.
        rl9_identity_num.setText(getIdNumber(mEntity.userInfo.certiNo, 4));

        rl10_nation.setText(mEntity.userInfo.nationName);
        rl11_zzmm.setText(mEntity.userInfo.politicalName);
        rl12_zgxl.setText(mEntity.userInfo.highestEducationName);
        rl15_cyszd.setText(mEntity.userInfo.jobRegister);
        rl16_hkszd.setText(mEntity.userInfo.householdRegister);
        rl17_txdz.setText(mEntity.userInfo.address);
        rl17_detail_txdz.setText(mEntity.userInfo.detailedAddress);
        rl13_czzh.setText(mEntity.userInfo.operationCert);
        rl14_gzsj.setText(mEntity.userInfo.serialWorkDate);
        rl_jkzk_tv.setText(mEntity.userInfo.healthName);
        rl_gzdw_tv.setText(mEntity.userInfo.workUnit);

        //初训不可以填写操作证号和连续从事本工种时间
        if (mEntity.template == 1) {
            if ("初训".equals(LocalModle.getLocalEntity().trainType)) {
                rl13.setVisibility(View.GONE);
                rl14.setVisibility(View.GONE);
            } else {
                rl14.setVisibility(View.GONE);
            }
        } else if (mEntity.template == 2) {
            // For template 2, a 初训 trainee also loses the work-unit row, while other train types
            // keep all three rows.
            if ("初训".equals(LocalModle.getLocalEntity().trainType)) {
                rl13.setVisibility(View.GONE);
                rl14.setVisibility(View.GONE);
                rl_gzdw.setVisibility(View.GONE);
            }
        } else if (mEntity.template == 3 || mEntity.template == 4 || mEntity.template == 5 || mEntity.template == 6 || mEntity.template == 9) {
            // Templates 3 to 6 and 9 hide every optional row, leaving basic ones such as gender,
            // birth date and the certificate rows.
            rl10.setVisibility(View.GONE);
            rl11.setVisibility(View.GONE);
            rl12.setVisibility(View.GONE);
            rl13.setVisibility(View.GONE);
            rl14.setVisibility(View.GONE);
            rl15.setVisibility(View.GONE);
            rl16.setVisibility(View.GONE);
            rl17.setVisibility(View.GONE);
            rl_jkzk.setVisibility(View.GONE);
            rl_gzdw.setVisibility(View.GONE);
            rl17_detail_address.setVisibility(View.GONE);
        } else if (mEntity.template == 7 || mEntity.template == 8) {
            // Templates 7 and 8 keep nation, political status, education, health and work unit
            // visible, the same fields postUserStrInfo requires for them.
            rl13.setVisibility(View.GONE);
            rl14.setVisibility(View.GONE);
            rl15.setVisibility(View.GONE);
            rl16.setVisibility(View.GONE);
            rl17.setVisibility(View.GONE);
            rl17_detail_address.setVisibility(View.GONE);
        }


    }

    /**
     * Shows a success toast only and, unlike onPostUserImgInfo, does not fetch the profile again.
     */
    @Override
    public void onPostUserStrInfo(String bean) {
        ToastUtils.show("上传成功");
    }

    /**
     * Shows a toast, then asks the presenter to fetch the profile again for the current class
     * student id.
     */
    @Override
    public void onPostUserImgInfo(String bean) {
        ToastUtils.show("上传成功");
        getPresenter().getUserInfo(LocalModle.getClassStuID());

    }

    /**
     * One click handler serves every editable row. Request codes 100 to 400 tie each launched
     * activity to its branch in onActivityResult.
     */
    @OnClick({R.id.rl2, R.id.rl3, R.id.rl4, R.id.rl6, R.id.rl10, R.id.rl11, R.id.rl12, R.id.rl13
            , R.id.rl14, R.id.rl15, R.id.rl16, R.id.rl17, R.id.rl18, R.id.submit, R.id.rl_gzdw, R.id.rl17_detail_address, R.id.rl_jkzk
            , R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            //头像
            case R.id.rl2:
                // The previous pick goes back to the grid as IMAGES, and the grid runs with the
                // settings from initImgPicker.
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, 100);
                break;
            //微信昵称
            case R.id.rl3:
                startActivityForResult(new Intent(this, SettingNickNameActivity.class), 400);
                break;
            //姓名
            case R.id.rl4:
                // The name is editable only for online users; for others the row ignores clicks.
                // The dialog default is the masked label text, so realName changes only when the
                // confirmed text differs from it.
                if (LocalModle.isOnlineUser()) {
                    showInputDialog(rl4_name, 6, rl4_name.getText().toString().trim(), "STU_NAME");
                }

                break;
            //手机号码
            case R.id.rl6:
                startActivityForResult(new Intent(this, GetMobileVerifCodeActivity.class), 300);
                break;
            //民族
            case R.id.rl10:
                // The option lists come from mEntity, so picker rows do nothing before an entity
                // is loaded.
                if (mEntity == null) {
                    return;
                }
                // The last argument is the wheel's starting index, not the current label value, so
                // the picker opens on that entry even when a choice is already shown.
                showOptionPicker(mEntity.nationcodeList.toArray(new String[mEntity.nationcodeList.size()]), rl10_nation, 0);
                break;
            case R.id.rl_jkzk:
                if (mEntity == null) {
                    return;
                }
                showOptionPicker(mEntity.healthcodeList.toArray(new String[mEntity.healthcodeList.size()]), rl_jkzk_tv, 1);
                break;
            //政治面貌
            case R.id.rl11:
                if (mEntity == null) {
                    return;
                }
                showOptionPicker(mEntity.politicalcodeList.toArray(new String[mEntity.politicalcodeList.size()]), rl11_zzmm, 2);
                break;
            //最高学历
            case R.id.rl12:
                if (mEntity == null) {
                    return;
                }
                showOptionPicker(mEntity.educationcodeList.toArray(new String[mEntity.educationcodeList.size()]), rl12_zgxl, 2);
                break;
            //操作证号
            case R.id.rl13:
                // Free-text fields use input dialogs capped at the given length: 20 characters for
                // certificate and work time, 50 for places, addresses and work unit. The type tag
                // only matters for STU_NAME.
                showInputDialog(rl13_czzh, 20, rl13_czzh.getText().toString().trim(), "CZZH");
                break;
            //工作单位
            case R.id.rl_gzdw:
                showInputDialog(rl_gzdw_tv, 50, rl_gzdw_tv.getText().toString().trim(), "GZDW");
                break;
            //工作时间
            case R.id.rl14:
                showInputDialog(rl14_gzsj, 20, rl14_gzsj.getText().toString().trim(), "GZSJ");
                break;
            //从业所在地
            case R.id.rl15:
                showInputDialog(rl15_cyszd, 50, rl15_cyszd.getText().toString().trim(), "CYSZD");
                break;
            //户口所在地
            case R.id.rl16:
                showInputDialog(rl16_hkszd, 50, rl16_hkszd.getText().toString().trim(), "HKSZD");
                break;
            //通信地址
            case R.id.rl17:
                // The communication address comes from the province, city and county picker, while
                // the detailed address row below is free text.
                showAdressPicker(rl17_txdz);
                break;

            //详细地址
            case R.id.rl17_detail_address:
                showInputDialog(rl17_detail_txdz, 50, rl17_detail_txdz.getText().toString().trim(), "DETAIL_ADDRESS");
                break;

            case R.id.rl18:
                // Forwards every stored document image path plus the template to the pictures
                // screen. Returning from it with code 200 fetches the profile again.
                if (mEntity == null) {
                    return;
                }


                Intent picturesIntent = new Intent(this, ModifyUserInfoPicturesActivity.class);
                picturesIntent.putExtra("idfaceImgPath", mEntity.userInfo.idfaceImgPath);
                picturesIntent.putExtra("idbackImgPath", mEntity.userInfo.idbackImgPath);
                picturesIntent.putExtra("educateImgPath", mEntity.userInfo.educateImgPath);
                picturesIntent.putExtra("trainImgPath", mEntity.userInfo.trainImgPath);
                picturesIntent.putExtra("noAccidentImgPath", mEntity.userInfo.noAccidentImgPath);
                picturesIntent.putExtra("certiHeadImgPath", mEntity.userInfo.certiHeadImgPath);
                picturesIntent.putExtra("healthImgPath", mEntity.userInfo.healthImgPath);
                picturesIntent.putExtra("healthBackImgPath", mEntity.userInfo.healthBackImgPath);
                picturesIntent.putExtra("operFaceImgPath", mEntity.userInfo.operFaceImgPath);
                picturesIntent.putExtra("operBackImgPath", mEntity.userInfo.operBackImgPath);

                picturesIntent.putExtra("template", mEntity.template);


                startActivityForResult(picturesIntent, 200);
                break;
            case R.id.submit:
                // The submit path follows the same online-user flag that shaped the form in
                // initViewAndData.
                if (LocalModle.isOnlineUser()) {
                    postOnlineUserStrInfo();
                } else {
                    postUserStrInfo();
                }
                break;
            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Shows the input dialog prefilled with defaultValue and limited to maxLength. On confirm the
     * value goes straight into textView. Only the STU_NAME type also updates realName, and only
     * when the value changed, so confirming the untouched masked name keeps the real one.
     */
    private void showInputDialog(TextView textView, int maxLength, String defaultValue, String type) {

        UsetInfoInputDialog dialog = UsetInfoInputDialog.newInstance(maxLength, defaultValue);

        dialog.setListener(new UserInfoDialogListener() {
            @Override
            public void onConfirmListener(String value) {
                textView.setText(value);
                if ("STU_NAME".equals(type) && !value.equals(defaultValue)) {
                    realName = value;
                }
            }
        });
        FragmentTransaction transaction = getFragmentManager().beginTransaction();
        transaction.add(dialog, dialog.getTag());
        // commitAllowingStateLoss lets the dialog be added even after the activity state was
        // saved, at the cost that the transaction can be lost when that state is restored.
        transaction.commitAllowingStateLoss();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        //图片选择
        if (requestCode == 100) {
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    // Replaces the stored selection that the next grid launch receives.
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    if (images.size() > 0) {
                        headimgPath = images.get(0).path;
                        LogUtils.e("img", headimgPath);
                        Glide.with(this).load(images.get(0).path).into(mRela_head_img);

                        try {
                            // Compressor writes a smaller copy. On failure compressedImageFile is
                            // reset, so a file left from an earlier pick is not uploaded.
                            compressedImageFile = new Compressor(this).compressToFile(new File(headimgPath));
                        } catch (IOException e) {
                            compressedImageFile = null;
                            e.printStackTrace();
                            ToastUtils.show("图片处理失败，请重新选择");
                        }

                        if (compressedImageFile != null) {
                            // Logs the compressed size in whole kilobytes, so 153600 bytes logs
                            // 150.
                            LogUtils.e("qq", compressedImageFile.length() / 1024 + "");
                            if (LocalModle.isOnlineUser()) {
                                // Online users send the avatar as Base64 with nickname and name
                                // left empty; others upload the file through a multipart form.
                                getPresenter().postUserInfoOnLine(LocalModle.getMemberId()
                                        , "", "", imageToBase64(compressedImageFile.getAbsolutePath()));
                            } else {
                                postUserHeadImg(compressedImageFile.getAbsolutePath());
                            }

                        }
                    }
                }
            }
        }
        //照片上传
        else if (requestCode == 200) {
            // Codes 200, 300 and 400 fetch the profile again regardless of resultCode, so even a
            // cancelled screen triggers a reload.
            getPresenter().getUserInfo(LocalModle.getClassStuID());
        }
        //手机号码变动
        else if (requestCode == 300) {
            getPresenter().getUserInfo(LocalModle.getClassStuID());
        }
        //修改微信昵称
        else if (requestCode == 400) {
            getPresenter().getUserInfo(LocalModle.getClassStuID());
        }

    }

    /**
     * Source path of the last picked avatar before compression; it is only logged and passed to
     * the compressor.
     */
    private String headimgPath;

    /**
     * Uploads the avatar for users who are not online users. It returns silently if the file no
     * longer exists. Otherwise it sends class student id, portrait set to "1", member id and the
     * file as the files part, with 1 as the presenter's second argument.
     */
    private void postUserHeadImg(String filePath) {

        File file = new File(filePath);
        if (!file.exists()) {
            return;
        }

        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("classStuId", LocalModle.getClassStuID());
        builder.addFormDataPart("portrait", "1");
        builder.addFormDataPart("memberId", LocalModle.getMemberId());

        RequestBody fileBody = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), fileBody);

        List<MultipartBody.Part> parts = builder.build().parts();
        getPresenter().postUserImgInfo(parts, 1);

    }


    /**
     * Must run before rl2 opens the grid. With multi mode off and a limit of one, onActivityResult
     * only ever needs index 0 of the result.
     */
    private void initImgPicker() {
        mImagePicker = App.getImagePicker();

        mImagePicker.setImageLoader(new GlideImageLoader());
        mImagePicker.setShowCamera(true);              //显示拍照按钮
        mImagePicker.setMultiMode(false);
        mImagePicker.setCrop(true);           //允许裁剪（单选才有效）
        mImagePicker.setSaveRectangle(false);       //是否按矩形区域保存
        mImagePicker.setSelectLimit(1);               //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.CIRCLE);  //裁剪框的形状
        mImagePicker.setFocusWidth(800);                 //裁剪框的宽度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setFocusHeight(800);                //裁剪框的高度。单位像素（圆形自动取宽高最小值）
        mImagePicker.setOutPutX(500);                //保存文件的宽度。单位像素
        mImagePicker.setOutPutY(500);               //保存文件的高度。单位像素
    }

    /**
     * 显示地址选择器
     */
    private void showAdressPicker(TextView textView) {
        // Province and county wheels both stay visible. The picked names are joined without
        // separators, and the county is dropped when the picker returns none.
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
                if (county == null) {
                    textView.setText(province.getAreaName() + city.getAreaName());
                } else {
                    textView.setText(province.getAreaName() + city.getAreaName() + county.getAreaName());
                }
            }
        });
        // The three strings are the wheels' initial selection, not the label's current value.
        task.execute("北京市", "北京市", "东城区");
    }


    /**
     * Builds a styled single-column picker over data, starting at defaultSelectPosition. Cycling
     * is off, so the wheel stops at both ends. A pick writes the item text into textView, while
     * cancelling or tapping outside leaves the label unchanged.
     */
    public void showOptionPicker(String[] data, TextView textView, int defaultSelectPosition) {
        OptionPicker picker = new OptionPicker(this, data);
        picker.setCycleDisable(true);
        picker.setTopBackgroundColor(0xFFFFFFFF);
        picker.setTopHeight(40);
        picker.setTopLineColor(0xffeeeeee);
        picker.setTopLineHeight(2);
        picker.setTitleText("请选择");
        picker.setTitleTextColor(0xFF05A0EE);
        picker.setTitleTextSize(15);
        picker.setCancelTextColor(0xFF05A0EE);
        picker.setCancelTextSize(15);
        picker.setSubmitTextColor(0xFF05A0EE);
        picker.setSubmitTextSize(15);
        picker.setTextColor(0xFF05A0EE, 0xff999999);
        picker.setLineSpaceMultiplier(2.5f);


        WheelView.DividerConfig config = new WheelView.DividerConfig();
        config.setColor(0xFF05A0EE);
        config.setAlpha(140);
        config.setRatio((float) (1.0 / 4.0));
        picker.setDividerConfig(config);
        picker.setBackgroundColor(0xFFFFFFFF);
        picker.setSelectedIndex(defaultSelectPosition);
        picker.setCanceledOnTouchOutside(true);
        picker.setOnOptionPickListener(new OptionPicker.OnOptionPickListener() {
            @Override
            public void onOptionPicked(int index, String item) {
                textView.setText(item);
            }
        });
        picker.show();
    }

    @Override
    protected int getContentViewId() {
        // This is the layout whose ids the BindView fields above refer to.
        return R.layout.activity_modify_user_info;
    }
}
