/*
 * Holds one flag for the special exam activity switch.
 */
package com.talrodor.changshaanpei.entity;

public class ExamActivitySwitchEntity {

    // 专场考试开关(false:开 true:关)
    public boolean examActivity;
}
