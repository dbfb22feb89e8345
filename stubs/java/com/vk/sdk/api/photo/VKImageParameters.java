// Stand-in for the VK Android SDK (a sign-in service): image encoding settings.
package com.vk.sdk.api.photo;

public class VKImageParameters {
    public final String format;
    public final float quality;

    private VKImageParameters(String format, float quality) {
        this.format = format;
        this.quality = quality;
    }

    public static VKImageParameters jpgImage(float quality) {
        return new VKImageParameters("jpg", quality);
    }
}
