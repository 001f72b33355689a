/*
 * Shows the result screen after a stage-one run. The constructor builds nine sprites and the
 * background once, and set(level, score, hasComplete) then places the panels, star rating,
 * message, earned element and continue button for that run. set has to run before the room is
 * shown, because the sprites have no graphic or position until then. Pressing continue moves to
 * the start room's stage-selection scene (3), and step keeps zooming the background in and out.
 */
package ec.edu.ups.interactive.worlds.games.one.room;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.extra.NumberDisplay;
import com.elvorix.bobengine.extra.ScrollingImage;
import com.elvorix.bobengine.sound.SoundPlayer;

import javax.microedition.khronos.opengles.GL10;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;
import ec.edu.ups.interactive.worlds.utilities.Constant;

public class StageOneOverRoom extends Room {

    private ScrollingImage background;

    private GameObject panelTop;
    private GameObject panelBottom;
    private GameObject startOne;
    private GameObject startTwo;
    private GameObject startThree;
    private GameObject textMessage;
    private GameObject textScore;
    private GameObject element;
    private GameObject btnContinue;

    private NumberDisplay score;

    private int soundClick;
    private int soundIce;
    private int soundFire;
    private int soundIntroBoss;
    private int soundCoin;

    /**
     * Direction of the background zoom in step: true grows the scale and false shrinks it.
     */
    private boolean stateBackground = true;

    private User user;

    private StageOneGraphics stageOneGraphics;
    private StageOneActivity stageOneActivity;

    private SoundPlayer soundPlayer;
    private AppDatabase db;

    public StageOneOverRoom(StageOneGraphics stageOneGraphics, StageOneActivity stageOneActivity, AppDatabase db, User user, SoundPlayer soundPlayer) {
        super(stageOneGraphics);

        this.stageOneGraphics = stageOneGraphics;
        this.stageOneActivity = stageOneActivity;
        this.db = db;
        this.user = user;
        this.soundPlayer = soundPlayer;

        // Runs once, so repeated calls to set reposition and regraph these same sprites instead of
        // creating new ones.
        initializeObjects();
    }

    public void initializeObjects() {
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);

        // SOUNDS
        soundClick = soundPlayer.newSound(R.raw.click1);
        // END SOUNDS

        panelTop = new GameObject(this);
        panelBottom = new GameObject(this);
        startOne = new GameObject(this);
        startTwo = new GameObject(this);
        startThree = new GameObject(this);
        textMessage = new GameObject(this);
        textScore = new GameObject(this);
        element = new GameObject(this);
        btnContinue = new GameObject(this);

        background = new ScrollingImage(this);

        // Selects nearest-neighbour texture filtering in the view's graphics helper
        // (GL_NEAREST_MIPMAP_NEAREST when minifying, GL_NEAREST when magnifying) before the
        // background graphic is requested.
        getView().getGraphicsHelper().setParameters(true, GL10.GL_NEAREST_MIPMAP_NEAREST, GL10.GL_NEAREST, true);

        background.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_starts));
        // Layer 1 keeps the background beneath the panels and stars (layer 3) and the continue
        // button (layer 4).
        background.transform.layer = 1;
        // The first steps therefore shrink the scale until it drops below 1.
        stateBackground = false;
    }

    /**
     * Animated variant: it splits the graphic into imageWidthFrames × imageHeightFrames frames and
     * plays animStart to animEnd at animSpeed. For example, the bottom panel uses a 2×1 sheet
     * cycling frames 0–1 at speed 1.
     */
    public void setObject(GameObject object, int image, int imageWidthFrames, int imageHeightFrames, int animSpeed, int animStart, int animEnd, double x, double y, double width, double height, int layer) {
        object.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(image), imageWidthFrames, imageHeightFrames);
        object.animate(animSpeed, animStart, animEnd);
        object.x = x;
        object.y = y;
        object.width = width; // changes the width of the object
        object.height = height; // changes the height of the object
        object.layer = layer;
        object.visible = true;
    }

    /**
     * Static variant: it shows the whole graphic pinned to frame 0 with no animate call, and it
     * also makes the object visible.
     */
    public void setObject(GameObject object, int graphic, double x, double y, double width, double height, int layer) {
        object.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(graphic));
        object.frame = 0;
        object.x = x;
        object.y = y;
        object.width = width;
        object.height = height;
        object.layer = layer;
        object.visible = true;
    }

    /**
     * Stars follow the score: 35 or more gives three, 21 to 34 gives two, 1 to 20 gives one. With
     * hasComplete true and a score of 0 or below, no branch runs, so the stars and message keep
     * their previous graphics. The element icon likewise changes only when level is 1 or 2.
     */
    public void set(int level, int score, boolean hasComplete) {
        getView().setBackgroundColor(0.1f, 0.0f, 0.1f, 1.0f);

        // Both panels span the full room width. The top one sits 15 units below the top edge and
        // the bottom one 25 units above the bottom edge, on layer 3.
        setObject(panelTop, R.drawable.panel_top, getWidth()/2, getHeight()-15, getWidth(), 40, 3);
        setObject(panelBottom, R.drawable.panel_bottom, 2,1,1,0,1, getWidth()/2, 25, getWidth(), 50, 3);

        if (score >= 35 && hasComplete) {
            // Stars sit at half width ±50 at 7/10 height, with the middle one raised to 8/10. For
            // example, a completed run with score 35 lights all three and shows text_motivation_1,
            // while 34 falls through to the two-star branch.
            setObject(startOne, R.drawable.start_on, getWidth()/2-50, getHeight()*7/10, 20, 20, 3);
            setObject(startTwo, R.drawable.start_on, getWidth()/2, getHeight()*8/10, 20, 20, 3);
            setObject(startThree, R.drawable.start_on, getWidth()/2+50, getHeight()*7/10, 20, 20, 3);
            setObject(textMessage, R.drawable.text_motivation_1, getWidth()/2, getHeight()*6/10, 100, 30, 3);
        } else if(score > 20 && hasComplete) {
            setObject(startOne, R.drawable.start_on, getWidth()/2-50, getHeight()*7/10, 20, 20, 3);
            setObject(startTwo, R.drawable.start_on, getWidth()/2, getHeight()*8/10, 20, 20, 3);
            setObject(startThree, R.drawable.start_off, getWidth()/2+50, getHeight()*7/10, 20, 20, 3);
            setObject(textMessage, R.drawable.text_motivation_2, getWidth()/2, getHeight()*6/10, 100, 30, 3);
        } else if(score > 0 && hasComplete) {
            setObject(startOne, R.drawable.start_on, getWidth()/2-50, getHeight()*7/10, 20, 20, 3);
            setObject(startTwo, R.drawable.start_off, getWidth()/2, getHeight()*8/10, 20, 20, 3);
            setObject(startThree, R.drawable.start_off, getWidth()/2+50, getHeight()*7/10, 20, 20, 3);
            setObject(textMessage, R.drawable.text_motivation_3, getWidth()/2, getHeight()*6/10, 100, 30, 3);
        } else if(!hasComplete) {
            // Reached only when hasComplete is false: all three stars are lit and the general
            // motivation text is shown, whatever the score.
            setObject(startOne, R.drawable.start_on, getWidth()/2-50, getHeight()*7/10, 20, 20, 3);
            setObject(startTwo, R.drawable.start_on, getWidth()/2, getHeight()*8/10, 20, 20, 3);
            setObject(startThree, R.drawable.start_on, getWidth()/2+50, getHeight()*7/10, 20, 20, 3);
            setObject(textMessage, R.drawable.text_motivation, getWidth()/2, getHeight()*6/10, 100, 30, 3);
        }

        if (level == 1 && hasComplete) {
            // Element icon plays frames 0–5 of a 6×1 sheet at speed 25, centred at 5/12 of the
            // height.
            setObject(element, R.drawable.element_1, 6, 1, 25, 0, 5, getWidth()/2, getHeight()*5/12, 20, 20, 3);
        } else if (level == 2 && hasComplete) {
            setObject(element, R.drawable.element_2, 6, 1, 25, 0, 5, getWidth()/2, getHeight()*5/12, 20, 20, 3);
        }

        // The continue button is a two-frame animation on layer 4, so it draws above the stars and
        // message.
        setObject(btnContinue, R.drawable.btn_continue, 2, 1, 10, 0, 1, getWidth()/2, getHeight()/4, Constant.LARGE_BUTTON_WIDTH, Constant.LARGE_BUTTON_HEIGHT, 4);
    }

    @Override
    public void newpress(int pointer) {
        // Finds the pointer on the continue button and acts only while that pointer is held. The
        // start room rebuilds scene 3 before the switch, so the selection screen reloads the saved
        // best scores.
        if (getTouch().held(getTouch().getPointerTouchingObject(btnContinue))) {
            stageOneGraphics.stageOneStartRoom.setScene(3);
            stageOneGraphics.goToRoom(stageOneGraphics.stageOneStartRoom);
        }
    }

    @Override
    public void step(double deltaTime) {
        // Each call moves the scale by a fixed 0.001 and ignores deltaTime, flipping direction
        // above 2 or below 1. A full sweep from 1 to 2 therefore takes about 1000 calls.
        if (stateBackground) {
            background.transform.scale += 0.001;
            if (background.transform.scale > 2) {
                stateBackground = false;
            }
        } else {
            background.transform.scale -= 0.001;
            if (background.transform.scale < 1) {
                stateBackground = true;
            }
        }
    }
}
