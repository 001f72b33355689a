/*
 * Provides the OpenGL view for stage two. The constructor only stores the activity, user and sound
 * player. The engine's onCreateRooms callback later builds the start, game and over rooms from
 * them and opens the start room at scene 1. The three rooms are public fields, so code holding
 * this view can reach them.
 */
package ec.edu.ups.interactive.worlds.games.two.graphic;

import android.content.Context;
import android.opengl.GLES10;

import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.view.BobView;

import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoOverRoom;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoStartRoom;

public class StageTwoGraphics extends BobView {
    //Activity
    private StageTwoActivity stageTwoActivity;

    public StageTwoStartRoom stageTwoStartRoom;
    public StageTwoGameRoom stageTwoGameRoom;
    public StageTwoOverRoom stageTwoOverRoom;

    private User user;

    private SoundPlayer soundPlayer;


    public StageTwoGraphics(Context context, StageTwoActivity stageTwoActivity, User user, SoundPlayer soundPlayer) {
        super(context);

        this.stageTwoActivity = stageTwoActivity;
        this.user = user;
        this.soundPlayer = soundPlayer;
    }

    @Override
    protected void onCreateGraphics() {
        // Nearest filtering for both scaling directions keeps enlarged sprites pixel-sharp instead
        // of blurred.
        getGraphicsHelper().setParameters(false, GLES10.GL_NEAREST, GLES10.GL_NEAREST, false);
    }

    @Override
    protected void onCreateRooms() {
        stageTwoStartRoom = new StageTwoStartRoom(this, stageTwoActivity, user, soundPlayer);
        stageTwoGameRoom = new StageTwoGameRoom(this, stageTwoActivity, user, soundPlayer);
        stageTwoOverRoom = new StageTwoOverRoom(this, stageTwoActivity, user, soundPlayer);

        stageTwoStartRoom.setScene(1);

        goToRoom(stageTwoStartRoom);
    }

    /**
     * Looks up a drawable's resource id by file name in this app's package. Android returns 0 when
     * no such drawable exists.
     */
    public int getDrawableId(String name) {
        return getResources().getIdentifier(name, "drawable", getContext().getPackageName());
    }
}
