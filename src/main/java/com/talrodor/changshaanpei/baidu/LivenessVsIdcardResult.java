package com.talrodor.changshaanpei.baidu;

/**
 * Outcome of a face verification: the liveness score (0 to 1), the match score, the verify status
 * (0 = passed) and the risk level (1 and 2 mark a risky device or attempt).
 */
public class LivenessVsIdcardResult {
    private double faceliveness;
    private double score;
    private int verifyStatus;
    private int riskLevel;
    private String json;

    public double getFaceliveness() {
        return faceliveness;
    }

    public void setFaceliveness(double faceliveness) {
        this.faceliveness = faceliveness;
    }

    public double getScore() {
        return score;
    }

    public void setScore(double score) {
        this.score = score;
    }

    public int getVerifyStatus() {
        return verifyStatus;
    }

    public void setVerifyStatus(int verifyStatus) {
        this.verifyStatus = verifyStatus;
    }

    public int getRiskLevel() {
        return riskLevel;
    }

    public void setRiskLevel(int riskLevel) {
        this.riskLevel = riskLevel;
    }

    public String getJson() {
        return json;
    }

    public void setJson(String json) {
        this.json = json;
    }
}
