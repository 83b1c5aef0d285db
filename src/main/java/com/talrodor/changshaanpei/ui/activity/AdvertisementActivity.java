/*
 * Splash-style advertisement screen. It reads an advertisement object passed as JSON in the
 * intent, shows its image and counts down three seconds before moving to the login/register
 * screen. The skip label and the back view leave early to the same screen. The call button runs a
 * runtime permission check and then dials the advertisement's phone number, so mEntity must be set
 * before any call.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.Manifest;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Build;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivity;
import com.talrodor.changshaanpei.contacts.AdvertisementContact;
import com.talrodor.changshaanpei.entity.AdvertisementEntity;
import com.talrodor.changshaanpei.presenters.AdvertisementPresenter;
import com.talrodor.changshaanpei.utils.BarUtils;
import com.talrodor.changshaanpei.utils.GsonUtil;
import com.shizhefei.view.largeimage.LargeImageView;

public class AdvertisementActivity extends BaseActivity<AdvertisementContact.presenter> implements AdvertisementContact.view {
    @BindView(R.id.ad_img_detail)
    LargeImageView ad_img_detail;
    @BindView(R.id.ad_img)
    ImageView ad_img;
    @BindView(R.id.back)
    ImageView mToolbarBack;
    @BindView(R.id.time_down)
    TextView time_down;
    @BindView(R.id.call)
    ImageView mCall;
    private CountDownTimer mTimer;
    private boolean isShowDetail;
    /**
     * Parsed from the "data" extra in initViewAndData, and read later by callPhone for the phone
     * number.
     */
    private AdvertisementEntity mEntity;


    @Override
    protected int getContentViewId() {
        return R.layout.activity_advertisement;
    }

    @Override
    public AdvertisementContact.presenter initPresenter() {
        return new AdvertisementPresenter(this);
    }

    @Override
    protected void initViewAndData() {
        BarUtils.setStatusBarAlpha(this, 0);
        mToolbarBack.setVisibility(View.GONE);
        ad_img_detail.setVisibility(View.GONE);
        // Both maximum and minimum scale return 1, so the detail image is fixed at its base scale
        // and cannot be zoomed.
        ad_img_detail.setCriticalScaleValueHook(new LargeImageView.CriticalScaleValueHook() {
            @Override
            public float getMaxScale(LargeImageView largeImageView, final int width, final int height, final float defValue) {
                return 1;
            }

            @Override
            public float getMinScale(LargeImageView largeImageView, final int width, final int height, final float defValue) {
                return 1;
            }
        });
        mEntity = GsonUtil.parseJsonStringToType(mIntent.getStringExtra("data"), AdvertisementEntity.class);
        // If the JSON cannot be parsed, the screen goes straight to login. The return keeps the
        // timer from starting and keeps mEntity from being read while null.
        if (mEntity == null) {
            startActivity(new Intent(this, LoginOrRegisterActivity.class));
            finish();
            return;
        }
        // Three seconds total, ticking each second. The label uses whole seconds, so 2999 ms left
        // shows 2, because integer division rounds down.
        mTimer = new CountDownTimer(3000, 1000) {
            @Override
            public void onTick(long millisUntilFinished) {
                time_down.setText("跳过广告 " + millisUntilFinished / 1000);
            }

            @Override
            public void onFinish() {
                startActivity(new Intent(AdvertisementActivity.this, LoginOrRegisterActivity.class));
                finish();
            }
        }.start();
        // No image request is made when the URL is empty, and the image view keeps its layout
        // default.
        if (!TextUtils.isEmpty(mEntity.advertiseImg)) {
            Glide.with(this).load(mEntity.advertiseImg).into(ad_img);
        }
    }

    @Override
    public void onBackPressed() {
        // super finishes the activity. Login is opened afterwards only when isShowDetail is true.
        super.onBackPressed();
        if (isShowDetail) {
            startActivity(new Intent(this, LoginOrRegisterActivity.class));
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cancelling stops onFinish from opening login after this screen has already been closed
        // another way.
        if (mTimer != null) {
            mTimer.cancel();
        }
    }

    @OnClick({R.id.back, R.id.call, R.id.ad_img, R.id.time_down})
    public void onViewClicked(View view) {
        // The advertisement image is bound here but falls into the default case, so tapping it
        // does nothing.
        switch (view.getId()) {
            case R.id.back:
                startActivity(new Intent(this, LoginOrRegisterActivity.class));
                finish();
                break;
            case R.id.time_down:
                startActivity(new Intent(this, LoginOrRegisterActivity.class));
                finish();
                break;
            case R.id.call:
                requestPermission();
                break;
            default:
                break;
        }
    }
    //申请权限

    private void requestPermission() {
        // From API 23 on, CALL_PHONE must be granted at runtime. Older versions grant it at
        // install, so they dial at once.
        if (Build.VERSION.SDK_INT >= 23) {
            //先判是否有拨打电话的权限
            if (ContextCompat.checkSelfPermission(this, Manifest.permission.CALL_PHONE) != PackageManager.PERMISSION_GRANTED) {
                // Request code 100 is matched in onRequestPermissionsResult to resume the call.
                ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CALL_PHONE}, 100);
            } else {
                callPhone();
            }
        } else {
            callPhone();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        switch (requestCode) {
            case 100:
                // An empty result array, as when the request is interrupted, is treated as a
                // denial.
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                    callPhone();
                } else {
                    Toast.makeText(this, "请打开拨打电话权限", Toast.LENGTH_LONG).show();
                }
                break;
            default:
                super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        }
    }

    private void callPhone() {
        //设置拨打电话的活动
        Intent intent = new Intent();
        // ACTION_CALL places the call directly rather than opening the dialler, which is why the
        // permission is needed.
        intent.setAction(Intent.ACTION_CALL);
        intent.setData(Uri.parse("tel:" + mEntity.tel));
        startActivity(intent);
    }
}
