/*
 * Holds a photo id and path, and handles picking and showing photos. onPickPhoto first closes the
 * photo dialog of the current Designit screen. It then uses reflection to ask the selected design
 * class whether it can take an image path, and either passes the picked string to changeImage or
 * has Picasso load it into the screen's callbackTarget. loadImage fills a thumbnail from the given
 * source, or from the app logo when that source is null.
 */
package com.aldafen.stralizer.model;

import android.view.View;
import android.widget.ImageView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import com.squareup.picasso.Picasso;
import com.squareup.picasso.RequestCreator;

public class PhotoPath {
    public String id;
    public String path;

    public PhotoPath(String id, String path) {
        this.id = id;
        this.path = path;
    }

    public void onPickPhoto(View view, String s) {
        Designit activity = Designit.instance;
        if (activity.photoDialog!=null && activity.photoDialog.isShowing()) {
            activity.photoDialog.dismiss();
        }
        //check ISCANCHANGEIMAGEFROMURIPATH
        try {
            // getDeclaredMethod finds only methods declared on that class itself, not inherited
            // ones. A missing method, a failed call or a failed cast all land in the catch block
            // and show the cannot-load toast.
            boolean isCanChangeImageFromUriPath = (boolean) activity.selectedDesign.designClass.getDeclaredMethod("isCanChangeImageFromUriPath").invoke(activity.designView);
            if (isCanChangeImageFromUriPath) {
                activity.selectedDesign.designClass.getDeclaredMethod("changeImage", String.class).invoke(activity.designView, s);
            } else {
                //load into the callback target
                Picasso.get()
                        .load(s)
                        .into(activity.callbackTarget);
            }
        } catch (Exception e) {
            activity.showToast(activity.getString(R.string.cant_load_image));
        }
    }

    public static void loadImage(ImageView imageView, String id) {
        if (id==null) {
            // With a null id, the drawable logo is shown instead, using the same 100×100
            // center-crop as a real image.
            RequestCreator request = Picasso.get().load(R.drawable.logo_stralizer);
            request.resize(100, 100);
            request.centerCrop();
            request.into(imageView);
        } else {
            RequestCreator request = Picasso.get().load(id);
            request.resize(100, 100);
            request.centerCrop();
            request.into(imageView);
        }
    }

}
