package com.talrodor.changshaanpei;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.talrodor.changshaanpei.ui.activity.HomeActivity;

import cn.jpush.android.api.JPushInterface;

/**
 * JPush's receiver: a tapped notification opens HomeActivity with from = "MyJpushReceiver", which
 * shows the home tab and the messages (NoticeActivity) on top.
 */
public class MyJpushReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        if (JPushInterface.ACTION_NOTIFICATION_OPENED.equals(intent.getAction())) {
            Intent home = new Intent(context, HomeActivity.class);
            home.putExtra("from", "MyJpushReceiver");
            home.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(home);
        }
    }
}
