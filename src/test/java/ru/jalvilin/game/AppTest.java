package ru.jalvilin.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.support.v4.app.Fragment;

import com.facebook.GraphRequest;
import com.facebook.share.widget.ShareDialog;
import com.squareup.okhttp.mockwebserver.Dispatcher;
import com.squareup.okhttp.mockwebserver.MockResponse;
import com.squareup.okhttp.mockwebserver.MockWebServer;
import com.squareup.okhttp.mockwebserver.RecordedRequest;
import com.vk.sdk.VKSdk;
import com.vk.sdk.api.VKRequest;

import net.mitazo.appforsale.AFSApplication;
import net.mitazo.appforsale.database.DatabaseHelper;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ServiceController;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.concurrent.TimeUnit;

import ru.jalvilin.game.utils.CGame;

import static org.robolectric.Shadows.shadowOf;

/**
 * Each test gets a fresh database, quiz and sign-in state, and the app's server on loopback.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest {
    protected MockWebServer server = new MockWebServer();
    /**
     * What sync.php answers: by default the catalogue of the server stand-in.
     */
    protected String syncReply;

    @Before
    public void fresh() throws Exception {
        DatabaseHelper.database = null;
        CGame.getInstance().clear();
        VKSdk.logout();
        VKRequest.waiting.clear();
        GraphRequest.waiting.clear();
        ShareDialog.lastShown = null;
        syncReply = new String(Files.readAllBytes(Paths.get("stubs/server/catalog.json")), "UTF-8");
        server.setDispatcher(new Dispatcher() {
            @Override
            public MockResponse dispatch(RecordedRequest request) {
                return new MockResponse().setBody(request.getPath().endsWith("/sync.php") ? syncReply : "OK");
            }
        });
        server.start();
        AFSApplication.host = "http://127.0.0.1:" + server.getPort();
    }

    @After
    public void shutdown() throws Exception {
        server.shutdown();
    }

    /**
     * The next request the server got for that path; requests to other paths are passed over.
     */
    protected RecordedRequest request(String path) throws InterruptedException {
        RecordedRequest request;
        do {
            request = server.takeRequest(5, TimeUnit.SECONDS);
        } while (request != null && !request.getPath().equals(path));
        return request;
    }

    protected MainActivity launch() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    protected void tap(MainActivity activity, int id) {
        activity.findViewById(id).performClick();
        idle(10);
    }

    /**
     * Plays the screen the app started for a result: answers it and returns its intent.
     */
    protected Intent answer(MainActivity activity, int resultCode, Intent data) {
        Intent started = shadowOf(activity).getNextStartedActivityForResult().intent;
        shadowOf(activity).receiveResult(started, resultCode, data);
        idle(10);
        return started;
    }

    /**
     * Plays VK: the request of that method that the app is waiting on.
     */
    protected VKRequest vk(String method) {
        for (VKRequest request : VKRequest.waiting) {
            if (request.methodName.equals(method)) return request;
        }
        return null;
    }

    /**
     * The player signs in with VK as user 42 from the quiz's first screen.
     */
    protected MainActivity signInWithVk() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.vk);
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("user_id", "42").putExtra("email", "ivan@example.com"));
        vk("users.get").respond(new JSONObject("{\"response\":[{\"first_name\":\"Иван\",\"last_name\":\"Петров\"}]}"));
        idle(10);
        return activity;
    }

    protected Fragment current(MainActivity activity) {
        return activity.getSupportFragmentManager().findFragmentById(R.id.container);
    }

    protected void idle(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /**
     * Runs each service the app has started, as Android would, until it stops itself.
     */
    protected void runServices() throws Exception {
        Intent intent;
        while ((intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
            ServiceController<? extends android.app.Service> service = Robolectric.buildService(
                    Class.forName(intent.getComponent().getClassName()).asSubclass(android.app.Service.class), intent)
                    .create().startCommand(0, 1);
            for (int i = 0; i < 500 && !shadowOf(service.get()).isStoppedBySelf(); i++) {
                Thread.sleep(10);
                idle(10);
            }
            service.destroy();
            idle(10);
        }
    }
}
