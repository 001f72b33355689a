/*
 * Hosts the stage's rooms in a BobView. The constructor only stores the activity, database, user
 * and sound player. When the engine calls onCreateRooms, the three rooms are built with those same
 * objects and play begins in the start room. getDrawableId also resolves drawable names to
 * resource ids.
 */
package ec.edu.ups.interactive.worlds.games.one.graphic;

import android.content.Context;

import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.view.BobView;

import javax.microedition.khronos.opengles.GL10;

import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneOverRoom;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneStartRoom;

public class StageOneGraphics extends BobView
{
    private AppDatabase db;
    private SoundPlayer soundPlayer;
    private User user;
    private StageOneActivity stageOneActivity;

    public StageOneStartRoom stageOneStartRoom;
    public StageOneGameRoom stageOneGameRoom;
    public StageOneOverRoom stageOneOverRoom;

    public StageOneGraphics(Context context, StageOneActivity stageOneActivity, AppDatabase db, User user, SoundPlayer soundPlayer)
    {
        super(context);
        this.stageOneActivity = stageOneActivity;
        this.db = db;
        this.user = user;
        this.soundPlayer = soundPlayer;
    }

    @Override
    protected void onCreateGraphics() {getGraphicsHelper().setParameters(false, GL10.GL_LINEAR , GL10.GL_LINEAR, false);}

    @Override
    protected void onCreateRooms()
    {
        // All three rooms share the one database, user and sound player supplied by the activity,
        // and the fields keep them reachable after the switch to the start room.
        stageOneStartRoom = new StageOneStartRoom(this, stageOneActivity, db, user, soundPlayer);
        stageOneGameRoom = new StageOneGameRoom(this, stageOneActivity, db, user, soundPlayer);
        stageOneOverRoom = new StageOneOverRoom(this, stageOneActivity, db, user, soundPlayer);

        goToRoom(stageOneStartRoom);
    }

    /**
     * Looks the name up among this package's drawables, so "panel_1" yields the id of
     * R.drawable.panel_1. An unknown name returns 0.
     */
    public int getDrawableId(final String identifier) {return getResources().getIdentifier(identifier, "drawable", getContext().getPackageName());}
}
