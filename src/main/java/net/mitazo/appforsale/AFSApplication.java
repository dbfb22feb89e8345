/*
 * Sets up process-wide state once at app start: initializes the VK and Facebook SDKs, copies two
 * manifest meta-data strings into static fields, then configures the global ImageLoader singleton.
 * The static fields, including mainActivity, which BaseFragment reads, are shared with the rest of
 * the app rather than passed around.
 */
package net.mitazo.appforsale;

import android.app.Application;
import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.util.Log;

import com.facebook.FacebookSdk;
import com.google.android.gms.common.ConnectionResult;
import com.google.android.gms.common.GoogleApiAvailability;
import com.nostra13.universalimageloader.core.DisplayImageOptions;
import com.nostra13.universalimageloader.core.ImageLoader;
import com.nostra13.universalimageloader.core.ImageLoaderConfiguration;
import com.vk.sdk.VKSdk;

public class AFSApplication extends Application {

    public static String host;
    public static String progect_number;
    private static final int PLAY_SERVICES_RESOLUTION_REQUEST = 9000;
    /**
     * Must be assigned before any BaseFragment creates a view whose root is an AfsViewGroup, since
     * that code calls setTitle on it.
     */
    public static AppCompatActivity mainActivity;


    @Override
    public void onCreate(){
        super.onCreate();

        VKSdk.initialize(getApplicationContext());
        FacebookSdk.sdkInitialize(getApplicationContext());

        try {

            // Only NameNotFoundException is caught here; a missing meta-data bundle or key, or a
            // value shorter than ten characters, would throw out of onCreate instead.
            ApplicationInfo ai = getBaseContext().getPackageManager().getApplicationInfo(getBaseContext().getPackageName(),
                    PackageManager.GET_META_DATA);
            Bundle aBundle = ai.metaData;

            // Drops the first ten characters, so a 15-character value leaves only its last five.
            progect_number = aBundle.getString("net.mitazo.appforsale.progect_number").substring(10);
            host = aBundle.getString("net.mitazo.appforsale.host");

        } catch (PackageManager.NameNotFoundException e) {
            Log.e("Push", e.getLocalizedMessage());
            e.printStackTrace();
        }

        // Sits after the try/catch, so image loading is configured even when the meta-data lookup
        // failed.
        initImageLoader(getApplicationContext());
    }

    /**
     * Returns true only for SUCCESS; resolvable and non-resolvable errors both lead to false.
     */
    private boolean checkPlayServices() {
        GoogleApiAvailability apiAvailability = GoogleApiAvailability.getInstance();
        int resultCode = apiAvailability.isGooglePlayServicesAvailable(this);
        if (resultCode != ConnectionResult.SUCCESS) {
            if (apiAvailability.isUserResolvableError(resultCode)) {
            } else {
                return false;
            }
            return false;
        }
        return true;
    }

    public static void initImageLoader(Context context) {
        Log.e("Log", "initImageLoader");
        ImageLoaderConfiguration.Builder config = new ImageLoaderConfiguration.Builder(context);

        // These defaults apply to every display call that passes no options of its own: cache in
        // memory and on disk, and clear the target view before loading.
        DisplayImageOptions defaultOptions = new DisplayImageOptions.Builder()
                .cacheInMemory(true)
                .cacheOnDisc(true)
                .resetViewBeforeLoading(true)
                .build();
        config.defaultDisplayImageOptions(defaultOptions);

        ImageLoader.getInstance().init(config.build());
    }



}
