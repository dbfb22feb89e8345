/*
 * Drives the catalogue side of the app through MainActivity against the loopback server that
 * AppTest sets up. Drawer items open the news list, the test-drive cities and the rules dialog.
 * Services queued by DataServiceHelper or by a push message sync with the server, and open lists
 * reload once a sync has stored its reply. Queued services only run when runServices is called, so
 * each test calls it after the action that queues them and before reading the server's requests or
 * the stored data.
 */
package ru.jalvilin.game;

import android.app.Dialog;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.design.widget.NavigationView;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.squareup.okhttp.mockwebserver.RecordedRequest;

import net.mitazo.appforsale.BaseFragment;
import net.mitazo.appforsale.services.DataServiceHelper;
import net.mitazo.appforsale.services.MyGcmListenerService;
import net.mitazo.appforsale.utils.Prefs;
import net.mitazo.appforsale.widget.ListElement;
import net.mitazo.appforsale.widget.ListSection;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import ru.jalvilin.game.fragment.TestdriveFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CatalogueTest extends AppTest {

    /**
     * Fires the menu item as if it were chosen in the drawer, then runs the main looper for 10 ms
     * so the resulting screen change takes place.
     */
    private void drawer(MainActivity activity, int item) {
        ((NavigationView) activity.findViewById(R.id.nav_view)).getMenu().performIdentifierAction(item, 0);
        idle(10);
    }

    @Test
    public void aSyncStoresTheReplySendsItsTimestampNextTimeAndReloadsOpenLists() throws Exception {
        MainActivity activity = launch();
        drawer(activity, R.id.nav_news);
        ListElement news = (ListElement) current(activity).getView();
        // No sync has run yet, so the list starts empty.
        assertEquals(0, news.getAdapter().getItemCount());

        runServices();
        // With no timestamp stored yet, the first sync sends the field empty.
        assertEquals("timestamp_x=", request("/method/sync.php").getBody().readUtf8());
        idle(10);
        assertEquals(3, news.getAdapter().getItemCount());
        // The timestamp stored from the reply is what the next sync sends.
        assertEquals("2026-12-01 10:00:00", new Prefs(activity).getString("timestamp_x"));

        new DataServiceHelper(activity).Sync();
        runServices();
        // Form encoding turns the space into %20 and each colon into %3A.
        assertEquals("timestamp_x=2026-12-01%2010%3A00%3A00", request("/method/sync.php").getBody().readUtf8());
    }

    @Test
    public void theNewsListOpensARowsDetailWithItsPicture() throws Exception {
        MainActivity activity = launch();
        runServices();
        drawer(activity, R.id.nav_news);
        assertEquals("Новости", activity.getTitle());
        RecyclerView news = (RecyclerView) current(activity).getView();
        // All three news rows from the sync are laid out as children.
        assertEquals(3, news.getChildCount());

        news.getChildAt(0).performClick();
        idle(10);
        // Opening a row pushes its detail onto the back stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Стартовал конкурс «10 идей с LADA XRAY»", activity.getTitle());
        assertTrue(current(activity) instanceof BaseFragment);
        boolean picture = false;
        // Drains every request the server got, waiting up to 2 seconds for each one, until none
        // arrives, and notes whether the row's detail picture was fetched.
        for (RecordedRequest request; (request = server.takeRequest(2, java.util.concurrent.TimeUnit.SECONDS)) != null; ) {
            picture |= request.getPath().equals("/upload/appforsale/detail/2.jpg");
        }
        assertTrue(picture);
    }

    @Test
    public void theTestDriveListsCitiesAndACityWithDealersListsThem() throws Exception {
        MainActivity activity = launch();
        drawer(activity, R.id.nav_testdrive);
        assertTrue(current(activity) instanceof TestdriveFragment);
        assertEquals("Выбор города", activity.getTitle());
        runServices();
        idle(10);
        RecyclerView cities = (RecyclerView) current(activity).getView();
        assertEquals(3, cities.getAdapter().getItemCount());

        // The third city lists 2 entries in a ListSection.
        cities.getChildAt(2).performClick();
        idle(10);
        assertEquals("Тольятти", activity.getTitle());
        assertTrue(current(activity).getView() instanceof ListSection);
        assertEquals(2, ((RecyclerView) current(activity).getView()).getAdapter().getItemCount());

        // Back returns to the city list. The first city then opens a screen that contains
        // R.id.question instead.
        activity.onBackPressed();
        idle(10);
        ((RecyclerView) current(activity).getView()).getChildAt(0).performClick();
        idle(10);
        assertTrue(activity.findViewById(R.id.question) != null);
    }

    @Test
    public void theRulesItemShowsTheAgreement() {
        MainActivity activity = launch();
        drawer(activity, R.id.nav_rules);
        // The rules item shows an alert dialog, not a fragment.
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals("Соглашение", ((TextView) rules.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
    }

    @Test
    public void aPushSyncsAndItsNotificationOpensThatNews() throws Exception {
        // Built without any activity, as for an incoming push message.
        MyGcmListenerService service = Robolectric.buildService(MyGcmListenerService.class).create().get();
        // Robolectric's package manager answers a default icon unless it is told the app's own.
        shadowOf(service.getPackageManager()).setApplicationIcon(service.getPackageName(), service.getResources().getDrawable(R.drawable.ic_launcher));
        Bundle data = new Bundle();
        // The extras arrive as strings, but the notification's intent carries element_id as an
        // int, as checked below.
        data.putString("element_id", "1");
        data.putString("message", "Новая запись");
        // runServices then runs the sync that the message started, and the message is posted as
        // notification 1.
        service.onMessageReceived("123456789012", data);
        runServices();
        NotificationManager manager = (NotificationManager) service.getSystemService(Context.NOTIFICATION_SERVICE);
        Notification notification = shadowOf(manager).getNotification(1);
        assertEquals("Новая запись", notification.extras.getString(Notification.EXTRA_TEXT));
        // getSavedIntent reads the intent wrapped in the notification's PendingIntent.
        Intent open = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals(1, open.getIntExtra("element_id", 0));

        // Launching with that intent opens element 1's news detail directly.
        MainActivity activity = Robolectric.buildActivity(MainActivity.class, open).setup().get();
        assertEquals("Стартовал конкурс «10 идей с LADA XRAY»", activity.getTitle());

        // Without element_id, the notification is posted under id 0 and its intent carries no
        // element_id extra.
        data.remove("element_id");
        service.onMessageReceived("123456789012", data);
        assertFalse(shadowOf(shadowOf(manager).getNotification(0).contentIntent).getSavedIntent().hasExtra("element_id"));
    }

    @Test
    public void theTestActionGetsTheFixedUrlAndLogsTheBody() throws Exception {
        // The default ProxySelector is JVM-wide, so it is saved here and put back in finally;
        // otherwise later tests would keep going through this proxy.
        ProxySelector system = ProxySelector.getDefault();
        // Routes every URI through the mock server acting as an HTTP proxy, so the action's fixed
        // host is reached on loopback.
        ProxySelector.setDefault(new ProxySelector() {
            @Override
            public List<Proxy> select(URI uri) {
                return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", server.getPort())));
            }

            @Override
            public void connectFailed(URI uri, SocketAddress address, IOException e) {
            }
        });
        try {
            new DataServiceHelper(RuntimeEnvironment.getApplication()).Test();
            runServices();
        } finally {
            ProxySelector.setDefault(system);
        }
        // Through a proxy, the request line holds the absolute URL, so the full address is matched
        // rather than a path.
        assertTrue(request("http://www.test-host.example/method/login.php") != null);
        // The server's default body OK is what the action logs under the Response tag.
        assertEquals("OK", ShadowLog.getLogsForTag("Response").get(0).msg);
    }
}
