/*
 * Plays stage one's level 1 through the engine view. sceneThree from StageOneSelectionTest opens
 * the level selection, and a tap starts the game room. The room inserts a stage row at once and an
 * action row for each press. The first test idles the clock until the game ends and checks the
 * stored counters and score. The second drives the boss's gravity steps directly to check the win.
 */
package ec.edu.ups.interactive.worlds.games.one;

import static ec.edu.ups.interactive.worlds.games.Play.child;
import static ec.edu.ups.interactive.worlds.games.Play.count;
import static ec.edu.ups.interactive.worlds.games.Play.db;
import static ec.edu.ups.interactive.worlds.games.Play.frames;
import static ec.edu.ups.interactive.worlds.games.Play.room;
import static ec.edu.ups.interactive.worlds.games.Play.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;

@RunWith(RobolectricTestRunner.class)
public class StageOnePlayTest {

    /** A level-1 game records presses, loses its nine lives when left alone and stores the result. */
    @Test
    public void leftAloneTheGameIsLostAndStored() {
        long id = child();
        AppDatabase db = db();
        StageOneGraphics view = StageOneSelectionTest.sceneThree(id);
        // The level 1 button sits a third of the way across the grid.
        tap(view, 320 / 3.0, 120);                                    // level 1
        // The stage row exists as soon as the game starts, before any play.
        assertEquals(1, count(db, "SELECT COUNT(*) FROM stage WHERE world = 1 AND level = 1"));
        tap(view, 16, 32);                                            // jump
        tap(view, 304, 15);                                           // ray
        tap(view, 304, 48);                                           // bomb
        // Each of the three buttons writes one action of its own type.
        assertEquals(3, count(db, "SELECT COUNT(*) FROM action WHERE type IN ('jump_obstacle', 'ray_obstacle', 'bomb_obstacle')"));

        // Runs up to 120 simulated seconds of 60 frames each and stops as soon as the room
        // changes, so a game that never ends fails instead of hanging.
        for (int second = 0; second < 120 && room(view) == view.stageOneGameRoom; second++) frames(60);
        assertSame(view.stageOneOverRoom, room(view));
        // Id 1 is the single stage row this test's game inserted.
        Stage stage = db.stageDao().findById(1);
        assertEquals(8, stage.getLives());
        assertEquals(false, stage.isComplete());
        // The stored counters match the three presses, one for each button.
        assertEquals(3, stage.getTotal_pulsations());
        assertEquals(1, stage.getPulsations_jumps());
        assertEquals(1, stage.getPulsations_weapon_1());
        assertEquals(1, stage.getPulsations_weapon_2());
        int shocks = count(db, "SELECT COUNT(*) FROM action WHERE type = 'shock_obstacle'");
        assertTrue(shocks > 0 && shocks < 9);                         // the other hits were fireballs
        // The score equals the number of collect_start and pass_obstacle actions, so each such
        // event is worth one point.
        assertEquals(count(db, "SELECT COUNT(*) FROM action WHERE type IN ('collect_start', 'pass_obstacle')"), stage.getScore());

        tap(view, 160, 50);                                           // continue -> selection, scene 3
        tap(view, 320 / 3.0, 120);
        assertSame(view.stageOneGameRoom, room(view));
        // Replaying inserts a second row rather than reusing the first.
        assertEquals(2, count(db, "SELECT COUNT(*) FROM stage"));
    }

    /** The boss falls at the ninth gravity step, not the eighth, and the game is stored as complete. */
    @Test
    public void ninthGravityStepWinsTheGame() {
        StageOneGraphics view = StageOneSelectionTest.sceneThree(child());
        tap(view, 320 / 3.0, 120);
        // Eight steps are applied at once. The 210 frames (3.36 s) that follow give the room time
        // to react, and it must still be running.
        for (int i = 0; i < 8; i++) view.stageOneGameRoom.removeGravityBoss();
        frames(210);
        assertSame(view.stageOneGameRoom, room(view));
        // The ninth step is the one that ends the game.
        view.stageOneGameRoom.removeGravityBoss();
        frames(210);
        assertSame(view.stageOneOverRoom, room(view));
        // Row 1 is this game's only stage row, now stored as complete.
        assertTrue(db().stageDao().findById(1).isComplete());
    }
}
