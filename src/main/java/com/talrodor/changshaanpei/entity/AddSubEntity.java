/*
 * Pairs an id with a training class, given by both its id and its name.
 */
package com.talrodor.changshaanpei.entity;

public class AddSubEntity {

    public String trainClassName;
    public String trainClassId;
    public String id;
}
