package com.talrodor.changshaanpei.version.net;

import java.util.Map;

import okhttp3.RequestBody;
import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.PartMap;
import retrofit2.http.Streaming;
import retrofit2.http.Url;

public interface FileRequest {
    /**
     * 注意一定要加@Streaming注解,否则将收集全部数据后再返回响应体内容
     *
     * @param url 下载链接
     * @return ResponseBody
     */
    @Streaming
    @GET
    Call<ResponseBody> download(@Url String url);


    /**
     * 文件上传
     *
     * @param url 上传地址
     * @param bodyMap 表单内容
     * @return 服务器的返回值
     */
    @POST
    @Multipart
    Call<ResponseBody> postMap(@Url String url, @PartMap Map<String, RequestBody> bodyMap);

}
