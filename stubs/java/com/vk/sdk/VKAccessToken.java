// Stand-in for the VK Android SDK (a sign-in service): the signed-in user's token.
package com.vk.sdk;

public class VKAccessToken {
    public String userId;
    public String email;

    public VKAccessToken(String userId, String email) {
        this.userId = userId;
        this.email = email;
    }
}
