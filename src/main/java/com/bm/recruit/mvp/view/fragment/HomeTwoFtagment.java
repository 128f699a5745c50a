package com.bm.recruit.mvp.view.fragment;

/**
 * The first page of the companies screen: the companies of the user's city, with the district,
 * sort and kind filters of the company list.
 */
public class HomeTwoFtagment extends AlljobListFragment {
}
