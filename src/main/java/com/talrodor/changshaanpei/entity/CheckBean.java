/*
 * Wraps a single status value, kept as a string rather than a number.
 */
package com.talrodor.changshaanpei.entity;

public  class CheckBean {

    public String status;
}
