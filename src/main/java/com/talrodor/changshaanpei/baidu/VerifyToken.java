package com.talrodor.changshaanpei.baidu;

/**
 * The token of one face-verification session, as the verifyToken/generate call returns it.
 */
public class VerifyToken {
    private String verifyToken;
    private String json;

    public String getVerifyToken() {
        return verifyToken;
    }

    public void setVerifyToken(String verifyToken) {
        this.verifyToken = verifyToken;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
