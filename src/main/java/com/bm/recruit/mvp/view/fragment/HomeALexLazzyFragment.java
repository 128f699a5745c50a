package com.bm.recruit.mvp.view.fragment;

import com.bm.recruit.mvp.base.fragmentation.BaseFragment;

/**
 * The city list names this class as the target of the picked "cityName" it hands back; nothing
 * starts it.
 */
public class HomeALexLazzyFragment extends BaseFragment {
}
