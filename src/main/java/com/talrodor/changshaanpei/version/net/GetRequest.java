package com.talrodor.changshaanpei.version.net;

import okhttp3.ResponseBody;

import retrofit2.Call;
import retrofit2.http.GET;
import retrofit2.http.Url;

public interface GetRequest {
    /**
     * 获取版本信息
     * @param url 服务器地址
     * @return 服务器的返回值
     */
    @GET
    Call<ResponseBody> getUrl(@Url String url);
}
