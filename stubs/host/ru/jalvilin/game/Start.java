// Stand-in for the device that hosts the app (Robolectric plays it): starts the app's server
// stand-in, launches MainActivity, runs the services that the app starts, lets time pass, then
// prints what the screen shows and saves a screenshot to target/start.png. Run it with the
// README's start command.
package ru.jalvilin.game;

import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import net.mitazo.appforsale.database.DatabaseStorage;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.BufferedReader;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.Socket;
import java.time.Duration;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Start {

    @Test
    public void start() throws Exception {
        final Process server = new ProcessBuilder("java", "stubs/server/AppServer.java").redirectErrorStream(true).start();
        new Thread(new Runnable() {
            @Override
            public void run() {
                try (BufferedReader lines = new BufferedReader(new InputStreamReader(server.getInputStream(), "UTF-8"))) {
                    for (String line; (line = lines.readLine()) != null; ) System.out.println("Server: " + line);
                } catch (IOException closed) {
                }
            }
        }).start();
        try {
            for (int i = 0; i < 300; i++) {
                try (Socket socket = new Socket("127.0.0.1", 8765)) {
                    break;
                } catch (Exception notYet) {
                    Thread.sleep(100);
                }
            }
            MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
            Intent service;
            // Each service queued so far is created and sent one start command, always with flags
            // 0 and start id 1. No service is destroyed, and a service started after this loop
            // ends, including during the five idle seconds below, is never run. On Android, every
            // start request would reach its service, with a new start id each time.
            while ((service = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedService()) != null) {
                Robolectric.buildService(Class.forName(service.getComponent().getClassName()).asSubclass(android.app.Service.class), service)
                        .create().startCommand(0, 1);
            }
            for (int i = 0; i < 50; i++) {
                Thread.sleep(100);
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            }
            System.out.println("Title: " + activity.getTitle());
            print(activity.getWindow().getDecorView());
            Cursor news = new DatabaseStorage(activity).Query("SELECT COUNT(*) FROM b_iblock_element");
            news.moveToFirst();
            System.out.println("News rows in the database after the sync: " + news.getInt(0));
            news.close();
            View screen = activity.getWindow().getDecorView();
            Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
            screen.draw(new Canvas(bitmap));
            try (FileOutputStream out = new FileOutputStream("target/start.png")) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            }
            System.out.println("Screenshot: target/start.png");
        } finally {
            server.destroy();
        }
    }

    private static void print(View view) {
        if (!view.isShown()) return;
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            System.out.println("Screen: " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) print(((ViewGroup) view).getChildAt(i));
        }
    }
}
