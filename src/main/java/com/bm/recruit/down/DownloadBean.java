package com.bm.recruit.down;

/**
 * Progress of a download: bytes read so far of the total.
 */
public class DownloadBean {

    private long total;
    private long bytesReaded;

    /**
     * Posted even when total is 0 or less, so readers must check it before dividing.
     */
    public DownloadBean(long total, long bytesReaded) {
        this.total = total;
        this.bytesReaded = bytesReaded;
    }

    public long getTotal() {
        return total;
    }

    public long getBytesReaded() {
        return bytesReaded;
    }
}
