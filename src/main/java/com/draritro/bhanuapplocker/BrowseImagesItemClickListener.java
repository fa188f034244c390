/*
 * Handles a tap on the background picker grid: the last cell opens the system gallery, and any
 * other cell saves its bundled image as the lock-screen background.
 */
package com.draritro.bhanuapplocker;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.provider.MediaStore;
import android.view.View;
import android.widget.AdapterView;

import com.draritro.bhanuapplocker.passcode.PasscodeBaseActivity;

class BrowseImagesItemClickListener implements AdapterView.OnItemClickListener {
    final BrowseImagesActivity activity;

    BrowseImagesItemClickListener(BrowseImagesActivity activity) {
        this.activity = activity;

    }

    @Override
    public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // The last position is reserved for the gallery; the picked image comes back to the
        // activity under request code 22.
        if (position == activity.imageResources.length - 1) {

            Intent photoPickerIntent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
            activity.startActivityForResult(photoPickerIntent, 22);
        }
        else {
            Bitmap back = BitmapFactory.decodeResource(activity.getApplicationContext().getResources(), activity.imageResources[position]);
            // The passcode screen's background is reloaded only when the save succeeded, but the
            // picker closes in either case.
            if (activity.saveImage(back, "lockscreenback.jpeg"))
                PasscodeBaseActivity.loadBackground(activity.getApplicationContext());
            activity.finish();
        }
    }
}
