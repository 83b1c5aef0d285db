/*
 * Shows one image given as the "image" extra, loaded with Glide under a fixed title. Tapping the
 * image opens a full-screen zoom dialog. Tapping the button, once both storage permissions are
 * granted, draws the ImageView into a bitmap and writes it as a PNG to external storage on a
 * background thread. A Handler then registers the saved file with MediaStore on the main thread
 * and broadcasts a media scan. The target file path is fixed when the activity object is created.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.net.Uri;
import android.os.Environment;
import android.os.Handler;
import android.os.Message;
import android.provider.MediaStore;
import android.view.Display;
import android.view.View;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.BasePresenter;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.utils.Message_Dialog;
import com.talrodor.changshaanpei.viewmodle.ZoomImageView;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;

public class LookImageActivity extends BaseActivity {
    /**
     * Read once in initViewAndData and reused by the zoom dialog.
     */
    private String image;
    /**
     * The timestamp is taken once per activity instance, so every save from the same instance
     * writes to this same file.
     */
    private String savedPath =
            Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + System.currentTimeMillis() + ".png";
    private Message_Dialog mMyDialog;

    @BindView(R.id.toolbar_back)
    ImageView toolbar_back;
    @BindView(R.id.btn_image)
    Button btn_image;
    @BindView(R.id.toolbar_title)
    TextView titleName;
    @BindView(R.id.iv_image)
    ImageView iv_image;

    @Override
    protected int getContentViewId() {
        return R.layout.activity_look_image;
    }

    @Override
    protected void initViewAndData() {
        image = getIntent().getStringExtra("image");
        titleName.setText("结业证明");
        // The same drawable serves as both placeholder and error image, so on failure the view
        // still shows something.
        Glide.with(this).load(image)
                .transition(DrawableTransitionOptions.withCrossFade())
                .apply(new RequestOptions()
                        .placeholder(R.drawable.infor_img_profile_default)
                        .error(R.drawable.infor_img_profile_default))
                .into(iv_image);
    }

    @Override
    public BasePresenter initPresenter() {
        // This screen uses no presenter.
        return null;
    }

    @OnClick({R.id.toolbar_back, R.id.btn_image, R.id.iv_image})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.toolbar_back:
                finish();
                break;
            case R.id.btn_image:
                // Saving needs both the read and the write permission. If either one is missing,
                // both are requested with request code 1 and nothing is saved on this tap.
                if (ActivityCompat.checkSelfPermission(this, Manifest.permission.READ_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED
                        && ActivityCompat.checkSelfPermission(this,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE)
                        == PackageManager.PERMISSION_GRANTED) {
                    // Saves whatever the ImageView currently draws at its on-screen size. That is
                    // the placeholder if loading has not finished.
                    saveMyBitmap("AuthCode", createViewBitmap(iv_image));
                } else {
                    ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_EXTERNAL_STORAGE,
                            Manifest.permission.WRITE_EXTERNAL_STORAGE}, 1);
                }
                break;
            case R.id.iv_image:
                // A fresh dialog layout is inflated on every tap, and the new dialog replaces the
                // one kept in mMyDialog.
                View view1 = getLayoutInflater().inflate(R.layout.check_student_image, null);
                ZoomImageView zoom_image = (ZoomImageView) view1.findViewById(R.id.zoom_image);
                Glide.with(getActivity()).load(image).transition(DrawableTransitionOptions.withCrossFade()).into(zoom_image);
                mMyDialog = new Message_Dialog(getActivity(), 0, 0,
                        view1, R.style.DefaultDialog);
                // The dialog window is stretched to the full width and height of the default
                // display.
                WindowManager m = getActivity().getWindowManager();
                Display d = m.getDefaultDisplay(); //为获取屏幕宽、高
                android.view.WindowManager.LayoutParams p = mMyDialog.getWindow().getAttributes(); //获取对话框当前的参数值
                p.width = d.getWidth(); //宽度
                p.height = d.getHeight(); //高度
                mMyDialog.getWindow().setAttributes(p);
                mMyDialog.show();
                // Tapping the zoomed image closes the dialog.
                zoom_image.setOnClickListener(new View.OnClickListener() {

                    @Override
                    public void onClick(View v) {
                        mMyDialog.dismiss();
                    }
                });
                break;
        }
    }

    public void saveMyBitmap(final String bitName, final Bitmap bitmap) {
        // Runs on a new thread so that PNG encoding and file writing stay off the main thread. An
        // IOException is only printed; no message is sent, so no toast appears.
        new Thread(new Runnable() {
            @Override
            public void run() {
                String path = Environment.getExternalStorageDirectory().getPath();
                File file = new File(savedPath);
                try {
                    // createNewFile does nothing if the file exists. FileOutputStream then
                    // truncates it, so an earlier save at this path is overwritten.
                    file.createNewFile();
                    FileOutputStream fos = new FileOutputStream(file);
                    // PNG is lossless, so the quality value 100 has no effect for this format.
                    bitmap.compress(Bitmap.CompressFormat.PNG, 100, fos);
                    Message msg = Message.obtain();
                    msg.obj = file.getPath();
                    handler.sendMessage(msg);
                    fos.flush();
                    fos.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }).start();
    }

    /**
     * Created as a field while the activity is constructed on the main thread. handleMessage
     * therefore runs on the main thread, where touching btn_image and showing a toast is allowed.
     */
    Handler handler = new Handler() {
        @Override
        public void handleMessage(Message mag) {
            super.handleMessage(mag);
            String fileName;
            String path = (String) mag.obj;
            // The media title is the last path segment. For example "/storage/emulated/0/123.png"
            // gives "123.png".
            String[] split = path.split("/");
            fileName = split[split.length - 1];
            try {
                // insertImage adds an entry for the file to the media store, using that title.
                MediaStore.Images.Media.insertImage(getApplicationContext().getContentResolver(), path,
                        fileName, null);
            } catch (FileNotFoundException e) {
                e.printStackTrace();
            }
            // 最后通知图库更新
            sendBroadcast(new Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, Uri.parse("file://" + path)));
            ToastUtils.show("图片保存图库成功");
            btn_image.setClickable(true);
        }
    };

    //view生成Bitmap
    public Bitmap createViewBitmap(View v) {
        // Creates an ARGB_8888 bitmap of the view's size. createBitmap throws if the width or
        // height is 0, as it is before the view has been laid out.
        Bitmap bitmap = Bitmap.createBitmap(v.getWidth(), v.getHeight(), Bitmap.Config.ARGB_8888);
        Canvas canvas = new Canvas(bitmap);
        // Draws the view's current content onto the new bitmap's canvas.
        v.draw(canvas);
        return bitmap;
    }

}
