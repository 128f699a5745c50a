/*
 * Shows a consume screen whose title comes from a string resource and whose list is a two-column
 * grid of sample coupon entries. onLazyInitView runs initView, which fills cardInfoList and then
 * builds the adapter and a GridLayoutManager. The grid's span lookup reads the same list to make
 * type 1 entries full width and type 0 entries half width. The close button goes back through the
 * host activity.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.platform.CardInfo;
import com.bm.recruit.mvp.view.popularplatform.adapter.PlatformCardCouponsAdapter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.Res;
import com.growingio.android.sdk.autoburry.VdsAgent;
import com.growingio.android.sdk.instrumentation.Instrumented;

import java.util.ArrayList;
import java.util.List;

public class ConsumeHomeFragment extends BaseFragment {

    @Bind(R.id.tv_title)
    TextView tv_title;
    @Bind(R.id.rv_consume_cardcoupins)
    RecyclerView  rv_consume_cardcoupins;


    private PlatformCardCouponsAdapter platformCardCouponsAdapter;

    private List<CardInfo> cardInfoList = new ArrayList<>();

    /**
     * Stores the given bundle as the fragment's arguments before the fragment is added.
     */
    public static ConsumeHomeFragment newInstance(Bundle bundle) {
        ConsumeHomeFragment   consumeHomeFragment = new ConsumeHomeFragment();
        consumeHomeFragment.setArguments(bundle);
        return consumeHomeFragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getArguments();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_consume_home, container, false);
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        initView();
    }

    private void initView() {
        tv_title.setText(Res.getString(R.string.yl_consume));
        // initData must run before initFuncRV, because both the adapter and the span lookup read
        // cardInfoList.
        initData();
        initFuncRV();
    }

    // 示例数据：每组一个整行项（type 1）加五个半行卡券项（type 0）
    private void initData() {
        // Clearing first keeps a repeated call from doubling the twelve entries, which form two
        // groups of six.
        cardInfoList.clear();
        CardInfo cardInfoCard = new CardInfo();
        cardInfoCard.type = 1;
        cardInfoList.add(cardInfoCard);
        for (int i = 0; i < 5; i++) {
            CardInfo cardInfo = new CardInfo();
            cardInfo.type = 0;
            cardInfoList.add(cardInfo);
        }
        cardInfoCard = new CardInfo();
        cardInfoCard.type = 1;
        cardInfoList.add(cardInfoCard);

        for (int i = 0; i < 5; i++) {
            CardInfo cardInfo = new CardInfo();
            cardInfo.type = 0;
            cardInfoList.add(cardInfo);
        }
    }


    private void initFuncRV(){
        platformCardCouponsAdapter = new PlatformCardCouponsAdapter(rv_consume_cardcoupins);
        platformCardCouponsAdapter.setData(cardInfoList);
        final GridLayoutManager gridLayoutManager = new GridLayoutManager(_mActivity, 2);
        gridLayoutManager.setOrientation(GridLayoutManager.VERTICAL);
        // With two spans, a type 0 entry takes one column and any other type takes both. Each
        // group therefore lays out as one full row followed by half-width rows of 2, 2 and 1, and
        // the next type 1 entry wraps onto a new row.
        gridLayoutManager.setSpanSizeLookup(new GridLayoutManager.SpanSizeLookup() {
            @Override
            public int getSpanSize(int position) {
                if(cardInfoList.get(position).type==0){
                    return 1;
                }else{
                    return 2;
                }
            }
        });


        rv_consume_cardcoupins.setLayoutManager(gridLayoutManager);
        rv_consume_cardcoupins.setAdapter(platformCardCouponsAdapter);

        platformCardCouponsAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int i) {


            }
        });
    }

    @OnClick({R.id.img_close})
    @Instrumented
    public void onClick(View view) {
        // The click is passed to the GrowingIO agent before the double-click check, so it is
        // handed on even when the tap is then ignored.
        VdsAgent.onClick(this, view);
        if (CommonUtils.isFastDoubleClick()) {
            return;
        }
        switch (view.getId()) {
            case R.id.img_close:
                _mActivity.onBackPressed();
                break;
            default:
                break;
        }
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Clears the bound views when the view is destroyed. The fragment instance and
        // cardInfoList outlive them.
        ButterKnife.unbind(this);
    }

}
