/*
 * Wraps one public String value inside a nested Data object, reached through data.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class EnterpriseLabels implements Serializable {
    public Data data;

    public static class Data implements Serializable {
        public String value;
    }
}
