/*
 * Shows the signed-in user's bank cards in a vertical list and lets a tap choose the default card.
 * On lazy init it hides the save icon, sets the title, builds the adapter and then asks the
 * presenter for the list; the presenter calls back refreshBankCardList, which replaces the
 * adapter's data. Tapping an item sends that card's id to the presenter, and
 * refreshSetDefaultBankCard leaves the screen on success. Each request map carries the token and
 * client id from ParamUtils.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Bind;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.BankCardListContract;
import com.bm.recruit.rxmvp.data.model.BankCardListResult;
import com.bm.recruit.rxmvp.data.model.DefaultBankCardResult;
import com.bm.recruit.rxmvp.presenter.BankCardListPresenter;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.witgets.dialog.CommonProgressDialog;
import com.bumptech.glide.Glide;

import java.util.HashMap;
import java.util.Map;

//我的银行卡
public class BankCardListFragment extends BaseMvpFragment<BankCardListPresenter> implements BankCardListContract.View {

    @Bind(R.id.img_save)
    ImageView img_save;
    @Bind(R.id.tv_title)
    TextView tvTitle;
    @Bind(R.id.recyclerview)
    RecyclerView recyclerview;

    /**
     * Created in initRecycleView and read by both refresh callbacks and the item click handler, so
     * it must exist before any list response arrives.
     */
    private JoneBaseAdapter<BankCardListResult.Data> bankCardAdapter;

    public static BankCardListFragment newInstance(Bundle args) {

        BankCardListFragment fragment = new BankCardListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected BankCardListPresenter getPresenter() {
        // Builds a new presenter tied to the host activity and this view each time it is called,
        // so each request below goes through its own instance.
        return new BankCardListPresenter(_mActivity,this);
    }

    @Override
    public void showToast(String resultMsg) {
        ToastUtil(resultMsg);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        img_save.setVisibility(View.GONE);
        tvTitle.setText("银行卡");
        // The adapter is created before the request so that refreshBankCardList never finds
        // bankCardAdapter null.
        initRecycleView();
        requestBankCardList();
    }

    private void initRecycleView()
    {
        bankCardAdapter = new JoneBaseAdapter<BankCardListResult.Data>(recyclerview, R.layout.item_bankcard_layout)
        {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, BankCardListResult.Data model)
            {
                // Cycles four card backgrounds by row: position 5 gives 5 % 4 = 1 and uses
                // bankcard_back02, while position 8 wraps back to bankcard_back01.
                int type = position % 4;
                if (type == 0) {
                    helper.setImageResource(R.id.iv_back, R.mipmap.bankcard_back01);
                } else if (type == 1) {
                    helper.setImageResource(R.id.iv_back, R.mipmap.bankcard_back02);
                } else if (type == 2) {
                    helper.setImageResource(R.id.iv_back, R.mipmap.bankcard_back03);
                } else {
                    helper.setImageResource(R.id.iv_back, R.mipmap.bankcard_back04);
                }
                helper.setText(R.id.bank_name, model.getBankCardName());
                helper.setText(R.id.bank_num, model.getBankCardNumber());
                // Loads the model's logo into the row's logo view with Glide; dontAnimate shows
                // the image without a transition.
                Glide.with(_mActivity).load(model.getBankLogo())
                        .placeholder(R.mipmap.withdrawcard) // 占位图
                        .error(R.mipmap.withdrawcard) // 加载失败显示的图
                        .dontAnimate()
                        .into(helper.getImageView(R.id.bank_logo));
            }
        };
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false);
        recyclerview.setLayoutManager(linearLayoutManager);
        recyclerview.setAdapter(bankCardAdapter);
        bankCardAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener()
        {
            @Override
            public void onRVItemClick(ViewGroup viewGroup, View view, int position)
            {
                // The position indexes the adapter's current list, so it is valid only while that
                // list still matches what is on screen.
                String bankId = bankCardAdapter.getData().get(position).getId();
                setDefaultBankCard(bankId);
            }
        });
    }

    @Override
    public void showProgressDialog() {
        CommonProgressDialog.showLoading(_mActivity,false,null);
    }

    @Override
    public void dismissProgressDialog() {
        CommonProgressDialog.stopLoading();
    }

    @Override
    public void refreshSetDefaultBankCard(DefaultBankCardResult d) {
        // Only code "10000" closes the screen; any other code shows the server's message instead.
        if (d == null)return;
        if (TextUtils.equals(d.getCode(),"10000"))
        {
            _mActivity.onBackPressed();
        }else {
            showToast(d.getMsg());
        }
    }

    //设置默认银行卡
    private void setDefaultBankCard(String bankId)
    {
        // Sends the tapped card's id with the session token and client id; the result comes back
        // through refreshSetDefaultBankCard.
        Map<String,String> params = new HashMap<>();
        params.put("id",bankId);
        params.put("token",ParamUtils.getToken());
        params.put("clientId",ParamUtils.getClientId());
        getPresenter().setDefaultBankCard(params);
    }

    //初始化银行卡列表
    private void requestBankCardList()
    {
        Map<String,String> params = new HashMap<>();
        params.put("token",ParamUtils.getToken());
        params.put("clientId",ParamUtils.getClientId());
        getPresenter().requestBankCardList(params);
    }

    @Override
    public void refreshBankCardList(BankCardListResult d) {
        if (d == null)return;
        // On code 10000 with non-null data, the list is cleared and refilled in one pass and the
        // whole adapter is redrawn. Code 10000 with null data leaves the old rows and shows
        // nothing, and any other code toasts the server message.
        if (TextUtils.equals(d.getCode(),"10000"))
        {
            if (d.getData() != null)
            {
                bankCardAdapter.getData().clear();
                bankCardAdapter.getData().addAll(d.getData());
                bankCardAdapter.notifyDataSetChanged();
            }
        }else {
            showToast(d.getMsg());
        }
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_bankcard_list;
    }

    @OnClick(R.id.fl_close)
    public void onViewClicked(View view) {
        // Only the close frame is wired here; it pops back without a second double-click check and
        // relies on the binder's debouncing listener.
        switch (view.getId())
        {
            case R.id.fl_close:
                _mActivity.onBackPressed();
                break;
        }
    }
}
