package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.AgentCenterModel;
import com.bm.recruit.rxmvp.data.model.BillDetailModel;
import com.bm.recruit.rxmvp.data.model.IncomeExpendModel;
import com.bm.recruit.rxmvp.ui.fragment.AgentFragment;
import com.bm.recruit.rxmvp.ui.fragment.BillDetailsFragment;
import com.bm.recruit.rxmvp.ui.fragment.ExpendDetailFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 33, 3 and 4: my agents with their medals; expense records leading to one bill. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class AgentsAndBillsTest extends RxmvpTestSupport {
    private final Gson gson = new Gson();

    private int medal(ViewGroup list, int row) {
        ImageView icon = list.getChildAt(row).findViewById(R.id.iv_agent);
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    @Test
    public void agentsShowTheirCountAndAMedalByScore() {
        AgentFragment agents = open(87, null);
        agents.refreshAgents(gson.fromJson("{data:[{id:'a1',name:'王',score:4.6},{id:'a2',name:'李',score:4.0,servicePeople:'12'},"
                + "{id:'a3',name:'赵',score:3.9}]}", AgentCenterModel.class));
        agents.requestAgentsFinally();
        idle();
        assertEquals("共3位经纪人", ((TextView) activity.findViewById(R.id.tv_agent_num)).getText().toString());
        ViewGroup list = activity.findViewById(R.id.recyclerView);
        assertEquals(R.mipmap.golden_agent, medal(list, 0));
        assertEquals(R.mipmap.silver_agent, medal(list, 1));
        assertEquals(R.mipmap.copper_agnet, medal(list, 2));
        assertEquals("12人", ((TextView) list.getChildAt(1).findViewById(R.id.tv_num)).getText().toString());
        list.getChildAt(1).performClick();
        Intent page = nextStarted();
        assertTrue(page.toUri(0).contains("agentId%3Da2") || page.toUri(0).contains("agentId=a2"));
    }

    @Test
    public void expenseRowOpensItsBill() {
        open(97, null);
        ((android.support.v4.view.ViewPager) activity.findViewById(R.id.view_pager)).setCurrentItem(1);
        idle();
        ExpendDetailFragment expenses = null;
        for (Fragment f : activity.getSupportFragmentManager().getFragments()) {
            if (f instanceof ExpendDetailFragment) expenses = (ExpendDetailFragment) f;
        }
        expenses.refreshIncomeExpendDetail(gson.fromJson("{code:'10000',data:[{id:'b7',money:'50.00',remark:'提现'}]}", IncomeExpendModel.class));
        expenses.refreshIncomeExpendFinally();
        idle();
        ViewGroup list = (ViewGroup) expenses.getView().findViewById(R.id.recyclerView);
        assertEquals("-50.00", ((TextView) list.getChildAt(0).findViewById(R.id.tv_num)).getText().toString());
        list.getChildAt(0).performClick();
        Intent bill = nextStarted();
        assertEquals(110, bill.getIntExtra("type", 0));
        assertEquals("b7", bill.getStringExtra("billId"));

        BillDetailsFragment details = open(110, bill.getExtras());
        assertEquals("网络连接失败", toast());
        details.refreshBillDetails(gson.fromJson("{code:'10000',data:{applyCashAmount:'50.00',bankName:'工商银行',bankCardNum:'6222021234567894'}}", BillDetailModel.class));
        assertEquals("-¥50.00", ((TextView) activity.findViewById(R.id.money_num)).getText().toString());
        assertEquals("工商银行(7894)", ((TextView) activity.findViewById(R.id.tv_bank)).getText().toString());
    }
}
