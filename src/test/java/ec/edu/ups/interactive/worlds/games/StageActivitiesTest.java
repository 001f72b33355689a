/*
 * Drives the menu and both stage activities through Robolectric to check behaviour they share.
 * This covers the sound toggle kept in shared preferences, stage one's questions dialog, and the
 * back key that opens the menu for the same child. run and start launch an activity with the
 * child's id as the "id" extra. Taps hit fixed grid points for the continue and sound buttons.
 */
package ec.edu.ups.interactive.worlds.games;

import static ec.edu.ups.interactive.worlds.games.Play.child;
import static ec.edu.ups.interactive.worlds.games.Play.db;
import static ec.edu.ups.interactive.worlds.games.Play.drawable;
import static ec.edu.ups.interactive.worlds.games.Play.field;
import static ec.edu.ups.interactive.worlds.games.Play.tap;
import static ec.edu.ups.interactive.worlds.games.Play.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.media.MediaPlayer;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RadioButton;
import android.widget.TextView;

import com.elvorix.bobengine.view.BobView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.test.Cabs;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;

@RunWith(RobolectricTestRunner.class)
public class StageActivitiesTest {
    /**
     * SOUND_X = 320*11/12 ≈ 293.3 puts the sound button near the lower right corner. Continue sits
     * at the centre, 50 units up.
     */
    private static final double SOUND_X = 320 * 11 / 12.0, SOUND_Y = 15, CONTINUE_X = 160, CONTINUE_Y = 50;

    /** The sound button pauses or plays the looping intro, flips its icon and stores the choice. */
    @Test
    public void soundChoiceIsStoredAndFollowedByTheNextScreen() {
        long id = child();
        // The controller is kept so the menu's lifecycle can later be driven to destroy.
        ActivityController<MenuActivity> menuRun = run(MenuActivity.class, id);
        MenuActivity menu = menuRun.get();
        MediaPlayer music = field(menu, "soundBackground");
        // On a fresh child no preference is stored yet, and the intro is already playing and
        // looping.
        assertTrue(music.isPlaying() && music.isLooping());

        BobView view = view(menu);
        tap(view, CONTINUE_X, CONTINUE_Y);                  // scene 2 shows the sound button
        tap(view, SOUND_X, SOUND_Y);
        assertFalse(music.isPlaying());
        // The icon is read as the last graphic given to the room's btnSound object.
        assertEquals(R.drawable.btn_sound_off, drawable(field(field(view, "room"), "btnSound")));
        // The default passed here is true, so the assertion holds only if false was actually
        // written.
        assertFalse(settings().getBoolean("sound", true));
        menuRun.pause().stop().destroy();                   // a muted track is released too
        // END is the player state after release(), so the paused track is still released on
        // destroy.
        assertEquals(ShadowMediaPlayer.State.END, shadowOf(music).getState());

        // Started after the stored choice is false, so the stage's music begins paused until the
        // button is tapped.
        StageOneActivity stageOne = start(StageOneActivity.class, id);
        MediaPlayer stageMusic = field(stageOne, "soundBackground");
        assertFalse(stageMusic.isPlaying());
        tap(view(stageOne), SOUND_X, SOUND_Y);
        assertTrue(stageMusic.isPlaying());
        // The default is false here, so true must have been written by the stage's button.
        assertTrue(settings().getBoolean("sound", false));

        StageTwoActivity stageTwo = start(StageTwoActivity.class, id);
        // Stage two follows the true value stored by stage one and starts playing.
        assertTrue(((MediaPlayer) field(stageTwo, "soundBackground")).isPlaying());
        tap(view(stageTwo), SOUND_X, SOUND_Y);
        assertFalse(((MediaPlayer) field(stageTwo, "soundBackground")).isPlaying());
        assertFalse(settings().getBoolean("sound", true));
    }

    /** With a level-2 record, continue in scene 3 shows one question of a Cabs section. */
    @Test
    public void questionsDialogShowsAQuestionAndCloses() {
        long id = child();
        // A complete level-2 record for this child, scored 10, stored before the activity starts.
        Stage stage = new Stage("today", 1, 2, true, id);
        stage.setScore(10);
        db().stageDao().insert(stage);
        BobView view = view(start(StageOneActivity.class, id));
        tap(view, CONTINUE_X, CONTINUE_Y);
        tap(view, CONTINUE_X, CONTINUE_Y);                  // scene 3

        // Two passes, each opening a fresh dialog with continue and closing it with a different
        // button.
        for (String button : new String[]{"Aceptar", "Cancelar"}) {
            tap(view, CONTINUE_X, CONTINUE_Y);
            Dialog dialog = ShadowDialog.getLatestDialog();
            assertTrue(dialog.isShowing());
            List<TextView> texts = new ArrayList<>();
            // collect walks the dialog's views depth-first. Index 0 is the field whose hint holds
            // the question, and indexes 1 to 3 hold the answers.
            collect(dialog.getWindow().getDecorView(), texts);

            boolean shown = false;
            // The test does not fix which section is shown, so it accepts a match against the
            // first question of any section, using the first string of each row.
            for (List<String[][]> section : Cabs.test) {
                String[][] question = section.get(0);
                shown |= question[0][0].equals(texts.get(0).getHint().toString())
                        && question[1][0].equals(texts.get(1).getText().toString())
                        && question[2][0].equals(texts.get(2).getText().toString())
                        && question[3][0].equals(texts.get(3).getText().toString());
            }
            assertTrue(shown);
            assertTrue(texts.get(1) instanceof RadioButton);

            for (TextView text : texts) {
                // RadioButton is a Button subclass, so it is excluded, leaving only the dialog
                // button with that label to click.
                if (text instanceof Button && !(text instanceof RadioButton) && text.getText().toString().equals(button)) {
                    text.performClick();
                }
            }
            assertFalse(dialog.isShowing());
        }
    }

    /** Back in a stage opens the menu for the same child; the menu's return closes the stage. */
    @Test
    public void backKeyOpensTheMenuForTheSameChild() {
        long id = child();
        for (Class<? extends Activity> type : List.of(StageOneActivity.class, StageTwoActivity.class)) {
            Activity stage = start(type, id);
            stage.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
            // The stage opens the menu with startActivityForResult, and the launched intent is
            // read back here.
            ShadowActivity.IntentForResult menu = shadowOf(stage).getNextStartedActivityForResult();
            assertEquals(MenuActivity.class.getName(), menu.intent.getComponent().getClassName());
            assertEquals(id, menu.intent.getLongExtra("id", -1));
            // The stage stays alive while the menu is open.
            assertFalse(stage.isFinishing());

            // The menu coming back with RESULT_CANCELED makes the stage finish.
            shadowOf(stage).receiveResult(menu.intent, Activity.RESULT_CANCELED, null);
            assertTrue(stage.isFinishing());
        }
    }

    private static <T extends Activity> T start(Class<T> type, long id) {
        return run(type, id).get();
    }

    private static <T extends Activity> ActivityController<T> run(Class<T> type, long id) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), type).putExtra("id", id);
        // setup() takes the activity through create, start and resume and makes it visible, so its
        // view has a size for taps.
        return Robolectric.buildActivity(type, intent).setup();
    }

    private static android.content.SharedPreferences settings() {
        // This is the same preferences file the sound buttons write, so the stored choice is read
        // here and shared between activities.
        return RuntimeEnvironment.getApplication().getSharedPreferences(" settings", Context.MODE_PRIVATE);
    }

    private static void collect(View view, List<TextView> texts) {
        // Recurses into every ViewGroup, adding TextViews (and their Button subclasses) in child
        // order.
        if (view instanceof TextView) texts.add((TextView) view);
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) collect(((ViewGroup) view).getChildAt(i), texts);
        }
    }
}
