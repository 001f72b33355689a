/*
 * Drives the first screens under Robolectric. One test advances the main looper's clock around the
 * splash delay. The other types into MainActivity's fields, presses register, and checks the
 * stored rows, the list and the intent a tap sends. register is shared with ReportTest so that
 * every test creates children the same way.
 */
package ec.edu.ups.interactive.worlds.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.widget.EditText;
import android.widget.ListView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /** The launcher's splash shows for 1000 ms, then starts MainActivity and finishes. */
    @Test
    public void splashHandsOverToMainAfterOneSecond() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        Intent launcher = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, launcher).setup().get();

        // After 900 ms the delayed hand-over must not have happened yet. The next 100 ms bring the
        // clock to exactly 1000 ms, when it must have happened.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(900));
        assertNull(shadowOf(splash).getNextStartedActivity());

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
        assertEquals(MainActivity.class.getName(), shadowOf(splash).getNextStartedActivity().getComponent().getClassName());
        assertTrue(splash.isFinishing());
    }

    /** Jobs 2 and 3: register children (an empty field is refused), list them, tap one to play. */
    @Test
    public void registersListsAndChoosesAChild() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ListView children = main.findViewById(R.id.children);

        register(main, "Ana", "6");
        register(main, "Luis Perez", "7");
        // An empty name is refused with the missing-data toast, and the empty age below is refused
        // as well, so only Ana and Luis Perez are stored.
        register(main, "", "8");
        assertEquals(main.getString(R.string.missingData), ShadowToast.getTextOfLatestToast());
        register(main, "Eva", "");

        // A second database object on the same file name reads what the activity wrote. The count
        // of 2 assumes the file starts empty for this test.
        AppDatabase db = Room.databaseBuilder(main, AppDatabase.class, "database").allowMainThreadQueries().build();
        assertEquals(2, db.userDao().getAllUsers(true).size());
        assertEquals(2, children.getAdapter().getCount());
        // Position 1 holds the second registered name because register appends to the adapter.
        assertEquals("Luis Perez", children.getAdapter().getItem(1));

        shadowOf(children).performItemClick(1);
        Intent menu = shadowOf(main).getNextStartedActivity();
        assertEquals(MenuActivity.class.getName(), menu.getComponent().getClassName());
        // -1 is the default when the extra is absent, and it cannot equal a generated id, so a
        // missing extra fails here.
        assertEquals(db.userDao().findByName("Luis Perez").getId(), menu.getLongExtra("id", -1));
        assertEquals(7, db.userDao().findById(menu.getLongExtra("id", -1)).getAge());
    }

    /**
     * performClick runs the register listener synchronously, so the row and the list entry exist
     * when this returns.
     */
    static void register(MainActivity main, String name, String age) {
        ((EditText) main.findViewById(R.id.name)).setText(name);
        ((EditText) main.findViewById(R.id.age)).setText(age);
        main.findViewById(R.id.register).performClick();
    }
}
