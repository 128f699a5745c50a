/*
 * Walks through the city's store list, a store's page with its map link, and the registration
 * flow. Registration is attempted four times. The first attempt is refused while logged out, which
 * leads to login. The second is refused at a distant location. The third, near the store, opens
 * the résumé form because the résumé is incomplete. The fourth, after the résumé is saved, opens
 * the visit form. Filling that form with a reason, a receptionist and one photo and saving it
 * changes the store's label to 已登记.
 */
package com.bm.recruit.jobs.popularplatform;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Bitmap;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.LoginWithThirdActivity;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.mvp.view.fragment.MyUserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.fragment.UserBasicResumeInfoFragment;
import com.bm.recruit.mvp.view.popularplatform.PlatformForFragmentActivity;
import com.bm.recruit.mvp.view.popularplatform.YoulanShopDetailsFragment;
import com.bm.recruit.mvp.view.popularplatform.YoulanShopFragment;
import com.bm.recruit.mvp.view.popularplatform.YoulanShopSigninFragment;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import cn.finalteam.galleryfinal.PhotoPickActivity;

// The city's stores (门店, PFA 4); a store's page and its map; 门店登记 needs a login,
// being at the store and a complete résumé, then takes the visit's form.
@RunWith(RobolectricTestRunner.class)
public class StoresTest {

    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void storesOfTheCityOpenTheirPageAndRegisteringAVisitNeedsToBeThere() {
        // Start signed out, in city "1", with no stored location, so each registration check below
        // can be met one at a time.
        Ui.putPref("token", "");
        Ui.putPref("cityCodeSecond", "1");
        Ui.putPref("USERLATITUDE", "");
        Ui.putPref("USERLONGITUDE", "");
        PlatformForFragmentActivity a = Ui.open(4, null);
        View list = Ui.find(a, YoulanShopFragment.class).getView();
        RecyclerView stores = list.findViewById(R.id.recycler);
        Backend.await(() -> stores.getAdapter().getItemCount() == 2);
        View first = Ui.rows(list, R.id.recycler).getChildAt(0);
        assertEquals("浦东金桥门店", Ui.text(first, R.id.tv_shop_name));
        Ui.click(first);
        // The click pushes the store's detail fragment, and idle runs that transaction so the
        // fragment can be found.
        Ui.idle();
        View store = Ui.find(a, YoulanShopDetailsFragment.class).getView();
        // The label reads 门店登记 once the store's data has loaded and the store is not yet
        // registered.
        Backend.await(() -> "门店登记".equals(Ui.text(store, R.id.tv_is_signin)));
        assertEquals("浦东金桥门店", Ui.text(store, R.id.tv_shop_name));

        while (Ui.nextStarted() != null) ;
        // The drain on the line above makes nextStarted return the map intent that this tap
        // starts.
        Ui.tap(store, R.id.tv_shop_navigation);
        Intent map = Ui.nextStarted();
        // The map page URL carries the store's address and coordinates as query parameters.
        assertTrue(map.getStringExtra("WEBURL").contains("baiduMap.html?address=上海市浦东新区金桥路118号1楼&latitude=31.262&longitude=121.602"));

        Ui.tap(store, R.id.ll_shop_signin);
        Intent login = Ui.nextStarted();
        assertEquals(LoginWithThirdActivity.class.getName(), login.getComponent().getClassName());
        // Completes the login screen that the refused registration started, and idle lets the
        // store page take the result.
        Backend.signIn(login);
        Ui.idle();
        // The location permission is granted and the stored coordinates are set to 31.30 and
        // 120.72, far from the store at 31.262 and 121.602, so the next tap must be refused.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.ACCESS_COARSE_LOCATION);
        Ui.putPref("USERLATITUDE", "31.30");
        Ui.putPref("USERLONGITUDE", "120.72");
        Ui.tap(store, R.id.ll_shop_signin);
        Backend.await(() -> Ui.toasted("请去当前门店进行登记"));

        // These coordinates are within 0.0005 degrees of the store, so the location check passes
        // and the incomplete résumé now stops registration.
        Ui.putPref("USERLATITUDE", "31.2625");
        Ui.putPref("USERLONGITUDE", "121.6015");
        Ui.tap(store, R.id.ll_shop_signin);
        Backend.await(() -> Ui.find(a, UserBasicResumeInfoFragment.class) != null);
        assertNotNull(Ui.find(a, UserBasicResumeInfoFragment.class).getView());

        // With a résumé (name, gender, education) the visit form opens, and 保存 registers the visit.
        MyResumeBaseInfoActivity resume = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        // The résumé is filled from its own activity. The basic-info form's loaded data must be in
        // microData before the fields are edited.
        Ui.tap(resume, R.id.ll_user_base_resume);
        MyUserBasicResumeInfoFragment basic = Ui.find(resume, MyUserBasicResumeInfoFragment.class);
        Backend.await(() -> ReflectionHelpers.getField(basic, "microData") != null);
        ((EditText) basic.getView().findViewById(R.id.edit_user_name)).setText("李雷");
        Ui.tap(basic.getView(), R.id.man_tv);
        Ui.tap(basic.getView(), R.id.choose_dialog_lin);
        Ui.pick(100, 2, 1);
        Ui.tap(basic.getView(), R.id.btn_save_userInfo);
        // A successful save closes the basic-info form.
        Backend.await(() -> Ui.find(resume, MyUserBasicResumeInfoFragment.class) == null);
        a.onBackPressed(); // from the résumé form back to the store
        Ui.tap(store, R.id.ll_shop_signin);
        // With login, location and résumé all satisfied, this tap opens the visit form.
        Backend.await(() -> Ui.find(a, YoulanShopSigninFragment.class) != null);
        View form = Ui.find(a, YoulanShopSigninFragment.class).getView();
        ((EditText) form.findViewById(R.id.et_name)).setText("李雷");
        Ui.tap(form, R.id.ll_signin_reason);
        // This picks the second reason. The pick after the receptionist tap chooses the first
        // name.
        Ui.pick(1);
        Ui.tap(form, R.id.ll_receptionist_name);
        Ui.pick(0);
        // The camera permission is granted before the add-photo row is clicked.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Ui.click(Ui.rows(form, R.id.rv_add_photos).getChildAt(0)); // the add-photo row
        // The pick activity is started from the intent the row launched. Its own next launch is
        // then answered with RESULT_OK and a 40 by 30 bitmap under "data".
        PhotoPickActivity pick = Ui.start(PhotoPickActivity.class, Ui.nextStarted());
        shadowOf(pick).receiveResult(shadowOf(pick).getNextStartedActivityForResult().intent, Activity.RESULT_OK,
                new Intent().putExtra("data", Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888)));
        // The returned picture reaches the form once mPicList is not empty, and saving needs that
        // photo.
        Backend.await(() -> !((List<?>) ReflectionHelpers.getField(Ui.find(a, YoulanShopSigninFragment.class), "mPicList")).isEmpty());
        Ui.tap(form, R.id.tv_save);
        // A successful save changes the store page's label from 门店登记 to 已登记.
        Backend.await(() -> "已登记".equals(Ui.text(store, R.id.tv_is_signin)));
    }
}
