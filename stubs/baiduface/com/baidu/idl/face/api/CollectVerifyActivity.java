/* Stand-in for the Baidu face liveness SDK (com.baidu.idl, shipped only as local AARs), not served:
 * the verify page. It posts the verify token and the collected images (from IntentUtil) to
 * HttpService's verify URL as JSON {"verify_token", "recog_type", "images": [base64...]} and hands
 * the reply to FaceServiceManager's pending callback: code = the reply's "error_code" (0 when
 * absent), map "resultMsg" = its "error_msg", "resultJson" = the whole reply. Back cancels. Views
 * are built in code. */
package com.baidu.idl.face.api;

import android.app.Activity;
import android.os.Bundle;
import android.view.Gravity;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.baidu.idl.face.api.exception.FaceException;
import com.baidu.idl.face.api.manager.FaceServiceCallbck;
import com.baidu.idl.face.api.manager.FaceServiceManager;
import com.baidu.idl.face.api.manager.HttpService;
import com.baidu.idl.face.api.model.DynamicParams;
import com.baidu.idl.face.api.utils.IntentUtil;

import org.json.JSONArray;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Map;

public class CollectVerifyActivity extends Activity {
    private TextView mStatusView;
    private boolean mAnswered;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        root.addView(new ProgressBar(this));
        mStatusView = new TextView(this);
        mStatusView.setText("\u6b63\u5728\u6838\u9a8c\uff0c\u8bf7\u7a0d\u5019\u2026");
        root.addView(mStatusView);
        setContentView(root);

        DynamicParams params = new DynamicParams();
        params.put("verify_token", getIntent().getStringExtra("verifyToken"));
        params.put("recog_type", getIntent().getStringExtra("recogType"));
        JSONArray images = new JSONArray();
        String[] imageArray = IntentUtil.getInstance().getImageArray();
        if (imageArray != null) {
            for (String image : imageArray) {
                images.put(image);
            }
        }
        params.put("images", images);
        HttpService service = HttpService.getInstance();
        service.policeVerify(service.getVerifyUrl(), params, new OnResultListener<String>() {
            @Override
            public void onResult(String result) {
                int code = 0;
                String msg = "FaceVerify Success!";
                try {
                    JSONObject json = new JSONObject(result);
                    code = json.optInt("error_code", 0);
                    msg = json.optString("error_msg", msg);
                } catch (Exception e) {
                    code = 11000;
                    msg = "Json parse error";
                }
                Map<String, Object> map = new HashMap<>();
                map.put("resultMsg", msg);
                map.put("resultJson", result);
                answer(code, map);
            }

            @Override
            public void onError(FaceException error) {
                Map<String, Object> map = new HashMap<>();
                map.put("resultMsg", error.getErrorMessage());
                answer(error.getErrorCode(), map);
            }
        });
    }

    private void answer(int code, Map<String, Object> map) {
        if (mAnswered) {
            return;
        }
        mAnswered = true;
        mStatusView.setText(String.valueOf(map.get("resultMsg")));
        FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
        FaceServiceManager.getInstance().faceServiceCallbck = null;
        if (callback != null) {
            callback.onCallback(code, map);
        }
        finish();
    }

    @Override
    public void onBackPressed() {
        if (!mAnswered) {
            mAnswered = true;
            FaceServiceCallbck callback = FaceServiceManager.getInstance().faceServiceCallbck;
            FaceServiceManager.getInstance().faceServiceCallbck = null;
            if (callback != null) {
                callback.onCancel();
            }
        }
        super.onBackPressed();
    }
}
