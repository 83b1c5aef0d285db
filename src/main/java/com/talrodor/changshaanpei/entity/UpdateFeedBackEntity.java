/*
 * Feedback report holder with a problem type, a description and a list of image strings.
 */
package com.talrodor.changshaanpei.entity;

import java.util.ArrayList;

public class UpdateFeedBackEntity {

    public String memberId;
    public String classStuId;
    public String problemType;
    public String problemDesc;
    public ArrayList<String> imgs;
}
