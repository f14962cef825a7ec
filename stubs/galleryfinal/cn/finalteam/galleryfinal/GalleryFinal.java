// Stand-in for GalleryFinal: picks one photo from the gallery or takes one with the camera, through the system's
// picker and camera, and hands it back as a file path (PhotoInfo) to the caller's OnHanlderResultCallback with the
// caller's request code. A picked photo is copied to the edit-cache folder, a taken one saved to the photo folder.
package cn.finalteam.galleryfinal;

import android.app.Activity;
import android.app.Application;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

import cn.finalteam.galleryfinal.model.PhotoInfo;

public class GalleryFinal {
    private static CoreConfig coreConfig;
    private static Activity resumed;

    public interface OnHanlderResultCallback {
        void onHanlderSuccess(int reqeustCode, List<PhotoInfo> resultList);

        void onHanlderFailure(int requestCode, String errorMsg);
    }

    public static void init(CoreConfig config) {
        coreConfig = config;
        Application app = (Application) config.getContext().getApplicationContext();
        app.registerActivityLifecycleCallbacks(new Application.ActivityLifecycleCallbacks() {
            @Override
            public void onActivityResumed(Activity activity) {
                resumed = activity;
            }

            @Override
            public void onActivityPaused(Activity activity) {
            }

            @Override
            public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            }

            @Override
            public void onActivityStarted(Activity activity) {
            }

            @Override
            public void onActivityStopped(Activity activity) {
            }

            @Override
            public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
            }

            @Override
            public void onActivityDestroyed(Activity activity) {
                if (resumed == activity) {
                    resumed = null;
                }
            }
        });
    }

    /**
     * config is ignored: the system picker hands back one image with no editing, cropping or
     * preview, unlike GalleryFinal, which applies these FunctionConfig options in its own gallery.
     */
    public static void openGallerySingle(int requestCode, FunctionConfig config, OnHanlderResultCallback callback) {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT).setType("image/*").addCategory(Intent.CATEGORY_OPENABLE);
        open(requestCode, intent, false, callback);
    }

    public static void openCamera(int requestCode, OnHanlderResultCallback callback) {
        open(requestCode, new Intent(MediaStore.ACTION_IMAGE_CAPTURE), true, callback);
    }

    private static void open(int requestCode, Intent intent, boolean camera, OnHanlderResultCallback callback) {
        if (coreConfig == null || !(resumed instanceof FragmentActivity)) {
            if (callback != null) {
                callback.onHanlderFailure(requestCode, "GalleryFinal is not ready");
            }
            return;
        }
        PickFragment f = new PickFragment();
        f.requestCode = requestCode;
        f.intent = intent;
        f.camera = camera;
        f.callback = callback;
        ((FragmentActivity) resumed).getSupportFragmentManager().beginTransaction().add(f, "GalleryFinal" + requestCode)
                .commitAllowingStateLoss();
    }

    /** A fragment without a view that asks the system for the photo and takes the answer. */
    public static class PickFragment extends Fragment {
        int requestCode;
        Intent intent;
        boolean camera;
        OnHanlderResultCallback callback;

        @Override
        public void onCreate(Bundle savedInstanceState) {
            super.onCreate(savedInstanceState);
            if (intent == null) {
                finish();
                return;
            }
            try {
                startActivityForResult(intent, 1);
            } catch (ActivityNotFoundException e) {
                fail("no app to take the photo");
            }
        }

        @Override
        public void onActivityResult(int code, int resultCode, Intent data) {
            super.onActivityResult(code, resultCode, data);
            if (resultCode != Activity.RESULT_OK || data == null) {
                fail("canceled");
                return;
            }
            try {
                File file = camera ? saveThumbnail(data) : copy(data.getData());
                BitmapFactory.Options o = new BitmapFactory.Options();
                o.inJustDecodeBounds = true;
                BitmapFactory.decodeFile(file.getAbsolutePath(), o);
                PhotoInfo info = new PhotoInfo();
                info.setPhotoPath(file.getAbsolutePath());
                info.setWidth(o.outWidth);
                info.setHeight(o.outHeight);
                List<PhotoInfo> list = new ArrayList<>();
                list.add(info);
                OnHanlderResultCallback cb = callback;
                finish();
                if (cb != null) {
                    cb.onHanlderSuccess(requestCode, list);
                }
            } catch (IOException | RuntimeException e) {
                fail(String.valueOf(e.getMessage()));
            }
        }

        /**
         * The capture intent carries no output file, so Android returns only a small thumbnail
         * bitmap in the "data" extra, and that thumbnail is what gets saved, unlike GalleryFinal,
         * which saves the full-size photo.
         */
        private File saveThumbnail(Intent data) throws IOException {
            Bitmap bitmap = data.getExtras() == null ? null : (Bitmap) data.getExtras().get("data");
            if (bitmap == null) {
                throw new IOException("no photo");
            }
            File file = newFile(coreConfig.getTakePhotoFolder(), "IMG_");
            try (OutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
            return file;
        }

        private File copy(Uri uri) throws IOException {
            if (uri == null) {
                throw new IOException("no photo");
            }
            File file = newFile(coreConfig.getEditPhotoCacheFolder(), "PICK_");
            try (InputStream in = requireContext().getContentResolver().openInputStream(uri); OutputStream out = new FileOutputStream(file)) {
                if (in == null) {
                    throw new IOException("cannot read " + uri);
                }
                byte[] buf = new byte[8192];
                for (int n; (n = in.read(buf)) > 0; ) {
                    out.write(buf, 0, n);
                }
            }
            return file;
        }

        private File newFile(File folder, String prefix) throws IOException {
            File dir = folder;
            if (dir == null || !(dir.isDirectory() || dir.mkdirs()) || !dir.canWrite()) {
                dir = requireContext().getExternalCacheDir() != null ? requireContext().getExternalCacheDir() : requireContext().getCacheDir();
            }
            return File.createTempFile(prefix + System.currentTimeMillis(), ".jpg", dir);
        }

        private void fail(String message) {
            OnHanlderResultCallback cb = callback;
            finish();
            if (cb != null) {
                cb.onHanlderFailure(requestCode, message);
            }
        }

        private void finish() {
            callback = null;
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
        }
    }
}
