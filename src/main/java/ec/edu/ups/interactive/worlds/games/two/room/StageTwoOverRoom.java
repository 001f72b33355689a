/*
 * Shows an end-of-stage screen over a pulsing star background: top and bottom panels, three star
 * icons, a message image and a continue button. The constructor stores the graphics view and sound
 * player, then initializeObjects creates the objects and loads the click sound. set must be called
 * afterwards to give the objects their images, positions and layers, because creating them sets
 * none of these. step pulses the background scale on every frame, and newpress sends the player to
 * the start room's scene 3 when the continue button is held.
 */
package ec.edu.ups.interactive.worlds.games.two.room;

import android.opengl.GLES20;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.extra.NumberDisplay;
import com.elvorix.bobengine.extra.ScrollingImage;
import com.elvorix.bobengine.sound.SoundPlayer;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.games.two.graphic.StageTwoGraphics;
import ec.edu.ups.interactive.worlds.utilities.Constant;

public class StageTwoOverRoom extends Room {

    private StageTwoGraphics stageTwoGraphics; // Opengl en juego
    private StageTwoActivity stageTwoActivity; // Comunicacion con interfaz de usuario android
    private User user;
    private SoundPlayer soundPlayer;

    private ScrollingImage background;
    private GameObject btnContinue, startOne, startTwo, startThree, textScore, textMessage, panelTop, panelBottom;
    private boolean stateBackground;
    private int soundCoin, soundFire, soundClick, soundIce, soundIntroBoss;
    private NumberDisplay score;

    public StageTwoOverRoom (StageTwoGraphics graphics, StageTwoActivity activity, User u, SoundPlayer sound){
        super(graphics);
        stateBackground = true;
        stageTwoGraphics = graphics;
        activity = activity;
        user = u;
        soundPlayer = sound;
        initializeObjects();
    }

    public void initializeObjects(){
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);
        soundClick = soundPlayer.newSound(R.raw.click1);

        panelTop = new GameObject(this);
        panelBottom = new GameObject(this);
        startOne = new GameObject(this);
        startTwo = new GameObject(this);
        startThree = new GameObject(this);
        textMessage = new GameObject(this);
        textScore = new GameObject(this);
        btnContinue = new GameObject(this);
        background = new ScrollingImage(this);
        // The helper's texture parameters are set before the background graphic is fetched; the GL
        // constants passed select nearest-texel filtering.
        getView().getGraphicsHelper().setParameters(true, GLES20.GL_NEAREST_MIPMAP_NEAREST, GLES20.GL_NEAREST, true);
        background.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_starts));
        // Layer 1 is below the layers 3 and 4 that set gives the panels, stars, message and
        // button.
        background.transform.layer = 1;

        // This replaces the true set in the constructor, so step begins by shrinking the
        // background scale.
        stateBackground = false;
    }

    /**
     * Animated variant: the image is split into columns by rows frames and cycles from firstFrame
     * to lastFrame at speed. For example, panelBottom uses a 2 by 1 sheet and plays frames 0 to 1.
     * visible is set last, so an object hidden earlier shows again.
     */
    public void setObject(GameObject sceneObject, int idImage, int columns, int rows, int speed, int firstFrame, int lastFrame, double x, double y, double width, double height, int layer){
        sceneObject.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(idImage), columns, rows);
        sceneObject.animate(speed, firstFrame, lastFrame);
        sceneObject.x = x;
        sceneObject.y = y;
        sceneObject.width = width;
        sceneObject.height = height;
        sceneObject.layer = layer;
        sceneObject.visible = true;
    }

    /**
     * Static variant: the whole image is used and the frame is held at 0.
     */
    public void setObject(GameObject sceneObject, int idImage, double x, double y, double width, double height, int layer){
        sceneObject.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(idImage));
        sceneObject.frame = 0;
        sceneObject.x = x;
        sceneObject.y = y;
        sceneObject.width = width;
        sceneObject.height = height;
        sceneObject.layer = layer;
        sceneObject.visible = true;
    }

    /**
     * Every position is derived from the room size. The stars sit at half the width minus 50, plus
     * 0 and plus 50; the outer two are at 7/10 of the height and the middle one at 8/10, so the
     * middle star sits higher.
     */
    public void set(){
        //Color rgb
        getView().setBackgroundColor(0.1f, 0, 0.1f, 1.0f);
        setObject(panelTop, R.drawable.panel_top, getWidth() / 2, getHeight() - 15, getWidth(), 40, 3);
        setObject(panelBottom, R.drawable.panel_bottom, 2,1, 1, 0, 1, getWidth() / 2, 25, getWidth(), 50, 3);
        setObject(startOne, R.drawable.start_off, getWidth() / 2 - 50, getHeight() * 7 / 10, 20, 20, 3);
        setObject(startTwo, R.drawable.start_off, getWidth() / 2,  getHeight() * 8 / 10, 20, 20, 3);
        setObject(startThree, R.drawable.start_off, getWidth() / 2 + 50,  getHeight() * 7 / 10, 20, 20, 3);
        setObject(textMessage, R.drawable.text_motivation_2, getWidth() / 2,  getHeight() * 6 / 10, 100, 30, 3);
        setObject(btnContinue, R.drawable.btn_continue,2,1, 10, 0, 1, getWidth() / 2, getHeight() / 4, Constant.LARGE_BUTTON_WIDTH, Constant.LARGE_BUTTON_HEIGHT, 4);
    }

    @Override
    public void newpress(int opc){
        // The start room is switched to scene 3 before goToRoom, so its scene objects are built
        // before it is shown.
        if(getTouch().held(getTouch().getPointerTouchingObject(btnContinue))){
            stageTwoGraphics.stageTwoStartRoom.setScene(3);
            stageTwoGraphics.goToRoom(stageTwoGraphics.stageTwoStartRoom);
        }
    }

    @Override
    public void step(double delta){
        // The scale changes by a fixed 0.001 per step and ignores delta, so the pulse speed
        // follows the frame rate. Starting from 1, the scale passes 2 after about 1000 steps and
        // then turns back down, and below 1 it turns up again.
        if(stateBackground){
            background.transform.scale = background.transform.scale +0.001;
            if(background.transform.scale > 2)
                stateBackground = false;
        }
        else{
            background.transform.scale = background.transform.scale - 0.001;
            if(background.transform.scale < 1)
                stateBackground = true;
        }
    }
}
