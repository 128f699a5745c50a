/*
 * Two public lists, tips and imgs, with no accessors; either is null until assigned.
 */
package com.bm.recruit.mvp.model.enties;

import java.util.List;

public class BannerModel {
    public List<String> tips;

    public List<String> imgs;
}
