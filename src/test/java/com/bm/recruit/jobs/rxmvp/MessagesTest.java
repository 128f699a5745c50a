package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;

import android.support.v4.app.Fragment;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.JobNotivicationData;
import com.bm.recruit.mvp.view.activity.UserGoldDetailActivity;
import com.bm.recruit.rxmvp.ui.fragment.HomeSystemMessageFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

/** Jobs 26-28: the message tabs ask for their own kind of message; account reminders open the wallet or the gold detail. */
@RunWith(RobolectricTestRunner.class)
@Config(qualifiers = "w360dp-h1200dp")
public class MessagesTest extends RxmvpOfflineSupport {
    private void tab(int id) {
        ((RadioGroup) activity.findViewById(R.id.rg_message_tabs)).check(id);
        idle();
    }

    @Test
    public void tabsAskForTheirKindAndRemindersOpenWalletOrGold() {
        Fragment tabs = open(6, null);
        assertEquals("13", param("userNotice/getSysMsgList", "type")); // 服务通知
        tab(R.id.rb_message_account);
        assertEquals("2", param("userNotice/getSysMsgList", "type"));
        assertEquals("1", param("userNotice/getSysMsgList", "page"));
        HomeSystemMessageFragment reminders = null;
        for (Fragment f : tabs.getChildFragmentManager().getFragments()) {
            if (f instanceof HomeSystemMessageFragment) reminders = (HomeSystemMessageFragment) f;
        }
        reminders.refreshJobNotificatin(new Gson().fromJson("{data:[{type:'6',mark:'1',title:'提现到账'},{type:'8',mark:'0',title:'签到奖励'}]}",
                JobNotivicationData.class));
        idle();
        ViewGroup rows = reminders.getView().findViewById(R.id.rv_message);
        View wallet = rows.getChildAt(0), gold = rows.getChildAt(1);
        assertEquals("元", ((TextView) wallet.findViewById(R.id.tv_type_rmb)).getText().toString());
        assertEquals("金币", ((TextView) gold.findViewById(R.id.tv_type_rmb)).getText().toString());
        wallet.findViewById(R.id.rl_detaillayout).performClick();
        assertEquals(95, nextStarted().getIntExtra("type", 0));
        gold.findViewById(R.id.rl_detaillayout).performClick();
        assertEquals(UserGoldDetailActivity.class.getName(), nextStarted().getComponent().getClassName());

        tab(R.id.rb_message_system);
        assertEquals("1", param("userNotice/getSysMsgList", "type")); // 系统消息
    }
}
