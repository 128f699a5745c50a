package com.bm.recruit.jobs.rxmvp;

import static org.junit.Assert.assertNotNull;

import android.app.Dialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.NumberPicker;

import com.bm.recruit.R;
import com.bm.recruit.rxmvp.request.RetrofitClient;
import com.bm.recruit.util.ParamUtils;

import okhttp3.HttpUrl;
import okhttp3.OkHttpClient;

import org.junit.After;
import org.junit.Before;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.lang.reflect.Field;
import java.net.UnknownHostException;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

/** Keeps the requests the app sends (all fail as with no server), so a test can read what a job sent. */
abstract class RxmvpOfflineSupport extends RxmvpTestSupport {
    final List<HttpUrl> sent = new CopyOnWriteArrayList<>();

    @Before
    public void recordRequests() throws Exception {
        ParamUtils.mContext = RuntimeEnvironment.getApplication(); // else it keeps an earlier test's application
        setClient(new OkHttpClient.Builder().addInterceptor(chain -> {
            sent.add(chain.request().url());
            throw new UnknownHostException("offline");
        }).build());
    }

    @After
    public void forgetClient() throws Exception {
        setClient(null);
    }

    private static void setClient(OkHttpClient client) throws Exception {
        Field f = RetrofitClient.class.getDeclaredField("sClient");
        f.setAccessible(true);
        f.set(null, client);
        f = RetrofitClient.class.getDeclaredField("SERVICES");
        f.setAccessible(true);
        ((Map<?, ?>) f.get(null)).clear();
    }

    /** The last request whose path ends with the given text, or null. */
    HttpUrl last(String path) {
        for (int i = sent.size() - 1; i >= 0; i--) {
            if (sent.get(i).encodedPath().endsWith(path)) return sent.get(i);
        }
        return null;
    }

    private static void wheels(View v, List<NumberPicker> out) {
        if (v instanceof NumberPicker) out.add((NumberPicker) v);
        else if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) wheels(((ViewGroup) v).getChildAt(i), out);
    }

    /** Opens a picker row, turns its wheels to the given values and confirms. */
    void pick(int row, int... values) {
        tap(row);
        Dialog picker = ShadowDialog.getLatestDialog();
        List<NumberPicker> wheels = new ArrayList<>();
        wheels(picker.getWindow().getDecorView(), wheels);
        for (int i = 0; i < values.length; i++) wheels.get(i).setValue(values[i]);
        picker.findViewById(R.id.tv_finish).performClick();
        idle();
    }

    String param(String path, String name) {
        HttpUrl url = last(path);
        assertNotNull("no request to " + path, url);
        return url.queryParameter(name);
    }
}
