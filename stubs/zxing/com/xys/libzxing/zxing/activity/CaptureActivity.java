/* Stand-in for the libzxing QR scanner page (com.xys.libzxing, an unpublished module the app had
 * customised), not served. There is no camera: the page shows a field for the code's text (id
 * android:id/edit) and a confirm button (android:id/button1); text handed in through the "result"
 * extra counts as scanned at once. The scanned text goes out as the "result" extra with RESULT_OK, to
 * the static ScanResultListener when one is set (it closes the page) or else straight back to the
 * caller. Views are built in code. */
package com.xys.libzxing.zxing.activity;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

public class CaptureActivity extends Activity {
    public static final String EXTRA_RESULT = "result";
    private static ScanResultListener scanResultListener;
    private EditText input;

    public interface ScanResultListener {
        void onGetScanResultListener(CaptureActivity captureActivity, Intent intent);
    }

    public static void setScanResultListener(ScanResultListener listener) {
        scanResultListener = listener;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);
        int pad = (int) (16 * getResources().getDisplayMetrics().density);
        root.setPadding(pad, pad, pad, pad);
        TextView title = new TextView(this);
        title.setText("\u626b\u4e00\u626b\uff1a\u8bf7\u8f93\u5165\u4e8c\u7ef4\u7801\u5185\u5bb9");
        root.addView(title);
        input = new EditText(this);
        input.setId(android.R.id.edit);
        input.setHint("\u4e8c\u7ef4\u7801\u5185\u5bb9");
        root.addView(input);
        Button confirm = new Button(this);
        confirm.setId(android.R.id.button1);
        confirm.setText("\u786e\u5b9a");
        confirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onScanned(input.getText().toString().trim());
            }
        });
        root.addView(confirm);
        setContentView(root);
        final String handedIn = getIntent().getStringExtra(EXTRA_RESULT);
        if (!TextUtils.isEmpty(handedIn)) {
            input.setText(handedIn);
            root.post(new Runnable() {
                @Override
                public void run() {
                    onScanned(handedIn);
                }
            });
        }
    }

    private void onScanned(String text) {
        if (isFinishing()) {
            return;
        }
        if (TextUtils.isEmpty(text)) {
            input.setError("\u672a\u8bc6\u522b\u5230\u4e8c\u7ef4\u7801");
            return;
        }
        Intent data = new Intent();
        data.putExtra(EXTRA_RESULT, text);
        setResult(RESULT_OK, data);
        ScanResultListener listener = scanResultListener;
        if (listener != null) {
            listener.onGetScanResultListener(this, data);
        } else {
            finish();
        }
    }
}
