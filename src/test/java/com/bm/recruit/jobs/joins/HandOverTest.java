/*
 * Robolectric tests that check values passed between parts of the app. A chat's extras fill the
 * input and shape the sent message, and a location fix is written into preferences. The manifest
 * must route phone-state broadcasts to PhoneReceiver. An update notification's download intent and
 * the APK install intent are also inspected. Each test builds its own state, and close runs after
 * every test so no screen carries over into the next.
 */
package com.bm.recruit.jobs.joins;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.telephony.TelephonyManager;

import com.baidu.location.BDLocation;
import com.bm.recruit.R;
import com.bm.recruit.jobs.Backend;
import com.bm.recruit.jobs.Ui;
import com.bm.recruit.mvp.view.activity.ChatActivity;
import com.bm.recruit.mvp.view.activity.MyResumeBaseInfoActivity;
import com.bm.recruit.rxmvp.receiver.PhoneReceiver;
import com.bm.recruit.util.LocationMyaddress;
import com.bm.recruit.util.update.DownloadService;
import com.bm.recruit.util.update.UpdateChecker;
import com.easemob.chat.EMChatManager;
import com.easemob.chat.EMMessage;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.io.File;
import java.nio.file.Files;
import java.util.List;

/** Values handed from one part to the next: chat context, the location, the phone's call state, the update. */
@RunWith(RobolectricTestRunner.class)
public class HandOverTest {

    /**
     * JUnit runs this after every test, failed ones included, so screens started in one case do
     * not leak into the next.
     */
    @After
    public void close() {
        Ui.closeAll();
    }

    @Test
    public void aChatFromAPageCarriesThePageAndStampsMessagesWithTheSendersOwnName() {
        // The sender's own name is stored before the chat starts. The sent message's nickName
        // attribute must equal this value, not the nickName extra, which names the other side.
        Ui.putPref("USERNAME", "李四");
        // As a conversation row opens it: "nickName" is the other side's name.
        Intent intent = new Intent().putExtra("userId", "u77").putExtra("toUserName", "王五").putExtra("nickName", "王五")
                .putExtra("content", "https://h5.recruit.example/job?jobId=1 普工");
        // The content extra is expected to prefill the input field, and userId is the key used
        // later to look up the conversation.
        ChatActivity a = Ui.start(ChatActivity.class, intent);
        assertEquals("https://h5.recruit.example/job?jobId=1 普工", Ui.text(a, R.id.et_chat_input));
        Ui.tap(a, R.id.btn_chat_send);
        // The newest message is the last element, so size() - 1 picks the one just sent; with one
        // message that is index 0.
        List<EMMessage> sent = EMChatManager.getInstance().getConversation("u77").getAllMessages();
        EMMessage last = sent.get(sent.size() - 1);
        assertEquals("李四", last.getStringAttribute("nickName", ""));
        assertEquals(EMMessage.Status.SUCCESS, last.status); // sent, not only kept in the conversation
        // An emptied input after sending shows the text was used up rather than left behind for a
        // second send.
        assertEquals("", Ui.text(a, R.id.et_chat_input));
    }

    @Test
    public void aLocationStoresTheCityItsCodeAndTheAddressUnderTheNamesTheirReadersUse() {
        // The fix is handed straight to onReceiveLocation, so no real location service takes part.
        // initLocation is called first so the helper is prepared before the fix arrives.
        LocationMyaddress helper = new LocationMyaddress();
        helper.initLocation();
        helper.onReceiveLocation(new BDLocation() {
            @Override public int getLocType() { return TypeNetWorkLocation; }
            @Override public double getLatitude() { return 31.23; }
            @Override public double getLongitude() { return 121.47; }
            @Override public String getAddrStr() { return "中国上海市黄浦区南京东路1号"; }
            @Override public String getCity() { return "上海市"; }
            @Override public String getCityCode() { return "289"; }
        });
        // One fix feeds four keys. The city goes to USERADDRESS and the city code to CITYCODE. The
        // full address string goes to both USER_ADDRESS and ADDRESS, the names their readers look
        // up.
        assertEquals("上海市", Ui.pref("USERADDRESS"));
        assertEquals("289", Ui.pref("CITYCODE"));
        assertEquals("中国上海市黄浦区南京东路1号", Ui.pref("USER_ADDRESS"));
        assertEquals("中国上海市黄浦区南京东路1号", Ui.pref("ADDRESS"));
    }

    @Test
    public void thePhoneReceiverHearsTheCallState() {
        // Asks the package manager which receivers are declared for the phone-state action, so
        // this checks the manifest declaration rather than the receiver's code.
        List<ResolveInfo> receivers = RuntimeEnvironment.getApplication().getPackageManager()
                .queryBroadcastReceivers(new Intent(TelephonyManager.ACTION_PHONE_STATE_CHANGED), 0);
        boolean found = false;
        for (ResolveInfo r : receivers) {
            // Every resolved receiver is checked instead of assuming PhoneReceiver comes first,
            // since other receivers can answer the same action.
            found |= PhoneReceiver.class.getName().equals(r.activityInfo.name);
        }
        assertTrue(found);
    }

    @Test
    public void aNewerVersionIsOfferedInTheNotificationBarAndItsPackageOpensInTheInstaller() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        // An older version is installed; the server's newest is the manifest's.
        shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName()).versionCode = 12000;
        MyResumeBaseInfoActivity a = Ui.start(MyResumeBaseInfoActivity.class, new Intent());
        UpdateChecker.checkForNotification(a, 0);
        NotificationManager nm = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
        // The check answers asynchronously, so the test waits until at least one notification is
        // posted before reading the first.
        Backend.await(() -> !shadowOf(nm).getAllNotifications().isEmpty());
        Notification n = shadowOf(nm).getAllNotifications().get(0);
        // The notification's content intent must start DownloadService with the APK address in its
        // url extra, so a tap on the notification starts the download.
        Intent download = shadowOf(n.contentIntent).getSavedIntent();
        assertEquals(DownloadService.class.getName(), download.getComponent().getClassName());
        assertEquals("https://api.recruit.example/download/recruit-1.2.11.apk", download.getStringExtra("url"));

        File apk = new File(app.getFilesDir(), "update.apk");
        // Four bytes are enough, because the test only inspects the intent that install builds for
        // the file and never parses it.
        Files.write(apk.toPath(), new byte[]{'P', 'K', 3, 4});
        while (Ui.nextStarted() != null) ;
        DownloadService.install(app, apk);
        Intent install = Ui.nextStarted();
        // The installer gets a content URI with read permission granted, not a file URI. Its path
        // must equal the file's path, and the resolver must report the package-archive MIME type.
        assertEquals("content", install.getData().getScheme());
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);
        assertEquals(apk.getPath(), install.getData().getPath());
        assertEquals("application/vnd.android.package-archive", app.getContentResolver().getType(install.getData()));
    }
}
