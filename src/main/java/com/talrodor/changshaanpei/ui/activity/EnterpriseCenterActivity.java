/*
 * Shows the centre screen for the member's settled department and lets the user replace its logo
 * image. On setup it configures the image picker for one cropped image and asks the presenter for
 * the member's info. The presenter answers through onFindStuInfo, which fills both logo images,
 * the names and a status icon. Tapping either logo image opens the picker with request code 1000.
 * onActivityResult then compresses the chosen file, Base64-encodes it and posts it with mType, and
 * onPostData reloads both images from the returned logo. The other clickable items close the
 * screen or open the info and QR code screens.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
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
import com.talrodor.changshaanpei.contacts.EnterpriseCenterContract;
import com.talrodor.changshaanpei.entity.EnterpriseAuthEntity;
import com.talrodor.changshaanpei.entity.SettledDeptInfoEntity;
import com.talrodor.changshaanpei.presenters.EnterpriseCenterPresenter;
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
 * @Description 入驻企业中心
 */
public class EnterpriseCenterActivity extends BaseActivity<EnterpriseCenterContract.p> implements EnterpriseCenterContract.v {
    @BindView(R.id.bg_big)
    ImageView mBgBig;
    @BindView(R.id.bg_small)
    ImageView mBgSmall;
    @BindView(R.id.company_name)
    TextView mCompanyName;
    @BindView(R.id.manager_status)
    ImageView mManagerStatus;
    @BindView(R.id.manager_name)
    TextView mManagerName;

    /**
     * Set in initViewAndData; initImgPicker dereferences it, so it must not run before that
     * assignment.
     */
    private ImagePicker mImagePicker;
    /**
     * Last selection from the picker, passed back to it as the "IMAGES" extra and replaced by each
     * result, so it holds at most the one item the limit of 1 allows.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    /**
     * Sent to postData as a string, so 3 goes out as "3"; nothing in this class changes it.
     */
    private int mType = 3;  //修改图片类型
    /**
     * Path of the picked file before compression; kept only for the size log.
     */
    private String imgPath;  //选择的图片
    /**
     * Absolute path of the compressed copy; this file, not imgPath, is what gets encoded and
     * uploaded.
     */
    private String mResultPath;

    /**
     * 初始化控件属性
     *
     * @param onlyCrop 是否裁剪
     * @param w        裁剪及输出宽度
     * @param h        裁剪及输出高度
     */
    private void initImgPicker(boolean onlyCrop, int w, int h) {
        // Single mode with a limit of one is why onActivityResult reads only item 0.
        mImagePicker.setShowCamera(true);
        mImagePicker.setMultiMode(false);
        mImagePicker.setSaveRectangle(true);//是否按矩形区域保存
        mImagePicker.setSelectLimit(1);//选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);//裁剪框的形状
        // Output size and crop frame use the same w and h, so the saved file matches the frame the
        // user drags.
        mImagePicker.setOutPutX(w);//保存文件的宽度。单位像素
        mImagePicker.setOutPutY(h);//保存文件的高度。单位像素
        mImagePicker.setCrop(onlyCrop);//是否裁剪
        mImagePicker.setFocusWidth(w);//裁剪框的宽度。单位像素
        mImagePicker.setFocusHeight(h);//裁剪框的高度。单位像素
    }

    @Override
    public void onFindStuInfo(SettledDeptInfoEntity entity) {
        // Both views load the same deptLogo; each shows its own drawable while loading and if
        // loading fails.
        Glide.with(this)
                .load(entity.deptLogo)
                .placeholder(R.drawable.qiyezhongxindabg)
                .error(R.drawable.qiyezhongxindabg)
                .into(mBgBig);

        Glide.with(this)
                .load(entity.deptLogo)
                .placeholder(R.drawable.qiyezhongxinxiaobg)
                .error(R.drawable.qiyezhongxinxiaobg)
                .into(mBgSmall);
        mCompanyName.setText(entity.deptName);
        mManagerName.setText(entity.stuName);
        // Only a status of 0 shows yirenzheng; every other value shows weirenzheng.
        if (entity.mManagerStatus == 0) {
            mManagerStatus.setImageResource(R.drawable.yirenzheng);
        } else {
            mManagerStatus.setImageResource(R.drawable.weirenzheng);
        }
    }

    @Override
    public void onPostData(EnterpriseAuthEntity entity) {
        // Only the two images are refreshed after an upload; the name and status views keep what
        // onFindStuInfo set.
        Glide.with(this)
                .load(entity.deptLogo)
                .placeholder(R.drawable.qiyezhongxindabg)
                .error(R.drawable.qiyezhongxindabg)
                .into(mBgBig);
        Glide.with(this)
                .load(entity.deptLogo)
                .placeholder(R.drawable.qiyezhongxinxiaobg)
                .error(R.drawable.qiyezhongxinxiaobg)
                .into(mBgSmall);
    }

    @Override
    public EnterpriseCenterContract.p initPresenter() {
        return new EnterpriseCenterPresenter(this);
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_enterprise_center;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
        // The picker must be fetched and given a loader before initImgPicker sets its crop
        // options.
        mImagePicker = App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());
        // Width and height are the same dp2px(200) value, so both the crop frame and the output
        // are square.
        initImgPicker(true, Dp2pxUtil.dp2px(200), Dp2pxUtil.dp2px(200));
        // The reply arrives through onFindStuInfo.
        getPresenter().findStuInfo(LocalModle.getMemberId());
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1000 is the request code used by both logo clicks; other codes, other result codes and a
        // null data Intent are ignored.
        if (requestCode == 1000 && resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            //添加图片返回
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // An empty selection stops here, before item 0 is read.
            if (images.size() <= 0) return;
            imgPath = images.get(0).path;
            //开始压缩
            File resultFile = null;
            try {
                // If compression throws, the user sees a toast and resultFile stays null, so
                // nothing is uploaded.
                resultFile = new Compressor(this).compressToFile(new File(imgPath));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("图片处理失败，请重新选择");
            }
            //压缩完成
            if (resultFile != null) {
                // Size is logged in KiB by integer division, e.g. 153600 bytes logs as 150.
                LogUtils.e("img", imgPath + "   压缩后大小为：" + resultFile.length() / 1024);
                mResultPath = resultFile.getAbsolutePath();
                // Sends the member id, mType and the compressed file as Base64; the server reply
                // comes back through onPostData.
                getPresenter().postData(LocalModle.getMemberId(), String.valueOf(mType), ImgUtils.imageToBase64(mResultPath));
            }
        }
    }

    @OnClick({R.id.bg_big, R.id.qiyexinxi, R.id.bg_small, R.id.rl_back, R.id.qrcode, R.id.guanliyuanrenzheng})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.bg_big:  //更换背景图
                // Both logo images start the same picker with the same request code, so which one
                // was tapped does not change the upload.
                Intent intent3 = new Intent(this, ImageGridActivity.class);
                intent3.putExtra("IMAGES", images);
                startActivityForResult(intent3, 1000);
                break;
            case R.id.bg_small:  //更换背景图
                Intent intent4 = new Intent(this, ImageGridActivity.class);
                intent4.putExtra("IMAGES", images);
                startActivityForResult(intent4, 1000);
                break;
            case R.id.rl_back:  //返回
                finish();
                break;
            case R.id.qiyexinxi:  //企业信息
                // Only starts the screen; this activity stays underneath it.
                startActivity(new Intent(this, EnterpriseInfoActivity.class));
                break;
            case R.id.qrcode:  //二维码
                startActivity(new Intent(this, MyQrcodeActivity.class));
                break;
            case R.id.guanliyuanrenzheng:  //管理员认证
                break;
        }
    }
}
