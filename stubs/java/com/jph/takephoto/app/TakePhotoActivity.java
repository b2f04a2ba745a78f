// Stand-in for TakePhoto (com.jph.takephoto), which no registry here serves: an Activity that picks a
// picture through the device's gallery (getTakePhoto()) and reports it to takeSuccess(TResult).
package com.jph.takephoto.app;

import android.app.Activity;
import android.content.Intent;

import com.jph.takephoto.model.TResult;

public class TakePhotoActivity extends Activity {
    private TakePhoto takePhoto;

    public TakePhoto getTakePhoto() {
        if (takePhoto == null) {
            takePhoto = new TakePhoto(this);
        }
        return takePhoto;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        getTakePhoto().onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Called with the picked picture, copied to the Uri given to the pick.
     */
    public void takeSuccess(TResult result) {
    }
}
