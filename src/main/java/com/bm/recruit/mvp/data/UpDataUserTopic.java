/*
 * Groups an article comment object, a position index and a content string, each set on its own
 * through a setter. No constructor fills them, so the position starts at 0 and the two references
 * stay null until set.
 */
package com.bm.recruit.mvp.data;

import com.bm.recruit.mvp.model.enties.ArticlePostComments;

public class UpDataUserTopic {
    private ArticlePostComments articlePostComments;
    private int mPosition;
    private String mUserContent;


    public String getmUserContent() {
        return mUserContent;
    }


    public void setmUserContent(String mUserContent) {
        this.mUserContent = mUserContent;
    }


    public int getmPosition() {
        return mPosition;
    }


    public void setmPosition(int mPosition) {
        this.mPosition = mPosition;
    }


    public ArticlePostComments getArticlePostComments() {
        return articlePostComments;
    }


    public void setArticlePostComments(ArticlePostComments articlePostComments) {
        this.articlePostComments = articlePostComments;
    }
}
