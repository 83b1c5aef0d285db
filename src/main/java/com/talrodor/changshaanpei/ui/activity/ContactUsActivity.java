/*
 * Contact screen. Each tapped control triggers one action. Five numbers open the system dialer.
 * One control shares a bundled image through MobShareUtiles. FAQ opens WebviewActivity with a
 * fixed URL. The QQ control opens a chat URI only when the QQ package is installed and shows a
 * toast otherwise. Back closes the screen. All routing goes through onViewClicked, which the
 * generated binding attaches to each view.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import butterknife.OnClick;

import com.hjq.toast.ToastUtils;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.base.mvpbase.baseImpl.BaseActivityMvc;
import com.talrodor.changshaanpei.utils.MobShareUtiles;

import java.util.List;

/**
 * 联系我们
 */
public class ContactUsActivity extends BaseActivityMvc {
    @Override
    protected int getContentViewId() {
        return R.layout.activity_contact_us;
    }

    @Override
    protected void initViewAndData() {
        useIntrudeBar();
    }

    @OnClick({R.id.rl_back, R.id.zhuanfa, R.id.img_kefu1, R.id.img_kefu2, R.id.img_kefu3, R.id.img_kefu4, R.id.img_zuoji, R.id.img_qq, R.id.faq})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_back:
                finish();
                break;
            case R.id.zhuanfa:

                // Shares a local drawable resource together with a name string; the application
                // context is passed, not the activity.
                MobShareUtiles.shareImgFromLocal2WX(getApplicationContext(),R.drawable.liangongbaoerweima,"liangongbaologo");

                break;
            case R.id.img_kefu1:
                // Each support button passes its own fixed number to callPhone; img_zuoji below
                // uses the same path with a landline-style number.
                callPhone("13000000001");
                break;
            case R.id.img_kefu2:
                callPhone("13000000002");
                break;
            case R.id.img_kefu3:
                callPhone("13000000003");
                break;
            case R.id.img_kefu4:
                callPhone("13000000004");
                break;
            case R.id.img_zuoji:
                callPhone("010-00000000");
                break;
            case R.id.faq:
                // WebviewActivity reads the three extras "from", "title" and "url", so those keys
                // must match what it expects.
                startActivity(new Intent(this, WebviewActivity.class).putExtra("from", "faq").putExtra("title", "常见问答").putExtra("url", "http://help.example/pc/answer/qa.html"));
                break;
            case R.id.img_qq:
                if (isQQClientAvailable(this)) {
                    String qqNum = "10000";
                    // If no installed activity handles this URI scheme, startActivity throws
                    // ActivityNotFoundException; the package check above only confirms the package
                    // exists.
                    startActivity(new Intent(Intent.ACTION_VIEW, Uri.parse("mqqwpa://im/chat?chat_type=wpa&uin=" + qqNum)));
                } else {
                    ToastUtils.show("请检查是否安装了QQ");
                }
                break;
        }
    }

    /**
     * Scans every installed package and compares its name exactly; a null list or no match returns
     * false. The cost grows with the number of installed apps, and the scan runs on the calling
     * thread.
     */
    public static boolean isQQClientAvailable(Context context) {

        final PackageManager packageManager = context.getPackageManager();
        List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
        if (pinfo != null) {
            for (int i = 0; i < pinfo.size(); i++) {

                String pn = pinfo.get(i).packageName;
                if (pn.equals("com.tencent.mobileqq")) {
                    return true;
                }
            }
        }
        return false;
    }


    /**
     * ACTION_DIAL only opens the dialer with the number filled in and lets the user place the
     * call, so no call permission is needed here.
     */
    private void callPhone(String phoneNum) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        Uri data = Uri.parse("tel:" + phoneNum);
        intent.setData(data);
        startActivity(intent);

    }
}
