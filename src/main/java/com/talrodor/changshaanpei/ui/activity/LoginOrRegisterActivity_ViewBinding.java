/*
 * Connects LoginOrRegisterActivity's annotated fields and click handler to the views under a root
 * view. Each required view is looked up by id, cast to its field type and assigned. Eight
 * clickable views get debouncing listeners that all forward to onViewClicked. Those clickable
 * views are also kept in fields so that unbind can detach their listeners. unbind clears every
 * field and listener and may be called only once.
 */
package com.talrodor.changshaanpei.ui.activity;

import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.talrodor.changshaanpei.R;

public class LoginOrRegisterActivity_ViewBinding implements Unbinder {
    /**
     * Cleared in unbind. The null value doubles as the already-unbound marker.
     */
    private LoginOrRegisterActivity target;

    /**
     * These references are kept only so unbind can remove the listeners. Several of these views,
     * such as weixin_img, have no field in the activity.
     */
    private View tvChangeVerificationView;
    private View weixinImgView;
    private View tvGetIdentifyView;
    private View loginWithPswView;
    private View resigterView;
    private View passerView;
    private View tvYonghuView;
    private View tvYinsiView;

    public LoginOrRegisterActivity_ViewBinding(LoginOrRegisterActivity target) {
        // Uses the window's decor view as the root, so this must run after the activity's content
        // view is set.
        this(target, target.getWindow().getDecorView());
    }

    public LoginOrRegisterActivity_ViewBinding(final LoginOrRegisterActivity target, View source) {
        this.target = target;

        // findRequiredViewAsType throws when the id is missing or the type is wrong. The quoted
        // text names the field in that error message.
        target.mEdtMobile = Utils.findRequiredViewAsType(source, R.id.edt_mobile, "field 'mEdtMobile'", EditText.class);
        target.mRelativeLayout = Utils.findRequiredViewAsType(source, R.id.rl1, "field 'mRelativeLayout'", RelativeLayout.class);
        target.etVerification = Utils.findRequiredViewAsType(source, R.id.et_verification, "field 'etVerification'", EditText.class);
        target.ivVerification = Utils.findRequiredViewAsType(source, R.id.iv_verification, "field 'ivVerification'", ImageView.class);
        View view;
        // A single lookup serves both the field and the click handler. The view is cast once for
        // the field and also kept for unbinding.
        view = Utils.findRequiredView(source, R.id.tv_change_verification, "field 'tvChangeVerification' and method 'onViewClicked'");
        target.tvChangeVerification = Utils.castView(view, R.id.tv_change_verification, "field 'tvChangeVerification'", TextView.class);
        tvChangeVerificationView = view;
        // DebouncingOnClickListener ignores further clicks on any bound view until its reset has
        // run on the main thread, so a double tap calls onViewClicked only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        target.checkbox = Utils.findRequiredViewAsType(source, R.id.checkbox, "field 'checkbox'", CheckBox.class);
        target.tvTongyi = Utils.findRequiredViewAsType(source, R.id.is_tongyi, "field 'tvTongyi'", TextView.class);
        // Click-only binding: the view is looked up, but no activity field receives it.
        view = Utils.findRequiredView(source, R.id.weixin_img, "method 'onViewClicked'");
        weixinImgView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.tv_get_identify, "method 'onViewClicked'");
        tvGetIdentifyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.login_with_psw, "method 'onViewClicked'");
        loginWithPswView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.resigter, "method 'onViewClicked'");
        resigterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.passer, "method 'onViewClicked'");
        passerView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.tv_yonghu, "method 'onViewClicked'");
        tvYonghuView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
        view = Utils.findRequiredView(source, R.id.tv_yinsi, "method 'onViewClicked'");
        tvYinsiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View v) {
                    target.onViewClicked(v);
                }
            });
    }

    @Override
    public void unbind() {
        LoginOrRegisterActivity target = this.target;
        // A second call finds target already null and throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulling the fields keeps the activity from holding views after unbinding. Removing the
        // listeners keeps the views from holding the binding.
        target.mEdtMobile = null;
        target.mRelativeLayout = null;
        target.etVerification = null;
        target.ivVerification = null;
        target.tvChangeVerification = null;
        target.checkbox = null;
        target.tvTongyi = null;

        tvChangeVerificationView.setOnClickListener(null);
        tvChangeVerificationView = null;
        weixinImgView.setOnClickListener(null);
        weixinImgView = null;
        tvGetIdentifyView.setOnClickListener(null);
        tvGetIdentifyView = null;
        loginWithPswView.setOnClickListener(null);
        loginWithPswView = null;
        resigterView.setOnClickListener(null);
        resigterView = null;
        passerView.setOnClickListener(null);
        passerView = null;
        tvYonghuView.setOnClickListener(null);
        tvYonghuView = null;
        tvYinsiView.setOnClickListener(null);
        tvYinsiView = null;
    }
}
