/*
 * Handles incoming push messages by starting a background sync and posting a notification. Tapping
 * the notification opens MainActivity with the message's element_id, when that ID is positive.
 */
package net.mitazo.appforsale.services;

import android.app.NotificationManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.RingtoneManager;
import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.gcm.GcmListenerService;

import net.mitazo.appforsale.R;

public class MyGcmListenerService extends GcmListenerService {

    @Override
    public void onMessageReceived(String from, Bundle data) {
        Integer element_id = 0;
        Integer company_id = 0;
        // element_id arrives as a string. A non-numeric value throws NumberFormatException before
        // any sync starts.
        if (data.getString("element_id") != null) element_id = Integer.valueOf(data.getString("element_id"));
        String message = data.getString("message");
        // The sync runs later in DataService; the notification is posted without waiting for it.
        new DataServiceHelper(getBaseContext()).Sync();
        sendNotification(message, element_id, company_id);
    }


    /**
     * element_id serves as both the PendingIntent request code and the notification ID. A new
     * message for the same element replaces the old notification, and FLAG_UPDATE_CURRENT
     * refreshes its extras. Messages without an element all share ID 0.
     */
    private void sendNotification(String message, Integer element_id, Integer company_id) {
        Intent intent = new Intent();
        // The activity is resolved by class name under the app's package.
        intent.setClassName(getPackageName(), getPackageName() + ".MainActivity");
        if (element_id > 0) intent.putExtra("element_id", element_id);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        PendingIntent pendingIntent = PendingIntent.getActivity(this, element_id, intent,
                PendingIntent.FLAG_UPDATE_CURRENT);

        Uri defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(this)
                .setSmallIcon(R.drawable.ic_stat_name)
                .setTicker(message)//Текст, который отобразится в строке состояния
                .setLargeIcon(((BitmapDrawable) getPackageManager().getApplicationIcon(getApplicationInfo())).getBitmap() )//большая картинка
                .setContentTitle(getPackageManager().getApplicationLabel(getApplicationInfo()))//Заголовок уведомления
                .setContentText(message)
                .setAutoCancel(true)
                .setSound(defaultSoundUri)
                .setContentIntent(pendingIntent);
        NotificationManager notificationManager =
                (NotificationManager) getSystemService(Context.NOTIFICATION_SERVICE);
        notificationManager.notify(element_id , notificationBuilder.build());
    }
}
