/*
 * Checks stage one's level selection, shown in scene 3 of its start room. Lit stars come from the
 * best complete stored record of each level, and level 2 opens only once level 1 has a complete
 * record. sceneThree, shared with StageOnePlayTest, launches StageOneActivity for the child and
 * taps continue twice. store writes records straight through the stage DAO, so a new activity is
 * built to show them.
 */
package ec.edu.ups.interactive.worlds.games.one;

import static ec.edu.ups.interactive.worlds.games.Play.child;
import static ec.edu.ups.interactive.worlds.games.Play.count;
import static ec.edu.ups.interactive.worlds.games.Play.db;
import static ec.edu.ups.interactive.worlds.games.Play.drawable;
import static ec.edu.ups.interactive.worlds.games.Play.field;
import static ec.edu.ups.interactive.worlds.games.Play.room;
import static ec.edu.ups.interactive.worlds.games.Play.tap;
import static ec.edu.ups.interactive.worlds.games.Play.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;

import android.content.Intent;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.List;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;

@RunWith(RobolectricTestRunner.class)
public class StageOneSelectionTest {

    /** Stars from the best complete record of each level; level 2 is locked until level 1 has one. */
    @Test
    public void sceneThreeShowsStarsAndUnlocksLevelTwo() {
        long id = child();
        AppDatabase db = db();
        StageOneGraphics view = sceneThree(id);
        // Scene objects 2 to 4 are level 1's stars, none lit for a new child.
        assertEquals(0, stars(view, 2));
        // 640/3 ≈ 213.3 is the level 2 button. Tapping it while locked starts no game, so no row
        // is inserted.
        tap(view, 640 / 3.0, 120);                       // locked level 2
        assertEquals(0, count(db, "SELECT COUNT(*) FROM stage"));

        store(db, id, 1, 20, true);                      // 20 is one star, not two
        store(db, id, 1, 50, false);                     // incomplete records give no stars
        store(db, id, 2, 21, true);
        store(db, id, 2, 35, true);                      // best: 35 is three stars
        // A fresh activity is started so the selection reflects the rows just stored.
        view = sceneThree(id);
        // Level 1's best complete record is 20, which lights one star; the incomplete 50 is
        // ignored.
        assertEquals(1, stars(view, 2));
        // Level 2's stars are objects 7 to 9, and its best complete score of 35 lights all three.
        assertEquals(3, stars(view, 7));

        tap(view, 640 / 3.0, 120);
        assertSame(view.stageOneGameRoom, room(view));
        // The stored level-2 rows are complete, so the single incomplete one is the row the new
        // game inserted.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM stage WHERE level = 2 AND complete = 0"));
    }

    /** Counts the lit stars among the three scene objects from index first. */
    private static int stars(StageOneGraphics view, int first) {
        // listObject is read by reflection; the star indexes depend on the order the start room
        // adds its objects.
        List<?> objects = field(view.stageOneStartRoom, "listObject");
        int lit = 0;
        for (int i = first; i < first + 3; i++) {
            // start_on is the drawable of a lit star.
            if (drawable(objects.get(i)) == R.drawable.start_on) lit++;
        }
        return lit;
    }

    static StageOneGraphics sceneThree(long id) {
        StageOneActivity activity = Robolectric.buildActivity(StageOneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StageOneActivity.class).putExtra("id", id)).setup().get();
        StageOneGraphics view = (StageOneGraphics) view(activity);
        tap(view, 160, 50);
        tap(view, 160, 50);
        return view;
    }

    /**
     * Inserts the row directly with a generated id, bypassing any game.
     */
    private static void store(AppDatabase db, long id, int level, int score, boolean complete) {
        Stage stage = new Stage("today", 1, level, complete, id);
        stage.setScore(score);
        db.stageDao().insert(stage);
    }
}
