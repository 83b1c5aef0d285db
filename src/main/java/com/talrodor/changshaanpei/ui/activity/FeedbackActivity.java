/*
 * Collects a feedback report: the user picks one tag from a list supplied by the presenter, types
 * a description and attaches pictures, and the report is then posted as JSON. The tag grid is
 * filled through the getFeedback and onGetFeedbck round trip, and tapping a tag stores its text in
 * feedback_str. The picture grid is backed by mListImg, which holds the chosen ImageItems plus,
 * while fewer than three are chosen, one placeholder entry kept in the field item; the picker,
 * cancel and removal paths each add or drop that placeholder. checkCanSubmit recolors the submit
 * button after each change, and the click handler repeats the real checks before calling
 * postFeedback. onPostFeedback shows the reply and closes the screen one second later.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Intent;
import android.os.Handler;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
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
import com.talrodor.changshaanpei.adapters.FeedBackImgAdapter;
import com.talrodor.changshaanpei.adapters.FeedBackTvAdapter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.FeedbackContact;
import com.talrodor.changshaanpei.customView.RvGvDecoration;
import com.talrodor.changshaanpei.entity.FeedBackEntity;
import com.talrodor.changshaanpei.entity.UpdateFeedBackEntity;
import com.talrodor.changshaanpei.presenters.FeedbackPresenter;
import com.talrodor.changshaanpei.utils.Base64toString;
import com.talrodor.changshaanpei.utils.Dp2pxUtil;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.talrodor.changshaanpei.utils.LogUtils;
import com.talrodor.changshaanpei.utils.TakePhotoUtils;
import com.lzy.imagepicker.ImagePicker;
import com.lzy.imagepicker.bean.ImageItem;
import com.lzy.imagepicker.loader.GlideImageLoader;
import com.lzy.imagepicker.ui.ImageGridActivity;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import okhttp3.MediaType;
import okhttp3.RequestBody;

public class FeedbackActivity extends BaseActivity<FeedbackPresenter> implements FeedbackContact.view {
    @BindView(R.id.toolbar_back)
    ImageView mToolbarBack;
    @BindView(R.id.toolbar_title)
    TextView mToolbarTitle;
    @BindView(R.id.fd_rv)
    RecyclerView mFdRv;
    @BindView(R.id.fd_edt)
    EditText mFdEdt;
    @BindView(R.id.rv_img)
    RecyclerView mRvImg;
    @BindView(R.id.feedback_submit)
    TextView mFeedbackSubmit;
    @BindView(R.id.fd_tv_count)
    TextView fd_tv_count;

    /**
     * Tag entries shown in the tag grid; the adapter is built on this same list, so filling or
     * re-checking it here changes what the grid draws.
     */
    private List<FeedBackEntity> mListTv = new ArrayList<>();
    private FeedBackTvAdapter mFeedBackTvAdapter;
    private ImagePicker mImagePicker;
    /**
     * Backing list of the picture grid: chosen images, possibly followed by the placeholder entry.
     * The list is replaced wholesale when the picker returns, so the adapter is handed the new
     * list through setNewData each time.
     */
    private ArrayList<ImageItem> mListImg = new ArrayList<>();
    private FeedBackImgAdapter mFeedBackImgAdapter;

    @Override
    public FeedbackPresenter initPresenter() {
        return new FeedbackPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        mToolbarBack.setVisibility(View.VISIBLE);
        mToolbarTitle.setText("反馈问题");
        // Moves the cursor to the end of any text already in the box.
        mFdEdt.setSelection(mFdEdt.length());
        mFdEdt.addTextChangedListener(new InputTextWatcher());
        initImgPicker();
        initFeedbackTv();
        initFeedbackImg();
    }

    private class InputTextWatcher implements TextWatcher {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable editable) {
            // Updates the counter on every edit, e.g. 37 characters show "37/200"; the flag needs
            // at least 10 raw characters, spaces included, so 9 characters show "9/200" and keep
            // the button grey.
            int index = editable.length();
            fd_tv_count.setText(index + "/200");
            if (editable.toString().length() >= 10) {
                feedback_str_ok = true;
            } else {
                feedback_str_ok = false;
            }
            checkCanSubmit();
        }
    }

    /**
     * True once the description reaches 10 characters; read only by checkCanSubmit.
     */
    private boolean feedback_str_ok;
    /**
     * Text of the selected tag; null until the user taps a tag, and the submit path refuses to
     * proceed while it is empty.
     */
    private String feedback_str;

    /**
     * Colors the button only and blocks nothing. It needs the length flag, a chosen tag and at
     * least two list entries: one image plus the placeholder gives 2 - 1 = 1 > 0 (main color), and
     * the placeholder alone gives 0 (grey).
     */
    private void checkCanSubmit() {
        if (feedback_str_ok && !TextUtils.isEmpty(feedback_str) && (mListImg.size() - 1) > 0) {
            mFeedbackSubmit.setBackgroundColor(getResources().getColor(R.color.main_color));
        } else {
            mFeedbackSubmit.setBackgroundColor(getResources().getColor(R.color.feedback_submit));
        }
    }

    /**
     * Configures the shared picker from App for multi-select of up to three pictures with a camera
     * entry and no cropping; the limit of 3 matches the placeholder rule in onActivityResult.
     */
    private void initImgPicker() {
        mImagePicker = App.getImagePicker();
        mImagePicker.setImageLoader(new GlideImageLoader());   //设置图片加载器
        mImagePicker.setMultiMode(true);
        mImagePicker.setSelectLimit(3);    //最多选择3张
        mImagePicker.setShowCamera(true);  //显示拍照按钮
        mImagePicker.setCrop(false);        //允许裁剪（单选才有效）
        mImagePicker.setSaveRectangle(true); //是否按矩形区域保存
    }

    /**
     * Starts the picture grid with only the placeholder entry, so the first tile the user sees is
     * the one that opens the picker. The grid has three columns, one row for the maximum of three
     * pictures.
     */
    private void initFeedbackImg() {
        item = new ImageItem();
        item.path = "2131231532";
        item.isDrawable = true;
        mListImg.add(item);
        mRvImg.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mFeedBackImgAdapter = new FeedBackImgAdapter(R.layout.item_fdback_img, mListImg);
        mRvImg.setAdapter(mFeedBackImgAdapter);
    }

    /**
     * Builds a three-column tag grid with spacing decoration, then asks the presenter for the tag
     * texts, which arrive in onGetFeedbck.
     */
    private void initFeedbackTv() {
        mFdRv.setLayoutManager(new GridLayoutManager(this, 3, GridLayoutManager.VERTICAL, false));
        mFeedBackTvAdapter = new FeedBackTvAdapter(R.layout.item_feedback, mListTv);
        mFdRv.addItemDecoration(new RvGvDecoration(Dp2pxUtil.dp2px(16), Dp2pxUtil.dp2px(16), Dp2pxUtil.dp2px(5), 3, Dp2pxUtil.dp2px(10)));
        // Single choice: every entry is cleared first, then only the tapped entry is checked and
        // its text kept in feedback_str, so a later tap moves the selection instead of adding to
        // it.
        mFeedBackTvAdapter.setOnItemClickListener(new BaseQuickAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                //遍历集合,改成都是false
                for (int i = 0; i < mListTv.size(); i++) {
                    FeedBackEntity feedBackEntity = mListTv.get(i);
                    feedBackEntity.checked = false;
                }
                // This loop only finds the entry whose index equals position; it is equivalent to
                // indexing the list directly.
                for (int i = 0; i < mListTv.size(); i++) {
                    if (i == position) {
                        mListTv.get(position).checked = true;
                        feedback_str = mListTv.get(position).feedbackString;
                        break;
                    }
                }
                mFeedBackTvAdapter.notifyDataSetChanged();
                checkCanSubmit();
            }
        });
        mFdRv.setAdapter(mFeedBackTvAdapter);
        getPresenter().getFeedback();
    }

    @OnClick({R.id.toolbar_back, R.id.feedback_submit})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.feedback_submit:
                if (TextUtils.isEmpty(feedback_str)) {
                    ToastUtils.show("请选择问题标签");
                    return;
                }
                // Here the text is trimmed, so ten characters padded by spaces can color the
                // button yet still fail this check.
                if (mFdEdt.getText().toString().trim().length() < 10) {
                    ToastUtils.show("请输入问题描述");
                    return;
                }
                //如果list集合直接包含带+号的就移除
                if (mListImg.contains(item)) {
                    mListImg.remove(item);
                }
                if (mListImg.size() == 0) {
                    mListImg.add(item);
                    mFeedBackImgAdapter.setNewData(mListImg);
                    ToastUtils.show("请选择图片");
                    return;
                }
                //都通过了,执行提交操作
                UpdateFeedBackEntity updateFeedBackEntity = new UpdateFeedBackEntity();
                updateFeedBackEntity.classStuId = LocalModle.getClassStuID();
                updateFeedBackEntity.memberId = LocalModle.getMemberId();
                updateFeedBackEntity.problemDesc = mFdEdt.getText().toString().trim();
                updateFeedBackEntity.problemType = getProblemType(feedback_str) + "";
                ArrayList<String> imgeListString = new ArrayList<>();
                // Each chosen picture is rewritten to a new file by TakePhotoUtils, and that file
                // is Base64-encoded; the strings keep the grid order.
                for (int i = 0; i < mListImg.size(); i++) {
                    ImageItem item = mListImg.get(i);
                    String path = item.path;
                    File file = new File(path);
                    String s1 = TakePhotoUtils.saveBitmapToFile(FeedbackActivity.this, file);
                    File newFile = new File(s1);
                    String string = Base64toString.imageToBase64(newFile.getAbsolutePath());
                    imgeListString.add(string);
                }
                updateFeedBackEntity.imgs = imgeListString;
                String json = GsonUtil.parseTypeToString(updateFeedBackEntity);
                //创建okhttp的请求体
                RequestBody body = RequestBody.create(MediaType.parse("application/json; charset=utf-8"), json);
                getPresenter().postFeedback(body);
                break;
        }
    }

    /**
     * 反馈类型 参数值说明：
     * 1.页面显示有误
     * 2.APP不稳定
     * 3.学时计算问题
     * 4.视频播放问题
     * 5.积分相关问题
     * 6.支付遇到问题
     * 7.吐槽APP功能
     * 8.账号相关问题
     * 9.其他
     */
    private int getProblemType(String feedback_str) {
        // Matching is exact and case-sensitive against the tag text, and any other text returns
        // -1. feedback_str is never null here because the submit path checks it with isEmpty
        // first.
        if (feedback_str.equals("页面显示有误")) {
            return 1;
        } else if (feedback_str.equals("APP不稳定")) {
            return 2;
        } else if (feedback_str.equals("学时计算问题")) {
            return 3;
        } else if (feedback_str.equals("视频播放问题")) {
            return 4;
        } else if (feedback_str.equals("积分相关问题")) {
            return 5;
        } else if (feedback_str.equals("支付遇到问题")) {
            return 6;
        } else if (feedback_str.equals("吐槽APP功能")) {
            return 7;
        } else if (feedback_str.equals("账号相关问题")) {
            return 8;
        } else if (feedback_str.equals("其他")) {
            return 9;
        }
        return -1;
    }

    @Override
    public void onGetFeedbck(List<String> data) {
        // Each call appends to the list with every entry unchecked, so a second delivery would
        // duplicate the tags rather than replace them.
        for (int i = 0; i < data.size(); i++) {
            FeedBackEntity feedBackEntity = new FeedBackEntity();
            feedBackEntity.checked = false;
            feedBackEntity.feedbackString = data.get(i);
            mListTv.add(feedBackEntity);
        }
        mFeedBackTvAdapter.setNewData(mListTv);
    }

    @Override
    public void onPostFeedback(String data) {
        // Shows the server's reply text, then finishes the screen after 1000 ms so the toast is
        // visible. new Handler() binds to the calling thread's Looper, so the delayed finish runs
        // on that same thread.
        ToastUtils.show(data);
        LogUtils.e("thread", Thread.currentThread().getName());
        //handler制造一个异步操作
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                finish();
            }
        },1000);
    }

    //去选择图片
    private ImageItem item;

    /**
     * Takes the placeholder out before handing the list to ImageGridActivity as the preselected
     * images, so it is not passed as a picture. The result returns under request code 100, where
     * onActivityResult puts the placeholder back.
     */
    public void gotoSelectPic() {
        mListImg.remove(item);
        Intent intent = new Intent(this, ImageGridActivity.class);
        intent.putParcelableArrayListExtra(ImageGridActivity.EXTRAS_IMAGES, mListImg);
        startActivityForResult(intent, 100);
    }

    public void removeSelectPic() {
        // Adds a fresh placeholder only if the list lacks one, so repeated calls never show two
        // add tiles, then re-evaluates the button and redraws.
        if (!mListImg.contains(item)) {
            item = new ImageItem();
            item.path = "2131231532";
            item.isDrawable = true;
            mListImg.add(item);
        }
        checkCanSubmit();
        mFeedBackImgAdapter.setNewData(mListImg);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A picker result under request code 100 replaces the list with the returned images.
        // Without data the list is left unchanged and a toast is shown.
        if (resultCode == ImagePicker.RESULT_CODE_ITEMS) {   //选择图片返回
            if (data != null) {
                if (requestCode == 100) {
                    mListImg.clear();
                    ArrayList<ImageItem> images = (ArrayList<ImageItem>) data.getSerializableExtra(ImagePicker.EXTRA_RESULT_ITEMS);
                    //通知适配器获取到选择的图片了
                    mListImg = images;
                    // Re-adds the add tile only while the limit of 3 is not reached: two pictures
                    // give three entries with the tile, three pictures give three entries without
                    // it.
                    if (mListImg.size() < 3) {
                        item = new ImageItem();
                        item.path = "2131231532";
                        item.isDrawable = true;
                        mListImg.add(item);
                    }
                    checkCanSubmit();
                    mFeedBackImgAdapter.setNewData(mListImg);
                }
            } else {
                ToastUtils.show("没有数据");
            }
        } else if (resultCode == 0) {   //如果返回的是空的
            if (mListImg.size() < 3) {
                if (!mListImg.contains(item)) {
                    item = new ImageItem();
                    item.path = "2131231532";
                    item.isDrawable = true;
                    mListImg.add(item);
                }
            }
            checkCanSubmit();
            mFeedBackImgAdapter.setNewData(mListImg);
        }
    }

    @Override
    protected int getContentViewId() {
        return R.layout.activity_feedback;
    }
}
