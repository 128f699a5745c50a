package com.bm.recruit.jobs.popularplatform;

import static com.bm.recruit.jobs.Ui.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.support.v4.app.FragmentManager;
import android.view.View;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.popularplatform.WebviewForPaltformActivity;
import com.bm.recruit.util.MyVolley;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

// The welfare mall (type 11) opened with status "failure" asks for name and ID number to open the
// account; the server opens it (the balance shows), and refuses an ID card another account holds,
// after which a retry asks again.
@RunWith(RobolectricTestRunner.class)
public class WelfareMallTest {
    private static final String ID_CARD = "11010519491231002X";

    @After
    public void close() {
        Ui.closeAll();
    }

    /** The mall page as its callers open it, for a user signed in whose 我的 tab stored the user id. */
    private static FragmentManager mall() {
        Backend.signIn();
        Ui.putPref("userId", Ui.pref("uid"));
        Intent intent = new Intent().putExtra("weburl", "https://h5.recruit.example/mall/index.html").putExtra("title", "福利商城")
                .putExtra("status", "failure").putExtra("type", 11);
        return Ui.start(WebviewForPaltformActivity.class, intent).getSupportFragmentManager();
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
    public void activationChecksNameThenIdAndTheServerOpensOneAccountPerIdCard() {
        FragmentManager fm = mall();
        View v = fm.findFragmentByTag("openwelfaremall").getView();
        activate(v, "", ID_CARD, "请填写正确的姓名");
        activate(v, "张", ID_CARD, "请填写正确的姓名");
        activate(v, "张三", "", "请填写正确的身份证号");
        activate(v, "张三", "110105194912310021", "请填写正确的身份证号");
        List<String> urls = Collections.synchronizedList(new ArrayList<>());
        MyVolley.getRequestQueue().addRequestFinishedListener(r -> urls.add(r.getUrl()));
        activate(v, "张三", ID_CARD, null);
        Backend.await(() -> fm.findFragmentByTag("activesuccess") != null);
        assertFalse(urls.toString(), urls.toString().contains("name=") || urls.toString().contains(ID_CARD)); // in the body
        for (ShadowLog.LogItem log : ShadowLog.getLogs()) assertFalse(log.msg, log.msg.contains(ID_CARD));
        assertTrue(fm.findFragmentByTag("openwelfaremall") == null || !fm.findFragmentByTag("openwelfaremall").isAdded());
        close();

        // Another user with the same ID card: refused, and the retry asks again.
        FragmentManager other = mall();
        activate(other.findFragmentByTag("openwelfaremall").getView(), "李四", ID_CARD, null);
        Backend.await(() -> other.findFragmentByTag("welfareretry") != null);
        tap(other.findFragmentByTag("welfareretry").getView(), R.id.btn_confirm_sure);
        Ui.idle();
        assertNotNull(other.findFragmentByTag("openwelfaremall").getView());
    }
}
