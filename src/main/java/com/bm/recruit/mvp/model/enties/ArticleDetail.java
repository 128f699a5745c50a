/*
 * Serializable holder grouping an article's status, detail, praise, circle and comments as public
 * fields.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;

public class ArticleDetail implements Serializable {

	public String status;
	public CircleArticleDetail article;
	public CircleArticlePraise praise;
	public LanJiCircle circle;
	public CircleArticleComments comments;

}
