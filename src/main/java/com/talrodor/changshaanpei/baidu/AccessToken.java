package com.talrodor.changshaanpei.baidu;

/**
 * The face cloud's OAuth access token, with its lifetime in seconds and the reply it came from.
 */
public class AccessToken {
    private String accessToken;
    private int expiresIn;
    private String json;

    public String getAccessToken() {
        return accessToken;
    }

    public void setAccessToken(String accessToken) {
        this.accessToken = accessToken;
    }

    public int getExpiresIn() {
        return expiresIn;
    }

    public void setExpiresIn(int expiresIn) {
        this.expiresIn = expiresIn;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
