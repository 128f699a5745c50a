/*
 * Lets an activity pick one image from the system gallery and get back a file path. A headless
 * PickFragment, found or added under TAG, launches ACTION_PICK. Its onActivityResult copies the
 * chosen content into the cache directory, wraps the path in an Intent, and passes it to the
 * activity's own onActivityResult by reflection. The activity receives PICK_REQUEST_CODE with
 * RESULT_OK and a one-element list, or RESULT_CANCELED with null data.
 */
package com.bm.recruit.rxmvp.util;

import android.app.Activity;
import android.app.Fragment;
import android.app.FragmentManager;
import android.content.Intent;
import android.net.Uri;
import android.provider.MediaStore;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.reflect.Method;
import java.util.ArrayList;

/**
 * 选图：交给系统图库挑一张，复制到缓存目录后，以请求码 PICK_REQUEST_CODE 把文件路径列表（extra "data"）
 * 交回 activity 的 onActivityResult
 */
public class PhotoGalleryUtil {
    public static final int PICK_REQUEST_CODE = 10607;
    private static final String TAG = "PhotoGalleryUtil";

    /** 裁剪、相机与列数由系统图库决定；pickMode 与 maxPickSize 为单选时只取一张 **/
    public static void openPhotoGallery(Activity activity, boolean needCrop, boolean needCamera, boolean squareCrop,
                                        int spanCount, int pickMode, int maxPickSize) {
        FragmentManager fm = activity.getFragmentManager();
        PickFragment fragment = (PickFragment) fm.findFragmentByTag(TAG);
        if (fragment == null) {
            fragment = new PickFragment();
            // The fragment is reused across calls; executePendingTransactions attaches a newly
            // added one right away, because startActivityForResult below needs it attached to the
            // activity.
            fm.beginTransaction().add(fragment, TAG).commitAllowingStateLoss();
            fm.executePendingTransactions();
        }
        Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
        intent.setType("image/*");
        fragment.startActivityForResult(intent, PICK_REQUEST_CODE);
    }

    public static class PickFragment extends Fragment {
        @Override
        public void onActivityResult(int requestCode, int resultCode, Intent data) {
            Activity activity = getActivity();
            // Results for other request codes, and results that arrive after the fragment has lost
            // its activity, are dropped.
            if (requestCode != PICK_REQUEST_CODE || activity == null) {
                return;
            }
            Intent result = null;
            if (resultCode == Activity.RESULT_OK && data != null && data.getData() != null) {
                String path = copyToCache(activity, data.getData());
                if (path != null) {
                    ArrayList<String> paths = new ArrayList<String>();
                    paths.add(path);
                    result = new Intent().putStringArrayListExtra("data", paths);
                }
            }
            // Cancelled picks, missing URIs and failed copies all reach the activity the same way:
            // RESULT_CANCELED with null data.
            deliver(activity, result == null ? Activity.RESULT_CANCELED : Activity.RESULT_OK, result);
        }

        private static String copyToCache(Activity activity, Uri uri) {
            // Any exception while opening or copying yields null, which the caller treats as a
            // cancelled pick.
            File file = new File(activity.getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
            try {
                InputStream in = activity.getContentResolver().openInputStream(uri);
                OutputStream out = new FileOutputStream(file);
                try {
                    byte[] buffer = new byte[8192];
                    int n;
                    while ((n = in.read(buffer)) > 0) {
                        out.write(buffer, 0, n);
                    }
                } finally {
                    in.close();
                    out.close();
                }
                return file.getAbsolutePath();
            } catch (Exception e) {
                return null;
            }
        }

        private static void deliver(Activity activity, int resultCode, Intent data) {
            for (Class<?> c = activity.getClass(); c != null; c = c.getSuperclass()) {
                try {
                    // getDeclaredMethod finds only methods declared on that exact class, including
                    // protected ones, so the loop climbs the superclasses until one declares
                    // onActivityResult; setAccessible allows the call when the method is not
                    // public. A missing method moves on to the superclass, and any other failure,
                    // including one thrown inside the activity's handler, is rethrown unchecked.
                    Method method = c.getDeclaredMethod("onActivityResult", int.class, int.class, Intent.class);
                    method.setAccessible(true);
                    method.invoke(activity, PICK_REQUEST_CODE, resultCode, data);
                    return;
                } catch (NoSuchMethodException ignored) {
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            }
        }
    }
}
