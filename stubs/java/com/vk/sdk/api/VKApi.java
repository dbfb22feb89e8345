// Stand-in for the VK Android SDK (a sign-in service): request factories.
package com.vk.sdk.api;

import com.vk.sdk.api.methods.VKApiUsers;
import com.vk.sdk.api.photo.VKUploadImage;

public class VKApi {
    public static VKApiUsers users() {
        return new VKApiUsers();
    }

    public static VKRequest uploadWallPhotoRequest(VKUploadImage image, long userId, int groupId) {
        return new VKRequest("photos.saveWallPhoto",
                VKParameters.from("image", image, VKApiConst.USER_ID, userId, "group_id", groupId));
    }
}
