// Stand-in for the VK Android SDK (a sign-in service): an image to upload.
package com.vk.sdk.api.photo;

import android.graphics.Bitmap;

public class VKUploadImage {
    public final Bitmap image;
    public final VKImageParameters params;

    public VKUploadImage(Bitmap image, VKImageParameters params) {
        this.image = image;
        this.params = params;
    }
}
