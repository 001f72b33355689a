/*
 * Exercises the Room database under Robolectric. Each test builds an AppDatabase named "database"
 * in open(), works through the user, stage and action DAOs, and close() releases it afterwards.
 * The stage test stores its records through saveStage, which inserts a row and then updates it. It
 * then checks that the best-score query picks only complete records that belong to the given child
 * and level.
 */
package ec.edu.ups.interactive.worlds.database;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import android.arch.persistence.room.Room;
import android.database.Cursor;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import ec.edu.ups.interactive.worlds.database.business.StageDao;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.Action;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.database.model.User;

@RunWith(RobolectricTestRunner.class)
public class DatabaseTest {
    private AppDatabase db;

    @Before
    public void open() {
        // allowMainThreadQueries is required because the tests call the DAOs directly on the test
        // thread, and Room refuses main-thread queries without it.
        db = Room.databaseBuilder(RuntimeEnvironment.getApplication(), AppDatabase.class, "database").allowMainThreadQueries().build();
    }

    @After
    public void close() {
        db.close();
    }

    @Test
    public void storedChildIsFoundAndOnlyActiveChildrenAreListed() {
        // The last constructor argument is the flag that getAllNamesUsers(true) selects on: only
        // the first user has it set, so the expected list holds one name.
        db.userDao().insertAll(new User("Ana", 7, 1, "si", true), new User("Luis", 8, 2, "no", false));
        User ana = db.userDao().findByName("Ana");
        assertEquals(7, ana.getAge());
        assertEquals("Ana", db.userDao().findById(ana.getId()).getName());
        assertEquals(Collections.singletonList("Ana"), db.userDao().getAllNamesUsers(true));
    }

    @Test
    public void bestCompleteStageOfTheLevelIsFoundAndActionsAreStored() {
        StageDao stages = db.stageDao();
        // On an empty table the query yields null rather than throwing.
        assertNull(stages.findMaxScoreForUser(1, 1, 1, true));
        // A complete record with the same score of 90 but for child 2. It must never be picked for
        // child 1.
        Stage otherChild = new Stage("hoy", 1, 1, true, 2);
        otherChild.setScore(90);
        stages.insert(otherChild);
        Stage best = saveStage(1, 90, true);
        saveStage(1, 40, true);
        // 300 is the highest score but incomplete, and the 200 record is on level 2, so both must
        // be ignored and 90 beats 40.
        saveStage(1, 300, false);
        saveStage(2, 200, true);
        Stage found = stages.findMaxScoreForUser(1, 1, 1, true);
        // Ids are compared because the other child's row also scores 90, so only the id proves the
        // child's own row was found.
        assertEquals(best.getId(), found.getId());
        assertEquals(90, found.getScore());
        assertNull(stages.findMaxScoreForUser(1, 1, 3, true));

        db.actionDao().insert(new Action(5L, "jump_obstacle", best.getId()));
        db.actionDao().insert(new Action(6L, "ray_boss", best.getId()));
        // ORDER BY id returns the actions in insertion order, so the last row is the second
        // insert.
        Cursor c = db.query("SELECT type FROM action WHERE stageId = ? ORDER BY id", new Object[]{best.getId()});
        assertEquals(2, c.getCount());
        c.moveToLast();
        assertEquals("ray_boss", c.getString(0));
        c.close();
    }

    /** As StageOneGameRoom does: insert at the start of a level, update when it ends. */
    private Stage saveStage(int level, int score, boolean complete) {
        Stage stage = new Stage("hoy", 1, level, false, 1);
        // insert returns the generated row id. Without setting it, update would match no row by
        // primary key and the score would never be stored.
        stage.setId(db.stageDao().insert(stage));
        stage.setScore(score);
        stage.setComplete(complete);
        db.stageDao().update(stage);
        return stage;
    }
}
