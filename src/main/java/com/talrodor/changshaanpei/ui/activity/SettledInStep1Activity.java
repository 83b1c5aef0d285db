/*
 * Collects both sides of an identity card before the next enrollment step. On start the shared
 * image picker is set up for one cropped image, and the presenter's stored student info arrives in
 * onFindStuInfo, which fills the text fields, keeps the entity in a static field and marks sides
 * that already have a stored image. Tapping a side records it and opens the picker; the picked
 * file is compressed, Base64 encoded and posted with the side, and onPostData or onPostDataFailed
 * updates that side. Next needs each side to be stored or recognized in this session, then opens
 * step 2 and finishes when it returns RESULT_OK.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SettledInStep1Contract;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.presenters.SettledInStep1Presenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.ImgUtils;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;
import com.lzy.imagepicker.view.CropImageView;

import id.zelory.compressor.Compressor;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

/**
 * 入驻
 */
public class SettledInStep1Activity extends BaseActivity<SettledInStep1Contract.p> implements SettledInStep1Contract.v {
    @BindView(R.id.img_takephoto_zm)
    ImageView mImgTakephotoZm;
    @BindView(R.id.tv_zm)
    TextView mTvZm;
    @BindView(R.id.img_ruzhu_zm)
    ImageView mImgRuzhuZm;
    @BindView(R.id.img_idcard_zm)
    ImageView mImgIdcardZm;
    @BindView(R.id.img_takephoto_fm)
    ImageView mImgTakephotoFm;
    @BindView(R.id.tv_fm)
    TextView mTvFm;
    @BindView(R.id.img_ruzhu_fm)
    ImageView mImgRuzhuFm;
    @BindView(R.id.img_idcard_fm)
    ImageView mImgIdcardFm;
    @BindView(R.id.name)
    TextView mName;
    @BindView(R.id.id_num)
    TextView mIdNum;
    @BindView(R.id.date)
    TextView mDate;
    private ImagePicker mImagePicker;

    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * 0 for the face side (正面) and 1 for the emblem side (反面); the side the latest upload belongs
     * to.
     */
    private int mType;
    private String imgPath;
    /**
     * Set when a side is recognized or reported as already verified in this session; next accepts
     * a side if this flag is set or its stored path is present.
     */
    private boolean mResultPathZm;
    private boolean mResultPathFm;
    private String mResultPath;
    private int mPickType;
    /**
     * Static, so the value outlives this activity and is shared by every instance; replaced
     * whenever a non-null entity arrives, and read by the next check.
     */
    public static SettledDeptInfoEntity sSettledDeptInfoEntity=new SettledDeptInfoEntity();

    @Override
    public SettledInStep1Contract.p initPresenter() {
        return new SettledInStep1Presenter(this);
    }

    /**
     * Single selection with a camera button and a rectangular crop whose frame and saved output
     * share the given size, so with cropping on the saved image has the frame's pixel size.
     */
    private void initImgPicker(boolean isCrop, int width, int height) {
        mImagePicker.setShowCamera(true);  //显示拍照按钮
        mImagePicker.setMultiMode(false); //多选：true
        mImagePicker.setSaveRectangle(true); //是否按矩形区域保存
        mImagePicker.setSelectLimit(1); //选中数量
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE); //裁剪框的形状
        mImagePicker.setOutPutX(width); //保存文件的宽度。单位像素
        mImagePicker.setOutPutY(height); //保存文件的高度。单位像素
        mImagePicker.setCrop(isCrop);
        mImagePicker.setFocusWidth(width);
        mImagePicker.setFocusHeight(height);
    }

    @Override
    public void onFindStuInfo(SettledDeptInfoEntity entity) {
        // A null answer leaves the fields and the static entity unchanged.
        if (entity==null)return;
        sSettledDeptInfoEntity=entity;
        mName.setText(entity.stuName);
        mIdNum.setText(entity.idNumber);
        mDate.setText(entity.certiValid);
        // Only sides with a stored path switch from the capture prompt to the marker; the other
        // side keeps its layout state.
        if (!TextUtils.isEmpty(entity.certiFaceImgPath)){
            mTvZm.setVisibility(View.GONE);
            mImgTakephotoZm.setVisibility(View.GONE);
            mImgRuzhuZm.setVisibility(View.VISIBLE);
        }
        if (!TextUtils.isEmpty(entity.certiBackImgPath)){
            mTvFm.setVisibility(View.GONE);
            mImgTakephotoFm.setVisibility(View.GONE);
            mImgRuzhuFm.setVisibility(View.VISIBLE);
        }

        // If a stored image cannot load, each side falls back to its own blank card picture rather
        // than the generic placeholder.
        Glide.with(SettledInStep1Activity.this)
                .load(entity.certiFaceImgPath)
                .placeholder(R.drawable.pic_default)
                .dontAnimate()
                .error(R.drawable.ruzhushenfenzhengzhengmian)
                .into(mImgIdcardZm);

        Glide.with(SettledInStep1Activity.this)
                .load(entity.certiBackImgPath)
                .placeholder(R.drawable.pic_default)
                .dontAnimate()
                .error(R.drawable.ruzhushenfenzhengfanmian)
                .into(mImgIdcardFm);
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        mImagePicker = App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());
        // The crop frame is 328 by 212 dp, converted to pixels for the picker.
        initImgPicker(true, Dp2pxUtil.dp2px(328), Dp2pxUtil.dp2px(212));

        // Characters 5 and 6 are highlighted, which are 头像 here and 国徽 on the next line.
        mTvZm.setText(getSpan("拍摄身份证头像所在面",5,7));
        mTvFm.setText(getSpan("拍摄身份证国徽所在面",5,7));

        // The result is delivered to onFindStuInfo.
        getPresenter().findStuInfo(LocalModle.getMemberId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only the picker result, request 1000 with result code 1004, is handled. If compression
        // throws, the error is logged, the user is told, and nothing is posted, so the side's UI
        // stays as it was.
        if (requestCode == 1000 && resultCode == ImagePicker.RESULT_CODE_ITEMS) {
            if (data != null) {
                images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                // An empty selection ends handling with nothing posted.
                if (images.size() <= 0) return;

                imgPath = images.get(0).path;

                //压缩
                File realFile = null;
                File compressedImageFile = null;
                try {
                    compressedImageFile = new Compressor(this).compressToFile(new File(imgPath));
                } catch (IOException e) {
                    e.printStackTrace();
                    ToastUtils.show("图片处理失败，请重新选择");
                }

                if (compressedImageFile!=null){
                    realFile = compressedImageFile;
                    // Integer division gives whole kilobytes, e.g. 150000 bytes logs as 146.
                    LogUtils.e("img",imgPath+"   压缩后大小为："+realFile.length()/1024);
                    mResultPath = realFile.getAbsolutePath();
                    mType = mPickType;
                    // The side is sent as the string "0" or "1", with the compressed file encoded
                    // as Base64.
                    getPresenter().postData(LocalModle.getMemberId(),String.valueOf(mType), ImgUtils.imageToBase64(mResultPath));
                }
            }
        }

        // Request 1001 is step 2; only RESULT_OK is passed on to this activity's caller and closes
        // it, while other results leave this step open.
        if (requestCode==1001&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @OnClick({R.id.img_takephoto_fm, R.id.img_takephoto_zm,R.id.next,R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.img_takephoto_fm: //反面
                // mPickType records which side the picker was opened for. The result handler copies
                // it into mType when it posts, and both upload callbacks read mType.
                mPickType = 1;
                Intent intent = new Intent(SettledInStep1Activity.this, ImageGridActivity.class);
                // The previous selection is handed back to the picker.
                intent.putExtra("IMAGES", images);
                startActivityForResult(intent, 1000);
                break;

            case R.id.img_takephoto_zm: //正面
                mPickType = 0;
                Intent intent1 = new Intent(SettledInStep1Activity.this, ImageGridActivity.class);
                intent1.putExtra("IMAGES", images);
                startActivityForResult(intent1, 1000);
                break;

            case R.id.next:
                // Each side passes if the stored entity has its path or it was recognized here;
                // e.g. with an empty stored face path and mResultPathZm false the toast shows and
                // the back side is not checked.
                if (TextUtils.isEmpty(sSettledDeptInfoEntity.certiFaceImgPath)&&!mResultPathZm){
                    ToastUtils.show("请拍摄身份证头像面");
                    return;
                }
                if (TextUtils.isEmpty(sSettledDeptInfoEntity.certiBackImgPath)&&!mResultPathFm){
                    ToastUtils.show("请拍摄身份证国徽面");
                    return;
                }
                startActivityForResult(new Intent(SettledInStep1Activity.this,SettledInStep2Activity.class),1001);
                break;

            case R.id.toolbar_back:
                finish();
                break;
        }
    }

    /**
     * Applies a 15 dip text size (the true flag means dip units) and an opaque ARGB colour to the
     * half-open range [start, end); for "识别失败，请重新拍摄" with 8 and 10 that range is 拍摄.
     */
    public SpannableStringBuilder getSpan(String text, int start, int end) {
        SpannableStringBuilder mSsb = new SpannableStringBuilder(text);
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);  //设置字体大小
        ForegroundColorSpan fcs = new ForegroundColorSpan(0xfff8e71b);  //设置字体颜色
        mSsb.setSpan(ass, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        mSsb.setSpan(fcs, start, end, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        return mSsb;
    }

    @Override
    public void onPostData(EnterpriseAuthEntity authEntity) {
        // Status 0 fills the side's fields from the response, shows the uploaded local file and
        // sets its flag; status 1 only sets the flag and toasts; any other status changes nothing.
        if (authEntity.msgStatus == 0) {   //成功
            if (mType==0){
                //证件信息赋值
                mName.setText(authEntity.stuName);  //姓名
                mIdNum.setText(authEntity.idNumber);    //身份证号

                mImgTakephotoZm.setImageResource(R.drawable.shibiechenggong);
                mImgRuzhuZm.setVisibility(View.VISIBLE);
                mTvZm.setText("识别成功");
                Glide.with(SettledInStep1Activity.this)
                        .load(mResultPath)
                        .placeholder(R.drawable.pic_default)
                        .dontAnimate()
                        .error(R.drawable.pic_default)
                        .into(mImgIdcardZm);
                mResultPathZm = true;
            }

            if (mType==1){
                mDate.setText(authEntity.valid_date);   //证件有效日期

                mImgTakephotoFm.setImageResource(R.drawable.shibiechenggong);
                mImgRuzhuFm.setVisibility(View.VISIBLE);
                mTvFm.setText("识别成功");

                Glide.with(SettledInStep1Activity.this)
                        .load(mResultPath)
                        .placeholder(R.drawable.pic_default)
                        .dontAnimate()
                        .error(R.drawable.pic_default)
                        .into(mImgIdcardFm);
                mResultPathFm = true;
            }
        }else if (authEntity.msgStatus == 1){  //重复认证
            if (mType == 0) {
                mResultPathZm = true;
                ToastUtils.show("身份证正面已经认证");
            }
            if (mType == 1) {
                mResultPathFm = true;
                ToastUtils.show("身份证反面已经认证");
            }
        }
    }

    @Override
    public void onPostDataFailed() {
        // Only the side in mType is reset: the fields that side fills are cleared, the capture
        // icon returns and the marker is hidden, while the other side keeps its state.
        if (mType==0){
            mName.setText("");  //姓名
            mIdNum.setText("");    //身份证号
            mImgTakephotoZm.setImageResource(R.drawable.paishe);
            mImgRuzhuZm.setVisibility(View.GONE);
            mTvZm.setText(getSpan("识别失败，请重新拍摄",8,10));
        }

        if (mType==1){
            mDate.setText("");   //证件有效日期
            mImgTakephotoFm.setImageResource(R.drawable.paishe);
            mImgRuzhuFm.setVisibility(View.GONE);
            mTvFm.setText(getSpan("识别失败，请重新拍摄",8,10));
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_step1;
    }
}
