/*
 * Pairs a search result view with a presenter whose one request takes a String parameter map; the
 * view gets the SearchingResult and a finally callback.
 */
package com.bm.recruit.rxmvp.contract;

import com.bm.recruit.mvp.model.enties.platform.SearchingResult;
import com.bm.recruit.rxmvp.base.IView;

import java.util.Map;

public interface SearchMoreResultContract {

     interface View extends IView{
          void refreshSearchResult(SearchingResult data);
          void requestSearchResultFinally();
     }

     interface Presenter{
          void getSearchingResult(Map<String, String> params);
     }
}
