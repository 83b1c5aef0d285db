/*
 * Lets a user view and replace photos of identity and training documents, one grid cell per
 * document, and uploads each new photo as soon as it is picked. Which cells appear depends on the
 * launching intent's template value and, for template 2, on the locally stored training type.
 * Tapping a cell records its position in clickPos, sets up the image picker for that document's
 * crop and size, and starts the picker with a request code tied to that document. The returned
 * image is compressed, its path is written into the tapped cell's entity, and it is packed into
 * multipart parts tagged by that request code and handed to the presenter, whose success callback
 * redraws the grid.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.OnClick;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.adapters.UserInfoPicturesAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.ModifyUserInfoPicsContact;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.entity.UserInfoPictureEntity;
import com.talrodor.changshaanpei.presenters.ModifyUserInfoPicsPresenter;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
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
import java.util.List;

import okhttp3.MediaType;
import okhttp3.MultipartBody;
import okhttp3.RequestBody;

public class ModifyUserInfoPicturesActivity extends BaseActivity<ModifyUserInfoPicsContact.presenter> implements ModifyUserInfoPicsContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.rv)
    RecyclerView mRv;
    private UserInfoPicturesAdapter mAdatper;
    /**
     * Last selection returned by the picker; it is sent back to the picker as the IMAGES extra on
     * every tap and replaced in onActivityResult.
     */
    private ArrayList<ImageItem> images = new ArrayList<>();
    private ImagePicker mImagePicker;//图片选择器

    /**
     * Adapter position of the last tapped cell; postUserImgInfo writes the new photo path into the
     * entity at this position, so it must still point at the tapped cell when the picker returns.
     */
    private int clickPos;
    /**
     * Chooses which set of document cells is shown: 1, 2, or any other value, which shows only the
     * certificate photo cell; stays 1 when the intent carries no value.
     */
    private int template = 1;

    /**
     * Paths handed in by the launching intent; each one seeds the initial image of one entity.
     */
    private String idfaceImgPath;//身份证正面照
    private String idbackImgPath;// 身份证反面照
    private String trainImgPath;//学时证明
    private String noAccidentImgPath;//无事故照
    private String certiHeadImgPath;//证件照
    private String educateImgPath;//学历证
    private String healthImgPath;//健康证明正面
    private String healthBackImgPath;//健康证明反面
    private String operFaceImgPath;//特种作业操作正面
    private String operBackImgPath;//特种作业操作反面

    /**
     * The adapter is built over this list, and cells change by updating entries in place and then
     * notifying the adapter.
     */
    private List<UserInfoPictureEntity> mList = new ArrayList<>();
    /**
     * Original, uncompressed path of the most recently picked image.
     */
    private String imgPath;

    @Override
    public ModifyUserInfoPicsContact.presenter initPresenter() {
        return new ModifyUserInfoPicsPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("完善资料");

        // initImgPicker reconfigures this picker before every launch, because crop and output size
        // differ per document.
        mImagePicker = App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());
        idfaceImgPath = mIntent.getStringExtra("idfaceImgPath");
        idbackImgPath = mIntent.getStringExtra("idbackImgPath");
        educateImgPath = mIntent.getStringExtra("educateImgPath");
        trainImgPath = mIntent.getStringExtra("trainImgPath");
        noAccidentImgPath = mIntent.getStringExtra("noAccidentImgPath");
        certiHeadImgPath = mIntent.getStringExtra("certiHeadImgPath");
        healthImgPath = mIntent.getStringExtra("healthImgPath");
        healthBackImgPath = mIntent.getStringExtra("healthBackImgPath");
        operFaceImgPath = mIntent.getStringExtra("operFaceImgPath");
        operBackImgPath = mIntent.getStringExtra("operBackImgPath");

        template = mIntent.getIntExtra("template", 1);

        // The first constructor argument is the document type that the click handler switches on;
        // each type has its own request code and picker settings, e.g. type 2 (ID front) crops to
        // 328 by 212 dp and uses request code 1000.
        UserInfoPictureEntity idFaceEntity = new UserInfoPictureEntity(2, "身份证正面", idfaceImgPath);
        UserInfoPictureEntity idBackEntity = new UserInfoPictureEntity(3, "身份证反面", idbackImgPath);
        UserInfoPictureEntity certiHeadEntity = new UserInfoPictureEntity(1, "证件照", certiHeadImgPath);

        UserInfoPictureEntity educateEntity = new UserInfoPictureEntity(4, "学历证", educateImgPath);
        UserInfoPictureEntity healthEntity = new UserInfoPictureEntity(5, "健康证明正面", healthImgPath);
        UserInfoPictureEntity healthBackEntity = new UserInfoPictureEntity(6, "健康证明反面", healthBackImgPath);
        UserInfoPictureEntity trainEntity = new UserInfoPictureEntity(7, "学时证明", trainImgPath);
        // Type 10 pairs with noAccidentImgPath and, on tap, with request code 1004, which uploads
        // the noAccidentImgPath flag.
        UserInfoPictureEntity noAccidentEntity = new UserInfoPictureEntity(10, "从事特种作业情况证明", noAccidentImgPath);
        UserInfoPictureEntity operFaceEntity = new UserInfoPictureEntity(8, "特种作业操作正面", operFaceImgPath);
        UserInfoPictureEntity operBackEntity = new UserInfoPictureEntity(9, "特种作业操作反面", operBackImgPath);

        // Template 1 gives 5 cells and template 2 gives 7 or 10; list order is display order in
        // the two-column grid.
        if (template == 1) {
            mList.add(idFaceEntity);
            mList.add(idBackEntity);
            mList.add(certiHeadEntity);
            mList.add(educateEntity);
            mList.add(trainEntity);
        } else if (template == 2) {
            mList.add(idFaceEntity);
            mList.add(idBackEntity);
            mList.add(certiHeadEntity);
            mList.add(educateEntity);
            mList.add(healthEntity);
            mList.add(healthBackEntity);
            mList.add(trainEntity);
            // The last three cells are added unless the stored training type equals "初训"; a null
            // trainType also adds them, since equals is called on the literal.
            if (!"初训".equals(LocalModle.getLocalEntity().trainType)) {
                mList.add(noAccidentEntity);
                mList.add(operFaceEntity);
                mList.add(operBackEntity);
            }
        } else {
            mList.add(certiHeadEntity);
        }

        mRv.setLayoutManager(new GridLayoutManager(ModifyUserInfoPicturesActivity.this, 2, GridLayoutManager.VERTICAL, false));
        mRv.addItemDecoration(new RvGvDecoration(getResources().getDimensionPixelSize(R.dimen.px_30), getResources().getDimensionPixelSize(R.dimen.px_30), getResources().getDimensionPixelSize(R.dimen.px_15), 2, getResources().getDimensionPixelSize(R.dimen.px_25)));
        mAdatper = new UserInfoPicturesAdapter(R.layout.item_user_info_pics, mList);
        mRv.setAdapter(mAdatper);
        mAdatper.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View itemView, int position) {
                // Saved before the picker starts because onActivityResult receives only the
                // request code, not the cell.
                clickPos = position;
                int type = mList.get(position).type;
                Intent intent = new Intent(ModifyUserInfoPicturesActivity.this, ImageGridActivity.class);
                intent.putExtra("IMAGES", images);
                // Request codes do not follow type order: type 1 uses 1005, types 2 to 4 use 1000
                // to 1002, 7 uses 1003, 10 uses 1004, 5 and 6 use 1006 and 1007, 8 and 9 use 1008
                // and 1009; postUserImgInfo must map these same codes to the same form fields.
                if (type == 1) {
                    // Certificate photo: portrait crop of 180 by 248 dp, converted to pixels; a
                    // type outside 1 to 10 starts nothing.
                    initImgPicker(true, Dp2pxUtil.dp2px(180), Dp2pxUtil.dp2px(248));
                    startActivityForResult(intent, 1005);
                } else if (type == 2) {
                    initImgPicker(true, Dp2pxUtil.dp2px(328), Dp2pxUtil.dp2px(212));
                    startActivityForResult(intent, 1000);
                } else if (type == 3) {
                    initImgPicker(true, Dp2pxUtil.dp2px(328), Dp2pxUtil.dp2px(212));
                    startActivityForResult(intent, 1001);
                } else if (type == 4) {
                    // Documents without cropping pass 320 and 240 directly as pixel values, not
                    // dp.
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1002);
                } else if (type == 5) {
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1006);
                } else if (type == 6) {
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1007);
                } else if (type == 7) {
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1003);
                } else if (type == 8) {
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1008);
                } else if (type == 9) {
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1009);
                } else if (type == 10) {
                    initImgPicker(false,320,240);
                    startActivityForResult(intent, 1004);
                }
            }
        });
    }

    // 图片选择器配置
    private void initImgPicker(boolean isCrop,int w,int h) {
        // Single selection with the camera button shown; w and h set both the saved output size
        // and the crop frame size in pixels, and cropping happens only when isCrop is true.
        mImagePicker.setShowCamera(true);  //显示拍照按钮
        mImagePicker.setMultiMode(false);
        mImagePicker.setSaveRectangle(true); //是否按矩形区域保存
        mImagePicker.setSelectLimit(1);  //选中数量限制
        mImagePicker.setStyle(CropImageView.Style.RECTANGLE);  //裁剪框的形状
        mImagePicker.setOutPutX(w);//保存文件的宽度。单位像素
        mImagePicker.setOutPutY(h);//保存文件的高度。单位像素
        mImagePicker.setCrop(isCrop);        //是否裁剪
        mImagePicker.setFocusWidth(w);
        mImagePicker.setFocusHeight(h);

    }

    /**
     * The back button just closes the screen; each photo has already been handed to the presenter
     * when it was picked.
     */
    @OnClick({R.id.toolbar_back})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back://返回
                finish();
                break;
        }

    }

    /**
     * Handles every picker return whatever the request code; the code is only passed on so
     * postUserImgInfo can tag the upload. Any other result code, or a null intent, is ignored.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 1004: result code of the image picker carrying the selected items
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS && data != null) {
            images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
            // An empty selection stops here, but images has already been replaced by the empty
            // list.
            if (images.size() <= 0) return;
            // Only the first item is used, which matches the picker's selection limit of 1.
            imgPath = images.get(0).path;
            //压缩图片
            File file = null;
            // If compression fails, file stays null and the selection is dropped after the stack
            // trace is printed and the user is told.
            try {
                file = new Compressor(this).compressToFile(new File(imgPath));
            } catch (IOException e) {
                e.printStackTrace();
                ToastUtils.show("图片处理失败，请重新选择");
            }
            if (file != null) {
                // Size is logged in whole kilobytes by integer division, e.g. 153,700 bytes logs
                // as 150.
                LogUtils.e("img", imgPath + "   压缩后大小为：" + file.length() / 1024);
                // The compressed copy is uploaded, not the original file.
                postUserImgInfo(file.getAbsolutePath(), requestCode);
            }
        }
    }

    /**
     * Builds the multipart upload for one document: the class-student id, a flag field named after
     * the document and set to "1", the member id, and the compressed image under the files field.
     * The local path goes into the tapped entity before the request is sent, but the grid is
     * redrawn only in onPostUserImgInfo.
     */
    private void postUserImgInfo(String imgUrl, int requestCode) {
        File file = new File(imgUrl);
        // A missing file stops here with no entity change and no upload.
        if (!file.exists()) return;
        mList.get(clickPos).imgUrl = imgUrl;
        MultipartBody.Builder builder = new MultipartBody.Builder().setType(MultipartBody.FORM);
        builder.addFormDataPart("classStuId", LocalModle.getClassStuID());
        // Exactly one flag field is chosen per request code, and it is the only part of the
        // request that names the document; an unrecognised code adds no flag.
        if (requestCode == 1000)
            builder.addFormDataPart("iDFaceImgPath", "1");
        else if (requestCode == 1001)
            builder.addFormDataPart("iDBackImgPath", "1");
        else if (requestCode == 1002)
            builder.addFormDataPart("educateImgPath", "1");
        else if (requestCode == 1003)
            builder.addFormDataPart("trainImgPath", "1");
        else if (requestCode == 1004)
            builder.addFormDataPart("noAccidentImgPath", "1");
        else if (requestCode == 1005)
            builder.addFormDataPart("certiHeadImgPath", "1");
        else if (requestCode == 1006)
            builder.addFormDataPart("healthImgPath", "1");
        else if (requestCode == 1007)
            builder.addFormDataPart("healthBackImgPath", "1");
        else if (requestCode == 1008)
            builder.addFormDataPart("operFaceImgPath", "1");
        else if (requestCode == 1009)
            builder.addFormDataPart("operBackImgPath", "1");
        //添加其它的key(参数)
        builder.addFormDataPart("memberId", LocalModle.getMemberId());
        // The file part is typed multipart/form-data and keeps the compressed file's name.
        RequestBody imgFile = RequestBody.create(MediaType.parse("multipart/form-data"), file);
        builder.addFormDataPart("files", file.getName(), imgFile);
        // Only the list of parts reaches the presenter; requestCode travels with it and comes back
        // in onPostUserImgInfo.
        List<MultipartBody.Part> list = builder.build().parts();
        getPresenter().postUserImgInfo(list, requestCode);
    }

    /**
     * Success callback: redraws the whole grid so the tapped cell shows the path stored in
     * postUserImgInfo.
     */
    @Override
    public void onPostUserImgInfo(String result, int requestCode) {
        ToastUtils.show("上传成功!");
        mAdatper.notifyDataSetChanged();
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_modify_user_info_pics;
    }
}
