/*
 * Holds a public list of untyped Object items, so each element needs a cast before use.
 */
package com.bm.recruit.mvp.model.enties;

import java.io.Serializable;
import java.util.List;

public class FoodList implements Serializable {
    public List<Object> items;
}
