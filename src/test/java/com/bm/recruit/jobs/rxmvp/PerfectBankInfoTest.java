package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.data.model.LanBeiVaultOutData;
import com.bm.recruit.rxmvp.data.model.MemberInfoModel;
import com.bm.recruit.rxmvp.ui.fragment.PerfectBankInfoFragment;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Jobs 11a and 11b: bank info for the salary account, the answer's status routing and the notice page. */
@RunWith(RobolectricTestRunner.class)
public class PerfectBankInfoTest extends RxmvpTestSupport {
    private final Gson gson = new Gson();

    @Test
    public void nameAndLuhnCheckedCardGateTheSave() {
        open(78, null);
        assertEquals("网络连接失败", toast()); // the name prefill fails offline
        EditText name = activity.findViewById(R.id.et_name);
        EditText card = activity.findViewById(R.id.et_num);
        card.setText("622202123456789");
        assertFalse(activity.findViewById(R.id.tv_next).isClickable());
        card.setText("");

        tap(R.id.tv_next);
        assertEquals("输入姓名不能为空", toast());
        name.setText("张");
        tap(R.id.tv_next);
        assertEquals("请填写正确的姓名", toast());
        name.setText("张三");
        tap(R.id.tv_next);
        assertEquals("输入的银行卡号不能为空", toast());
        card.setText("6222021234567890"); // wrong Luhn check digit
        assertTrue(activity.findViewById(R.id.tv_next).isClickable());
        tap(R.id.tv_next);
        assertEquals("请输入正确的银行卡号", toast());
        card.setText("6222021234567894");
        tap(R.id.tv_next);
        assertEquals("网络连接失败", toast()); // sent, and the save fails offline
        assertTrue(PerfectBankInfoFragment.checkBankCard("4111111111111111"));
        assertFalse(PerfectBankInfoFragment.checkBankCard("622202123456789a"));
    }

    @Test
    public void memberAndWithdrawAnswersRouteToTheRightPage() {
        PerfectBankInfoFragment page = open(78, null);
        page.refreshMemberInfo(false, gson.fromJson("{code:'10000',data:{memberBase:{securityIdcardValid:'0'}}}", MemberInfoModel.class));
        Intent next = nextStarted();
        assertEquals(72, next.getIntExtra("type", 0));
        assertEquals(7, next.getIntExtra("formType", 0));
        assertEquals("请先进行实名认证", toast());

        page = open(78, null);
        page.refreshMemberInfo(false, gson.fromJson("{code:'10001'}", MemberInfoModel.class));
        Bundle notice = nextStarted().getExtras();
        assertEquals(79, notice.getInt("type"));
        assertEquals("哎呀，网络开了个小差~", notice.getString("msg"));

        page.refreshLanBeiVaultOutUrl(vault("119", "{bankCardNo:'6222021234561234'}"));
        assertEquals("传入卡号和开户绑定银行卡不一致，请上传尾号为【1234】的银行卡", toast());
        page.refreshLanBeiVaultOutUrl(vault("109", "{}"));
        assertEquals("请先完善银行卡信息", toast());
        page.refreshLanBeiVaultOutUrl(vault("118", "{regMobile:'13812345678'}"));
        Bundle bound = nextStarted().getExtras();
        assertTrue(bound.getString("content").startsWith("你的账户已绑定138****5678手机"));
        page.refreshLanBeiVaultOutUrl(vault("200", "{utlType:'1',lanBeiWithdrawUrl:'https://h5.recruit.example/open'}"));
        Intent web = nextStarted();
        assertEquals("开户", web.getStringExtra("title"));
        assertEquals(19, web.getIntExtra("type", 0));
        assertTrue(activity.isFinishing());

        open(79, notice); // only a message: a toast and no resubmit button
        assertEquals("哎呀，网络开了个小差~", toast());
        assertEquals(View.GONE, activity.findViewById(R.id.tv_resumit).getVisibility());
        open(79, bound);
        assertTrue(((TextView) activity.findViewById(R.id.tv_content)).getText().toString().startsWith("你的账户已绑定"));
        tap(R.id.tv_resumit);
        assertEquals(78, nextStarted().getIntExtra("type", 0));
        assertNull(nextStarted());
    }

    private LanBeiVaultOutData vault(String status, String data) {
        String json = data.replace("{", "{status:'" + status + "',").replace(",}", "}");
        return gson.fromJson("{code:'10000',data:" + json + "}", LanBeiVaultOutData.class);
    }
}
