/*
 * Holds a list of VaultOutHistoryDetail records, each an amount, a status and a creation time, all
 * kept as strings. The amount is text, so any sum or comparison needs parsing, and
 * createTimeString is text rather than a numeric time.
 */
package com.bm.recruit.mvp.model.enties.platform;

import java.io.Serializable;
import java.util.List;

public class VaultOutHistoryModel implements Serializable {
    private List<VaultOutHistoryDetail> data;

    public List<VaultOutHistoryDetail> getData() {
        return data;
    }

    public static class VaultOutHistoryDetail implements Serializable {
        private String applyCashAmount;
        private String applyStatus;
        private String createTimeString;

        public String getApplyCashAmount() {
            return applyCashAmount;
        }

        public String getApplyStatus() {
            return applyStatus;
        }

        public String getCreateTimeString() {
            return createTimeString;
        }
    }
}
