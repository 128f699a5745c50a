/*
 * Holds a status, a message and a public list of CircleArticleComments, with no null defaults.
 */
package com.bm.recruit.mvp.model.enties;

import java.util.List;

public class CircleArticleCommentsList {
    public String status;
    public String msg;
    public List<CircleArticleComments> data;
}
