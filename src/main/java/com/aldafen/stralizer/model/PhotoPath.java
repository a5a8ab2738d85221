package com.aldafen.stralizer.model;

import android.view.View;
import android.widget.ImageView;

import com.aldafen.stralizer.R;
import com.aldafen.stralizer.activity.Designit;

import imaging.ImageLoader;
import imaging.ImageRequest;

public class PhotoPath {
    public String id;
    public String path;

    public PhotoPath(String id, String path) {
        this.id = id;
        this.path = path;
    }

    /**
     * Any open dialog is dismissed first; view is not used. getDeclaredMethod finds only methods
     * declared on designClass itself, not inherited ones. If isCanChangeImageFromUriPath returns
     * true, s goes to changeImage. Otherwise s is loaded into callbackTarget. Any failure,
     * including a null boolean result, shows the cant_load_image toast.
     */
    public void onPickPhoto(View view, String s) {
        Designit activity = Designit.instance;
        if (activity.dialog!=null && activity.dialog.isShowing()) {
            activity.dialog.dismiss();
        }
        //check ISCANCHANGEIMAGEFROMURIPATH
        try {
            boolean isCanChangeImageFromUriPath = (boolean) activity.selectedDesign.designClass.getDeclaredMethod("isCanChangeImageFromUriPath").invoke(activity.designView);
            if (isCanChangeImageFromUriPath) {
                activity.selectedDesign.designClass.getDeclaredMethod("changeImage", String.class).invoke(activity.designView, s);
            } else {
                //load into the callback target
                ImageLoader.getInstance()
                        .load(s)
                        .into(activity.callbackTarget);
            }
        } catch (Exception e) {
            activity.showToast(activity.getString(R.string.cant_load_image));
        }
    }

    /**
     * A null id falls back to the logo drawable. Both branches resize to 100x100 and center-crop.
     */
    public static void loadImage(ImageView imageView, String id) {
        if (id==null) {
            ImageRequest request = new ImageRequest(ImageLoader.getInstance(), null, R.drawable.logo_stralizer);
            request.data.resize(100, 100);
            request.centerCrop();
            request.into(imageView);
        } else {
            ImageRequest request = ImageLoader.getInstance().load(id);
            request.data.resize(100, 100);
            request.centerCrop();
            request.into(imageView);
        }
    }

}
