// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: sends the gallery's pick
// intent and copies the picked picture to the asked file. No crop: the gallery's picture is kept whole.
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.util.Log;

import com.jph.takephoto.model.CropOptions;
import com.jph.takephoto.model.TImage;
import com.jph.takephoto.model.TResult;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class TakePhoto {
    static final int REQUEST_PICK_FROM_GALLERY = 0x5101;
    private final TakePhotoActivity activity;
    private Uri outUri;

    TakePhoto(TakePhotoActivity activity) {
        this.activity = activity;
    }

    public void onPickFromGalleryWithCrop(Uri outUri, CropOptions options) {
        this.outUri = outUri;
        Intent intent = new Intent(Intent.ACTION_PICK);
        intent.setType("image/*");
        activity.startActivityForResult(intent, REQUEST_PICK_FROM_GALLERY);
    }

    /**
     * Here a cancelled pick or a failed copy reports nothing to the activity, and only a finished
     * copy reaches takeSuccess, while the library's activity is told through takeCancel or
     * takeFail.
     */
    void onActivityResult(int requestCode, int resultCode, Intent data) {
        if (requestCode != REQUEST_PICK_FROM_GALLERY || resultCode != Activity.RESULT_OK
                || data == null || data.getData() == null || outUri == null) {
            return;
        }
        File out = new File(outUri.getPath());
        File dir = out.getParentFile();
        if (dir != null && !dir.exists()) {
            dir.mkdirs();
        }
        InputStream in = null;
        OutputStream os = null;
        try {
            in = activity.getContentResolver().openInputStream(data.getData());
            if (in == null) {
                throw new IOException("no stream for " + data.getData());
            }
            os = new FileOutputStream(out);
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                os.write(buffer, 0, n);
            }
        } catch (IOException e) {
            Log.e("TakePhoto", "copy of the picked picture failed", e);
            return;
        } finally {
            close(in);
            close(os);
        }
        activity.takeSuccess(new TResult(new TImage(out.getPath())));
    }

    private static void close(java.io.Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (IOException ignored) {
            }
        }
    }
}
