// Stand-in for the Facebook Android SDK (sign-in and sharing service): start-up call.
package com.facebook;

import android.content.Context;

public class FacebookSdk {
    public static void sdkInitialize(Context context) {
    }
}
