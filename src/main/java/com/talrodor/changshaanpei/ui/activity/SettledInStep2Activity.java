/*
 * Runs the second step of a settlement flow: it shows a face photo, lets the user pick or shoot
 * one through ImagePicker, compresses it and hands it base64-encoded to the presenter, and opens
 * step 3 when next is allowed. It shares state with step 1 through the static
 * SettledInStep1Activity.sSettledDeptInfoEntity, whose faceAuthImgPath supplies the starting
 * image. mResultPath holds the compressed file from the latest upload. The presenter answers
 * through onPostData or onPostDataFailed, and a failure clears mResultPath and offers to pick
 * again. When step 3 returns RESULT_OK, this activity passes RESULT_OK back and finishes.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.app.FragmentTransaction;
import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.SettledInStep2Contract;
import com.talrodor.changshaanpei.dialogFragment.FaceAuthFailedDialog;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.interfc.DialogfragmentClickListener;
import com.talrodor.changshaanpei.presenters.SettledInStep2Presenter;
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

public class SettledInStep2Activity extends BaseActivity<SettledInStep2Contract.p>implements SettledInStep2Contract.v{

    /**
     * This image both shows the current face photo and opens the picker when clicked.
     */
    @BindView(R.id.take_photo)ImageView mTakePhoto;
    private ImagePicker mImagePicker;
    /**
     * The last picked items, passed back into ImageGridActivity so the picker shows the previous
     * selection, and replaced by each picker result.
     */
    private ArrayList<ImageItem>images=new ArrayList<>();
    /**
     * Path of the picked image before compression.
     */
    private String imgPath;
    /**
     * Path of the compressed file; non-null means a photo from this screen was sent and has not
     * been reported as failed.
     */
    private String mResultPath;

    @Override
    public SettledInStep2Contract.p initPresenter() {
        return new SettledInStep2Presenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_settled_in_step2;
    }

    @Override
    protected void initViewAndData() {
        useWhiteStatusBar();
        // The picker instance comes from App and is shared, so initImgPicker reapplies this
        // screen's settings each time the screen opens.
        mImagePicker=App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());
        // Width and height are equal, so both the crop frame and the saved output are square: 355
        // dp each, converted to pixels.
        initImgPicker(true, Dp2pxUtil.dp2px(355),Dp2pxUtil.dp2px(355));
        // Shows any face image already recorded in the shared entity; if loading fails, the error
        // drawable is shown instead.
        Glide.with(this)
                .load(SettledInStep1Activity.sSettledDeptInfoEntity.faceAuthImgPath)
                .placeholder(R.drawable.pic_default)
                .error(R.drawable.paishezhengmianmianguanrenxiang)
                .into(mTakePhoto)
        ;
    }
    /**
     * Sets single-select with a limit of 1, a rectangular crop whose focus frame equals the output
     * size, and a visible camera button.
     */
    private void initImgPicker(boolean needCrop,int width,int height) {
        mImagePicker.setShowCamera(true); //显示拍照按钮
        mImagePicker.setMultiMode(false);//true 多选模式 false 单选模式
        mImagePicker.setSaveRectangle(true);
        mImagePicker.setSelectLimit(1);    //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);
        mImagePicker.setOutPutX(width);//保存文件的宽度。单位像素
        mImagePicker.setOutPutY(height);//保存文件的高度。单位像素
        mImagePicker.setCrop(needCrop);        // 是否需要裁剪
        mImagePicker.setFocusWidth(width);
        mImagePicker.setFocusHeight(height);
    }
    @OnClick({R.id.take_photo,R.id.next,R.id.toolbar_back})
    public void onViewClicked(View v){
        switch (v.getId()){
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.take_photo:
                // Request code 1000 marks the picker result in onActivityResult.
                Intent intent = new Intent(this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES,images);
                startActivityForResult(intent, 1000);
                break;

            case R.id.next:
                // Next is allowed if either a stored face image or a locally compressed one
                // exists; on a first visit with nothing stored and no pick, it only shows a toast
                // and stays.
                if(TextUtils.isEmpty(SettledInStep1Activity.sSettledDeptInfoEntity.faceAuthImgPath)&& TextUtils.isEmpty(mResultPath)){
                    ToastUtils.show("请拍摄正面免冠人像");
                    return;
                }
                Intent intent2=new Intent(this,SettledInStep3Activity.class);
                // Request code 1001 lets step 3's RESULT_OK also finish this step.
                startActivityForResult(intent2,1001);
                break;

        }
    }
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        File file=null;
        // Only picker results with RESULT_CODE_ITEMS and non-null data are handled; a cancelled
        // pick leaves images and mResultPath as they were.
        if (requestCode == 1000 ){
            if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {
                if (data != null) {
                    images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    // Only the first item is used, which matches the selection limit of 1.
                    if (images.size()>0){
                        imgPath = images.get(0).path;
                        try {
                            // The photo is compressed before being base64-encoded for upload. On
                            // IOException file stays null, nothing is sent and the user is told.
                            file=new Compressor(this).compressToFile(new File(imgPath));
                        } catch (IOException e) {
                            e.printStackTrace();
                            ToastUtils.show("图片处理失败，请重新选择");
                        }
                        if (file!=null){
                            LogUtils.e("img",imgPath+"   压缩后大小为："+file.length()/1024);
                            // Set before the server answers, so the next check passes even before
                            // the upload is confirmed; a failed upload clears it again.
                            mResultPath = file.getAbsolutePath();
                            // The upload is asynchronous; its outcome arrives later in onPostData
                            // or onPostDataFailed.
                            getPresenter().postData(
                                    LocalModle.getMemberId()
                                    ,String.valueOf(2)
                                    ,ImgUtils.imageToBase64(mResultPath)
                            );
                        }
                    }
                }
            }
        }
        // This check runs separately from the picker branch and handles the return from step 3.
        if (requestCode==1001&&resultCode==RESULT_OK){
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    public void onPostData(EnterpriseAuthEntity entity) {
        // msgStatus 0 counts as success and shows the new local file. Any other status only shows
        // a toast, leaving the old image on screen while mResultPath stays set, so next still
        // passes.
        if (entity.msgStatus==0){
            ToastUtils.show("人脸认证成功");
            Glide.with(this)
                    .load(mResultPath)
                    .placeholder(R.drawable.pic_default)
                    .error(R.drawable.paishezhengmianmianguanrenxiang)
                    .into(mTakePhoto)
            ;
        }else  ToastUtils.show("人脸已经认证");
    }

    @Override
    public void onPostDataFailed() {
        // Clearing this makes the next check depend again on the stored faceAuthImgPath alone.
        mResultPath = null;
        FaceAuthFailedDialog mdialog=FaceAuthFailedDialog.newInstance();
        mdialog.setListener(new DialogfragmentClickListener() {
            @Override
            public void onClickConfirm(Object... objects) {
                // Confirm reopens the picker with request code 1000, so the retry goes through the
                // same compress-and-upload path.
                Intent intent = new Intent(SettledInStep2Activity.this, ImageGridActivity.class);
                intent.putExtra(ImageGridActivity.EXTRAS_IMAGES,images);
                startActivityForResult(intent, 1000);
            }

            @Override
            public void onClickCancle(Object... objects) {

            }
        });
        FragmentTransaction ft=getFragmentManager().beginTransaction();
        ft.add(mdialog, mdialog.getTag());
        // commitAllowingStateLoss lets the dialog be added even after the activity's state has
        // been saved, but the dialog may then be lost when the state is restored.
        ft.commitAllowingStateLoss();
    }
}
