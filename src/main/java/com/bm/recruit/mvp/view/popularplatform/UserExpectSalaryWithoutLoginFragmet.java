/*
 * Lets the user pick one expected-salary band from a list and save it without being logged in. The
 * rows come from a string resource array. Tapping a row checks only that row and copies the lower
 * and upper bounds at the same index in userSaveSalary into mUserExpMoneyFrom and mUserExpMoneyTo.
 * Save does nothing until a row has been picked. After a pick, it stores both bounds in shared
 * preferences, opens PlatformForFragmentActivity with type 44 and leaves this screen. Page start
 * and end are reported to the analytics agent on resume and pause.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.ButterKnife;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;

import com.baiiu.filter.util.CommonUtil;
import com.bm.recruit.R;
import com.bm.recruit.adapter.UserExpMoneyAdapter;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.UserExpMoney;
import com.bm.recruit.util.AbSharedUtil;
import com.bm.recruit.util.MobEventConstant;
import com.bm.recruit.util.Res;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class UserExpectSalaryWithoutLoginFragmet extends BaseFragment {

	@Bind(R.id.img_colose)
	ImageView imgColose;
	@Bind(R.id.tv_save)
	TextView tvSave;
	@Bind(R.id.rv_user_exp_money)
	RecyclerView rvUserExpMoney;

	private String mUserExpMoneyFrom;
	private String mUserExpMoneyTo;
	/**
	 * Each entry is {from, to} for the list row with the same index, so its order must follow the
	 * resource array; tapping row 1 records 0 to 2000, and row 8 records 8000 to 0.
	 */
	private String[][] userSaveSalary = {{"0","0"},{"0", "2000"}, {"2000", "3000"}, {"3000", "4000"}, {"4000", "5000"},
			{"5000", "6000"}, {"6000", "7000"}, {"7000", "8000"}, {"8000", "0"}};

	private int position;
	private UserExpMoneyAdapter userExpMoneyAdapter;

	public static UserExpectSalaryWithoutLoginFragmet newInstance() {
		UserExpectSalaryWithoutLoginFragmet fragment = new UserExpectSalaryWithoutLoginFragmet();
		return fragment;
	}

	public void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	}

	@Nullable
	@Override
	public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
		View view = inflater.inflate(R.layout.fragment_user_exp_money, container, false);
		// This fills the three view fields that onLazyInitView uses; onDestroyView undoes it.
		ButterKnife.bind(this, view);
		return view;
	}

	@Override
	public void onLazyInitView(@Nullable Bundle savedInstanceState) {
		super.onLazyInitView(savedInstanceState);
		rvUserExpMoney.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
		userExpMoneyAdapter = new UserExpMoneyAdapter(rvUserExpMoney);
		List<String> stringList = new ArrayList<>(Arrays.asList(_mActivity.getResources().getStringArray(R.array.exprence_moneys)));
		// The list is final because the click listener captures it and flips the flags on its
		// items in place.
		final List<UserExpMoney> moneyList = new ArrayList<>();
		for (String s : stringList){
			moneyList.add(new UserExpMoney(s,false));
		}
		userExpMoneyAdapter.setData(moneyList);
		rvUserExpMoney.setAdapter(userExpMoneyAdapter);

		userExpMoneyAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
			@Override
			public void onRVItemClick(ViewGroup parent, View itemView, int position) {

				// A tap that CommonUtil reports as a too-fast repeat is dropped, here and in both
				// listeners below.
				if (!CommonUtil.isFastDoubleClick()) {
					// Clearing every flag first keeps at most one row checked, and
					// notifyDataSetChanged redraws all rows so the old check disappears.
					for (UserExpMoney money:moneyList){
						money.setIschken(false);
					}

					moneyList.get(position).setIschken(true);

					userExpMoneyAdapter.notifyDataSetChanged();

					//记录用户选择的期望的工资水平
					mUserExpMoneyFrom = userSaveSalary[position][0];
					mUserExpMoneyTo = userSaveSalary[position][1];

				}
			}
		});

		imgColose.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!CommonUtil.isFastDoubleClick()) {
					_mActivity.onBackPressed();
				}
			}
		});

		tvSave.setText(Res.getString(R.string.save));
		tvSave.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				if (!CommonUtil.isFastDoubleClick()) {
					// Both bounds stay null until a row is tapped, so pressing save before
					// choosing returns without effect.
					if (TextUtils.isEmpty(mUserExpMoneyFrom) || TextUtils.isEmpty(mUserExpMoneyTo)) {
						return;
					}
					AbSharedUtil.putString(_mActivity, "user_expect_salary_from", mUserExpMoneyFrom);
					AbSharedUtil.putString(_mActivity, "user_expect_salary_to", mUserExpMoneyTo);
					Intent intent = new Intent(_mActivity, PlatformForFragmentActivity.class);
					// The extra "type" with value 44 is passed to PlatformForFragmentActivity
					// as-is.
					intent.putExtra("type",44);
					startActivity(intent);
					_mActivity.onBackPressed();
				}
			}
		});
	}

	@Override
	public void onDestroyView() {
		super.onDestroyView();
		ButterKnife.unbind(this);
	}

	@Override
	public void onResume() {
		super.onResume();
		// onPageStart here must stay paired with onPageEnd in onPause under the same constant so
		// the analytics agent can time the page.
		MobclickAgent.onPageStart(MobEventConstant.zhaopin_xihaoxinzi);
	}

	@Override
	public void onPause() {
		super.onPause();
		MobclickAgent.onPageEnd(MobEventConstant.zhaopin_xihaoxinzi);
	}

}
