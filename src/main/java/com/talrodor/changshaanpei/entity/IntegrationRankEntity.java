/*
 * One ranking row of local, phone, score and rank, all plain strings.
 */
package com.talrodor.changshaanpei.entity;

public class IntegrationRankEntity {

    public String local;
    public String phone;
    public String score;

    public String rank;
}
