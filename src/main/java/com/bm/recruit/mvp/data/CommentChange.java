/*
 * Holds no fields; only the type itself carries any meaning.
 */
package com.bm.recruit.mvp.data;

public class CommentChange {
}
