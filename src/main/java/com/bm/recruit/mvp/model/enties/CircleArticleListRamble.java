/*
 * Groups several lists of article list items under one object. All four lists are public fields
 * and stay null until set. data, articleList and promotionList also have accessor pairs, which
 * hand back the stored list reference itself.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class CircleArticleListRamble implements Serializable{
    public List<CircleArticleListItem> data;
    public List<CircleArticleListItem> articleList;
    public List<CircleArticleListItem> promotionList;
    public List<CircleArticleListItem> hotList;

    public List<CircleArticleListItem> getData() {
        return data;
    }

    public void setData(List<CircleArticleListItem> data) {
        this.data = data;
    }

    public List<CircleArticleListItem> getArticleList() {
        return articleList;
    }

    public void setArticleList(List<CircleArticleListItem> articleList) {
        this.articleList = articleList;
    }

    public List<CircleArticleListItem> getPromotionList() {
        return promotionList;
    }

    public void setPromotionList(List<CircleArticleListItem> promotionList) {
        this.promotionList = promotionList;
    }
}
