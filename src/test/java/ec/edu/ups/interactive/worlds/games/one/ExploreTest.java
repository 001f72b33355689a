package ec.edu.ups.interactive.worlds.games.one;

import static ec.edu.ups.interactive.worlds.games.Play.*;

import android.content.Intent;

import com.elvorix.bobengine.view.BobView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;

@RunWith(RobolectricTestRunner.class)
public class ExploreTest {
    @Test
    public void explore() {
        long id = child();
        StageOneActivity a = Robolectric.buildActivity(StageOneActivity.class,
                new Intent(RuntimeEnvironment.getApplication(), StageOneActivity.class).putExtra("id", id)).setup().get();
        BobView v = view(a);
        System.out.println("view " + v.getWidth() + "x" + v.getHeight() + " room " + room(v));
        frames(2);
        tap(v, 160, 50); tap(v, 160, 50); tap(v, 106, 120);
        StageOneGraphics g = (StageOneGraphics) v;
        System.out.println("room " + (room(v) == g.stageOneGameRoom));
        AppDatabase db = db();
        tap(v, 16, 32); tap(v, 304, 15); tap(v, 304, 48);
        System.out.println("actions " + count(db, "SELECT COUNT(*) FROM action"));
        for (int s = 0; s < 120; s++) {
            frames(60);
            if (room(v) != g.stageOneGameRoom) { System.out.println("ended at second " + s); break; }
        }
        System.out.println("stage lives " + count(db, "SELECT lives FROM stage") + " score " + count(db, "SELECT score FROM stage")+ " complete " + count(db, "SELECT complete FROM stage") + " actions " + count(db, "SELECT COUNT(*) FROM action"));
        System.out.println("over " + (room(v) == g.stageOneOverRoom));
    }
}
