package com.bm.recruit.mvp;

/**
 * An adapter MVCHelper fills: isRefresh replaces the data, otherwise the page is appended.
 */
public interface IDataAdapter<DATA> {

    void notifyDataChanged(DATA data, boolean isRefresh);

    DATA getData();

    /**
     * MVCHelper uses this to choose between the full-page loading, empty or failed view and the
     * list itself.
     */
    boolean isEmpty();
}
