package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.view.View;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.BaseModel;
import com.bm.recruit.rxmvp.data.model.UserWattingMoney;
import com.bm.recruit.rxmvp.ui.fragment.UserEmploymentAllowanceFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

/** Jobs 12 and 13: claim the onboarding subsidy; report a problem on WeChat. */
@RunWith(RobolectricTestRunner.class)
public class SubsidyTest extends RxmvpTestSupport {
    private final Gson gson = new Gson();

    private String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    @Test
    public void pendingSubsidyCountsDownAndClaimAnswersRoute() {
        UserEmploymentAllowanceFragment page = open(96, null);
        assertEquals("入职补贴", text(activity.getWindow().getDecorView(), R.id.tv_title));
        long later = System.currentTimeMillis() + ((26L * 60 + 3) * 60 + 30) * 1000; // 1 day 2 h 3 min 30 s
        page.refreshUserWattingMoney(gson.fromJson("{data:{unclaimed:'1',granting:'0',granted:'2',failed:'0',applySubsidyList:["
                + "{id:'s1',subsidyMoney:'300',companyName:'甲公司',preissueTimeMills:'" + later + "'}]}}", UserWattingMoney.class));
        idle();
        View root = activity.getWindow().getDecorView();
        assertEquals("1", text(root, R.id.tv_dai_number));
        assertEquals("2", text(root, R.id.tv_yi_number));
        assertEquals(View.GONE, root.findViewById(R.id.lin_empty_view).getVisibility());
        View row = root.findViewById(R.id.rv_user_exp_money);
        assertEquals("￥300", text(row, R.id.tv_money));
        assertTrue(text(row, R.id.tv_sheng_time).matches("1天2小时3分[23]\\d秒"));

        page.refreshUserReceviSubsidy(gson.fromJson("{code:'10007'}", BaseModel.class)); // not verified
        assertEquals(72, nextStarted().getIntExtra("type", 0));
        page.refreshUserReceviSubsidy(gson.fromJson("{code:'10010'}", BaseModel.class)); // no card
        assertEquals(99, nextStarted().getIntExtra("type", 0));
        page.refreshUserReceviSubsidy(gson.fromJson("{code:'10006'}", BaseModel.class)); // no head photo
        assertEquals(109, nextStarted().getIntExtra("type", 0));
        page.refreshUserReceviSubsidy(gson.fromJson("{code:'10008',msg:'补贴已过期'}", BaseModel.class));
        assertEquals("补贴已过期", toast());
        page.refreshUserReceviSubsidy(gson.fromJson("{code:'10000'}", BaseModel.class));
        assertTrue(ShadowDialog.getLatestDialog().isShowing()); // the success dialog

        tap(R.id.fl_save); // 异常反馈
        Dialog feedback = ShadowDialog.getLatestDialog();
        feedback.findViewById(R.id.tv_copy).performClick();
        ClipboardManager clip = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        assertTrue(clip.hasPrimaryClip());
        assertEquals("您未安装微信,请安装后重试", toast());
    }
}
