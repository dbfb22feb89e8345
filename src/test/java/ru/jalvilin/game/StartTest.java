/*
 * Checks start-up from launch through sync. The first screen is a GameFragment with the launch
 * view visible, and that view is gone after idle(3000). Once runServices has run, requests to
 * sync.php and registerDevice.php for a GOOGLE device must be found, and b_iblock_element must
 * hold three rows.
 */
package ru.jalvilin.game;

import android.view.View;

import net.mitazo.appforsale.database.DatabaseStorage;

import org.junit.Test;

import ru.jalvilin.game.fragment.GameFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class StartTest extends AppTest {

    @Test
    public void startShowsTheQuizEntryThenHidesTheSplashSyncsAndRegisters() throws Exception {
        MainActivity activity = launch();
        assertTrue(current(activity) instanceof GameFragment);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.launch).getVisibility());
        idle(3000);
        assertEquals(View.GONE, activity.findViewById(R.id.launch).getVisibility());

        runServices();
        assertNotNull(request("/method/sync.php"));
        String registration = request("/method/registerDevice.php").getBody().readUtf8();
        // Passing the body as the message shows it in full when a check fails.
        assertTrue(registration, registration.contains("device_type=GOOGLE"));
        assertTrue(registration, registration.contains("device_token="));
        assertEquals(3, new DatabaseStorage(activity).Query("SELECT ID FROM b_iblock_element").getCount());
    }
}
