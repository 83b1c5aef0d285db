/*
 * Pairs a total integral with a list of TaskBean entries, each giving a task's id, target count,
 * completed count, integral and type.
 */
package com.talrodor.changshaanpei.entity;

import java.util.List;

public class TaskEntity {

    public double totalIntegral;
    public List<TaskBean> task;

    public static class TaskBean {

        public String taskId;
        public int taskNum;
        public int completeNum;
        public double integral;
        public int taskType;
    }
}
