package com.talrodor.changshaanpei.baidu;

import android.os.Bundle;
import android.view.View;
import android.widget.TextView;

import com.talrodor.changshaanpei.R;

/**
 * Tells why face verification failed (TakePhoeoActivity.handleResult): a risk level of 1 or 2,
 * or an error code and message ("err_code", "err_msg"), with the verify status when given.
 * Closing it returns to the photo screen, where the user can try again.
 */
public class VerifyFailureActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_failure);
        int riskLevel = getIntent().getIntExtra("risk_level", 0);
        String errMsg = getIntent().getStringExtra("err_msg");
        StringBuilder reason = new StringBuilder();
        if (errMsg != null) {
            reason.append(errMsg).append("（错误码：").append(getIntent().getIntExtra("err_code", 0)).append("）");
            if (getIntent().hasExtra("verify_status")) {
                reason.append("\n验证状态：").append(getIntent().getIntExtra("verify_status", 0));
            }
        } else if (riskLevel == 1 || riskLevel == 2) {
            reason.append("检测到风险（风险等级：").append(riskLevel).append("），请本人重新验证");
        } else {
            reason.append("人脸验证未通过，请重新验证");
        }
        ((TextView) findViewById(R.id.verify_failure_reason)).setText(reason);
        findViewById(R.id.verify_retry).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }
}
