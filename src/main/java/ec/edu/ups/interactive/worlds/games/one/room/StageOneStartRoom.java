/*
 * Runs the stage-one intro and stage-selection screen as numbered scenes. The constructor builds
 * the fixed background, panels and menu buttons, then setScene swaps in a fresh pool of scene
 * sprites. Scenes 1 and 2 show a character beside a text panel and advance with the continue
 * button. Scene 3 reads the user's saved best records for stages 1 and 2 to draw star ratings,
 * unlock the second stage and show continue. Taps in scene 3 open the game room on a stage or show
 * a random question set, and the sound button toggles background music in any scene.
 */
package ec.edu.ups.interactive.worlds.games.one.room;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.extra.ScrollingImage;
import com.elvorix.bobengine.sound.SoundPlayer;

import javax.microedition.khronos.opengles.GL10;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;
import ec.edu.ups.interactive.worlds.games.one.test.Cabs;
import ec.edu.ups.interactive.worlds.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class StageOneStartRoom extends Room {

    private ScrollingImage background;

    private GameObject panelTop;
    private GameObject panelBottom;
    private GameObject btnHome;
    private GameObject btnBack;
    private GameObject btnNext;
    private GameObject btnSound;
    private GameObject btnInfo;
    private GameObject btnContinue;

    /**
     * Holds only the current scene's sprites; it is null before the first scene and between
     * removal and rebuild. Slot indices are fixed per scene, e.g. in scene 3 slots 0–4 belong to
     * stage 1, 5–9 to stage 2, and 10–11 to the element icons.
     */
    private List<GameObject> listObject;

    /**
     * Set by setScene; selects which branch newpress runs.
     */
    private int scene = 0;

    private int soundClick;
    private int soundInit;

    private boolean stateBackground = true;
    /**
     * Becomes true once setMenu has run, so later scenes keep the menu as earlier scenes left it.
     */
    private boolean stateMenu;
    private boolean stateContinue;
    /**
     * True when a stage-1 record exists; it enables the stage-2 thumbnail tap and its rings, and
     * nothing shown here sets it back to false.
     */
    private boolean passedLevel = false;
    /**
     * True when a stage-2 record exists; it makes the continue button visible in scene 3.
     */
    private boolean stageComplete = false;

    private Stage stage;

    private StageOneGraphics stageOneGraphics;
    private StageOneActivity stageOneActivity;

    private SoundPlayer soundPlayer;
    private AppDatabase db;
    private User user;

    public StageOneStartRoom(StageOneGraphics stageOneGraphics, StageOneActivity stageOneActivity, AppDatabase db, User user, SoundPlayer soundPlayer) {
        super(stageOneGraphics);

        this.stageOneGraphics = stageOneGraphics;
        this.stageOneActivity = stageOneActivity;
        this.db = db;
        this.user = user;
        this.soundPlayer = soundPlayer;

        initializeObjects();
    }

    public void initializeObjects() {
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);

        // setScene(1) at the end of this method sets a different background colour right away.
        getView().setBackgroundColor(0.0f, 0.f, 0.1f, 1.0f);

        // SOUNDS
        soundClick = soundPlayer.newSound(R.raw.click1);
        soundInit = soundPlayer.newSound(R.raw.audio_1);
        // END SOUNDS

        background = new ScrollingImage(this);

        btnHome = new GameObject(this);
        btnBack = new GameObject(this);
        btnNext = new GameObject(this);
        btnSound = new GameObject(this);
        btnInfo = new GameObject(this);
        btnContinue = new GameObject(this);

        // The buttons must exist before setScene, because setMenu assigns their graphics.
        stateMenu = false;
        stateContinue = false;
        stateBackground = false;

        // Background and panels come first; they live outside listObject, so scene changes never
        // remove them.
        setBackground();
        setScene(1);
    }

    /**
     * Builds a new list of maxObject sprites, each visible with its animation stopped on frame 0.
     * Slots a scene never fills stay in the list without a graphic, e.g. scene 1 builds 3 but
     * fills 2.
     */
    public void createSceneObjects(int maxObject) {
        listObject = new ArrayList<>(maxObject);
        for (int i = 0; i < maxObject; i++) {
            GameObject object = new GameObject(this);
            object.visible = true;
            object.stopAnimation(0);
            listObject.add(object);
        }
    }

    /**
     * Detaches every current scene sprite from both the renderer and the room, then drops the
     * list. It does nothing when the list is null, as on the first setScene.
     */
    public void removePreviousComponents() {
        if (listObject != null) {
            for (int i = 0; i < listObject.size(); i++) {
                listObject.get(i).removeFromRenderer();
                removeComponent(listObject.get(i));
            }
            listObject.clear();
            listObject = null;
        }
    }

    /**
     * Same animated placement as the over room: an imageWidthFrames × imageHeightFrames sheet
     * playing animStart to animEnd at animSpeed.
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
     * Static placement: the whole graphic on frame 0, made visible.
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

    public void setScene(int option) {
        getView().setBackgroundColor(0.1f, 0.05f, 0.2f, 1.0f);
        // Old sprites must be removed before createSceneObjects replaces the list, otherwise they
        // would stay in the room with no reference left to remove them.
        removePreviousComponents();

        scene = option;

        if(btnContinue == null) {
            stateBackground = true;
        }

        // The menu is placed only on the first call. Visibility set by a later scene persists
        // afterwards, e.g. continue hidden by scene 3 stays hidden if scene 1 is shown again.
        if(!stateMenu) {
            setMenu();
        }

        // Pool sizes depend on the scene: 0 builds 1, 1 builds 3, 2 builds 2 and 3 builds 16. Any
        // other option, such as 4, leaves listObject null.
        switch (scene) {
            case 0:
                createSceneObjects(1);
                break;
            case 1:
                createSceneObjects(3);
                setSceneOne();
                break;
            case 2:
                createSceneObjects(2);
                setSceneTwo();
                break;
            case 3:
                createSceneObjects(16);
                setSceneThree();
                break;
        }
    }

    /**
     * Called once from initializeObjects; it creates the two panels itself and places them on
     * layer 3 above the layer-1 background.
     */
    public void setBackground() {
        panelTop = new GameObject(this);
        panelBottom = new GameObject(this);

        getView().getGraphicsHelper().setParameters(true, GL10.GL_NEAREST_MIPMAP_NEAREST, GL10.GL_NEAREST, true);

        background.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_starts));
        background.transform.layer = 1;

        setObject(panelTop, R.drawable.panel_top, getWidth()/2, getHeight()-15, getWidth(), 40, 3);
        setObject(panelBottom, R.drawable.panel_bottom, 2,1,1,0,1, getWidth()/2, 25, getWidth(), 50, 3);
    }

    /**
     * Puts back and next at the top corners, home and sound at the bottom corners, info at the
     * bottom centre and continue at quarter height, all on layer 4. The sound icon matches the
     * activity's current music state.
     */
    public void setMenu() {
        // MENU
        setObject(btnBack, R.drawable.btn_back, getWidth()/16, getHeight()-15, 25, 25, 4);
        setObject(btnNext, R.drawable.btn_next, getWidth()*15/16, getHeight()-15, 25, 25, 4);
        setObject(btnHome, R.drawable.btn_menu, getWidth()/12, 15, 25, 25, 4);

        if(stageOneActivity.getStageSoundBackground()) {
            setObject(btnSound, R.drawable.btn_sound_on, getWidth()*11/12, 15, 25, 25, 4);
        } else {
            setObject(btnSound, R.drawable.btn_sound_off, getWidth()*11/12, 15, 25, 25, 4);
        }

        setObject(btnInfo, R.drawable.btn_info, getWidth()/2, 15, 25, 25, 4);
        setObject(btnContinue, R.drawable.btn_continue, 2, 1, 10, 0, 1, getWidth()/2, getHeight()/4, Constant.LARGE_BUTTON_WIDTH, Constant.LARGE_BUTTON_HEIGHT, 4);
        stateMenu = true;
        // END MENU
    }

    public void setSceneOne() {
        // The character plays frames 0–3 of a 4×1 sheet at speed 10 on the left quarter, with the
        // text panel on the right.
        setObject(listObject.get(0), R.drawable.roboludi, 4,1,10,0,3, getWidth()/4, getHeight()/2 + 20, 50, 80, 4);
        setObject(listObject.get(1), R.drawable.texto4, getWidth()*3/4 - 20, getHeight()/2 + 20, 170, 100, 4);

        btnBack.visible = false;
        btnNext.visible = false;
    }

    public void setSceneTwo() {
        // Same layout as scene one, with a different text graphic.
        setObject(listObject.get(0), R.drawable.roboludi, 4,1,10,0,3, getWidth()/4, getHeight()/2 + 20, 50, 80, 4);
        setObject(listObject.get(1), R.drawable.texto5, getWidth()*3/4 - 20, getHeight()/2 + 20, 170, 100, 4);

        btnBack.visible = false;
        btnNext.visible = false;
    }

    public void setSceneThree() {
        // Looks up the user's best record with arguments 1, 1, true; a null result leaves
        // passedLevel unchanged and stage 1 with no lit stars.
        stage = db.stageDao().findMaxScoreForUser(user.getId(), 1, 1, true);

        if(stage != null) {
            passedLevel = true;
            setObject(listObject.get(10), R.drawable.element_1, 6, 1, 25, 0, 5, getWidth()*3/12, getHeight()/2, 20, 30, 4);
        }

        // Thumbnail, rings and three unlit stars are drawn first, and the branch below overwrites
        // some stars with lit ones.
        setObject(listObject.get(0), R.drawable.stage1, getWidth()/3, getHeight()/2 + 20, 80, 80, 3);
        setObject(listObject.get(1), R.drawable.rings, 2,1,5,0,1, getWidth()/3, getHeight()/2 - 25, 60, 30, 4);
        setObject(listObject.get(2), R.drawable.start_off, getWidth()/3 - 20, getHeight()/2 + 55, 15, 15, 4);
        setObject(listObject.get(3), R.drawable.start_off, getWidth()/3, getHeight()/2 + 60, 15, 15, 4);
        setObject(listObject.get(4), R.drawable.start_off, getWidth()/3 + 20, getHeight()/2 + 55, 15, 15, 4);

        // For example, a score of 28 fails ≥35 but passes >20, lighting slots 2 and 3 while slot 4
        // stays off. A record with score 0 or below lights none.
        if(stage != null && stage.getScore() >= 35) {
            setObject(listObject.get(2), R.drawable.start_on, getWidth()/3 - 20, getHeight()/2 + 55, 15, 15, 4);
            setObject(listObject.get(3), R.drawable.start_on, getWidth()/3, getHeight()/2 + 60, 15, 15, 4);
            setObject(listObject.get(4), R.drawable.start_on, getWidth()/3 + 20, getHeight()/2 + 55, 15, 15, 4);
        } else if(stage != null && stage.getScore() > 20) {
            setObject(listObject.get(2), R.drawable.start_on, getWidth()/3 - 20, getHeight()/2 + 55, 15, 15, 4);
            setObject(listObject.get(3), R.drawable.start_on, getWidth()/3, getHeight()/2 + 60, 15, 15, 4);
        } else if((stage != null && stage.getScore() > 0)) {
            setObject(listObject.get(2), R.drawable.start_on, getWidth()/3 - 20, getHeight()/2 + 55, 15, 15, 4);
        }

        // Reuses the stage field; the same query with the third argument changed from 1 to 2
        // drives the right-hand thumbnail and slots 7–9.
        stage = db.stageDao().findMaxScoreForUser(user.getId(), 1, 2, true);

        if(stage != null) {
            stageComplete = true;
            setObject(listObject.get(11), R.drawable.element_2, 6, 1, 25, 0, 5, getWidth()*9/12, getHeight()/2, 20, 30, 4);
        }

        setObject(listObject.get(5), R.drawable.stage2, getWidth()*2/3, getHeight()/2 + 20, 80, 80, 3);

        // Rings under the second thumbnail appear only once a stage-1 record exists, which matches
        // the tap gate in newpress.
        if(passedLevel) {
            setObject(listObject.get(6), R.drawable.rings, 2, 1, 5, 0, 1, getWidth() * 2 / 3, getHeight() / 2 - 25, 60, 30, 4);
        }

        setObject(listObject.get(7), R.drawable.start_off, getWidth()*2/3 - 20, getHeight()/2 + 55, 15, 15, 4);
        setObject(listObject.get(8), R.drawable.start_off, getWidth()*2/3, getHeight()/2 + 60, 15, 15, 4);
        setObject(listObject.get(9), R.drawable.start_off, getWidth()*2/3 + 20, getHeight()/2 + 55, 15, 15, 4);


        if(stage != null && stage.getScore() >= 35) {
            setObject(listObject.get(7), R.drawable.start_on, getWidth()*2/3 - 20, getHeight()/2 + 55, 15, 15, 4);
            setObject(listObject.get(8), R.drawable.start_on, getWidth()*2/3, getHeight()/2 + 60, 15, 15, 4);
            setObject(listObject.get(9), R.drawable.start_on, getWidth()*2/3 + 20, getHeight()/2 + 55, 15, 15, 4);
        } else if(stage != null && stage.getScore() > 20) {
            setObject(listObject.get(7), R.drawable.start_on, getWidth()*2/3 - 20, getHeight()/2 + 55, 15, 15, 4);
            setObject(listObject.get(8), R.drawable.start_on, getWidth()*2/3, getHeight()/2 + 60, 15, 15, 4);
        } else if((stage != null && stage.getScore() > 0)) {
            setObject(listObject.get(7), R.drawable.start_on, getWidth()*2/3 - 20, getHeight()/2 + 55, 15, 15, 4);
        }

        btnBack.visible = false;
        btnNext.visible = false;

        // The continue button in scene 3 only shows after a stage-2 record exists.
        if(stageComplete) {
            btnContinue.visible = true;
        } else {
            btnContinue.visible = false;
        }
    }

    /**
     * Redraws slot 9 as an unlit star at its scene-3 position. It needs a list of at least ten
     * slots, which only scene 3's pool has; other pools make get(9) throw.
     */
    public void setSceneFour() {
        setObject(listObject.get(9), R.drawable.start_off, 20 + getWidth()*2/3, getHeight()/2 + 55, 15, 15, 4);
    }

    @Override
    public void newpress(int pointer) {
        // Any exception from touch handling is printed and swallowed, so a failed tap does not
        // propagate out of newpress.
        try {
            switch (scene) {
                case 1:
                    // Scenes 1 and 2 each advance by one scene on continue, playing the click
                    // sound first.
                    if(btnContinue != null) {
                        if (getTouch().objectTouched(btnContinue)) {
                            soundPlayer.play(soundClick);
                            setScene(2);
                        }
                    }
                    break;
                case 2:
                    if (btnContinue != null) {
                        if (getTouch().objectTouched(btnContinue)) {
                            soundPlayer.play(soundClick);
                            setScene(3);
                        }
                    }
                    break;
                case 3:
                    if(listObject.get(0) != null) {
                        // Stage 1 is always playable: tapping its thumbnail tells the game room to
                        // load stage 1, then switches to it.
                        if (getTouch().objectTouched(listObject.get(0))) {
                            soundPlayer.play(soundClick);
                            stageOneGraphics.stageOneGameRoom.setStage(1);
                            stageOneGraphics.goToRoom(stageOneGraphics.stageOneGameRoom);
                        }
                    }
                    if(listObject.get(5) != null) {
                        // Taps on the second thumbnail are ignored until passedLevel is true.
                        if (passedLevel && getTouch().objectTouched(listObject.get(5))) {
                            soundPlayer.play(soundClick);
                            stageOneGraphics.stageOneGameRoom.setStage(2);
                            stageOneGraphics.goToRoom(stageOneGraphics.stageOneGameRoom);
                        }
                    }

                    // shows one of three random question sets
                    if(btnContinue.visible && getTouch().objectTouched(btnContinue)) {
                        // Math.random() lies in [0,1), so the truncated product is 0, 1 or 2, e.g.
                        // 0.72 × 3 = 2.16 gives 2. That index picks an entry of Cabs.test.
                        int pos = (int)(Math.random()*3);
                        stageOneActivity.showQuestionsDialog(Cabs.test.get(pos));
                    }
                    break;
                case 4:
                    break;
            }

            if(btnSound != null) {
                // Checked after the scene branch in every scene. It reads the activity's music
                // state at tap time, flips it, and swaps the icon to match.
                if (getTouch().objectTouched(btnSound)) {
                    soundPlayer.play(soundClick);
                    if(stageOneActivity.getStageSoundBackground()) {
                        btnSound.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_sound_off));
                        stageOneActivity.stopBackgroundSound();
                    } else {
                        btnSound.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_sound_on));
                        stageOneActivity.playBackgroundSound();
                    }
                }
            }
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    @Override
    public void step(double deltaTime) {
        // Same pulse as the over room: a fixed 0.001 per call regardless of deltaTime, reversing
        // above 2 and below 1.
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
