/*
 * Runs the intro screens shown before stage two gameplay: a sequence of scenes drawn over a
 * pulsing star background, with fixed panels and a menu of buttons. The constructor calls
 * initializeObjects, which creates the buttons and sets up the background and panels. setScene
 * then removes the previous scene's objects, lays out the menu the first time it runs, and builds
 * the new scene's objects. newpress advances from scene 1 to 2 and from 2 to 3 through the
 * continue button, and in scene 3 a tap on the planet prepares the game room and switches to it.
 * The sound button toggles background music in every scene.
 */
package ec.edu.ups.interactive.worlds.games.two.room;

import android.opengl.GLES20;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.extra.ScrollingImage;
import com.elvorix.bobengine.sound.SoundPlayer;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.games.two.graphic.StageTwoGraphics;
import ec.edu.ups.interactive.worlds.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class StageTwoStartRoom extends Room {

    private StageTwoGraphics stageTwoGraphics; // Opengl en juego
    private StageTwoActivity stageTwoActivity; // Comunicacion con interfaz de usuario android
    private User user;
    private SoundPlayer soundPlayer;

    private ScrollingImage background;
    private List <GameObject> listObject;
    private GameObject btnHome, btnBack, btnNext, btnInfo, btnSound, btnContinue, panelTop, panelBottom;
    private boolean stateBackground, stateMenu, stateContinue;
    private int scene, game;
    private int soundCoin, soundFire, soundClick, soundIce, soundIntroBoss;


    public StageTwoStartRoom (StageTwoGraphics graphics, StageTwoActivity activity, User u, SoundPlayer sound){
        super(graphics);
        scene = 0;
        game = 0;
        stateBackground = true;
        stageTwoGraphics = graphics;
        stageTwoActivity = activity;
        user = u;
        soundPlayer = sound;
        initializeObjects();
    }

    public void initializeObjects(){
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);
        getView().setBackgroundColor( 0, 0, 0.1f, 1.0f);
        soundClick = soundPlayer.newSound(R.raw.click1);

        background = new ScrollingImage(this);
        btnHome = new GameObject(this);
        btnBack = new GameObject(this);
        btnNext = new GameObject(this);
        btnSound = new GameObject(this);
        btnInfo = new GameObject(this);
        btnContinue = new GameObject(this);

        stateMenu = false;
        stateContinue = false;
        // With stateBackground false, step starts by shrinking the background scale.
        stateBackground = false;
        // setBackground assigns a graphic to background, so it must run after background is
        // created above.
        setBackground();
    }

    /**
     * Each call replaces listObject with a new list. Every object starts visible and stopped on
     * frame 0 until setObject gives it a graphic and layout.
     */
    public void createSceneObjects(int numberObjects) {
        listObject = new ArrayList<>(numberObjects);
        for (int i = 0; i < numberObjects; i++) {
            GameObject c = new GameObject(this);
            c.visible = true;
            c.stopAnimation(0);
            listObject.add(c);
        }
    }

    /**
     * Each object is removed from the renderer and from the room's components, and then the list
     * is cleared and set to null. A second call therefore does nothing, and a first call before
     * any scene exists is also harmless.
     */
    public void removePreviousComponents(){
        if(listObject != null){
            for(int i = 0; i < listObject.size(); i++){
                listObject.get(i).removeFromRenderer();
                removeComponent(listObject.get(i));
            }
            listObject.clear();
            listObject = null;
        }
    }

    /**
     * Animated variant: the image is cut into columns by rows frames and plays firstFrame to
     * lastFrame at speed. For example, the robot uses a 4 by 1 sheet with frames 0 to 3.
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
     * Each call discards the previous scene's objects and builds a new list sized for the scene:
     * 1, 3, 2 or 14 objects for scenes 0 to 3. Any other number leaves listObject null, which the
     * null check in removePreviousComponents tolerates on the next call.
     */
    public void setScene(int sceneNumber){
        //Color rgb
        getView().setBackgroundColor(0.1f, 0.05f, 0.2f, 1.0f);
        // Removal must happen before createSceneObjects replaces listObject; otherwise the old
        // objects would stay in the room with no reference left to remove them.
        removePreviousComponents();
        scene = sceneNumber;
        if (btnContinue == null)
            stateBackground = true;
        // setMenu sets stateMenu to true, so the menu buttons are laid out only on the first
        // setScene call. Later scenes reuse those buttons as they are.
        if(!stateMenu)
            setMenu();
        switch (sceneNumber){
            case 0:
                createSceneObjects(1);break;
            case 1:
                createSceneObjects(3);
                setSceneOne();break;
            case 2:
                createSceneObjects(2);
                setSceneTwo(); break;
            case 3:
                createSceneObjects(14);
                setSceneThree(); break;
        }
    }

    /**
     * The panels are created here rather than with the buttons. Layer 3 keeps them above the
     * background on layer 1 and below the buttons on layer 4.
     */
    public void setBackground(){
        panelTop = new GameObject(this);
        panelBottom = new GameObject(this);
        getView().getGraphicsHelper().setParameters(true, GLES20.GL_NEAREST_MIPMAP_NEAREST, GLES20.GL_NEAREST, true);
        background.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_starts));
        background.transform.layer = 1;
        setObject(panelTop, R.drawable.panel_top, getWidth() / 2, getHeight() - 15, getWidth(), 40, 3);
        setObject(panelBottom, R.drawable.panel_bottom, 2,1, 1, 0, 1, getWidth() / 2, 25, getWidth(), 50, 3);
    }

    /**
     * The back and next buttons sit in the top bar at 1/16 and 15/16 of the width, and home, info
     * and sound sit in the bottom bar at 1/12, 1/2 and 11/12. The sound icon is chosen from the
     * activity's current music state, so it matches the music on entry.
     */
    public void setMenu(){
        setObject(btnBack, R.drawable.btn_back, getWidth() / 16, getHeight() - 15, 25, 25, 4);
        setObject(btnNext, R.drawable.btn_next, getWidth() * 15 / 16, getHeight() - 15, 25, 25, 4);
        setObject(btnHome, R.drawable.btn_menu, getWidth() / 12, 15, 25, 25, 4);
        if(stageTwoActivity.getStageSoundBackground())
            setObject(btnSound, R.drawable.btn_sound_on, getWidth() * 11 / 12, 15, 25, 25, 4);
        else
            setObject(btnSound, R.drawable.btn_sound_off, getWidth() * 11 / 12, 15, 25, 25, 4);
        setObject(btnInfo, R.drawable.btn_info, getWidth() / 2, 15, 25, 25, 4);
        setObject(btnContinue, R.drawable.btn_continue,2,1, 10, 0, 1, getWidth() / 2, getHeight() / 4, Constant.LARGE_BUTTON_WIDTH, Constant.LARGE_BUTTON_HEIGHT, 4);
        stateMenu = true;
    }

    /**
     * The animated robot is on the left and a text image is on the right. The back and next
     * buttons are hidden, which leaves the continue button as the way forward.
     */
    public void setSceneOne(){
        setObject(listObject.get(0), R.drawable.roboludi,4, 1, 10, 0, 3, getWidth() / 4, getHeight() / 2 + 20, 50,80, 4);
        setObject(listObject.get(1), R.drawable.texto6, getWidth() * 3 / 4 - 20, getHeight() / 2 + 20, 170, 100, 4);
        btnBack.visible = false;
        btnNext.visible = false;
    }

    /**
     * This uses the same layout as scene one with a different text image, so only the message
     * changes between the two scenes.
     */
    public void setSceneTwo(){
        setObject(listObject.get(0), R.drawable.roboludi, 4,1, 10, 0, 3,  getWidth() / 4, getHeight() / 2 + 20, 50,80, 4);
        setObject(listObject.get(1), R.drawable.texto7, getWidth() * 3 / 4 - 20, getHeight() / 2 + 20, 170, 100, 4);
        btnBack.visible = false;
        btnNext.visible = false;
    }

    /**
     * Only indices 0 to 4 of the 14 objects are set here. Index 0 is the planet that newpress
     * checks in scene 3.
     */
    public void setSceneThree(){
        setObject(listObject.get(0), R.drawable.planet_1, getWidth() / 2, getHeight() / 2 + 40, 60, 60, 3);
        setObject(listObject.get(1), R.drawable.start_on,  getWidth() / 3 - 20, getHeight() / 2 - 25, 15, 15, 4);
        setObject(listObject.get(2), R.drawable.start_off,  getWidth() / 3, getHeight() / 2 - 25, 15, 15, 4);
        setObject(listObject.get(3), R.drawable.start_off, getWidth() / 3 + 20, getHeight() / 2 - 25, 15, 15, 4);
        // The rings play frames 0 to 1 of a 2 by 1 sheet at speed 5, below the planet.
        setObject(listObject.get(4), R.drawable.rings,2,1, 5, 0, 1, getWidth() / 2, getHeight() / 4 + 40, 60,30, 4);
        btnBack.visible = false;
        btnNext.visible = false;
        // Hiding the continue button leaves the planet tap as the only way out of this scene.
        btnContinue.visible = false;
    }

    @Override
    public void newpress(int opc){
        // Any exception raised while handling the press is printed and the press is dropped, so it
        // does not propagate to the caller.
        try {
            switch (scene) {
                case 1: {
                    // Scenes 1 and 2 each move one scene forward when continue is touched. Scene 0
                    // has no case, so only the sound button responds there.
                    if (btnContinue != null && getTouch().objectTouched(btnContinue)) {
                        soundPlayer.play(soundClick);
                        setScene(2);
                    }
                }
                    break;
                case 2: {
                    if (btnContinue != null && getTouch().objectTouched(btnContinue)) {
                        soundPlayer.play(soundClick);
                        setScene(3);
                    }
                }
                    break;
                case 3: {
                    if(listObject.get(0) != null && getTouch().objectTouched(listObject.get(0))) {
                        soundPlayer.play(soundClick);
                        // setStage runs before goToRoom, so the game room is prepared before it
                        // becomes the current room.
                        stageTwoGraphics.stageTwoGameRoom.setStage();
                        stageTwoGraphics.goToRoom(stageTwoGraphics.stageTwoGameRoom);
                    }
                }
                    break;
            }
            // This check runs after the scene switch in every scene. The icon is swapped and the
            // music toggled based on the activity's state as read before the toggle.
            if(btnSound != null && getTouch().objectTouched(btnSound)) {
                soundPlayer.play(soundClick);
                if (stageTwoActivity.getStageSoundBackground()) {
                    btnSound.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_sound_off));
                    stageTwoActivity.stopBackgroundSound();
                } else {
                    btnSound.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_sound_on));
                    stageTwoActivity.playBackgroundSound();
                }
            }
        }
        catch(Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void step(double delta){
        // The background scale moves 0.001 per step, independent of delta, and reverses above 2
        // and below 1; a full rise from 1 to 2 takes about 1000 steps.
        if(stateBackground){
            background.transform.scale = background.transform.scale + 0.001;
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
