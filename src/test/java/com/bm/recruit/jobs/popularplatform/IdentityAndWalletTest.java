package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.idle;
import static com.bm.recruit.jobs.popularplatform.Screens.nextStarted;
import static com.bm.recruit.jobs.popularplatform.Screens.open;
import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static com.bm.recruit.jobs.popularplatform.Screens.top;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.view.View;
import android.widget.CheckBox;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.platform.LanBeiUrlData;
import com.bm.recruit.mvp.model.enties.platform.SaveResultBean;
import com.bm.recruit.mvp.view.popularplatform.MyVaultFragment;
import com.bm.recruit.mvp.view.popularplatform.SaveIdCardAndName;
import com.bm.recruit.mvp.view.popularplatform.VaultOutFragment;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;
import com.google.gson.Gson;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

// P37 name and ID number, and its salary-link reply; P32/P33 withdrawing from the cash balance.
@RunWith(RobolectricTestRunner.class)
public class IdentityAndWalletTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    private static final String[] RULES = {"输入姓名不能为空", "输入的身份证号不能为空", "请填写正确的姓名", "请填写正确的身份证号"};

    private static void next(View v, String name, String card, String toast) {
        ((EditText) v.findViewById(R.id.et_name)).setText(name);
        ((EditText) v.findViewById(R.id.et_cardnum)).setText(card);
        ShadowToast.reset();
        tap(v, R.id.tv_next);
        if (toast != null) assertTrue(toast, ShadowToast.showedToast(toast));
        else for (String rule : RULES) assertFalse(rule, ShadowToast.showedToast(rule));
    }

    @Test
    public void nameAndIdNumberAreCheckedInOrder() {
        Bundle b = new Bundle();
        b.putInt("formType", SaveIdCardAndName.TYPE_CHECK_SALARY);
        View v = top(open(77, b), SaveIdCardAndName.class).getView();
        next(v, "  ", "11010519491231002X", "输入姓名不能为空");
        next(v, "张三", " ", "输入的身份证号不能为空");
        next(v, "张", "123", "请填写正确的姓名");
        next(v, "张三", "110105194912310021", "请填写正确的身份证号");
        next(v, "张三", "11010519491231002X", null);
    }

    @Test
    public void salaryLinkReplyOpensThePageOrSaysWhy() {
        Bundle b = new Bundle();
        b.putInt("formType", SaveIdCardAndName.TYPE_CHECK_SALARY);
        SaveIdCardAndName form = top(open(77, b), SaveIdCardAndName.class);
        Gson gson = new Gson();
        form.refreshNameAndIdCard(gson.fromJson("{code:'10003',msg:'身份证已被使用'}", SaveResultBean.class));
        assertTrue(ShadowToast.showedToast("身份证已被使用"));
        form.refreshSalaryUrl(gson.fromJson("{code:'10000',data:{status:'102'}}", LanBeiUrlData.class));
        assertTrue(ShadowToast.showedToast("没有访问权限！"));
        form.refreshSalaryUrl(gson.fromJson("{code:'10000',data:{status:'200',lanBeiSalaryUrl:'https://s.example/p'}}", LanBeiUrlData.class));
        idle();
        Intent page = nextStarted();
        assertEquals(WebViewForIntroInfoActivity.class.getName(), page.getComponent().getClassName());
        assertEquals(17, page.getIntExtra("type", 0));
        assertEquals("https://s.example/p", page.getStringExtra("weburl"));
    }

    @Test
    public void withdrawNeedsTheTermsAndABoundWechat() {
        FragmentActivity a = open(69, null);
        tap(top(a, MyVaultFragment.class).getView(), R.id.tv_wechat_out);
        View v = top(a, VaultOutFragment.class).getView();
        tap(v, R.id.tv_vault_out);
        assertTrue(ShadowToast.showedToast("请选择同意服务条款！"));
        CheckBox terms = v.findViewById(R.id.checkbox);
        terms.setChecked(true);
        // Without a server the detail never arrives, so the account counts as not bound.
        tap(v, R.id.tv_vault_out);
        assertTrue(ShadowToast.showedToast("请先绑定微信！"));
        assertFalse(ShadowToast.showedToast("余额不足！"));
    }
}
