/*
 * Models a schedule as a status plus a list of ScheduleData groups, each with a month, a weekDays
 * string and its own list of ScheduleDetail entries. Each ScheduleDetail carries job and
 * application ids, a title, start and end times with day-state strings, and a yearDayWeek label.
 * All times and dates are raw strings with no parsing here, and yearDayWeek is the only field with
 * a setter.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class ScheduleModelData implements Serializable {
    private List<ScheduleData> data;
    private String status;

    public List<ScheduleData> getData() {
        return data;
    }

    public String getStatus() {
        return status;
    }

    public static class ScheduleData implements Serializable {
        private String month;
        private List<ScheduleDetail> omsInterviewList;
        private String weekDays;

        public String getMonth() {
            return month;
        }

        public List<ScheduleDetail> getOmsInterviewList() {
            return omsInterviewList;
        }

        public String getWeekDays() {
            return weekDays;
        }
    }

    public static class ScheduleDetail implements Serializable {
        private String endDayState;
        /**
         * Spelled endtime with a lower-case t, matching getEndtime, unlike startTime.
         */
        private String endtime;
        private String jobApplyId;
        private String jobId;
        private String startDayState;
        private String startTime;
        private String title;
        private String yearDayWeek;

        public String getEndDayState() {
            return endDayState;
        }

        public String getEndtime() {
            return endtime;
        }

        public String getJobApplyId() {
            return jobApplyId;
        }

        public String getJobId() {
            return jobId;
        }

        public String getStartDayState() {
            return startDayState;
        }

        public String getStartTime() {
            return startTime;
        }

        public String getTitle() {
            return title;
        }

        public String getYearDayWeek() {
            return yearDayWeek;
        }

        /**
         * Lets a caller overwrite yearDayWeek on a shared entry, since the lists holding these
         * entries are returned without copying.
         */
        public void setYearDayWeek(String yearDayWeek) {
            this.yearDayWeek = yearDayWeek;
        }
    }
}
