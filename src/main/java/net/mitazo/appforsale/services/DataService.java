/*
 * An IntentService that runs server calls chosen by the intent action, handling intents one at a
 * time on its worker thread. DataServiceHelper builds those intents. Sync posts the stored
 * timestamp_x and parses the JSON reply with Gson into Sync. It passes the result to
 * DatabaseStorage.CreateDatabase and broadcasts OnUpdate. The other actions post form fields built
 * from intent extras or device data and discard the reply body.
 */
package net.mitazo.appforsale.services;

import android.app.IntentService;
import android.content.Intent;
import android.os.Build;
import android.util.Log;

import com.google.android.gms.gcm.GoogleCloudMessaging;
import com.google.android.gms.iid.InstanceID;
import com.google.gson.Gson;
import com.squareup.okhttp.FormEncodingBuilder;
import com.squareup.okhttp.OkHttpClient;
import com.squareup.okhttp.Request;
import com.squareup.okhttp.RequestBody;
import com.squareup.okhttp.Response;

import java.io.IOException;

import net.mitazo.appforsale.AFSApplication;
import net.mitazo.appforsale.api.method.Sync;
import net.mitazo.appforsale.database.DatabaseStorage;
import net.mitazo.appforsale.utils.Prefs;

public class DataService extends IntentService {

    public DataService() {
        // The name only labels the worker thread.
        super(DataServiceHelper.class.getSimpleName());
    }

    @Override
    protected void onHandleIntent(Intent intent) {
        if (intent != null){
            // Unknown actions are ignored. A null action makes the string switch throw
            // NullPointerException, so every intent must carry one.
            switch (intent.getAction()){
                case "registerDevice":
                    registerDevice();
                    break;
                case "addLead":
                    addLead(intent);
                    break;
                case "setGroup":
                    setGroup(intent);
                    break;
                case "Sync":
                    Sync();
                    break;
                // Fetches a fixed URL and logs the body. IO failures are ignored.
                case "Test":
                    try {
                            OkHttpClient client = new OkHttpClient();
                            Request request = new Request.Builder()
                                    .url("http://www.test-host.example/method/login.php")
                                    .build();
                            Response response = client.newCall(request).execute();
                            Log.e("Response", response.body().string());
                    } catch (IOException e) {

                    }

                    break;
            }

        }
    }

    /**
     * Gets a push token for the configured project number and posts it with the device serial,
     * brand and model. Any exception ends the call with no output.
     */
    private void registerDevice() {
        Log.e("Push", "host " + AFSApplication.host);
        Log.e("Push", "Регистрация " + AFSApplication.progect_number);
        InstanceID instanceID = InstanceID.getInstance(this);
        try {
            String token = instanceID.getToken(AFSApplication.progect_number, GoogleCloudMessaging.INSTANCE_ID_SCOPE, null);
            OkHttpClient client = new OkHttpClient();

            RequestBody body = new FormEncodingBuilder()
                    .add("device_type", "GOOGLE")
                    .add("device_id", Build.SERIAL)
                    .add("device_name", Build.BRAND + " " + Build.MODEL)
                    .add("device_token", token)
                    .build();

            Request request = new Request.Builder()
                    .url(AFSApplication.host+"/method/registerDevice.php")
                    .post(body)
                    .build();
            // The body is closed only to release the connection; the reply is not read.
            client.newCall(request).execute().body().close();

        } catch (Exception e) {
        }
    }

    public void Sync(){
        Log.e("Sync", "Sync "+ new Prefs(getBaseContext()).getString("timestamp_x"));
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormEncodingBuilder()
                .add("timestamp_x", new Prefs(getBaseContext()).getString("timestamp_x"))
            .build();
        Request request = new Request.Builder()
                .url(AFSApplication.host+"/method/sync.php")
                .post(body)
                .build();
        try {
            Response response = client.newCall(request).execute();
            // The body stream is parsed before it is closed.
            Sync arResult = new Gson().fromJson(response.body().charStream(), Sync.class);
            response.body().close();
            // Runs on this worker thread. OnUpdate is broadcast only if CreateDatabase finished
            // without throwing.
            new DatabaseStorage(getBaseContext()).CreateDatabase(arResult);
            sendBroadcast(new Intent("OnUpdate"));
        } catch (IOException e) {
            e.printStackTrace();
        } catch (IllegalAccessException e) {
            e.printStackTrace();
        }
    }

    /**
     * Posts the four extras that DataServiceHelper.addLead puts under the same keys.
     */
    private void addLead(Intent intent){
        OkHttpClient client = new OkHttpClient();

        RequestBody body = new FormEncodingBuilder()
                .add("LOGIN", intent.getStringExtra("LOGIN"))
                .add("EMAIL", intent.getStringExtra("EMAIL"))
                .add("NAME", intent.getStringExtra("NAME"))
                .add("LAST_NAME", intent.getStringExtra("LAST_NAME"))
                .build();

        Request request = new Request.Builder()
                .url(AFSApplication.host+"/method/addLead.php")
                .post(body)
                .build();
        try {
            client.newCall(request).execute().body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

    /**
     * Logs and posts the "login" extra.
     */
    private void setGroup(Intent intent){
        Log.e("Log", intent.getStringExtra("login"));
        OkHttpClient client = new OkHttpClient();
        RequestBody body = new FormEncodingBuilder()
                .add("login", intent.getStringExtra("login"))
            .build();
        Request request = new Request.Builder()
                .url(AFSApplication.host+"/method/setGroup.php")
                .post(body)
                .build();
        try {
            client.newCall(request).execute().body().close();
        } catch (IOException e) {
            e.printStackTrace();
        }
    }

}
