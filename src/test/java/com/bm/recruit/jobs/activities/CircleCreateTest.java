package com.bm.recruit.jobs.activities;

import static com.bm.recruit.jobs.activities.Ui.tap;
import static com.bm.recruit.jobs.activities.Ui.text;
import static com.bm.recruit.jobs.activities.Ui.toasted;
import static com.bm.recruit.jobs.activities.Ui.type;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.bm.recruit.R;
import com.bm.recruit.mvp.model.enties.SearchClassification;
import com.bm.recruit.mvp.view.activity.CreatCircleActivity;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;

/** J35 create a circle: when the open button is live, and the reserved words it refuses. */
@RunWith(RobolectricTestRunner.class)
public class CircleCreateTest {

    @Test
    public void openIsLiveOnlyWithNameIntroCategoryAndUploadedAvatarAndRefusesOfficialWords() {
        SearchClassification[] types = new Gson().fromJson("[{id:'c1',name:'打工'},{id:'c2',name:'老乡'}]", SearchClassification[].class);
        Intent entry = new Intent().putExtra("CIRCLETYPE", new ArrayList<>(Arrays.asList(types)));
        CreatCircleActivity a = Robolectric.buildActivity(CreatCircleActivity.class, entry).setup().get();
        type(a, R.id.edt_input_circle_name, "官方老乡会");
        type(a, R.id.edt_input_circle_intredution, "昆山的老乡");
        a.findViewById(R.id.tv_circle_catgory).performClick();
        ListView list = (ListView) ShadowDialog.getLatestDialog().findViewById(R.id.list_circle_type);
        shadowOf(list).performItemClick(1);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("老乡", text(a, R.id.tv_circle_catgory));
        assertFalse(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());
        a.uploadSucess();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());

        tap(a, R.id.btn_circle_open);
        assertTrue(toasted(a.getString(R.string.dont_tknq)));
        type(a, R.id.edt_input_circle_name, "老乡会");
        type(a, R.id.edt_input_circle_intredution, "找客服");
        tap(a, R.id.btn_circle_open);
        assertTrue(toasted(a.getString(R.string.dont_tknin)));

        type(a, R.id.edt_input_circle_intredution, " ");
        shadowOf(Looper.getMainLooper()).idle();
        assertFalse(a.findViewById(R.id.btn_circle_open).hasOnClickListeners());
    }
}
