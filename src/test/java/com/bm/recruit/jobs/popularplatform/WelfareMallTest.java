package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.popularplatform.Screens.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.mvp.view.popularplatform.OpenWelfareMallFragment;
import com.bm.recruit.mvp.view.popularplatform.WebViewForIntroInfoActivity;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

// P39: a welfare-mall page opened with status "failure" asks for name and ID number to activate the
// account; a failed activation offers a retry that asks again, a successful one shows the balance.
@RunWith(RobolectricTestRunner.class)
public class WelfareMallTest {

    @After
    public void close() {
        Screens.closeAll();
    }

    private static void activate(View v, String name, String id, String toast) {
        ((EditText) v.findViewById(R.id.et_activation_name)).setText(name);
        ((EditText) v.findViewById(R.id.et_activation_id)).setText(id);
        ShadowToast.reset();
        tap(v, R.id.tv_activation_welfare);
        for (String rule : new String[]{"请填写正确的姓名", "请填写正确的身份证号"}) {
            assertEquals(rule, rule.equals(toast), ShadowToast.showedToast(rule));
        }
    }

    @Test
    public void activationChecksNameThenIdAndHandlesTheReply() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebViewForIntroInfoActivity.class)
                .putExtra("weburl", "about:blank").putExtra("title", "福利商城").putExtra("status", "failure");
        FragmentManager fm = Screens.start(WebViewForIntroInfoActivity.class, intent).getSupportFragmentManager();
        OpenWelfareMallFragment form = (OpenWelfareMallFragment) fm.findFragmentByTag("openwelfaremall");
        View v = form.getView();
        activate(v, "", "11010519491231002X", "请填写正确的姓名");
        activate(v, "张", "11010519491231002X", "请填写正确的姓名");
        activate(v, "张三", "", "请填写正确的身份证号");
        activate(v, "张三", "110105194912310021", "请填写正确的身份证号");
        activate(v, "张三", "11010519491231002X", null);

        form.mOnClickActiveListener.fail("张三", "11010519491231002X");
        Screens.idle();
        Fragment retry = fm.findFragmentByTag("welfareretry");
        tap(retry.getView(), R.id.btn_confirm_sure);
        assertNull(fm.findFragmentByTag("welfareretry"));
        OpenWelfareMallFragment again = (OpenWelfareMallFragment) fm.findFragmentByTag("openwelfaremall");
        assertTrue(again != form);
        again.mOnClickActiveListener.success("12.5");
        Screens.idle();
        assertNotNull(fm.findFragmentByTag("activesuccess"));
    }
}
