/*
 * Feedback text plus a public checked flag; new instances start unchecked.
 */
package com.talrodor.changshaanpei.entity;

public class FeedBackEntity {
    public String feedbackString;
    public boolean checked;//多选
}
