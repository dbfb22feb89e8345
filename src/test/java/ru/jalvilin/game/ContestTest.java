/*
 * Checks the photo contest that follows the quiz. Progress is kept in Prefs: game1 marks the quiz
 * as won, accept marks the rules as accepted, game2 counts the stages passed, and user holds the
 * login with its vk or fb prefix. MainActivity picks its first screen from these values. A photo
 * picked through ACTION_PICK is posted to the VK wall or shared on Facebook, and game2 rises only
 * after the post or share completes. The tenth stage ends the contest and queues a setGroup call
 * for the login.
 */
package ru.jalvilin.game;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import com.facebook.share.model.SharePhotoContent;
import com.facebook.share.widget.ShareDialog;

import net.mitazo.appforsale.utils.Prefs;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;

import ru.jalvilin.game.fragment.FinishFragment;
import ru.jalvilin.game.fragment.GameFragment;
import ru.jalvilin.game.fragment.PromoFragment;
import ru.jalvilin.game.fragment.StartFragment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ContestTest extends AppTest {
    private final Prefs prefs = new Prefs(RuntimeEnvironment.getApplication());
    /**
     * Any readable image file serves as the picked photo's Uri.
     */
    private final Intent photo = new Intent().setData(Uri.fromFile(new File("src/main/res/drawable/vk.png")));

    /**
     * A player signed in as user who has won the quiz, accepted the rules and passed game2 stages.
     */
    private MainActivity contestant(String user, int game2) {
        // These values are written before launch because the first screen depends on them.
        prefs.putInt("game1", 1);
        prefs.putInt("accept", 1);
        prefs.putInt("game2", game2);
        prefs.putString("user", user);
        return launch();
    }

    @Test
    public void theContestScreenShowsItsRulesAndAcceptingOpensThePhotoChoice() {
        prefs.putInt("game1", 1);
        MainActivity activity = launch();
        assertTrue(current(activity) instanceof PromoFragment);
        tap(activity, R.id.rules);
        Dialog rules = ShadowDialog.getLatestDialog();
        assertTrue(rules.isShowing());
        assertEquals("Соглашение", ((TextView) rules.findViewById(android.support.v7.appcompat.R.id.alertTitle)).getText());
        rules.dismiss();

        tap(activity, R.id.accept);
        assertEquals(1, prefs.getInt("accept"));
        assertTrue(current(activity) instanceof StartFragment);
        // Accepting the rules goes straight to the photo chooser.
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void aPhotoPostedToTheVkWallCompletesAStage() throws Exception {
        MainActivity activity = contestant("vk42", 0);
        assertTrue(current(activity) instanceof StartFragment);
        // A returning contestant is not sent to the chooser until they tap photo.
        assertNull(shadowOf(activity).getNextStartedActivityForResult());
        assertEquals("Идея 1 из 10", ((TextView) activity.findViewById(R.id.stage)).getText());

        tap(activity, R.id.photo);
        answer(activity, Activity.RESULT_OK, photo);
        // The login vk42 becomes the numeric user id 42, passed as a long.
        assertEquals(42L, vk("photos.saveWallPhoto").parameters.get("user_id"));
        vk("photos.saveWallPhoto").respond(new JSONObject("{\"response\":[{\"id\":7,\"owner_id\":42}]}"));
        idle(10);
        // The upload alone does not complete a stage; game2 only rises once wall.post answers.
        assertEquals(0, prefs.getInt("game2"));
        // The attachment is built from the upload reply, owner_id 42 and id 7, giving photo42_7.
        assertEquals("photo42_7", vk("wall.post").parameters.get("attachments"));
        vk("wall.post").respond(new JSONObject("{\"response\":{\"post_id\":3}}"));
        idle(10);
        assertEquals(1, prefs.getInt("game2"));
        assertTrue(current(activity) instanceof FinishFragment);
        // After stage 1, the finish screen shows the first background.
        assertEquals(R.drawable.bg_make_your_x_1, shadowOf(((android.widget.ImageView) activity.findViewById(R.id.bg)).getDrawable()).getCreatedFromResId());

        // start is looked up inside the container, which holds the fragment's view.
        activity.findViewById(R.id.container).findViewById(R.id.start).performClick();
        idle(10);
        assertTrue(current(activity) instanceof StartFragment);
        assertEquals(Intent.ACTION_PICK, shadowOf(activity).getNextStartedActivityForResult().intent.getAction());
    }

    @Test
    public void theTenthPhotoSharedOnFacebookEndsTheContestAndSetsTheGroup() throws Exception {
        MainActivity activity = contestant("fb7", 9);
        tap(activity, R.id.photo);
        answer(activity, Activity.RESULT_OK, photo);
        // A cancelled share leaves game2 at 9.
        answer(activity, Activity.RESULT_CANCELED, null);
        assertEquals(9, prefs.getInt("game2"));
        tap(activity, R.id.photo);
        answer(activity, Activity.RESULT_OK, photo);
        // ShareDialog.lastShown holds what the app shared, here a single photo.
        assertEquals(1, ((SharePhotoContent) ShareDialog.lastShown).getPhotos().size());
        answer(activity, Activity.RESULT_OK, new Intent());
        assertEquals(10, prefs.getInt("game2"));
        assertTrue(current(activity) instanceof FinishFragment);
        // After the tenth stage, the finish screen offers no further start.
        assertEquals(View.GONE, activity.findViewById(R.id.container).findViewById(R.id.start).getVisibility());
        runServices();
        // setGroup is sent the stored login.
        assertEquals("login=fb7", request("/method/setGroup.php").getBody().readUtf8());
    }

    @Test
    public void aRelaunchOpensTheScreenThatTheProgressCallsFor() {
        // With nothing stored, the app opens the quiz. With game1 only, it opens the promo. With
        // accept and 3 stages, it opens the start screen as the root with no back stack. With 10
        // stages, it opens the finish screen.
        assertTrue(current(launch()) instanceof GameFragment);
        prefs.putInt("game1", 1);
        assertTrue(current(launch()) instanceof PromoFragment);
        prefs.putInt("accept", 1);
        prefs.putInt("game2", 3);
        MainActivity activity = launch();
        assertTrue(current(activity) instanceof StartFragment);
        assertEquals(0, activity.getSupportFragmentManager().getBackStackEntryCount());
        prefs.putInt("game2", 10);
        assertTrue(current(launch()) instanceof FinishFragment);
    }
}
