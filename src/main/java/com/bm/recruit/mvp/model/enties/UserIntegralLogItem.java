/*
 * One log entry of description, date and value. All three are strings exposed only through
 * getters, so no date or number parsing happens here.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class UserIntegralLogItem implements Serializable {
    private String description;
    private String logDate;
    private String value;

    public String getDescription() {
        return description;
    }

    public String getLogDate() {
        return logDate;
    }

    public String getValue() {
        return value;
    }
}
