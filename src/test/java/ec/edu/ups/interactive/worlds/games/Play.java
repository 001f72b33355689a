/*
 * Static helpers shared by the game tests. child() prepares media info and stores one active
 * child, and view, room and field reach the engine view and private fields by reflection. press
 * and tap turn grid coordinates into touch events, and frames advances the main looper's clock.
 * Grid coordinates run 0..320 across and 0..200 upward from the bottom edge of the view.
 */
package ec.edu.ups.interactive.worlds.games;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.arch.persistence.room.Room;
import android.database.Cursor;
import android.os.Looper;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.elvorix.bobengine.graphics.Graphic;
import com.elvorix.bobengine.view.BobView;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.util.ReflectionHelpers;

import java.time.Duration;

import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;

/** Shared steps for the game tests: a stored child, taps on the 320 x 200 grid, frames. */
public final class Play {
    private Play() {}

    /**
     * Each call opens a new connection to the same "database" file, so callers own it and should
     * close it.
     */
    public static AppDatabase db() {
        return Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "database")
                .allowMainThreadQueries().build();
    }

    /** Registers media info (the host's part; an hour long, since a looping 1 s track makes the shadow
     *  player double its queued messages every second) and stores one child; returns its id. */
    public static long child() {
        // The provider answers for every data source, so every MediaPlayer the activities create
        // reports a 3,600,000 ms track.
        ShadowMediaPlayer.setMediaInfoProvider(ds -> new ShadowMediaPlayer.MediaInfo(3_600_000, 0));
        AppDatabase db = db();
        db.userDao().insertAll(new User("Ana", 7, 0, null, true));
        // The id is generated on insert, so it is read back by name.
        long id = db.userDao().findByName("Ana").getId();
        // The connection is closed here; the activities under test open their own.
        db.close();
        return id;
    }

    public static BobView view(Activity activity) {
        // The engine view is the first child of the activity's content frame.
        return (BobView) ((ViewGroup) activity.findViewById(android.R.id.content)).getChildAt(0);
    }

    public static Object room(BobView view) {
        return field(view, "room");
    }

    public static <T> T field(Object owner, String name) {
        return ReflectionHelpers.getField(owner, name);
    }

    /** The drawable a GameObject was last given. */
    public static int drawable(Object gameObject) {
        return ((Graphic) field(gameObject, "graphic")).drawable;
    }

    public static void press(BobView view, int action, double x, double y) {
        // Grid to pixels, with y flipped because screen y grows downward. On a 640 x 400 view,
        // (160, 50) becomes px = 160*640/320 = 320 and py = 400 - 50*400/200 = 300.
        float px = (float) (x * view.getWidth() / 320), py = (float) (view.getHeight() - y * view.getHeight() / 200);
        long now = SystemClock.uptimeMillis();
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, action, px, py, 0));
    }

    public static void tap(BobView view, double x, double y) {
        press(view, MotionEvent.ACTION_DOWN, x, y);
        press(view, MotionEvent.ACTION_UP, x, y);
    }

    public static void frames(int n) {
        // Each frame is counted as 16 ms, so frames(60) advances the looper clock by 960 ms and
        // runs every task due in that span.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(16L * n));
    }

    public static int count(AppDatabase db, String sql) {
        // Meant for single-value queries such as COUNT(*): moveToFirst lands on the only row, and
        // try-with-resources closes the cursor.
        try (Cursor c = db.query(sql, null)) {
            c.moveToFirst();
            return c.getInt(0);
        }
    }
}
