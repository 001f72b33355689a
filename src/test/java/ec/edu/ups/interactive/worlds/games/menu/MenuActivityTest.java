/*
 * Walks MenuActivity's scenes by tapping grid points. Continue moves from the intro to world
 * choice and then to the world's intro, where it starts that world's stage for a result. The top
 * corners step through the two worlds with wrap-around, and the bottom-left button returns to
 * world choice at world 0. started checks the launched intent, and the final step shows the menu
 * finishing when the stage returns.
 */
package ec.edu.ups.interactive.worlds.games.menu;

import static ec.edu.ups.interactive.worlds.games.Play.child;
import static ec.edu.ups.interactive.worlds.games.Play.tap;
import static ec.edu.ups.interactive.worlds.games.Play.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.elvorix.bobengine.view.BobView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;

import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;

@RunWith(RobolectricTestRunner.class)
public class MenuActivityTest {
    /**
     * Grid points: MID is the centre x, CONTINUE the continue button's y, TOP the row of the world
     * arrows, and BOTTOM the row of the home button.
     */
    private static final double MID = 160, CONTINUE = 50, TOP = 185, BOTTOM = 15;

    /** Intro, world choice (next/back wrap over two planets), world intro, stage for result. */
    @Test
    public void continueLeadsThroughTheScenesToTheChosenWorld() {
        long id = child();
        MenuActivity menu = Robolectric.buildActivity(MenuActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), MenuActivity.class).putExtra("id", id)).setup().get();
        BobView view = view(menu);

        tap(view, MID, CONTINUE);                   // scene 1 -> 2
        tap(view, MID, CONTINUE);                   // scene 2 -> 3
        // Reaching the world intro must not launch anything yet.
        assertNull(shadowOf(menu).getNextStartedActivity());
        // The third continue launches stage one, since world 0 is chosen by default.
        Intent stage = started(menu, view, StageOneActivity.class, id);

        // 320/12 ≈ 26.7, at y 15, is the home button.
        tap(view, 320 / 12.0, BOTTOM);              // home -> scene 2, world 0
        tap(view, 300, TOP);                        // next -> world 1
        goesTo(menu, view, StageTwoActivity.class, id);
        tap(view, 320 / 12.0, BOTTOM);
        tap(view, 300, TOP);
        tap(view, 300, TOP);                        // next past the last world wraps to 0
        goesTo(menu, view, StageOneActivity.class, id);
        tap(view, 320 / 12.0, BOTTOM);
        tap(view, 20, TOP);                         // back before the first world wraps to 1
        goesTo(menu, view, StageTwoActivity.class, id);

        assertFalse(menu.isFinishing());
        // Answers the first stage launch with RESULT_CANCELED; the menu then finishes.
        shadowOf(menu).receiveResult(stage, Activity.RESULT_CANCELED, null);
        assertTrue(menu.isFinishing());
    }

    /**
     * From world choice: one continue to the world's intro, then the launching continue inside
     * started.
     */
    private static void goesTo(MenuActivity menu, BobView view, Class<?> stage, long id) {
        tap(view, MID, CONTINUE);
        started(menu, view, stage, id);
    }

    private static Intent started(MenuActivity menu, BobView view, Class<?> stage, long id) {
        tap(view, MID, CONTINUE);
        // The menu launches the stage with startActivityForResult, and the launched intent is read
        // back here.
        ShadowActivity.IntentForResult started = shadowOf(menu).getNextStartedActivityForResult();
        assertEquals(stage.getName(), started.intent.getComponent().getClassName());
        // Every stage launch uses request code 1000.
        assertEquals(1000, started.requestCode);
        assertEquals(id, started.intent.getLongExtra("id", -1));
        return started.intent;
    }
}
