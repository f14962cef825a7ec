// Stand-in for the photo picker's gallery screen: hands the pick to the system image picker, turns the chosen
// image into a file path (copying it into the cache when the provider gives no file) and returns the path list.
package com.wq.photo;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.provider.MediaStore;

import com.wq.photo.widget.PickConfig;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;

public class PhotoPickActivity extends Activity {
    private static final int REQUEST_SYSTEM_PICK = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (savedInstanceState == null) {
            // Unlike the library's own gallery screen, this stub ignores any pick options in the
            // starting intent and hands off to the system picker, so at most one path comes back,
            // whatever count was asked for.
            Intent pick = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            startActivityForResult(pick, REQUEST_SYSTEM_PICK);
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        String path = resultCode == RESULT_OK && data != null && data.getData() != null ? toFile(data.getData()) : null;
        if (path == null) {
            setResult(RESULT_CANCELED);
        } else {
            ArrayList<String> paths = new ArrayList<>();
            paths.add(path);
            setResult(RESULT_OK, new Intent().putStringArrayListExtra(PickConfig.EXTRA_STRING_ARRAYLIST, paths));
        }
        finish();
    }

    private String toFile(Uri uri) {
        if ("file".equals(uri.getScheme())) {
            return uri.getPath();
        }
        File out = new File(getCacheDir(), "pick_" + System.currentTimeMillis() + ".jpg");
        try (InputStream in = getContentResolver().openInputStream(uri); OutputStream os = new FileOutputStream(out)) {
            if (in == null) {
                return null;
            }
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) > 0) {
                os.write(buf, 0, n);
            }
            return out.getPath();
        } catch (Exception e) {
            return null;
        }
    }
}
