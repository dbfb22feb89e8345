// Stand-in for the VK Android SDK (a sign-in service): sign-in goes through an activity result answered by whoever plays the user.
package com.vk.sdk;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.vk.sdk.api.VKError;

public class VKSdk {
    public static final int VK_REQUEST_CODE = 282;
    public static final String ACTION_LOGIN = "com.vk.sdk.LOGIN";

    private static VKAccessToken token;

    public static void initialize(Context context) {
    }

    public static boolean isLoggedIn() {
        return token != null;
    }

    public static void login(Activity activity, String... scope) {
        Intent intent = new Intent(ACTION_LOGIN);
        intent.putExtra("scope", scope);
        // The VK SDK opens its own sign-in screen; this starts a bare com.vk.sdk.LOGIN intent that
        // a test must answer.
        activity.startActivityForResult(intent, VK_REQUEST_CODE);
    }

    public static boolean onActivityResult(int requestCode, int resultCode, Intent data, VKCallback<VKAccessToken> callback) {
        if (requestCode != VK_REQUEST_CODE) {
            return false;
        }
        String userId = data == null ? null : data.getStringExtra("user_id");
        if (resultCode == Activity.RESULT_OK && userId != null) {
            token = new VKAccessToken(userId, data.getStringExtra("email"));
            callback.onResult(token);
        } else {
            callback.onError(new VKError(resultCode == Activity.RESULT_CANCELED ? "Login canceled" : "Login failed"));
        }
        return true;
    }

    public static void logout() {
        token = null;
    }
}
