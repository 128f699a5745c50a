package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

/**
 * Answer of the day's cash tasks: code "10000" on success and the tasks, each with its kind, its
 * reward and whether it is done today (status "1").
 */
public class RedPacketTask implements Serializable {
    private String code;
    private String msg;
    private List<Task> data;

    public String getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public List<Task> getData() {
        return data;
    }

    /**
     * Must stay Serializable, because each Task in data is written with the outer object.
     */
    public static class Task implements Serializable {
        private String taskId;
        private String taskType;
        private String title;
        private String desc;
        /**
         * reward and status are text; compare status with equals and parse reward before any
         * arithmetic.
         */
        private String reward;
        private String status;

        public String getTaskId() {
            return taskId;
        }

        public String getTaskType() {
            return taskType;
        }

        public String getTitle() {
            return title;
        }

        public String getDesc() {
            return desc;
        }

        public String getReward() {
            return reward;
        }

        public String getStatus() {
            return status;
        }
    }
}
