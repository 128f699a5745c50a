package com.bm.recruit.mvp;

/**
 * Pages of a list: refresh loads the first page, loadMore the next one while hasMore is true.
 */
public interface IAsyncDataSource<DATA> {

    RequestHandle refresh(ResponseSender<DATA> sender) throws Exception;

    RequestHandle loadMore(ResponseSender<DATA> sender) throws Exception;

    /**
     * MVCHelper reads this after each page is delivered; false stops further loadMore calls.
     */
    boolean hasMore();
}
