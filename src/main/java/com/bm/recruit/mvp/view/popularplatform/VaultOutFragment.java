/*
 * Screen for withdrawing a chosen amount from the vault balance. onLazyInitView fills a two-column
 * grid of four fixed amounts with the first one selected. Every resume or unhide calls
 * requestCashDetail, which stores the response in cashDetailModel, switches between the bound and
 * unbound panels and writes the balance into tv_money. The withdraw click checks the terms box,
 * cashDetailModel, the selected amount and tv_money's text before requestVaultOut sends the order.
 * On success it shows a result dialog. onDestroyView unbinds the views, dismisses the dialogs and
 * cancels both requests by tag.
 */
package com.bm.recruit.mvp.view.popularplatform;

import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.Bind;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.bingoogolapple.androidcommon.adapter.BGAOnItemChildClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.android.volley.Request;
import com.bm.recruit.R;
import com.bm.recruit.mvp.base.fragmentation.BaseFragment;
import com.bm.recruit.mvp.model.enties.VaultCashDetailModel;
import com.bm.recruit.mvp.model.enties.VaultOutResult;
import com.bm.recruit.mvp.model.enties.platform.VaultOutModel;
import com.bm.recruit.mvp.model.task.JoneBaseRequestTask;
import com.bm.recruit.mvp.task.Callback;
import com.bm.recruit.mvp.task.Code;
import com.bm.recruit.mvp.task.TaskHelper;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.util.MyVolley;
import com.bm.recruit.util.ParamUtils;
import com.bm.recruit.util.Res;
import com.bm.recruit.witgets.UPMarqueeView;
import com.bm.recruit.witgets.dialog.CustomProgressDialog;
import com.bm.recruit.witgets.dialog.VaultBindIntroDialog;
import com.bm.recruit.witgets.dialog.VaultOutIntroDialog;
import com.bm.recruit.witgets.dialog.commondialog.OnDialogClickListener;
import com.bumptech.glide.Glide;
import com.growingio.android.sdk.autoburry.VdsAgent;

import java.util.ArrayList;

/***
 * 提现
 */
public class VaultOutFragment extends BaseFragment {
    /**
     * These fields are package-private because the generated binder in the same package assigns
     * and clears them directly.
     */
    @Bind(R.id.tv_money)
    TextView tv_money;
    @Bind(R.id.recyclerView)
    RecyclerView recyclerView;
    @Bind(R.id.upmarquee_view)
    UPMarqueeView upmarquee_view;
    @Bind(R.id.tv_service_clause)
    TextView tv_service_clause;
    @Bind(R.id.rl_unbind)
    RelativeLayout rl_unbind;
    @Bind(R.id.rl_bind)
    RelativeLayout rl_bind;
    @Bind(R.id.tv_num)
    TextView tv_num;
    @Bind(R.id.tv_name)
    TextView tv_name;
    @Bind(R.id.img_avatar)
    ImageView img_avatar;
    @Bind(R.id.checkbox)
    CheckBox checkbox;
    @Bind(R.id.tv_title)
    TextView mTvTitle;
    /**
     * Created in initRecycleView. onViewClicked reads its data, so the withdraw button depends on
     * onLazyInitView having already run.
     */
    JoneBaseAdapter<VaultOutModel> joneBaseAdapter;
    private View viewContent;
    /**
     * Holds the marquee item views. initMarqueeView clears it before refilling, so repeated calls
     * do not append duplicates.
     */
    private ArrayList<View> arrayListView = new ArrayList<>();
    //绑定微信对话框
    VaultBindIntroDialog vaultBindIntroDialog;
    //提交成功对话框
    VaultOutIntroDialog vaultOutIntroDialog;


    /**
     * Fragments need a public no-argument constructor so the framework can recreate them after
     * process death.
     */
    public VaultOutFragment() {
    }

    public static VaultOutFragment newInstance() {
        return new VaultOutFragment();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // attachToRoot is false because the fragment manager attaches the returned view itself.
        View view = inflater.inflate(R.layout.fragment_vault_out, container, false);
        // Binding happens before the view is returned, so every field is set by the time
        // onLazyInitView and the click or network callbacks use it.
        ButterKnife.bind(this, view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The balance and bind state are refetched on each resume, so returning from elsewhere
        // shows current values.
        requestCashDetail();
    }

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        // Showing a hidden fragment does not trigger onResume, so the refresh is repeated when it
        // becomes visible again.
        if (!hidden) {
            requestCashDetail();
        }
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // The title and grid are set up here, after binding, because both need the bound views.
        mTvTitle.setText("提现");
        initRecycleView();
    }

    /*** 初始化RecycleView*/
    private void initRecycleView() {
        // Two columns with four items give a 2×2 grid.
        GridLayoutManager layoutManager = new GridLayoutManager(_mActivity, 2);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);
        // Nested scrolling is turned off so the grid moves with its enclosing layout rather than
        // scrolling separately.
        recyclerView.setNestedScrollingEnabled(false);

        joneBaseAdapter = new JoneBaseAdapter<VaultOutModel>(recyclerView, R.layout.item_vaultout_goldnum) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, VaultOutModel model) {
                // Registering tv_gold as a child-click source is what routes taps to the
                // item-child listener set below. The background then reflects isSeleted on every
                // rebind.
                helper.setItemChildClickListener(R.id.tv_gold);
                helper.setText(R.id.tv_gold, model.getGoldNum());
                if (model.isSeleted()) {
                    helper.getTextView(R.id.tv_gold).setBackgroundResource(R.drawable.vault_out_vauleseleted_shape);
                } else {
                    helper.getTextView(R.id.tv_gold).setBackgroundResource(R.drawable.vault_out_vaule_shape);
                }
            }
        };
        recyclerView.setAdapter(joneBaseAdapter);

        ArrayList<VaultOutModel> listData = new ArrayList<>();
        // i runs from 1 to 4, giving the amounts "20", "50", "100" and "200". Only the first is
        // marked selected, so exactly one item starts selected.
        for (int i = 1; i < 5; i++) {
            VaultOutModel vaultOutModel = new VaultOutModel();
            if (i == 1) {
                vaultOutModel.setSeleted(true);
                vaultOutModel.setGoldNum("20");
            } else if (i == 2) {
                vaultOutModel.setSeleted(false);
                vaultOutModel.setGoldNum("50");
            } else if (i == 3) {
                vaultOutModel.setSeleted(false);
                vaultOutModel.setGoldNum("100");
            } else if (i == 4) {
                vaultOutModel.setSeleted(false);
                vaultOutModel.setGoldNum("200");
            }
            listData.add(vaultOutModel);
        }
        joneBaseAdapter.setData(listData);

        joneBaseAdapter.setOnItemChildClickListener(new BGAOnItemChildClickListener() {
            @Override
            public void onItemChildClick(ViewGroup viewGroup, View childView, int position) {
                // All items are cleared first and then the tapped one is set, which keeps exactly
                // one selection. For example, tapping position 2 selects "100".
                // notifyDataSetChanged redraws every item because two of them change at once.
                for (VaultOutModel vaultOutModel : joneBaseAdapter.getData()) {
                    vaultOutModel.setSeleted(false);
                }
                joneBaseAdapter.getData().get(position).setSeleted(true);
                joneBaseAdapter.notifyDataSetChanged();
            }
        });
    }

    /*** 初始化消息列表*/
    private void initMarqueeView() {
        ArrayList<String> info = new ArrayList<String>();
        for (int i = 0; i < 5; i++) {
            // Multiplication binds before concatenation, so the entries are "test 0 end", "test 10
            // end", up to "test 40 end".
            info.add("test " + i * 10 + " end");
        }
        arrayListView.clear();
        for (int i = 0; i < info.size(); i++) {
            // Each view is inflated with no parent; it gets a parent only when the marquee adds it
            // through setViews.
            viewContent = LayoutInflater.from(_mActivity).inflate(R.layout.view_content_marquee, null);
            TextView tv_content = (TextView) viewContent.findViewById(R.id.tv_content);
            tv_content.setText(info.get(i));
            arrayListView.add(viewContent);
        }
        // The null check matters because unbind nulls upmarquee_view. A running marquee is stopped
        // and emptied before it receives the new views.
        if (upmarquee_view != null) {
            if (upmarquee_view.isFlipping()) {
                upmarquee_view.removeAllViews();
                upmarquee_view.stopFlipping();
            }
            upmarquee_view.setViews(arrayListView);
        }
    }

    @OnClick({R.id.tv_history, R.id.fl_close, R.id.tv_bind_wechat, R.id.tv_vault_out, R.id.tv_service_clause})
    public void onViewClicked(View view) {
        // This one handler serves all five click ids wired by the binder, choosing the action by
        // view id.
        switch (view.getId()) {
            case R.id.fl_close://关闭
                _mActivity.onBackPressed();
                break;
            case R.id.tv_bind_wechat://绑定微信
                // A new dialog is built on every click. The field keeps the latest one so
                // onDestroyView can dismiss it.
                vaultBindIntroDialog = new VaultBindIntroDialog<>(_mActivity);
                vaultBindIntroDialog.setOnDialogClickListener(new OnDialogClickListener() {
                    @Override
                    public void onDialogClick(Dialog dialog, int code) {
                        switch (code) {
                            case R.id.img_colose:
                                vaultBindIntroDialog.dismiss();
                                break;
                            case R.id.tv_copy_open:
                                // The copy button puts fixed text on the clipboard and then closes
                                // the dialog; the other two codes only close it.
                                ClipboardManager clipboardManager = (ClipboardManager) _mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
                                ClipData clipData = ClipData.newPlainText(null, "示例公众号");
                                clipboardManager.setPrimaryClip(clipData);
                                vaultBindIntroDialog.dismiss();
                                break;
                            case R.id.tv_later_bind:
                                vaultBindIntroDialog.dismiss();
                                break;
                        }
                    }
                });
                vaultBindIntroDialog.show();
                break;
            case R.id.tv_history://历史记录
                start(VaultOutHistoryFragment.newInstance());
                break;
            case R.id.tv_service_clause:
                break;
            case R.id.tv_vault_out://确认金库提现
                // The checks run in a fixed order: terms accepted, account bound, then balance.
                // Each failure shows a toast and sends nothing.
                if (!checkbox.isChecked()) {
                    ToastUtil("请选择同意服务条款！");
                    return;
                }
                // cashDetailModel stays null until a detail response arrives, so a tap before then
                // gets the bind prompt.
                if (cashDetailModel == null || cashDetailModel.getData() == null || !cashDetailModel.getData().isFllow()) {
                    ToastUtil("请先绑定微信！");
                    return;
                }
                // The value comes from the first selected item. If its goldNum is not an integer,
                // the catch leaves requestVaule at 0.
                int requestVaule = 0;
                for (VaultOutModel vaultOutModel : joneBaseAdapter.getData()) {
                    if (vaultOutModel.isSeleted()) {
                        try {
                            requestVaule = Integer.valueOf(vaultOutModel.getGoldNum());
                        } catch (Exception e) {
                        }
                        break;
                    }
                }
                // The balance is read back from the displayed text, and unparsable text leaves 0.
                // For example, with "35.5" shown, choosing "50" is refused as 50 > 35.5, while
                // "20" passes and sends "20".
                float existVaule = 0;
                try {
                    existVaule = Float.valueOf(tv_money.getText().toString());
                } catch (Exception e) {
                }
                if (requestVaule > existVaule) {
                    ToastUtil("余额不足！");
                    return;
                }
                requestVaultOut(String.valueOf(requestVaule));
                break;
        }
    }

    /*** 显示提交成功对话框*/
    private void showVaultOutIntroDialog() {
        // The "go back" button closes the dialog and also pops this fragment; the close icon only
        // closes the dialog.
        vaultOutIntroDialog = new VaultOutIntroDialog<>(_mActivity);
        vaultOutIntroDialog.setOnDialogClickListener(new OnDialogClickListener() {
            @Override
            public void onDialogClick(Dialog dialog, int code) {
                switch (code) {
                    case R.id.img_colose:
                        vaultOutIntroDialog.dismiss();
                        break;
                    case R.id.tv_goback_packet:
                        vaultOutIntroDialog.dismiss();
                        //退回红包界面
                        _mActivity.onBackPressed();
                        break;
                }
            }
        });
        vaultOutIntroDialog.show();
    }

    /***
     * 提现申请
     */
    private void requestVaultOut(String money) {
        // A GET request carrying clientId, token and money as query parameters. The log line
        // prints only the path, so those values stay out of the log.
        Uri.Builder builder = Uri.parse("https://life-api.example/rest/v1/cashAccount/creatCashOrder").buildUpon();
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        builder.appendQueryParameter("money", money);
        Log.v("TAG", "builder==" + builder.build().getPath());
        TaskHelper taskHelper = new TaskHelper<>();
        // The tag "requestVaultOut" is the same string onDestroyView passes to
        // MyVolley.cancleQueue.
        JoneBaseRequestTask requestTask = new JoneBaseRequestTask(_mActivity, builder, "requestVaultOut", Request.Method.GET, VaultOutResult.class);
        taskHelper.setTask(requestTask);
        taskHelper.setCallback(new Callback<VaultOutResult, String>() {
            @Override
            public void onPreExecute() {
                // The loading dialog opens here and is stopped first thing in onPostExecute,
                // before any branch.
                CustomProgressDialog.showLoading(_mActivity);
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long currentSize, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, VaultOutResult vaultOutResult, String object) {
                CustomProgressDialog.stopLoading();
                // EXCEPTION and FAIL share the network-error toast. On SUCESS the success dialog
                // appears only when isSuccess is true and the code equals "10000". Other responses
                // show the server's msg, and a null result shows a fixed failure toast.
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        ToastUtil(Res.getString(R.string.nrtwork_erro));
                        break;
                    case SUCESS:
                        if (vaultOutResult != null) {
                            if (vaultOutResult.isSuccess()) {
                                if (TextUtils.equals(vaultOutResult.getCode(), "10000")) {//请求成功
                                    showVaultOutIntroDialog();
                                } else {
                                    ToastUtil(vaultOutResult.getMsg());
                                }
                            } else {
                                ToastUtil(vaultOutResult.getMsg());
                            }
                        } else {
                            ToastUtil("微信提现失败");
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    /**
     * Written on every SUCESS response, even a null or unsuccessful one, while EXCEPTION and FAIL
     * keep the previous value. onViewClicked's bind check reads it.
     */
    VaultCashDetailModel cashDetailModel;

    /***
     * 提现详情
     */
    private void requestCashDetail() {
        // No loading dialog is shown here, since this call repeats on every resume and unhide.
        Uri.Builder builder = Uri.parse("https://life-api.example/rest/v1/cashAccount/cashDetail").buildUpon();
        builder.appendQueryParameter("clientId", ParamUtils.getClientId());
        builder.appendQueryParameter("token", ParamUtils.getToken());
        Log.v("TAG", "builder==" + builder.build().getPath());
        TaskHelper taskHelper = new TaskHelper<>();
        JoneBaseRequestTask requestTask = new JoneBaseRequestTask(_mActivity, builder, "requestCashDetail", Request.Method.GET, VaultCashDetailModel.class);
        taskHelper.setTask(requestTask);
        taskHelper.setCallback(new Callback<VaultCashDetailModel, String>() {
            @Override
            public void onPreExecute() {
            }

            @Override
            public void onProgressUpdate(int percent, long fileSize, long currentSize, Object obj) {

            }

            @Override
            public void onPostExecute(Code code, Exception e, VaultCashDetailModel vaultCashDetailModel, String object) {
                switch (code) {
                    case EXCEPTION:
                    case FAIL:
                        Toast toast = Toast.makeText(_mActivity, Res.getString(R.string.networkfailure), Toast.LENGTH_SHORT);
                        toast.show();
                        // The same toast is also passed to VdsAgent.showToast after being shown.
                        VdsAgent.showToast(toast);
                        break;
                    case SUCESS:
                        cashDetailModel = vaultCashDetailModel;
                        if (vaultCashDetailModel != null) {
                            // An unsuccessful response returns with the panels and balance
                            // unchanged, though cashDetailModel was already replaced above.
                            if (!vaultCashDetailModel.isSuccess()) return;
                            if (vaultCashDetailModel.getData() != null) {
                                // isFllow chooses the panel. True shows rl_bind with the nickname
                                // and avatar, using the default image both while loading and on
                                // error. False shows rl_unbind.
                                if (vaultCashDetailModel.getData().isFllow()) {//关注了
                                    rl_unbind.setVisibility(View.GONE);
                                    rl_bind.setVisibility(View.VISIBLE);
                                    tv_name.setText(vaultCashDetailModel.getData().getNickName());
                                    Glide.with(_mActivity).load(vaultCashDetailModel.getData().getAvatar())
                                            .placeholder(R.mipmap.img_default_male).
                                            error(R.mipmap.img_default_male).into(img_avatar);
                                } else {//没关注
                                    rl_unbind.setVisibility(View.VISIBLE);
                                    rl_bind.setVisibility(View.GONE);
                                }
                                // An empty balance is shown as "0.00", which onViewClicked then
                                // parses as 0.
                                if (TextUtils.isEmpty(vaultCashDetailModel.getData().getBalance())) {
                                    tv_money.setText("0.00");
                                } else {
                                    tv_money.setText(vaultCashDetailModel.getData().getBalance());
                                }
                            }
                        }
                        break;
                }
            }
        });
        taskHelper.execute();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Unbinding nulls the view fields. The dialogs are dismissed next, and both requests are
        // cancelled by the same tags the two request methods pass to JoneBaseRequestTask.
        ButterKnife.unbind(this);
        if (vaultOutIntroDialog != null) {
            vaultOutIntroDialog.dismiss();
            vaultOutIntroDialog = null;
        }
        if (vaultBindIntroDialog != null) {
            vaultBindIntroDialog.dismiss();
            vaultBindIntroDialog = null;
        }
        MyVolley.cancleQueue("requestCashDetail");
        MyVolley.cancleQueue("requestVaultOut");

    }
}
