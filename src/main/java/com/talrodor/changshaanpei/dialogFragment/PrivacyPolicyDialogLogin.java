/*
 * Shows a non-cancellable consent dialog, a variant of PrivacyPolicyDialog2 that uses its own
 * layout and does not set FLAG_NOT_FOCUSABLE. A non-empty welcomeTitle is merged into the
 * clickable text instead of a separate view. In the welcome and login statuses the second link
 * goes to the privacy policy or the login policy respectively. The ClickableSpan fields open
 * WebviewActivity. Both buttons store the consent flag and a timestamp through LocalModle before
 * calling the CertificateCheckOnClick listener, and only agreeing dismisses.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.utils.TimeUtils;

public class PrivacyPolicyDialogLogin extends DialogFragment {

    /**
     * Suffix appended after contentString when the SpannableString is built. It holds the merged
     * welcome text when welcomeTitle is set, and the fixed notice in the fallback branch.
     */
    String defalutContent = "";
    private TextView tv_content;
    private TextView tv_cancel;
    private TextView tv_ok;
    TextView tv_xieyi;
    private CertificateCheckOnClick onClick;
    private TextView tv_title;
    private TextView tv_welcome;
    private String title;
    private String welcomeTitle;
    private String contentString;
    private String contentVersion;
    private String contentUrl;
    private String status;
    private String updateFlag;
    /**
     * Read from the "isLogin" argument, which neither factory puts, so it stays false.
     */
    boolean isLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_policy_centet_layout_login, container, false);
        tv_cancel = view.findViewById(R.id.tv_notongyi);
        tv_content = view.findViewById(R.id.tv_content);
        // Hidden because the visible text goes into tv_xieyi.
        tv_content.setVisibility(View.GONE);
        tv_ok = view.findViewById(R.id.tv_tongyi);
        tv_xieyi = view.findViewById(R.id.tv_xieyia);
        tv_title = view.findViewById(R.id.tv_title);
        tv_welcome = view.findViewById(R.id.tv_welcome_title);
        return view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // STYLE_NO_TITLE removes the title bar; the remaining styling comes from MyDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        Bundle bundle = getArguments();
        if (bundle != null) {
            // title and welcomeTitle default to "" when absent. status has no default and must be
            // supplied, since it is trimmed below.
            title = getArguments().getString("title", "");
            welcomeTitle = getArguments().getString("welcomeTitle", "");
            contentString = getArguments().getString("contentString");
            contentVersion = getArguments().getString("contentVersion");
            contentUrl = getArguments().getString("contentUrl");
            status = getArguments().getString("status");
            updateFlag = getArguments().getString("updateFlag");
            isLogin = getArguments().getBoolean("isLogin", false);
        }
        if (!TextUtils.isEmpty(title)) {
            tv_title.setText(title);
        }
        if (!TextUtils.isEmpty(welcomeTitle)) {
            // Moves welcomeTitle and contentString into the suffix and empties contentString, so
            // the text becomes welcomeTitle followed by contentString. For example, "AB" and "CD"
            // give "" + "ABCD".
            defalutContent = welcomeTitle + contentString;
            contentString = "";
        }
        // Back and outside touches cannot close it; in this class only the agree button dismisses.
        setCancelable(false);
        SpannableString spannableString = new SpannableString(contentString + defalutContent);
        if (status.trim().toLowerCase().equals("welcome")) {
            // For the welcome status the separate welcome TextView is hidden, leaving tv_xieyi to
            // carry the text.
            tv_welcome.setVisibility(View.GONE);
        }

        if (status.trim().toLowerCase().equals("welcome")) {
            // The welcome and login branches place their spans at the same two fixed ranges, 5–11
            // and 12–18. The text must be at least 18 characters long, or setSpan throws
            // IndexOutOfBoundsException.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yinsi, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (status.trim().toLowerCase().equals("login")) {
            // Same positions as the welcome branch, but the second range links to the login policy
            // instead of the privacy policy.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(login, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // Indices 5 to 10 of this string are 《用户协议》 and 12 to 17 are 《登录政策》, separated by 和 at
            // 11.
            defalutContent = "请充分阅读《用户协议》和《登录政策》，点“同意并继续” 代表您已同意前述协议及下列约定：为了给您提供服务,我们会申请系统权限收集设备及个人信息;";
            // If welcomeTitle was set, contentString is "" here and the merged welcome text is
            // replaced. The string is then only the fixed notice, and the links start at index 5.
            spannableString = new SpannableString((contentString == null ? "" : contentString) + defalutContent);
            if (!TextUtils.isEmpty(contentString)) {
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.co_D54130)), 0, contentString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = 5;
            if (!TextUtils.isEmpty(contentString)) {
                // With a 3-character prefix, start becomes 8 and end becomes 14, covering the
                // first bracketed title after the prefix.
                start = 5 + contentString.length();
            }
            int end = start + 6;
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Adding 7 skips the six-character title and the 和 between them; in the example, the
            // second span covers 15 to 21.
            start += 7;
            end += 7;
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(login, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        }

        tv_xieyi.setText(spannableString);
        //使文字中的链接可以点击
        tv_xieyi.setMovementMethod(LinkMovementMethod.getInstance());

        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Declining records false and the current time but does not dismiss;
                // onClickForLeft decides what follows.
                LocalModle.setHasReadPolicy(false);
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());
                if (onClick != null) {
                    onClick.onClickForLeft();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The consent flag is stored as true before SDK initialisation, and the timestamp
                // before the listener is told.
                LocalModle.setHasReadPolicy(true);
                ((App)App.mContext).initializeSDKs();
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());
                if (onClick != null) {
                    onClick.onClickForRight();
                }

                // dismissAllowingStateLoss closes the dialog even if the host has already saved
                // its state, without throwing IllegalStateException.
                dismissAllowingStateLoss();
            }

        });
    }

    public static PrivacyPolicyDialogLogin newInstance(String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialogLogin payCertificateCheckDialog = new PrivacyPolicyDialogLogin();
        Bundle mBundle = new Bundle();
        mBundle.putString("contentString", contentString);
        mBundle.putString("contentVersion", contentVersion);
        mBundle.putString("contentUrl", contentUrl);
        mBundle.putString("status", status);
        mBundle.putString("updateFlag", updateFlag);
        payCertificateCheckDialog.setArguments(mBundle);
        return payCertificateCheckDialog;
    }

    /**
     * Also passes title and welcomeTitle: the first goes to tv_title, the second is merged into
     * the link text.
     */
    public static PrivacyPolicyDialogLogin newInstance(String title, String welcomeTitle, String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialogLogin payCertificateCheckDialog = new PrivacyPolicyDialogLogin();
        Bundle mBundle = new Bundle();
        mBundle.putString("title", title);
        mBundle.putString("welcomeTitle", welcomeTitle);
        mBundle.putString("contentString", contentString);
        mBundle.putString("contentVersion", contentVersion);
        mBundle.putString("contentUrl", contentUrl);
        mBundle.putString("status", status);
        mBundle.putString("updateFlag", updateFlag);
        payCertificateCheckDialog.setArguments(mBundle);
        return payCertificateCheckDialog;
    }

    public void setOnClick(CertificateCheckOnClick onClick) {
        this.onClick = onClick;
    }

    /**
     * Opens WebviewActivity with "url" and "title" extras through getActivity(), so it needs the
     * fragment to be attached.
     */
    ClickableSpan yonghu = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.docs.example/eula/agreement.html");
            intent.putExtra("title", "用户协议");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan yinsi = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.docs.example/eula/privacy.html");
            intent.putExtra("title", "隐私政策");
            getActivity().startActivity(intent);
        }
    };
    ClickableSpan login = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {
            Intent intent = new Intent(getActivity(), WebviewActivity.class);
            intent.putExtra("url", "https://cdn.docs.example/eula/login_policy.html");
            intent.putExtra("title", "登录政策");
            getActivity().startActivity(intent);
        }
    };

    /**
     * onClickForRight runs after agreeing and onClickForLeft after declining, each after the
     * LocalModle writes.
     */
    public interface CertificateCheckOnClick {
        void onClickForRight();

        void onClickForLeft();
    }
}
