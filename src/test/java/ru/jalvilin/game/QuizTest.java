/*
 * Plays the quiz through MainActivity, with the VK and Facebook sign-ins driven by AppTest's
 * helpers. After sign-in, the section screen leads down the category tree to a leaf whose
 * questions are answered by tapping. Answering all of them right leads to a win screen, where a VK
 * post or Facebook share sets game1 and opens the intro. A miss leads to a fail screen that asks
 * only the missed questions again. Sign-in also queues an addLead call built from the profile, and
 * the drawer, back and up are checked against the fragment back stack.
 */
package ru.jalvilin.game;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.view.GravityCompat;
import android.support.v4.widget.DrawerLayout;
import android.view.View;
import android.widget.TextView;

import com.facebook.GraphRequest;
import com.vk.sdk.VKSdk;

import net.mitazo.appforsale.utils.Prefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import ru.jalvilin.game.fragment.ElementFragment;
import ru.jalvilin.game.fragment.GameFragment;
import ru.jalvilin.game.fragment.IntroFragment;
import ru.jalvilin.game.fragment.PromoFragment;
import ru.jalvilin.game.fragment.SectionFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class QuizTest extends AppTest {
    /** The right answers of "Горные", the first leaf under Восток > Реки. */
    private static final int[] RIGHT = {2, 3, 4, 1, 2, 3, 1, 1};
    /**
     * ANSWERS[n] is the button for answer n; RIGHT and the tests only use values 1 to 4, so slot 0
     * is never reached.
     */
    private static final int[] ANSWERS = {R.id.answer1, R.id.answer1, R.id.answer2, R.id.answer3, R.id.answer4};

    /** From the root "Россия": Восток, then Реки, then Горные. */
    private void openGornye(MainActivity activity) {
        // Each category1 tap goes one level down: Восток, then Реки, then the leaf Горные.
        tap(activity, R.id.category1);
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());
        tap(activity, R.id.category1);
        tap(activity, R.id.category1);
        assertTrue(current(activity) instanceof ElementFragment);
        assertEquals("Россия > Восток > Реки > Горные", activity.getTitle());
        // The first level added one back stack entry, yet opening the leaf's questions leaves
        // none.
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
    }

    private void answer(MainActivity activity, int answer) {
        tap(activity, ANSWERS[answer]);
    }

    @Test
    public void signedInWithVkThePlayerWinsAndPostsTheWin() throws Exception {
        MainActivity activity = signInWithVk();
        assertTrue(current(activity) instanceof SectionFragment);
        assertEquals("Россия", activity.getTitle());
        assertEquals("Восток", ((TextView) activity.findViewById(R.id.category1_name)).getText());
        // The start view is shown at first and is hidden after 3 seconds of main looper time.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.start).getVisibility());
        idle(3000);
        assertEquals(View.GONE, activity.findViewById(R.id.start).getVisibility());

        openGornye(activity);
        assertEquals("Эта река и река Аргунь образовали Амур", ((TextView) activity.findViewById(R.id.question)).getText());
        // With every answer right, the win screen appears with its fb and vk buttons.
        for (int right : RIGHT) answer(activity, right);
        assertNotNull(activity.findViewById(R.id.fb));

        tap(activity, R.id.vk);
        // The win post attaches this wall photo, and game1 is checked only after wall.post
        // answers.
        assertEquals("photo-67194519_398619651", vk("wall.post").parameters.get("attachments"));
        vk("wall.post").respond(new JSONObject("{\"response\":{\"post_id\":1}}"));
        idle(10);
        assertEquals(1, new Prefs(activity).getInt("game1"));
        assertTrue(current(activity) instanceof IntroFragment);
        current(activity).getView().performClick();
        idle(10);
        assertTrue(current(activity) instanceof PromoFragment);
    }

    @Test
    public void aMissedAnswerShowsTheFailScreenAndATapAsksOnlyTheMissedAgain() throws Exception {
        MainActivity activity = signInWithVk();
        openGornye(activity);
        // Only question 3 is answered wrong, with 1 instead of its right answer 4.
        for (int i = 0; i < RIGHT.length; i++) answer(activity, i == 2 ? 1 : RIGHT[i]);
        // Neither a question nor the win screen's vk button is present, so the fail screen is
        // showing.
        assertNull(activity.findViewById(R.id.question));
        assertNull(activity.findViewById(R.id.vk));

        // Tapping the fail screen starts the retry, whose only question is the missed third one.
        current(activity).getView().performClick();
        idle(10);
        assertEquals("Самая большая река хребта Сихотэ-Алинь", ((TextView) activity.findViewById(R.id.question)).getText());
        answer(activity, RIGHT[2]);
        // With the missed question now right, the win screen appears.
        assertNotNull(activity.findViewById(R.id.vk));
    }

    @Test
    public void facebookSignInAddsTheLeadAndAShareOfTheWinMovesOn() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.fb);
        // The Facebook login returns user id 7, and the section screen shows before the Graph
        // profile answers.
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("user_id", "7"));
        assertTrue(current(activity) instanceof SectionFragment);
        GraphRequest.waiting.get(0).respond(new JSONObject("{\"email\":\"anna@example.com\",\"first_name\":\"Анна\",\"last_name\":\"Иванова\"}"));
        idle(10);
        // The login is stored as fb7 once the profile has arrived.
        assertEquals("fb7", new Prefs(activity).getString("user"));
        runServices();
        // Form encoding turns @ into %40 and percent-encodes the Cyrillic names as UTF-8.
        assertEquals("LOGIN=fb7&EMAIL=anna%40example.com&NAME=%D0%90%D0%BD%D0%BD%D0%B0&LAST_NAME=%D0%98%D0%B2%D0%B0%D0%BD%D0%BE%D0%B2%D0%B0",
                request("/method/addLead.php").getBody().readUtf8());

        openGornye(activity);
        for (int right : RIGHT) answer(activity, right);
        tap(activity, R.id.fb);
        // A cancelled share leaves game1 at 0, and a completed one sets it.
        answer(activity, Activity.RESULT_CANCELED, null);
        assertEquals(0, new Prefs(activity).getInt("game1"));
        tap(activity, R.id.fb);
        answer(activity, Activity.RESULT_OK, new Intent());
        assertEquals(1, new Prefs(activity).getInt("game1"));
        assertTrue(current(activity) instanceof IntroFragment);
    }

    @Test
    public void aFacebookProfileWithoutEmailSendsNoLead() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.fb);
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("user_id", "7"));
        // This profile has no email field.
        GraphRequest.waiting.get(0).respond(new JSONObject("{\"first_name\":\"Анна\",\"last_name\":\"Иванова\"}"));
        idle(10);
        assertEquals("fb7", new Prefs(activity).getString("user"));
        Intent service;
        // Drains every started service; none of them may carry the addLead action.
        while ((service = shadowOf(activity.getApplication()).getNextStartedService()) != null) {
            assertFalse("addLead".equals(service.getAction()));
        }
    }

    @Test
    public void vkSignInLeadsToTheQuizAndACancelledOneStaysPut() throws Exception {
        MainActivity activity = launch();
        tap(activity, R.id.vk);
        // A cancelled VK login leaves the player signed out, still on GameFragment, with an empty
        // user.
        answer(activity, Activity.RESULT_CANCELED, null);
        assertFalse(VKSdk.isLoggedIn());
        assertTrue(current(activity) instanceof GameFragment);
        assertEquals("", new Prefs(activity).getString("user"));

        activity = signInWithVk();
        assertEquals("vk42", new Prefs(activity).getString("user"));
        runServices();
        assertEquals("LOGIN=vk42&EMAIL=ivan%40example.com&NAME=%D0%98%D0%B2%D0%B0%D0%BD&LAST_NAME=%D0%9F%D0%B5%D1%82%D1%80%D0%BE%D0%B2",
                request("/method/addLead.php").getBody().readUtf8());
    }

    @Test
    public void aVkProfileThatArrivesWhileTheAppIsHiddenOpensTheQuizOnReturn() throws Exception {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity activity = controller.get();
        tap(activity, R.id.vk);
        answer(activity, Activity.RESULT_OK, new Intent().putExtra("user_id", "42"));
        // The activity is paused, saves its state and stops before the profile arrives.
        controller.pause().saveInstanceState(new Bundle()).stop();

        vk("users.get").respond(new JSONObject("{\"response\":[{\"first_name\":\"Иван\",\"last_name\":\"Петров\"}]}"));
        idle(10);
        // While the activity is stopped the screen stays put; the move to the section screen waits
        // for restart and resume.
        assertTrue(current(activity) instanceof GameFragment);

        controller.restart().resume();
        idle(10);
        assertTrue(current(activity) instanceof SectionFragment);
    }

    @Test
    public void backClosesTheDrawerFirstAndUpActsAsBackOverTheStack() throws Exception {
        MainActivity activity = signInWithVk();
        tap(activity, R.id.category1);
        DrawerLayout drawer = (DrawerLayout) activity.findViewById(R.id.drawer_layout);
        // Opened without animation.
        drawer.openDrawer(GravityCompat.START, false);
        activity.onBackPressed();
        // DrawerLayout closes by scrolling, so 60 frames of 16 ms, each followed by computeScroll,
        // let the close finish.
        for (int frame = 0; frame < 60; frame++) {
            idle(16);
            drawer.computeScroll();
        }
        assertFalse(drawer.isDrawerOpen(GravityCompat.START));
        // Back only closed the drawer, so the entry from the category1 tap is still on the stack.
        assertEquals(1, activity.getSupportFragmentManager().getBackStackEntryCount());

        // Up pops the back stack as back would, returning to the root that lists Восток.
        shadowOf(activity).clickMenuItem(android.R.id.home);
        idle(10);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        assertEquals("Восток", ((TextView) activity.findViewById(R.id.category1_name)).getText());
    }
}
