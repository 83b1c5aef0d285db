/*
 * Shows a non-cancellable consent dialog built on the framework DialogFragment. Its clickable text
 * links to the user agreement and either the privacy or the login policy. onViewCreated reads the
 * arguments set by one of the two newInstance factories. The status argument then picks how the
 * text is built and where the spans go. The ClickableSpan fields yonghu, yinsi and login open
 * WebviewActivity when tapped. The two buttons store the consent flag and a timestamp through
 * LocalModle, then report to the CertificateCheckOnClick listener; only agreeing closes the
 * dialog.
 */
package com.talrodor.changshaanpei.dialogFragment;

import android.app.DialogFragment;
import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.text.style.StyleSpan;
import android.text.style.UnderlineSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import androidx.annotation.NonNull;

import com.talrodor.changshaanpei.App;
import com.talrodor.changshaanpei.LocalModle;
import com.talrodor.changshaanpei.R;
import com.talrodor.changshaanpei.ui.activity.WebviewActivity;
import com.talrodor.changshaanpei.utils.TimeUtils;

public class PrivacyPolicyDialog2 extends DialogFragment {

    /**
     * Prefix joined in front of contentString to build the first SpannableString, and still empty
     * at that point. Only the fallback branch assigns text to it, and that branch then builds its
     * own string.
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
     * Read from the "isLogin" argument, which neither factory puts, so it keeps its false default.
     */
    boolean isLogin;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.dialog_policy_centet_layout2, container, false);
        tv_cancel = view.findViewById(R.id.tv_notongyi);
        tv_content = view.findViewById(R.id.tv_content);
        // Hidden because all visible text goes into tv_xieyi instead.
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
        // STYLE_NO_TITLE drops the dialog's title bar; the rest of the look comes from
        // MyDialogStyle.
        setStyle(STYLE_NO_TITLE, R.style.MyDialogStyle);
    }


    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        if (getDialog() != null) {
            Window window = getDialog().getWindow();
            if (window != null) {
                // FLAG_NOT_FOCUSABLE stops this window from taking input focus, so key events are
                // not delivered to it.
                window.addFlags(WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE);
            }
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            // title and welcomeTitle fall back to "" when absent, while the other strings stay
            // null. status must always be supplied, because the checks below call trim() on it.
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
            tv_welcome.setText(welcomeTitle);
        }
        // With cancelling off, neither back nor an outside touch closes the dialog. In this class
        // only the agree button dismisses it.
        setCancelable(false);
        SpannableString spannableString = new SpannableString(defalutContent + contentString);
        if (status.trim().toLowerCase().equals("welcome")) {
        }

        // In the welcome and login branches the whole text is contentString, so the fixed offsets
        // fit only the text they were made for. A shorter text makes setSpan throw
        // IndexOutOfBoundsException.
        if (status.trim().toLowerCase().equals("welcome")) {
            // These are fixed positions in the welcome text of IntroductionActivity (249
            // characters): the two links and the two bold passages.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 140, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, 140, 146, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 147, 153, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yinsi, 147, 153, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 53, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 53, 125, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new StyleSpan(Typeface.BOLD), 154, 249, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.black)), 154, 249, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new UnderlineSpan(), 154, 249, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else if (status.trim().toLowerCase().equals("login")) {
            // Offsets 5–11 and 12–18 each cover a six-character title: the first links to the user
            // agreement, the second to the privacy policy.
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, 5, 11, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yinsi, 12, 18, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        } else {
            // In this string, indices 5 to 10 hold 《用户协议》 and indices 12 to 17 hold 《登录政策》, with 和
            // at 11 between them. The spans below rely on these exact positions.
            defalutContent = "请充分阅读《用户协议》和《登录政策》，点“同意并继续” 代表您已同意前述协议及下列约定：为了给您提供服务,我们会申请系统权限收集设备及个人信息;";
            // contentString goes in front of the fixed text, so any server-supplied notice is
            // shown first.
            spannableString = new SpannableString((contentString == null ? "" : contentString) + defalutContent);
            if (!TextUtils.isEmpty(contentString)) {
                // Colours only the contentString prefix, using co_D54130, so it stands apart from
                // the fixed text.
                spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.co_D54130)), 0, contentString.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            int start = 5;
            if (!TextUtils.isEmpty(contentString)) {
                // The link positions shift right by the prefix length. For a 4-character
                // contentString, start = 9 and end = 15, which covers 《用户协议》 after the prefix.
                start = 5 + contentString.length();
            }
            int end = start + 6;
            spannableString.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.coloryinsi)), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
            spannableString.setSpan(yonghu, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

            // Adding 7 steps over the six-character title plus the one-character 和. Continuing the
            // example, the second span runs from 16 to 22 and covers 《登录政策》.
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
                // Declining stores false and a timestamp but leaves the dialog open; what happens
                // next is up to onClickForLeft.
                LocalModle.setHasReadPolicy(false);
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());
                if (PrivacyPolicyDialog2.this.onClick != null) {
                    PrivacyPolicyDialog2.this.onClick.onClickForLeft();
                }
            }
        });
        tv_ok.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The consent flag is stored as true before the app's SDKs are initialised, and
                // the timestamp is written before the listener hears about the choice.
                LocalModle.setHasReadPolicy(true);
                ((App)App.mContext).initializeSDKs();
                LocalModle.setPrivacyPolicyDate(TimeUtils.getCurrentTime());
                if (onClick != null) {
                    onClick.onClickForRight();
                }

                // dismissAllowingStateLoss lets the dialog close even after the host has saved its
                // state, without throwing IllegalStateException.
                dismissAllowingStateLoss();
            }

        });
    }

    /**
     * Leaves out title and welcomeTitle, so the layout's own title texts stay as they are.
     */
    public static PrivacyPolicyDialog2 newInstance(String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialog2 payCertificateCheckDialog = new PrivacyPolicyDialog2();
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
     * Same as the five-argument factory, but also passes the two title texts that onViewCreated
     * puts into tv_title and tv_welcome when they are not empty.
     */
    public static PrivacyPolicyDialog2 newInstance(String title, String welcomeTitle, String contentString, String contentVersion, String contentUrl, String status, String updateFlag) {
        PrivacyPolicyDialog2 payCertificateCheckDialog = new PrivacyPolicyDialog2();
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
     * Each link span starts WebviewActivity with a "url" and a "title" extra. It calls
     * getActivity(), so it only works while the fragment is attached.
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
    ClickableSpan mark = new ClickableSpan() {
        @Override
        public void onClick(@NonNull View view) {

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
     * onClickForRight follows the agree button and onClickForLeft the decline button. Each runs
     * after the LocalModle writes.
     */
    public interface CertificateCheckOnClick {
        void onClickForRight();

        void onClickForLeft();
    }
}
