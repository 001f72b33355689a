/*
 * Plays stage two's game room through its engine view. run launches StageTwoActivity for a new
 * child and taps through the start room to the planet button, which opens the game room. The tests
 * then press grid points for up, ray and pause and step the main looper a few frames at a time.
 * Private game objects are read by reflection to check movement, pausing, the boss being hit and
 * the move to the over room.
 */
package ec.edu.ups.interactive.worlds.games.two;

import static ec.edu.ups.interactive.worlds.games.Play.child;
import static ec.edu.ups.interactive.worlds.games.Play.drawable;
import static ec.edu.ups.interactive.worlds.games.Play.field;
import static ec.edu.ups.interactive.worlds.games.Play.frames;
import static ec.edu.ups.interactive.worlds.games.Play.press;
import static ec.edu.ups.interactive.worlds.games.Play.room;
import static ec.edu.ups.interactive.worlds.games.Play.tap;
import static ec.edu.ups.interactive.worlds.games.Play.view;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.content.Intent;
import android.view.MotionEvent;

import com.elvorix.bobengine.entities.GameObject;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoObstacleAction;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.games.two.graphic.StageTwoGraphics;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

@RunWith(RobolectricTestRunner.class)
public class StageTwoTest {

    /** The planet starts a run; up moves the ship, pause freezes every moving part, the run ends. */
    @Test
    public void runPausesAndEndsInTheOverRoom() {
        StageTwoGraphics view = run();
        StageTwoGameRoom game = view.stageTwoGameRoom;

        GameObject ship = field(game, "player");
        // Down and up are sent separately so the up button stays held across the frames in
        // between.
        press(view, MotionEvent.ACTION_DOWN, 16, 48);              // hold up
        frames(10);
        press(view, MotionEvent.ACTION_UP, 16, 48);
        // Grid y grows upward, so the ship must have climbed above 40.
        assertTrue(ship.y > 40);

        tap(view, 304, 15);                                        // ray
        frames(5);
        tap(view, 48, 180);                                        // pause
        // Snapshot of every moving part's x and y, taken right after pausing.
        List<Double> still = positions(game);
        frames(60);
        // After 60 paused frames (960 ms) every position must be unchanged.
        assertEquals(still, positions(game));
        tap(view, 48, 180);                                        // resume
        frames(1);                                                 // the fireball goes on from where it stopped
        // Index 5 is the fireball's y, since positions lists the x and y of roboludi, then boss,
        // then fireball. The tolerance is 5 grid units.
        assertEquals(still.get(5), ((GameObject) field(field(game, "fireball"), "fireballObject")).y, 5);
        frames(4);
        // Four more frames after resuming must move at least one part.
        assertNotEquals(still, positions(game));

        // Bounded at 120 simulated seconds so a run that never ends fails instead of hanging.
        for (int second = 0; second < 120 && room(view) == game; second++) frames(60);
        assertSame(view.stageTwoOverRoom, room(view));
        tap(view, 160, 50);                                        // continue -> start room, scene 3
        List<GameObject> scene = field(view.stageTwoStartRoom, "listObject");
        // After a run, the second scene object shows the lit drawable.
        assertEquals(R.drawable.start_on, drawable(scene.get(1)));
        // The planet button restarts the same game room instance.
        tap(view, 160, 140);
        assertSame(game, room(view));
    }

    /** A ray that reaches the boss costs it a life and plays its hit frames (2-3). */
    @Test
    public void aRayOnTheBossCostsALifeAndFlashesIt() {
        StageTwoGraphics view = run();
        GameObject boss = field(view.stageTwoGameRoom, "boss");
        GameObject bossLives = field(view.stageTwoGameRoom, "lifeBoss");
        press(view, MotionEvent.ACTION_DOWN, 16, 48);              // climb to the boss's height
        // 24 held frames lift the ship to the boss's height.
        frames(24);
        press(view, MotionEvent.ACTION_UP, 16, 48);
        // Fires a ray every 5th pass, that is every 10 frames, and stops once lifeBoss leaves
        // frame 0. The 3000-pass bound keeps a miss from looping forever.
        for (int i = 0; i < 3000 && bossLives.frame == 0; i++) {
            if (i % 5 == 0) tap(view, 304, 15);
            frames(2);
        }
        // One hit moves the boss's life display to frame 1.
        assertEquals(1, bossLives.frame);
        assertTrue(boss.frame >= 2);
    }

    /** Start room scenes 1 -> 2 -> 3, then the planet: the game room runs. */
    private static StageTwoGraphics run() {
        StageTwoActivity activity = Robolectric.buildActivity(StageTwoActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StageTwoActivity.class).putExtra("id", child())).setup().get();
        StageTwoGraphics view = (StageTwoGraphics) view(activity);
        tap(view, 160, 50);
        tap(view, 160, 50);
        tap(view, 160, 140);
        assertSame(view.stageTwoGameRoom, room(view));
        return view;
    }

    /**
     * Order: roboludi, boss, fireball, first obstacle, then every ray, giving two entries (x, y)
     * per object.
     */
    private static List<Double> positions(StageTwoGameRoom game) {
        List<GameObject> moving = new ArrayList<>();
        moving.add(field(game, "roboludi"));
        moving.add(field(game, "boss"));
        moving.add(field(field(game, "fireball"), "fireballObject"));
        moving.add(((StageTwoObstacleAction[]) field(game, "obstacles"))[0].obstacleObject);
        for (Object ray : (Object[]) field(game, "rays")) moving.add(field(ray, "rayObject"));
        List<Double> xy = new ArrayList<>();
        for (GameObject o : moving) {
            xy.add(o.x);
            xy.add(o.y);
        }
        return xy;
    }
}
