/*
 * A four-scene menu room. Scene 0 shows the logo, 1 an intro with the robot and text, 2 a world
 * selector, and 3 the intro of the chosen game. setScene discards the previous scene's objects
 * held in listObject and builds new ones. The panels, the continue button and the menu bar are
 * created once and outlive scene changes. newpress advances scenes with the continue button and
 * cycles the game index with next/back. From scene 3 it launches the chosen stage activity through
 * MenuActivity. The game index picks the "planet_" drawable and the stage to start.
 */
package ec.edu.ups.interactive.worlds.games.menu.room;

import android.content.Intent;
import android.widget.Toast;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.sound.SoundPlayer;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.games.menu.graphic.GameMenuGraphics;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.utilities.Constant;

import java.util.ArrayList;
import java.util.List;

public class MenuRoom extends Room {

    /**
     * Range for the game index: next and back wrap it within 0..NUMBER_GAMES-1, so drawables
     * planet_0 through planet_1 must exist.
     */
    public static final int NUMBER_GAMES = 2;

    private GameMenuGraphics gameMenuGraphics;
    private MenuActivity menuActivity;

    private User user;

    private SoundPlayer soundPlayer;


    /**
     * Current scene number, which selects the continue-button behaviour in newpress and whether
     * step rotates the first scene object.
     */
    private int scene = 0;

    /**
     * Index of the selected game. setSceneTwo resets it to 0, next/back change it in scene 2, and
     * scene 3 reads it for its text, intro sound and which stage to launch.
     */
    private int game = 0;

    private GameObject panelTop;
    private GameObject panelBottom;

    private GameObject btnBack;
    private GameObject btnNext;
    private GameObject btnHome;
    private GameObject btnContinue;
    private GameObject btnSound;
    private GameObject btnInfo;

    /**
     * Objects belonging only to the current scene, rebuilt on every setScene; in scenes 2 and 3
     * element 0 is the planet.
     */
    private List<GameObject> listObject;

    /**
     * Ids returned by SoundPlayer.newSound, later passed to play.
     */
    private int soundClick;
    private int soundInit;
    private int soundSelectWorld;
    private int introGameOne;
    private int introGameTwo;

    public MenuRoom(GameMenuGraphics gameMenuGraphics, MenuActivity menuActivity, User user, SoundPlayer soundPlayer) {
        super(gameMenuGraphics);
        this.gameMenuGraphics = gameMenuGraphics;
        this.menuActivity = menuActivity;
        this.user = user;
        this.soundPlayer = soundPlayer;
        // Runs inside the constructor, so scene 1 is already laid out when the view switches to
        // this room.
        initializeObjects();
    }

    public void initializeObjects() {
        // Grid size is set first; every position below is computed from getWidth() and
        // getHeight().
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);

        // Arguments are red, green, blue and alpha in the 0..1 range, giving an opaque very dark
        // blue.
        getView().setBackgroundColor(0.0f, 0.0f, 0.1f, 1);

        soundClick = soundPlayer.newSound(R.raw.click1);
        soundInit = soundPlayer.newSound(R.raw.audio_1);
        soundSelectWorld = soundPlayer.newSound(R.raw.audio_2);
        introGameOne = soundPlayer.newSound(R.raw.audio_3);
        introGameTwo = soundPlayer.newSound(R.raw.audio_4);

        setBackground();
        setScene(1);
    }


    public void createSceneObjects(int numberObjects) {

        // Replaces the list reference without removing old objects, so callers must run
        // removePreviousComponents first, as setScene does.
        listObject = new ArrayList<>(numberObjects);
        GameObject o;

        for (int i = 0; i < numberObjects; i++) {
            o = new GameObject(this);
            o.visible = true;
            // Each object is made visible with animation stopped; setObject later assigns its
            // graphic and position.
            o.stopAnimation(0);
            listObject.add(o);
        }
    }

    /**
     * Takes each scene object out of both the renderer and the room, then drops the list. It does
     * nothing when no scene has been built yet.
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
     * Method to configure the GameObject
     *
     * @param _object      GameObject to configure
     * @param _drawableId  ID of the image or sprite in the '\drawable' folder
     * @param _columns     Number of columns of the Sprite Sheet
     * @param _rows        Number of rows of the Sprite Sheet
     * @param _fps         Anmiation Velocity
     * @param _startFrame  Start frame for the animation
     * @param _endFrame    Last frame for the animation
     * @param _x           X Coordinate of position
     * @param _y           Y Coordinate of position
     * @param _width       Object width
     * @param _height      Object height
     * @param _layer        Object layer
     */
    public void setObject(GameObject _object, int _drawableId, int _columns, int _rows, int _fps, int _startFrame, int _endFrame, double _x, double _y,
                          double _width, double _height, int _layer){
        // The sheet is split into _columns by _rows frames. For btn_continue, 2×1 frames cycle 0
        // to 1 at 5 fps.
        _object.setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(_drawableId), _columns, _rows);
        _object.animate(_fps, _startFrame, _endFrame);
        _object.x = _x;
        _object.y = _y;
        _object.width = _width;
        _object.height = _height;
        _object.layer = _layer;
        _object.visible = true;
    }

    public void setObject(GameObject _object, int _drawableId, double _x, double _y, double _width, double _height, int _layer){
        // Single-image variant: frame 0 is pinned and no animation is started.
        _object.setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(_drawableId));
        _object.frame = 0;
        _object.x = _x;
        _object.y = _y;
        _object.width = _width;
        _object.height = _height;
        _object.layer = _layer;
        _object.visible = true;
    }

    public void setScene(int _scene){
        // Must come before the scene number changes and createSceneObjects replaces listObject, or
        // the old objects would stay rendered.
        removePreviousComponents();
        scene = _scene;

        // The continue button is created on the first call only and is not in listObject, so it
        // survives every scene change.
        if(btnContinue == null) {
            btnContinue = new GameObject(this);
            setObject(btnContinue, R.drawable.btn_continue, 2, 1, 5, 0, 1,
                    getWidth()/2, getHeight()/4, Constant.LARGE_BUTTON_WIDTH, Constant.LARGE_BUTTON_HEIGHT, 4);
        }
        // The menu bar is built the first time a scene above 1 is entered; the null checks keep
        // repeated entries from creating duplicates.
        if(scene > 1 && (btnHome == null && btnBack == null && btnNext == null && btnSound == null)){
            setMenu();
        }

        switch (_scene){

            // Scene 0 depends on the menu buttons already existing. It is reached only through
            // btnInfo, which setMenu creates.
            case 0 :{
                createSceneObjects(1);
                setSceneInfo();
                break;
            }
            case 1 :{
                createSceneObjects(2);
                setSceneOne();
                break;
            }
            case 2 :{
                createSceneObjects(2);
                setSceneTwo();
                break;
            }
            case 3 :{
                createSceneObjects(3);
                setSceneThree();
                break;
            }
        }
    }


    public void setBackground(){
        panelTop = new GameObject(this);
        panelBottom = new GameObject(this);

        // Both panels sit on layer 3, below the buttons on layer 4; the bottom panel animates two
        // frames at 1 fps.
        setObject(panelTop, R.drawable.panel_top, getWidth()/2, getHeight()-15, getWidth(), 40, 3);
        setObject(panelBottom, R.drawable.panel_bottom, 2, 1, 1, 0, 1, getWidth()/2, 25, getWidth(), 50, 3);
    }

    public void setMenu(){
        btnHome = new GameObject(this);
        btnBack = new GameObject(this);
        btnNext = new GameObject(this);
        btnSound = new GameObject(this);
        btnInfo = new GameObject(this);

        // Back and next sit at 1/16 and 15/16 of the width in the top panel; with a width of 320
        // they land at x 20 and 300.
        setObject(btnBack, R.drawable.btn_back, getWidth()/16, getHeight()-15, 25, 25, 4);
        setObject(btnNext, R.drawable.btn_next, getWidth()*15/16, getHeight()-15, 25, 25, 4);
        // Home, info and sound sit along the bottom panel at y 15: home at 1/12 width, info at the
        // centre, sound at 11/12.
        setObject(btnHome, R.drawable.btn_menu, getWidth()/12, 15, 25, 25, 4);
        // The initial sound icon follows the activity's saved flag so it matches the music state.
        if(menuActivity.getStageSoundBackground()){
            setObject(btnSound, R.drawable.btn_sound_on, getWidth()*11/12, 15, 25, 25, 4);
        }else {
            setObject(btnSound, R.drawable.btn_sound_off, getWidth() * 11 / 12, 15, 25, 25, 4);
        }
        setObject(btnInfo, R.drawable.btn_info, getWidth()/2, 15, 25, 25, 4);
    }

    public void setSceneInfo(){
        setObject(listObject.get(0), R.drawable.logo, getWidth()/2, getHeight()/2, 280, 75, 4);

        // Only home and info stay usable here; pressing home returns to scene 2, which shows these
        // buttons again.
        btnNext.visible = false;
        btnBack.visible = false;
        btnContinue.visible = false;
    }

    public void setSceneOne(){
        // The robot sprite sheet has 4 frames in one row, played 0 to 3 at 10 fps.
        setObject(listObject.get(0), R.drawable.roboludi, 4, 1, 10, 0, 3,
                getWidth()/4, getHeight()/2+20, 50, 80, 4);
        setObject(listObject.get(1), R.drawable.texto1, getWidth()*3/4-20, getHeight()/2+20, 170, 100, 4);
    }

    public void setSceneTwo(){
        // Entering the selector always starts at the first game, whatever was chosen before.
        game = 0;

        setObject(listObject.get(0), gameMenuGraphics.getDrawableId("planet_"+game), getWidth()/2, getHeight()/2+40, 60, 60, 4);
        setObject(listObject.get(1), R.drawable.rings, 2, 1, 5, 0, 1, getWidth()/2, getHeight()/4+40, 60, 30, 4);

        btnNext.visible = true;
        btnBack.visible = true;
        btnContinue.visible = true;

        soundPlayer.play(soundSelectWorld);
    }

    public void setSceneThree(){

        setObject(listObject.get(0), gameMenuGraphics.getDrawableId("planet_"+game), getWidth()/4, getHeight()/2+10, 100, 100, 4);

        // Layer 5 draws the robot over the planet placed at the same centre.
        setObject(listObject.get(1), R.drawable.roboludi, 4, 1, 10, 0, 3,
                getWidth()/4, getHeight()/2+10, 50, 80, 5);

        // Next and back are hidden so the game cannot change while its intro shows; continue stays
        // visible to launch it.
        btnNext.visible = false;
        btnBack.visible = false;

        if(game == 0){
            setObject(listObject.get(2), R.drawable.texto2, getWidth()*3/4-20, getHeight()/2+20, 170, 100, 4);
            soundPlayer.play(introGameOne);
        }else{
            setObject(listObject.get(2), R.drawable.texto8, getWidth()*3/4-20, getHeight()/2+20, 170, 100, 4);
            soundPlayer.play(introGameTwo);
        }
    }

    @Override
    public void newpress(int pointer) {

        try{
            // Continue advances 1→2→3. In scene 3 it starts the selected stage instead of changing
            // scene.
            switch (scene){
                case 1:{
                    if (btnContinue != null && getTouch().objectTouched(btnContinue)) {
                        soundPlayer.play(soundClick);
                        setScene(2);
                    }
                    break;
                }
                case 2:{
                    if (btnContinue != null && getTouch().objectTouched(btnContinue)) {
                        soundPlayer.play(soundClick);
                        setScene(3);
                    }
                    break;
                }
                case 3:{

                    if (btnContinue != null && getTouch().objectTouched(btnContinue)) {
                        soundPlayer.play(soundClick);

                        switch (game){
                            case 0: {
                                Intent intent = new Intent(menuActivity, StageOneActivity.class);
                                intent.putExtra("id", user.getId());
                                // This request code makes MenuActivity close the menu when the
                                // stage returns.
                                menuActivity.startActivityForResult(intent, Constant.REQUEST_ACTIVITY_CLOSE);
                                break;
                            }
                            // The second stage gets the same user id extra and request code as the
                            // first.
                            case 1: {
                                Intent intent = new Intent(menuActivity, StageTwoActivity.class);
                                intent.putExtra("id", user.getId());
                                menuActivity.startActivityForResult(intent, Constant.REQUEST_ACTIVITY_CLOSE);
                                break;
                            }
                            // Handles any game index without its own stage case.
                            default:{
                                menuActivity.runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        Toast.makeText(menuActivity.getApplicationContext(), "En contrucción", Toast.LENGTH_SHORT);
                                    }
                                });

                                break;
                            }
                        }
                    }
                    break;
                }
            }

            // The new state is taken from the activity's current flag. The icon is swapped and the
            // activity pauses or resumes the music and saves the choice.
            if(btnSound != null && getTouch().objectTouched(btnSound)){
                soundPlayer.play(soundClick);
                if(menuActivity.getStageSoundBackground()){
                    btnSound.setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_sound_off));
                    menuActivity.stopBackgroundSound();
                }else {
                    btnSound.setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_sound_on));
                    menuActivity.playBackgroundSound();
                }
            }
            // Next and back are visible only in scene 2, so the visibility test stops them acting
            // elsewhere. Next wraps: with game 1, the increment gives 2, which equals
            // NUMBER_GAMES, so it returns to 0.
            if(btnNext != null && btnNext.visible && getTouch().objectTouched(btnNext)){
                soundPlayer.play(soundClick);
                game++;
                if(game < NUMBER_GAMES){
                    listObject.get(0).setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(gameMenuGraphics.getDrawableId("planet_"+game)));
                }else {
                    game = 0;
                    listObject.get(0).setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(gameMenuGraphics.getDrawableId("planet_"+game)));
                }
            }
            if(btnBack != null && btnBack.visible && getTouch().objectTouched(btnBack)){
                soundPlayer.play(soundClick);
                // Back wraps the other way: from 0 the decrement gives -1, so game becomes
                // NUMBER_GAMES-1, that is 1.
                game--;
                if(game>=0){
                    listObject.get(0).setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(gameMenuGraphics.getDrawableId("planet_"+game)));
                }else {
                    game = NUMBER_GAMES-1;
                    listObject.get(0).setGraphic(gameMenuGraphics.getGraphicsHelper().getGraphic(gameMenuGraphics.getDrawableId("planet_"+game)));
                }
            }
            if(btnHome != null && btnHome.visible && getTouch().objectTouched(btnHome)){
                soundPlayer.play(soundClick);
                // Home goes back to the selector, which also resets game to 0.
                setScene(2);
            }
            if(btnInfo != null && btnHome.visible && getTouch().objectTouched(btnInfo)){
                soundPlayer.play(soundClick);
                setScene(0);
            }
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    @Override
    public void step(double dt) {
        // In scenes 2 and 3, element 0 is the planet. Its angle grows by 0.05 each step, whatever
        // the value of dt.
        if(scene != 0 && scene != 1){
            listObject.get(0).angle = listObject.get(0).angle + 0.05;
        }
    }
}
