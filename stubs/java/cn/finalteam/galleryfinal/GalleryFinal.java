// Stand-in for GalleryFinal: opens the platform's gallery or camera through PhotoPickActivity and
// hands the picked photo, copied to a file, to the callback.
package cn.finalteam.galleryfinal;

import android.app.ActivityThread;
import android.content.Context;
import android.content.Intent;

import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    static OnHanlderResultCallback sCallback;
    static int sRequestCode;

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, true, false, callback);
    }

    public static void openGallerySingle(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, false, false, callback);
    }

    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        open(requestCode, false, config != null && config.isCamera(), callback);
    }

    /**
     * This stub needs no GalleryFinal.init and starts the picker from the application context,
     * unlike the library, which reports a failure when opened before init.
     */
    private static void open(int requestCode, boolean camera, boolean withCamera, OnHanlderResultCallback callback) {
        sCallback = callback;
        sRequestCode = requestCode;
        Context context = ActivityThread.currentApplication();
        Intent intent = new Intent(context, PhotoPickActivity.class)
                .putExtra(PhotoPickActivity.EXTRA_CAMERA, camera)
                .putExtra(PhotoPickActivity.EXTRA_WITH_CAMERA, withCamera)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
