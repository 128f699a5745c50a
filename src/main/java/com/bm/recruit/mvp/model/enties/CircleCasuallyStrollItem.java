/*
 * Groups one article with its circle and a single praise object and a single comment object, not
 * lists.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class CircleCasuallyStrollItem implements Serializable{
    public CircleArticleDetail article;
    public LanJiCircle circle;
    public CircleArticlePraise praises;
    public CircleArticleComments comments;
}
