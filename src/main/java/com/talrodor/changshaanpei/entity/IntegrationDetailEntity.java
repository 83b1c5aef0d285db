/*
 * Title, time and count for one detail row, all kept as strings.
 */
package com.talrodor.changshaanpei.entity;

public class IntegrationDetailEntity {

    public String title;
    public String time;
    public String count;
}
