/*
 * Runs one level of a side-scrolling stage with a boss fight, and records play statistics in the
 * app database. The constructor builds every game object, button, collision system and fixed-size
 * action pool once. setStage then resets them for a level and inserts a new Stage row. step()
 * advances a distance counter each frame: it alternates diamond and obstacle spawning, then shows
 * an alert, then starts the boss and its fireball, and after game over hands the result to the
 * over room. newpress() turns button touches into pause, jump, bomb, ray or home actions, logging
 * each through saveDataBase, which also keeps the counters written back to the Stage row at the
 * end.
 */
package ec.edu.ups.interactive.worlds.games.one.room;

import android.util.Log;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.extra.NumberDisplay;
import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.Action;
import ec.edu.ups.interactive.worlds.database.model.Stage;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneBackground;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneBombAction;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneDiamondAction;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneFireballAction;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneGroundLevelAction;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneObstacleAction;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneRayAction;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;
import ec.edu.ups.interactive.worlds.games.one.object.StageOneBoss;
import ec.edu.ups.interactive.worlds.games.one.object.StageOnePlayer;
import ec.edu.ups.interactive.worlds.utilities.Constant;

import java.util.Date;
import java.util.List;

public class StageOneGameRoom extends Room {
    private StageOneGraphics stageOneGraphics;
    private StageOneActivity stageOneActivity;
    private SoundPlayer soundPlayer;
    /**
     * pause freezes step() and the gameplay buttons; the phase flags drive step(): phase_diamonds
     * picks which spawner runs, phase_alert and phase_boss guard one-time setup, and
     * phase_game_over starts the exit countdown.
     */
    private boolean pause, phase_diamonds, phase_alert, phase_boss, phase_game_over;
    /**
     * Indices into the bomb, ray, diamond and obstacle pools; the diamond and obstacle indices may
     * briefly reach one past the array end, which step() treats as the signal to switch phase.
     */
    private int currentBomb, currentRay, currentDiamonds, currentObstacle;
    /**
     * Distances are measured in steps times STAGE_ONE_SPEED_GAME, so each unpaused step adds 2 to
     * the active counters.
     */
    private int distanceBetweenDiamonds, distanceBetweenObstacles, current_distance;
    /**
     * speed is the base launch speed for spawned objects; time_over counts up by 0.5 per step
     * after game over.
     */
    private double speed, time_over;
    public static final double STAGE_ONE_SPEED_GAME = 2;
    public static final double STAGE_ONE_SPEED_SPEED_BACKGROUND_GAME = 0.1;
    /**
     * Pool sizes, spacing thresholds and the stage length; MAX_NUMBER_LIVES also matches the nine
     * frames of the life and gravity bar sheets, so a frame index from 0 to 8 stands for hits
     * taken.
     */
    private static final int MAX_NUMBER_BOMBS = 1, MAX_NUMBER_RAYS = 2,
            MAX_NUMBER_DIAMONDS = 5, MAX_NUMBER_OBSTACLES = 5, DISTANCE_OBSTACLES = 1351,
            SPACE_DIAMONDS = 25, SPACE_OBSTACLES = 200, MAX_NUMBER_LIVES = 9, MAX_NUMBER_SERIES = 1;
    private boolean complete = false;
    private int level;
    private NumberDisplay scoreDisplay;

    private GameObject btnPause, btnSound, btnHome, btnJump, btnBomb, btnRay, panelGame, explosion, lifePlayer, lifeBoss, gravityBoss, alert;

    private CollisionSystem collisionPlayerGroundLevel, collisionPlayerDiamond, collisionPlayerObstacle, collisionRayObstacle,
            collisionBombObstacle, collisionRayBoss, collisionBombBoss, collisionPlayerFireball;

    private StageOnePlayer player;
    private StageOneBoss boss;
    private StageOneGroundLevelAction groundLevelAction;
    private StageOneBombAction bombs[];
    private StageOneRayAction rays[];
    private StageOneObstacleAction obstacles[];
    private StageOneDiamondAction diamonds[];
    private StageOneFireballAction fireball;
    private StageOneBackground stageOneBackground;

    //Database
    private AppDatabase db;
    private Stage stage;
    private Action action;
    private long idStage;
    private User user;





    /**
     * The background is created before initializeObjects() so setStage can later configure it; the
     * room is not playable until setStage is called.
     */
    public StageOneGameRoom(StageOneGraphics stageOneGraphics, StageOneActivity stageOneActivity, AppDatabase db, User user, SoundPlayer soundPlayer) {
        super(stageOneGraphics);
        this.stageOneGraphics = stageOneGraphics;
        this.stageOneActivity = stageOneActivity;
        this.db=db;

        this.user = user;
        this.soundPlayer = soundPlayer;
        this.stageOneBackground = new StageOneBackground(this);
        initializeObjects();
    }

    /**
     * Creates every object exactly once; later levels reuse these instances through
     * resetPosition() instead of allocating new ones. The player starts off-screen at (-50, -50)
     * until setStage places it.
     */
    public void initializeObjects() {
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);
        getView().setBackgroundColor(0, 0, 0.1f, 1);
        soundClick = soundPlayer.newSound(R.raw.click1);
        this.panelGame = new GameObject(this);
        this.btnHome = new GameObject(this);
        this.btnPause = new GameObject(this);
        this.btnSound = new GameObject(this);
        this.btnJump = new GameObject(this);
        this.btnBomb = new GameObject(this);
        this.btnRay = new GameObject(this);
        // Each collision system pairs one group of objects with another; the pools and the boss
        // register themselves through the systems passed to their constructors, and the player and
        // boss are added below.
        this.collisionPlayerGroundLevel = new CollisionSystem(this);
        this.collisionPlayerDiamond = new CollisionSystem(this);
        this.collisionPlayerObstacle = new CollisionSystem(this);
        this.collisionRayObstacle = new CollisionSystem(this);
        this.collisionBombObstacle = new CollisionSystem(this);
        this.collisionRayBoss = new CollisionSystem(this);
        this.collisionBombBoss = new CollisionSystem(this);
        this.collisionPlayerFireball = new CollisionSystem(this);



        this.player = new StageOnePlayer(this, stageOneActivity, soundPlayer, -50, -50);
        this.groundLevelAction = new StageOneGroundLevelAction(getRoom(), collisionPlayerGroundLevel, getWidth(), getHeight());
        this.explosion = new GameObject(this);
        this.lifePlayer = new GameObject(this);
        this.lifeBoss = new GameObject(this);
        this.gravityBoss = new GameObject(this);


        this.bombs = new StageOneBombAction[MAX_NUMBER_BOMBS];
        for (int i = 0; i < MAX_NUMBER_BOMBS; i++) {
            this.bombs[i] = new StageOneBombAction(getRoom(),collisionBombObstacle,collisionBombBoss, 0, getHeight());
        }

        this.rays = new StageOneRayAction[MAX_NUMBER_RAYS];
        for (int i = 0; i < MAX_NUMBER_RAYS; i++) {
            this.rays[i] = new StageOneRayAction(getRoom(), collisionRayObstacle,collisionRayBoss, 0, getHeight());
        }

        this.diamonds = new StageOneDiamondAction[MAX_NUMBER_DIAMONDS];
        for (int i = 0; i < MAX_NUMBER_DIAMONDS; i++) {
            this.diamonds[i] = new StageOneDiamondAction(getRoom(), collisionPlayerDiamond, getWidth(), getHeight());
        }
        this.obstacles = new StageOneObstacleAction[MAX_NUMBER_OBSTACLES];
        for (int i = 0; i < MAX_NUMBER_OBSTACLES; i++) {
            this.obstacles[i] = new StageOneObstacleAction(getRoom(), i, collisionPlayerObstacle, collisionRayObstacle, collisionBombObstacle, getWidth(), getHeight());
        }
        this.alert = new GameObject(this);
        this.boss = new StageOneBoss(this, collisionRayBoss,collisionBombBoss ,getWidth(), getHeight(), soundPlayer);
        this.fireball = new StageOneFireballAction(this, collisionPlayerFireball,getWidth(), getHeight());


        // The player joins every system it can be hit in, and the boss joins both weapon systems,
        // so ray and bomb hits are checked against obstacles and the boss alike.
        this.collisionPlayerGroundLevel.addCollidable(player);
        this.collisionPlayerDiamond.addCollidable(player);
        this.collisionPlayerObstacle.addCollidable(player);
        this.collisionPlayerFireball.addCollidable(player);
        this.collisionRayBoss.addCollidable(boss);
        this.collisionBombBoss.addCollidable(boss);



        this.scoreDisplay=new NumberDisplay(this);
        this.pause = false;
    }

    /**
     * Animated variant: assigns a sprite sheet split into cols by rows and loops frames animStart
     * to animEnd at animSpeed, then places and shows the object on the given layer.
     */
    public void setObject(GameObject object, int graphic, int cols, int rows, int animSpeed, int animStart, int animEnd, double x, double y, double w, double h, int layer) {
        object.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(graphic), cols, rows);
        object.animate(animSpeed, animStart, animEnd);
        object.x = x;
        object.y = y;
        object.width = w;
        object.height = h;
        object.layer = layer;
        object.visible = true;
    }

    /**
     * Static variant: uses a single-frame graphic and forces frame 0 so an object reused from an
     * animated state shows its first frame.
     */
    public void setObject(GameObject object, int graphic, double x, double y, double w, double h, int layer) {
        object.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(graphic));
        object.frame = 0;
        object.x = x;
        object.y = y;
        object.width = w;
        object.height = h;
        object.layer = layer;
        object.visible = true;
    }

    /**
     * Clears all graphics first, then detaches each listed object from the renderer and empties
     * the list; a null list only clears the graphics.
     */
    public void removeComponents(List<GameObject> components) {
        this.clearAllGraphics();
        if (components != null) {
            for (int i = 0; i < components.size(); i++) {
                components.get(i).removeFromRenderer();
            }
            components.clear();
        }
    }
    /**
     * Must run before play starts and before any action is logged, because "new_game" creates the
     * Stage row whose id every later Action row references.
     */
    public void setStage(int level){//metodo para inicializar
        this.level = level;
        saveDataBase("new_game");//se guarda en la base de datos

        stageOneBackground.setScene(level);//se setea un background con el numero de level
        setMenu();//se setea el menu
        setControls();//se setea los botones de control

        // The player starts at one fifth of the width and height, and each pooled object is reset
        // so a replayed level starts with nothing in flight.
        player.actionPosition(getWidth()/5, getRoom().getHeight()/5);
        groundLevelAction.resetPosition();
        explosion.stopAnimation(0);
        lifePlayer.stopAnimation(0);
        lifeBoss.stopAnimation(0);
        gravityBoss.stopAnimation(0);
        for (int i =0; i < MAX_NUMBER_BOMBS; i++){
            this.bombs[i].resetPosition();
        }
        for (int i =0; i < MAX_NUMBER_RAYS; i++){
            this.rays[i].resetPosition();
        }
        for (int i =0; i < MAX_NUMBER_DIAMONDS; i++){
            this.diamonds[i].resetPosition();
        }
        for (int i =0; i < MAX_NUMBER_OBSTACLES; i++){
            this.obstacles[i].resetPosition();
        }
        alert.visible = false;
        boss.resetPosition();
        fireball.resetPosition();



        // The explosion starts parked at the far corner (width, height) until setExplosion moves
        // it; the life bar starts at frame 0, meaning no hits taken.
        this.setObject(explosion, R.drawable.explosion, 2, 4, 15, 0, 7, getWidth(), getHeight(), 30, 30, 3);
        this.setObject(lifePlayer, R.drawable.life, 9, 1, 0, 0, MAX_NUMBER_LIVES-1, getWidth()*3/10, getHeight()*15/16, 50, 15, 4);
        this.pause = false;
        this.phase_diamonds = true;
        this.phase_alert = false;
        this.phase_boss = false;
        this.phase_game_over = false;
        this.currentBomb = 0;
        this.currentRay = 0;
        this.currentDiamonds = 0;
        this.currentObstacle = 0;
        this.distanceBetweenDiamonds = 0;
        this.distanceBetweenObstacles = 0;
        this.current_distance = 0;
        this.time_over = 0;
        // Unpausing here also restores the pause button graphic, in case the previous run ended
        // while paused.
        pauseComponents(false);
        this.scoreDisplay.x=getWidth()*4/9;
        this.scoreDisplay.y=getHeight()*15/16;
        this.scoreDisplay.width=15;
        this.scoreDisplay.height=15;
        this.scoreDisplay.layer=4;
        this.scoreDisplay.setAlignment(1);
        //velocidad
        this.speed = STAGE_ONE_SPEED_GAME;
        this.stageOneBackground.setSpeed(STAGE_ONE_SPEED_SPEED_BACKGROUND_GAME);
        // The ground scrolls at half the base speed, so with speed 2 it moves 1 unit per step.
        this.groundLevelAction.setSpeed(speed/2);

        //reestablecer variables
        this.complete = false;
        // Counters are zeroed after the new Stage row is inserted, so they hold only this run's
        // values when "finish_game" writes them.
        this.score = 0;
        this.total_pulsations = 0;
        this.pulsations_jumps_obstacles = 0;
        this.pulsations_up_obstacles = 0;
        this.pulsations_down_obstacles = 0;
        this.pulsations_weapon_1_obstacles = 0;
        this.pulsations_weapon_2_obstacles = 0;
        this.past_objects_obstacles = 0;
        this.dodged_objects_obstacles = 0;
        this.deleted_objects_obstacles = 0;

        //reestrablecer score
        this.scoreDisplay.setNumber(score);
    }

    /**
     * The panel covers the whole view on layer 4; the home, pause and sound buttons sit 20 units
     * below the top at 1/20, 3/20 and 19/20 of the width.
     */
    public void setMenu() {
        this.setObject(panelGame, R.drawable.panel_game_2, getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 4);
        this.setObject(btnHome, R.drawable.btn_menu, getWidth() / 20, getHeight() - 20, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        this.setObject(btnPause, R.drawable.btn_pause, getWidth() * 3 / 20, getHeight() - 20, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        this.setObject(btnSound, R.drawable.btn_sound_off, getWidth() * 19 / 20, getHeight() - 20, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
    }

    /**
     * Jump is on the left; shoot and bomb are stacked on the right at heights 15 and 48.
     */
    public void setControls() {
        this.setObject(btnJump, R.drawable.btn_jump, getWidth() / 20, 32, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        this.setObject(btnRay, R.drawable.btn_shoot, getWidth() * 19 / 20, 15, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        this.setObject(btnBomb, R.drawable.btn_bomb, getWidth() * 19 / 20, 48, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
    }

    /**
     * Swaps the pause button between play and pause icons and forwards the flag to every moving
     * component. The boss is included but the fireball is not.
     */
    public void pauseComponents(boolean pause) {
        if (pause) {
            this.btnPause.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_play));
        } else {
            this.btnPause.setGraphic(stageOneGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_pause));
        }
        this.player.isPause(pause);
        this.stageOneBackground.isPause(pause);
        this.groundLevelAction.isPause(pause);
        for (int i =0; i < MAX_NUMBER_BOMBS; i++){
            this.bombs[i].isPause(pause);
        }
        for (int i =0; i < MAX_NUMBER_RAYS; i++){
            this.rays[i].isPause(pause);
        }
        for (int i =0; i < MAX_NUMBER_DIAMONDS; i++){
            this.diamonds[i].isPause(pause);
        }
        for (int i =0; i < MAX_NUMBER_OBSTACLES; i++){
            this.obstacles[i].isPause(pause);
        }
        this.boss.isPause(pause);
    }




    /**
     * Each button is tested on its own, so several actions can run on one press. The pause toggle
     * is handled first, so the other checks already see the new pause value. Jump, bomb and ray
     * also require their button to be visible.
     */
    @Override
    public void newpress(int pointer) {
        if (this.getTouch().held(this.getTouch().getPointerTouchingObject(btnPause))) {
            if (!pause) {
                pause = true;
            } else {
                pause = false;
            }
            pauseComponents(pause);
        }
        if (getTouch().held(getTouch().getPointerTouchingObject(btnJump)) && btnJump.getVisibility() && !pause) {
            // The same button logs a different action name depending on whether the boss phase has
            // started; only the obstacle-phase names update the press counters.
            if(!phase_boss){
                saveDataBase("jump_obstacle");
            } else{
                saveDataBase("jump_boss");
            }
            player.jump();
        }

        if (getTouch().held(getTouch().getPointerTouchingObject(btnBomb)) && btnBomb.getVisibility() && !pause) {
            if(!phase_boss){
                saveDataBase("bomb_obstacle");
            } else{
                saveDataBase("bomb_boss");
            }
            // A bomb launches only if the current pool slot is idle; step() moves currentBomb past
            // busy slots. Bombs launch 1 unit faster than the base speed, while rays use the base
            // speed.
            if (!bombs[currentBomb].getState()) {
                soundPlayer.play(soundFire);
                bombs[currentBomb].actionPosition(player.x + player.width / 2 - 10, player.y);
                bombs[currentBomb].setSpeed(speed + 1);
            }
        }
        if (getTouch().held(getTouch().getPointerTouchingObject(btnRay)) && btnRay.getVisibility() && !pause) {
            if(!phase_boss){
                saveDataBase("ray_obstacle");
            } else{
                saveDataBase("ray_boss");
            }
            if (!rays[currentRay].getState()) {
                soundPlayer.play(soundFire);
                rays[currentRay].actionPosition(player.x + player.width / 2 - 10, player.y);
                rays[currentRay].setSpeed(speed);
            }
        }
        // Leaves the stage by showing scene 3 of the start room, without writing the finishing
        // stats.
        if (this.getTouch().held(getTouch().getPointerTouchingObject(btnHome))) {
            this.stageOneGraphics.stageOneStartRoom.setScene(3);
            this.stageOneGraphics.goToRoom(this.stageOneGraphics.stageOneStartRoom);
        }
    }


    /**
     * All progress is driven by the fixed STAGE_ONE_SPEED_GAME per step, not by dt, so the pace
     * depends on the frame rate. Nothing advances while paused.
     */
    @Override
    public void step(double dt) {
        if (!pause) {
            // The compound assignment narrows the double to int, so the counter runs 0, 2, 4, and
            // so on.
            current_distance+=STAGE_ONE_SPEED_GAME;
            // Spawning stops once the counter passes 1351, that is at 1352 after 676 steps. The
            // alert appears above 1751 (200 steps later) and the boss above 2151 (another 200
            // steps).
            if (current_distance < DISTANCE_OBSTACLES) {
                // The ground piece is relaunched just past the right edge at 3/7 of the height
                // whenever it is not active.
                if (!groundLevelAction.getState()) {
                    groundLevelAction.actionPosition(level, getWidth() + groundLevelAction.groundLevelObject.width, getHeight() * 3 / 7);
                }
                if (phase_diamonds) {
                    distanceBetweenDiamonds+=STAGE_ONE_SPEED_GAME;
                } else {
                    distanceBetweenObstacles+=STAGE_ONE_SPEED_GAME;
                }
                //generar diamantes
                if (distanceBetweenDiamonds >= SPACE_DIAMONDS) {
                    // After slots 0 to 4 have been tried, the next threshold hit switches to the
                    // obstacle phase and resets both distances. The increment below then leaves
                    // currentDiamonds at 6 until the obstacle phase resets it to 0.
                    if (currentDiamonds == MAX_NUMBER_DIAMONDS) {
                        currentObstacle = 0;
                        distanceBetweenObstacles = 0;
                        distanceBetweenDiamonds = 0;
                        phase_diamonds = false;
                    } else if (!diamonds[currentDiamonds].getState()) {
                        diamonds[currentDiamonds].actionPosition(getWidth() + diamonds[currentDiamonds].diamondObject.width, diamonds[currentDiamonds].randomizeY());
                        diamonds[currentDiamonds].setSpeed(speed);
                        distanceBetweenDiamonds = 0;
                    }
                    currentDiamonds++;
                }
                //generar obstaculos
                if (distanceBetweenObstacles >= SPACE_OBSTACLES) {
                    if (currentObstacle == MAX_NUMBER_OBSTACLES) {
                        currentDiamonds = 0;
                        distanceBetweenObstacles = 0;
                        distanceBetweenDiamonds = 0;
                        phase_diamonds = true;
                    } else if (!obstacles[currentObstacle].getState()) {
                        obstacles[currentObstacle].actionPosition(getWidth() + obstacles[currentObstacle].obstacleObject.width, Constant.STAGE_ONE_GROUND_POSITION_Y);
                        obstacles[currentObstacle].setSpeed(speed);
                        distanceBetweenObstacles = 0;
                    }
                    currentObstacle++;
                    Log.e("MICROLUDI", "nueva obstaculo" + currentObstacle);

                }
            } else {
                if (current_distance > DISTANCE_OBSTACLES + 400) {
                    //pantalla alerta
                    if (!phase_alert) {
                        // The alert is set up only once, thanks to phase_alert, and animates
                        // between its two frames until the boss appears.
                        phase_alert = true;
                        this.setObject(alert, R.drawable.alert, 2, 1, 4, 0, 1, getWidth() / 2, getHeight() / 2, 100, 50, 4);
                    }
                    //inicio Boss
                    if (current_distance > DISTANCE_OBSTACLES + 800 && !phase_boss) {
                        alert.visible = false;
                        this.boss.set();
                        this.setObject(lifeBoss, R.drawable.life_boss, 9, 1, 0, 0, MAX_NUMBER_LIVES - 1, getWidth() * 7 / 10, getHeight() * 15 / 16, 50, 15, 4);
                        this.setObject(gravityBoss, R.drawable.gravity_boss, 1, 9, 0, 0, MAX_NUMBER_LIVES - 1, getWidth() * 7 / 10, getHeight() * 18 / 20, 50, 5, 4);
                        this.boss.actionPosition(getWidth() * 3 / 4, getHeight() / 5);
                        phase_boss = true;
                    }


                }
            }
            //acciones Bomba
            if (bombs[currentBomb].getState()) {
                currentBomb++;
                if (currentBomb == MAX_NUMBER_BOMBS) {
                    currentBomb = 0;
                }
            }
            // acciones Rayo
            if (rays[currentRay].getState()) {
                currentRay++;
                if (currentRay == MAX_NUMBER_RAYS) {
                    currentRay = 0;
                }
            }
            // Once the player's left edge passes the ground piece's right edge, the ground
            // collision flag is cleared, so the player no longer counts as standing on it.
            if (player.getLevelGroundCollision() && player.getX() - player.getWidth() / 2 > groundLevelAction.groundLevelObject.x + groundLevelAction.groundLevelObject.width / 2) {
                player.setLevelGroundCollision(false);
            }
            // During the boss phase the fireball is relaunched from the boss's left edge each time
            // it becomes inactive, 1 unit faster than the base speed.
            if (!fireball.getState() && phase_boss) {
                fireball.actionPosition(boss.getX() - boss.getWidth() / 2, boss.getY());
                fireball.setSpeed(speed + 1);
            }
            // After game over the room waits while time_over climbs by 0.5 per step. It leaves on
            // the step after time_over reaches 100.5 (201 increments), so the explosion can play
            // first. It then writes the final stats and passes level, score and completion to the
            // over room.
            if (phase_game_over) {
                if (time_over > 100) {
                    saveDataBase("finish_game");
                    this.stageOneGraphics.stageOneOverRoom.set(level,score,complete);
                    this.stageOneGraphics.goToRoom(this.stageOneGraphics.stageOneOverRoom);
                } else {
                    time_over +=0.5;
                }
            }
        }
    }

    /**
     * Restarts the explosion from frame 0 and plays frames 0 to 7, the eight cells of the 2 by 4
     * sheet.
     */
    public void setExplosion(double x, double y) {
        explosion.visible = true;
        explosion.x = x;
        explosion.y = y;
        explosion.stopAnimation(0);
        explosion.animate(15, 0, MAX_NUMBER_LIVES - 2, 1);
    }

    /**
     * Each hit advances the life bar one frame. A hit at frame 8, the ninth, ends the run: an
     * explosion at the player, the bar hidden, the player reset, and complete left false.
     */
    public void removeLifePlayer() {
        if (lifePlayer.frame < MAX_NUMBER_LIVES - 1) {
            lifePlayer.frame++;
        } else {
            this.setExplosion(player.getX(), player.getY());
            lifePlayer.visible=false;
            player.resetPosition();
            phase_game_over  = true;
        }

    }
    /**
     * Works like the player's life bar, but emptying it marks the stage as complete.
     */
    public void removeLifeBoss() {
        if (lifeBoss.frame < MAX_NUMBER_LIVES - 1) {
            lifeBoss.frame++;
        } else {
            this.setExplosion(boss.getX(), boss.getY());
            lifeBoss.visible=false;
            boss.resetPosition();
            phase_game_over  = true;
            complete = true;
        }

    }

    /**
     * The gravity bar counts down separately. When it runs out, the boss's gravity is turned off,
     * and the run also ends as complete.
     */
    public void removeGravityBoss() {
        if (gravityBoss.frame < MAX_NUMBER_LIVES - 1) {
            gravityBoss.frame++;
        } else {
            gravityBoss.visible = false;
            boss.setGravity(false);
            phase_game_over  = true;
            complete = true;
        }
    }
    /**
     * Adds to the running score and refreshes the on-screen number at once.
     */
    public void incrementScore(int score){
        this.score += score;
        this.scoreDisplay.setNumber(this.score);
    }

    /**
     * Central event logger. "new_game" inserts the Stage row and keeps its generated id;
     * "finish_game" copies the counters into that row and updates it. Every other name builds a
     * timestamped Action tied to the current stage id and inserts it after the switch.
     */
    public void saveDataBase(String name){
        switch (name){
            case "new_game":
                stage = new Stage(new Date().toString(),1,level,false,user.getId());
                // The id returned by the insert is stored back on the object, so the later update
                // in "finish_game" targets the same row.
                idStage = db.stageDao().insert(stage);

                stage.setId(idStage);
                Log.e("GAME", "Stage: "+stage.toString());
                break;
            case "jump_obstacle":
                // Only the obstacle-phase presses and the kill, dodge and pass events increment
                // counters; the boss events only create Action rows.
                total_pulsations ++;
                pulsations_jumps_obstacles ++;
                action = new Action(new Date().getTime(),"jump_obstacle",stage.getId());
                break;
            case "bomb_obstacle":
                total_pulsations ++;
                pulsations_weapon_2_obstacles ++;
                action = new Action(new Date().getTime(),"bomb_obstacle",stage.getId());
                break;
            case "ray_obstacle":
                total_pulsations++;
                pulsations_weapon_1_obstacles ++;
                action = new Action(new Date().getTime(),"ray_obstacle",stage.getId());
                break;
            case "collect_start":
                action = new Action(new Date().getTime(),"collect_start",stage.getId());
                break;
            case "kill_obstacle":
                deleted_objects_obstacles ++;
                action = new Action(new Date().getTime(),"kill_obstacle",stage.getId());
                break;
            case "dodge_obstacle":
                dodged_objects_obstacles ++;
                action = new Action(new Date().getTime(),"dodge_obstacle",stage.getId());
                break;
            case "pass_obstacle":
                past_objects_obstacles ++;
                action = new Action(new Date().getTime(),"pass_obstacle",stage.getId());
                break;
            case "shock_obstacle":
                action = new Action(new Date().getTime(),"shock_obstacle",stage.getId());
                break;
            case "jump_boss":
                action= new Action(new Date().getTime(),"jump_boss",stage.getId());
                break;
            case "bomb_boss":
                action= new Action(new Date().getTime(),"bomb_boss",stage.getId());
                break;
            case "ray_boss":
                action= new Action(new Date().getTime(),"ray_boss",stage.getId());
                break;
            case "dodge_boss":
                action= new Action(new Date().getTime(),"dodge_boss",stage.getId());
                break;
            case "kill_boss":
                action = new Action(new Date().getTime(),"kill_boss",stage.getId());
                break;
            case "finish_game":
                // Lives are stored as the life bar's frame index, which counts hits taken (0 to
                // 8), not lives left.
                stage.setComplete(complete);
                stage.setTime(0L);
                stage.setScore(score);
                stage.setLives(lifePlayer.frame);
                stage.setTotal_pulsations(total_pulsations);
                stage.setPulsations_jumps(pulsations_jumps_obstacles);
                stage.setPulsations_weapon_1(pulsations_weapon_1_obstacles);
                stage.setPulsations_weapon_2(pulsations_weapon_2_obstacles);
                stage.setDeleted_objects(deleted_objects_obstacles);
                stage.setDodged_objects(dodged_objects_obstacles);
                stage.setPast_objects(past_objects_obstacles);
                db.stageDao().update(stage);
                break;
        }
        // Action rows are written here for each name except the two stage-level events.
        if(!"new_game".equals(name) && !"finish_game".equals(name)) {
            Log.i("GAME", "Accion: "+name+", "+action.toString());
            db.actionDao().insert(action);
        }
    }

    /**
     * Sound ids returned by the SoundPlayer; soundClick is assigned in initializeObjects and
     * soundFire is played when a bomb or ray launches.
     */
    private int soundIce, soundFire, soundCoin, soundClick, soundIntroBoss;
    /**
     * Per-run statistics, reset in setStage and copied to the Stage row by "finish_game".
     */
    private int score, total_pulsations, pulsations_jumps_obstacles, pulsations_weapon_2_obstacles,pulsations_weapon_1_obstacles,pulsations_up_obstacles, pulsations_down_obstacles,past_objects_obstacles,deleted_objects_obstacles, dodged_objects_obstacles ;
}
