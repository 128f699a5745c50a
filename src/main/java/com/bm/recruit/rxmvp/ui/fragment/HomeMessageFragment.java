/*
 * Shows a message overview with three fixed notice rows and a list of agent rows, all filled from
 * one server reply. onLazyInitView wires the rows and the agent adapter, and onSupportVisible asks
 * the presenter for the overview, which comes back through refreHomeMessage. There each row gets
 * its newest title, time and unread badge, and the total unread count is posted on the EventBus. A
 * tap on a row first sends a read-status update through markRead and then opens the matching list
 * screen. refreshReadStatus requests the overview again, so the badges are redrawn from fresh
 * counts.
 */
package com.bm.recruit.rxmvp.ui.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import cn.bingoogolapple.androidcommon.adapter.BGAOnRVItemClickListener;
import cn.bingoogolapple.androidcommon.adapter.BGAViewHolderHelper;

import com.bm.recruit.R;
import com.bm.recruit.mvp.data.RefreshUrl;
import com.bm.recruit.mvp.view.professionalbroker.adapter.JoneBaseAdapter;
import com.bm.recruit.rxmvp.base.BaseMvpFragment;
import com.bm.recruit.rxmvp.contract.HomeMessageContract;
import com.bm.recruit.rxmvp.data.model.HomeMessageData;
import com.bm.recruit.rxmvp.data.model.HomeMessageDataall;
import com.bm.recruit.rxmvp.data.model.HomeMessageDataallItem;
import com.bm.recruit.rxmvp.presenter.HomeMessagePresenter;
import com.bm.recruit.util.CommonUtils;
import com.bm.recruit.util.GlideUtils;
import com.bm.recruit.util.ParamUtils;

import org.greenrobot.eventbus.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import me.yokeyword.fragmentation.SupportFragment;

/**
 * The messages tab of the home screen: the newest service notice (application progress), account
 * reminder and system message with their unread counts, then one row per agent who wrote. A row
 * opens its list as a screen of its own (with its title and close button) and marks the group read.
 */
public class HomeMessageFragment extends BaseMvpFragment<HomeMessagePresenter> implements HomeMessageContract.View {

    /**
     * The three notice rows share one row layout: group() sets each row's name, and showRow fills
     * the title, time and count views inside it.
     */
    private View rlServiceNotice;
    private View rlAccountNotice;
    private View rlSystemNotice;
    private RecyclerView rvAgentMessage;

    /**
     * Holds the agent rows of the last reply. Each refresh replaces them as a whole and never
     * appends to them.
     */
    private JoneBaseAdapter<HomeMessageDataallItem> mAgentAdapter;

    public static HomeMessageFragment newInstance() {
        return new HomeMessageFragment();
    }

    @Override
    protected int getLayoutId() {
        return R.layout.fragment_home_messages;
    }

    @Override
    protected HomeMessagePresenter getPresenter() {
        return new HomeMessagePresenter(_mActivity, this);
    }

    @Override
    public void onLazyInitView(@Nullable Bundle savedInstanceState) {
        super.onLazyInitView(savedInstanceState);
        // getView() is already made when onLazyInitView runs. group() looks up the row and sets
        // its tv_notice_name label from the string resource.
        rlServiceNotice = group(R.id.rl_service_notice, R.string.home_message_service);
        rlAccountNotice = group(R.id.rl_account_notice, R.string.home_message_account);
        rlSystemNotice = group(R.id.rl_system_notice, R.string.home_message_system);
        rvAgentMessage = (RecyclerView) getView().findViewById(R.id.rv_agent_message);
        rvAgentMessage.setLayoutManager(new LinearLayoutManager(_mActivity, LinearLayoutManager.VERTICAL, false));
        mAgentAdapter = new JoneBaseAdapter<HomeMessageDataallItem>(rvAgentMessage, R.layout.adapter_home_message_agent) {
            @Override
            public void fillItemData(BGAViewHolderHelper helper, int position, HomeMessageDataallItem item) {
                helper.setText(R.id.tv_agent_name, item.getSendUserName());
                helper.setText(R.id.tv_agent_message, item.getMsgCenterBlock());
                helper.setText(R.id.tv_time, time(item));
                // The same badge rule as the notice rows applies: an empty or "0" count hides it.
                showCount((TextView) helper.getView(R.id.tv_count), item.getUnreadCount());
                GlideUtils.loadRoundImageByUrl(item.getSendUserIcon(), helper.getImageView(R.id.img_agent));
            }
        };
        mAgentAdapter.setOnRVItemClickListener(new BGAOnRVItemClickListener() {
            @Override
            public void onRVItemClick(ViewGroup parent, View itemView, int position) {
                // Taps inside CommonUtils' fast-double-click window are dropped, so one quick
                // double tap cannot mark the row twice or open two screens.
                if (CommonUtils.isFastDoubleClick()) {
                    return;
                }
                HomeMessageDataallItem agent = mAgentAdapter.getItem(position);
                // The read mark goes out before the screen opens. The agent's id is the key here,
                // while the notice rows send a type instead.
                markRead("agentId", agent.getAgentId());
                Bundle args = new Bundle();
                // The whole item is passed as a Serializable under "AGENT", so
                // HomeMessageDataallItem must stay serializable for this to work.
                args.putSerializable("AGENT", agent);
                open(HomeMessageForAgentFragment.newInstance(args));
            }
        });
        rvAgentMessage.setAdapter(mAgentAdapter);
        rlServiceNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    // Each notice row sends its own fixed type value to mark its group read, then
                    // opens its own list screen.
                    markRead("type", "13");
                    open(HomeMessageChildFragment.newInstance());
                }
            }
        });
        rlAccountNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    markRead("type", "2");
                    open(HomeSystemMessageFragment.newInstance(new Bundle()));
                }
            }
        });
        rlSystemNotice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!CommonUtils.isFastDoubleClick()) {
                    markRead("type", "1");
                    open(HomeInteractionFragment.newInstance(new Bundle()));
                }
            }
        });
    }

    private View group(int id, int name) {
        View row = getView().findViewById(id);
        ((TextView) row.findViewById(R.id.tv_notice_name)).setText(name);
        return row;
    }

    /** Each time the tab shows (again), the overview is asked for anew. */
    @Override
    public void onSupportVisible() {
        super.onSupportVisible();
        requestMessage();
    }

    private void requestMessage() {
        // Without a token the request is skipped, so a signed-out user keeps the rows as laid out,
        // with no counts or titles.
        if (TextUtils.isEmpty(ParamUtils.getToken())) {
            return;
        }
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        getPresenter().getUserServserNotice(map);
    }

    /**
     * Sends the read status as clientId, token and one key=value pair. refreshReadStatus then
     * reloads the overview so the counts shrink.
     */
    private void markRead(String key, String value) {
        Map<String, String> map = new HashMap<>();
        map.put("clientId", ParamUtils.getClientId());
        map.put("token", ParamUtils.getToken());
        map.put(key, value);
        getPresenter().sendMessageStatus(map);
    }

    /**
     * The lists are screens of their own: on the home screen they go over the whole home (its host
     * fragment starts them), so their close button's back press comes back here.
     */
    private void open(SupportFragment list) {
        // If there is no parent fragment, or it is not a SupportFragment, the tab starts the list
        // itself.
        Fragment parent = getParentFragment();
        (parent instanceof SupportFragment ? (SupportFragment) parent : this).start(list);
    }

    @Override
    public void refreHomeMessage(HomeMessageData homeMessageData) {
        // The reply is dropped unless the views exist, the code is "10000" and data is present. A
        // late reply arriving after the view is gone would otherwise touch released views.
        if (rlServiceNotice == null || getView() == null || homeMessageData == null || !TextUtils.equals(homeMessageData.getCode(), "10000")
                || homeMessageData.getData() == null) {
            return;
        }
        HomeMessageDataall data = homeMessageData.getData();
        showRow(rlServiceNotice, data.getService(), data.getServicecount());
        showRow(rlAccountNotice, data.getSysTem(), data.getSysTemcount());
        // The system row reads its newest item from the interactive block's user notice list. A
        // null interactive block shows the empty row.
        showRow(rlSystemNotice, data.getInteractive() == null ? null : data.getInteractive().getUserNoticeList(), data.getInteractivecount());
        // A null agent list clears the adapter rather than leaving the previous agents on screen.
        mAgentAdapter.setData(data.getAgentmsg() == null ? new ArrayList<HomeMessageDataallItem>() : data.getAgentmsg());
        int all;
        try {
            // Integer.parseInt throws NumberFormatException for null, "" or text, so e.g. "12"
            // posts 12 and a missing total posts 0.
            all = Integer.parseInt(data.getAllCount());
        } catch (NumberFormatException e) {
            all = 0;
        }
        // The home screen's 消息 tab shows the count in its bubble.
        EventBus.getDefault().post(new RefreshUrl(10009921, all));
    }

    private void showRow(View row, List<HomeMessageDataallItem> newest, String count) {
        TextView title = (TextView) row.findViewById(R.id.tv_notice_title);
        TextView time = (TextView) row.findViewById(R.id.tv_notice_time);
        if (newest == null || newest.isEmpty()) {
            // With no items the title falls back to whatever a fresh HomeMessageDataallItem
            // returns, and the time is cleared.
            title.setText(new HomeMessageDataallItem().getTitle());
            time.setText("");
        } else {
            // Only the first item is shown, so the list is read as newest first.
            title.setText(newest.get(0).getTitle());
            time.setText(time(newest.get(0)));
        }
        showCount((TextView) row.findViewById(R.id.tv_notice_count), count);
    }

    private static String time(HomeMessageDataallItem item) {
        try {
            // createTime must be a digit string. A null or non-numeric value makes Long.parseLong
            // throw, and the row shows an empty time instead.
            return CommonUtils.getStringByFormat(Long.parseLong(item.getCreateTime()), "MM-dd HH:mm");
        } catch (NumberFormatException e) {
            return "";
        }
    }

    private static void showCount(TextView badge, String count) {
        // For example, "3" shows the badge reading 3, while "0", "" or null hide it. The text is
        // set even when the badge is hidden.
        boolean unread = !TextUtils.isEmpty(count) && !"0".equals(count);
        badge.setVisibility(unread ? View.VISIBLE : View.GONE);
        badge.setText(count);
    }

    @Override
    public void requestMessageFinally() {
    }

    @Override
    public void refreshReadStatus() {
        // Called after a read status is sent, so badges drop; it is skipped like any request when
        // there is no token.
        requestMessage();
    }
}
