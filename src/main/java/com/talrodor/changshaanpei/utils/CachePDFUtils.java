/*
 * Downloads a file over HTTP with OkHttp, stores it in a "1lgbchasha" folder on external storage
 * named after the last URL segment, and checks whether such a cached copy exists. All three
 * methods build the same local path from the URL, so a file saved by either download method is the
 * one isCachePDF later finds. Both downloads block until the whole body is written, so they must
 * run off the main thread.
 */
package com.talrodor.changshaanpei.utils;

import android.os.Environment;

import com.hjq.toast.ToastUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

public class CachePDFUtils {

    /**
     * Works like downFileToPath but reports success as a boolean and shows a toast with the saved
     * path. I/O failures propagate as IOException.
     */
    public static boolean downFile(String url) throws IOException {
        //得到地址
        String path = null;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        // execute blocks the calling thread until the response arrives; Android rejects network
        // calls made on the main thread.
        Response response = okHttpClient.newCall(request).execute();
        boolean isSuc = false;
        // Only status 200 counts. Any other code closes the response and leaves isSuc false.
        if (response.code() == 200) {
            String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "1lgbchasha";
            File dir = new File(dirName);
            if (!dir.exists()) {
                isSuc = dir.mkdirs();
            }
            //将文件名取出来,通过斜杠划分文件名字
            String[] split = url.split("/");
            //通过file创建一个文件
            path = dirName + File.separator + split[split.length - 1];
            File file = new File(path);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //把数据写入文件中
                byte[] fileReader = response.body().bytes();
                fos.write(fileReader);
            } finally {
                fos.close();
            }
            ToastUtils.show("文件保存路径：" + path);

            // This replaces the mkdirs result: success here means the file was written.
            isSuc = true;

        } else {
            response.close();
        }
        return isSuc;
    }

    /**
     * Returns the absolute saved path, or null when the status is not 200.
     */
    public static String downFileToPath(String url) throws IOException {
        //得到地址
        String path = null;
        OkHttpClient okHttpClient = new OkHttpClient();
        Request request = new Request.Builder().url(url).build();
        Response response = okHttpClient.newCall(request).execute();
        if (response.code() == 200) {
            String dirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "1lgbchasha";
            File dir = new File(dirName);
            if (!dir.exists()) {
                dir.mkdirs();
            }
            //将文件名取出来,通过斜杠划分文件名字
            String[] split = url.split("/");
            //通过file创建一个文件
            path = dirName + File.separator + split[split.length - 1];
            File file = new File(path);
            FileOutputStream fos = new FileOutputStream(file);
            try {
                //把数据写入文件中
                byte[] fileReader = response.body().bytes();
                fos.write(fileReader);
            } finally {
                fos.close();
            }
        } else {
            response.close();
        }
        return path;
    }

    /**
     * Checks only that a file named after the URL's last segment exists in the folder, not that it
     * is complete or matches the remote content.
     */
    public static boolean isCachePDF(String url) {
        String[] split = url.split("/");
        String path = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "1lgbchasha" + File.separator + split[split.length - 1];
        File file = new File(path);
        if (file.exists()) {
            return true;
        }
        return false;
    }
}
