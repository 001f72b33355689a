/*
 * An engine view for the menu. It keeps the activity, user and sound player it is given and passes
 * them on when the engine asks it to build rooms. At that point it creates the menu room and makes
 * it current, and it also resolves drawables by resource name for that room.
 */
package ec.edu.ups.interactive.worlds.games.menu.graphic;

import android.content.Context;

import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.view.BobView;

import javax.microedition.khronos.opengles.GL10;

import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.games.menu.room.MenuRoom;

public class GameMenuGraphics extends BobView{

    private MenuActivity menuActivity;

    private User user;

    private SoundPlayer soundPlayer;

    private MenuRoom menuRoom;


    public GameMenuGraphics(Context context, MenuActivity menuActivity, User user, SoundPlayer soundPlayer){
        super(context);
        this.menuActivity = menuActivity;
        this.user = user;
        this.soundPlayer = soundPlayer;
    }

    @Override
    protected void onCreateGraphics() {
        // Passes GL_NEAREST, OpenGL's nearest-neighbour mode, for both filter arguments of the
        // graphics helper.
        this.getGraphicsHelper().setParameters(false, GL10.GL_NEAREST, GL10.GL_NEAREST, false);
    }

    @Override
    protected void onCreateRooms() {
        menuRoom = new MenuRoom(this,menuActivity,user, soundPlayer);
        goToRoom(menuRoom);
    }

    /**
     * Looks up a drawable by name in this app's package, for example "planet_1"; Android's
     * getIdentifier returns 0 when no such resource exists.
     */
    public int getDrawableId(String idName){
        return getResources().getIdentifier(idName, "drawable", getContext().getPackageName());
    }
}
