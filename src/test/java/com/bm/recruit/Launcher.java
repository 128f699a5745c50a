/*
 * Walks the app screen by screen under Robolectric. start finds the launcher activity through the
 * package manager, then for each screen builds and resumes it, answers its permission requests
 * through grantPermissions, lets queued and delayed work run, optionally prints it through show,
 * and follows the next explicit intent it started. Earlier screens stay alive; nothing is finished
 * or destroyed. run takes up to five screens with printing on.
 */
package com.bm.recruit;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/**
 * The app's host under Robolectric: starts the manifest's launcher activity, runs the main looper,
 * answers permission requests as a phone would (granted), follows each activity that is started,
 * and for each screen prints its visible texts and saves a PNG under target/screens.
 * Run with `mvn -B test -Dtest=Launcher`; it is out of the default test run.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launcher {

    public static List<Activity> start(int maxScreens, boolean print) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName());
        ResolveInfo info = app.getPackageManager().resolveActivity(main, 0);
        main.setClassName(app, info.activityInfo.name);
        List<Activity> screens = new ArrayList<>();
        Intent next = main;
        while (next != null && screens.size() < maxScreens) {
            // Each screen is built from the intent that started it, so its extras reach onCreate.
            Class<? extends Activity> cls = Class.forName(next.getComponent().getClassName()).asSubclass(Activity.class);
            Activity activity = Robolectric.buildActivity(cls, next).setup().get();
            screens.add(activity);
            // Answered both before and after the looper runs, since a screen may ask in onCreate
            // or only from posted work.
            grantPermissions(activity);
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
            grantPermissions(activity);
            // The backend stand-in answers on other threads: let its answers reach the screen.
            for (long end = System.currentTimeMillis() + 3000; System.currentTimeMillis() < end; Thread.sleep(20)) {
                // idle runs only what is due now and does not advance the looper clock, so this
                // wall-clock loop just drains posts from background threads every 20ms.
                shadowOf(Looper.getMainLooper()).idle();
            }
            if (print) {
                show(activity, screens.size());
            }
            // Five seconds of looper time fire delayed posts such as timers that open the next
            // screen.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(5));
            grantPermissions(activity);
            // Started intents are taken oldest first; implicit ones without a component are
            // skipped, and are printed unless they are permission requests.
            next = shadowOf(app).getNextStartedActivity();
            while (next != null && next.getComponent() == null) {
                if (print && !"android.content.pm.action.REQUEST_PERMISSIONS".equals(next.getAction())) {
                    System.out.println("   (left the app: " + next + ")");
                }
                next = shadowOf(app).getNextStartedActivity();
            }
        }
        return screens;
    }

    private static void grantPermissions(Activity activity) {
        ShadowActivity shadow = shadowOf(activity);
        ShadowActivity.PermissionsRequest request;
        ShadowActivity.PermissionsRequest answered = null;
        // Only the most recent request is visible; answering it may make the activity ask again,
        // and the loop stops once the same request object comes back.
        while ((request = shadow.getLastRequestedPermission()) != null && request != answered) {
            answered = request;
            // Granted on the application as well, so later permission checks also succeed, not
            // just this callback.
            shadowOf(activity.getApplication()).grantPermissions(request.requestedPermissions);
            int[] results = new int[request.requestedPermissions.length];
            // One result per permission: a request for two yields two PERMISSION_GRANTED entries.
            java.util.Arrays.fill(results, PackageManager.PERMISSION_GRANTED);
            activity.onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }
    }

    private static void show(Activity activity, int number) throws Exception {
        View root = activity.getWindow().getDecorView();
        System.out.println("== screen " + number + ": " + activity.getClass().getName());
        List<String> texts = new ArrayList<>();
        collectTexts(root, texts);
        for (String text : texts) {
            System.out.println("   " + text);
        }
        // A PNG is saved only once the decor view has a non-zero size.
        if (root.getWidth() > 0 && root.getHeight() > 0) {
            Bitmap bitmap = Bitmap.createBitmap(root.getWidth(), root.getHeight(), Bitmap.Config.ARGB_8888);
            root.draw(new Canvas(bitmap));
            File dir = new File("target/screens");
            dir.mkdirs();
            // Two-digit numbering keeps files in visit order: screen 3 becomes "03-" plus the
            // activity's simple name.
            File png = new File(dir, String.format("%02d-%s.png", number, activity.getClass().getSimpleName()));
            try (FileOutputStream out = new FileOutputStream(png)) {
                // PNG is lossless and ignores the quality argument.
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("   saved " + png.getPath());
        }
    }

    /**
     * Depth-first in child order; isShown is false when the view or any ancestor is not visible,
     * so a hidden subtree is skipped whole. Buttons and edit fields are TextViews and are
     * included; blank texts are dropped.
     */
    private static void collectTexts(View view, List<String> texts) {
        if (!view.isShown()) {
            return;
        }
        if (view instanceof TextView) {
            CharSequence text = ((TextView) view).getText();
            if (text != null && text.toString().trim().length() > 0) {
                texts.add(text.toString().trim());
            }
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                collectTexts(group.getChildAt(i), texts);
            }
        }
    }

    @Test
    public void run() throws Exception {
        start(5, true);
    }
}
