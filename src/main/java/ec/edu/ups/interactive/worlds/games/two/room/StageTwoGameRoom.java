/*
 * Runs the playing screen of stage two. It builds the player, the companion, the boss, pooled
 * rays, bombs and obstacles and a fireball, wires them to seven collision systems, and drives them
 * each frame. The constructor builds objects once. setStage must then run before any touch or
 * step, because it creates the buttons that newpress and pauseComponents read and resets every
 * pool, counter and phase flag. Touches fire shots and steer the player, step launches obstacles
 * and the fireball and counts down after game over, and the life methods end the game when a bar
 * runs out.
 */
package ec.edu.ups.interactive.worlds.games.two.room;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.extra.NumberDisplay;
import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoBackground;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoBombAction;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoFireballAction;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoObstacleAction;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoRayAction;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.games.two.graphic.StageTwoGraphics;
import ec.edu.ups.interactive.worlds.games.two.object.StageTwoBoss;
import ec.edu.ups.interactive.worlds.games.two.object.StageTwoPlayer;
import ec.edu.ups.interactive.worlds.games.two.object.StageTwoRoboludi;
import ec.edu.ups.interactive.worlds.utilities.Constant;

public class StageTwoGameRoom extends Room {

    private static final int DISTANCE_OBSTACLES = 150 + 551;
    private static final int SPACE_OBSTACLES = 200;
    private static final int SPACE_DIAMONDS = 25;
    private static final int MAX_NUMBER_SERIES = 2;
    private static final int MAX_NUMBER_BOMBS = 1;
    private static final int MAX_NUMBER_RAYS = 2;
    private static final int MAX_NUMBER_OBSTACLES = 1;
    private static final int MAX_NUMBER_DIAMONDS = 5;
    private static final int MAX_NUMBER_LIVES = 9;
    public static final double STAGE_TWO_SPEED_SPEED_BACKGROUND_GAME = 0.1;
    public static final double STAGE_TWO_SPEED_GAME = 2.0;

    /**
     * These counters are ints, so the compound += of the double game speed narrows to int. At
     * speed 2.0 each one grows by exactly 2 per unpaused step.
     */
    private int current_distance;
    private int currentDiamonds;
    private int currentBomb;
    private int currentRay;
    private int currentObstacle;
    private int distanceBetweenDiamonds;
    private int distanceBetweenObstacles;
    private int soundCoin;
    private int soundFire;
    private int soundIce;
    private int soundClick;
    private int soundIntroBoss;
    private double speed;
    private boolean pause;
    private GameObject btnUp;
    private GameObject btnDown;
    private GameObject btnBomb;
    private GameObject btnRay;
    private GameObject btnHome;
    private GameObject btnSound;
    private GameObject btnPause;
    private GameObject panelGame;
    private GameObject explosion;
    private GameObject lifePlayer;
    private GameObject lifeBoss;
    private GameObject alert;
    private double time_over;
    private boolean phase_game_over;
    private boolean phase_boss;
    private boolean phase_diamonds;
    private boolean phase_alert;
    /**
     * This holds the id of the touch that began on the up or down button, or -1 when there is
     * none. step steers the player only while that pointer is held.
     */
    private int pointer = -1;
    private StageTwoBackground stageTwoBackground;
    private StageTwoPlayer player;
    private StageTwoRoboludi roboludi;
    /**
     * These are fixed pools reused for the whole stage. currentRay, currentBomb and
     * currentObstacle index the next slot to try.
     */
    private StageTwoRayAction[] rays;
    private StageTwoBombAction[] bombs;
    private StageTwoObstacleAction[] obstacles;
    private StageTwoBoss boss;
    private StageTwoFireballAction fireball;
    private StageTwoGraphics stageTwoGraphics;
    private StageTwoActivity stageTwoActivity;
    private User user;

    /**
     * Each system holds one registered collidable, added in initializeObjects, and is handed to
     * the action constructors for the other side of the pair. For example, collisionRayBoss holds
     * the boss and goes to every ray action.
     */
    private CollisionSystem collisionPlayerObstacle;
    private CollisionSystem collisionPlayerFireball;
    private CollisionSystem collisionRayBoss;
    private CollisionSystem collisionRayObstacle;
    private CollisionSystem collisionBombBoss;
    private CollisionSystem collisionBombObstacle;
    private CollisionSystem collisionRoboludi;

    private SoundPlayer soundPlayer;

    private NumberDisplay scoreDisplay;

    public StageTwoGameRoom(StageTwoGraphics stageTwoGraphics, StageTwoActivity stageTwoActivity, User user, SoundPlayer soundPlayer) {
        super(stageTwoGraphics);
        this.stageTwoGraphics = stageTwoGraphics;
        this.stageTwoActivity = stageTwoActivity;
        this.user = user;
        this.soundPlayer = soundPlayer;
        initializeObjects();
    }

    public void initializeObjects() {
        // The grid size is set first because the pool and boss constructors below read getWidth
        // and getHeight.
        setGridWidth(Constant.VIEW_WIDTH);
        setGridHeight(Constant.VIEW_HEIGHT);
        getView().setBackgroundColor(0, 0, 0.1f, 1);

        soundClick = soundPlayer.newSound(R.raw.click1);
        collisionPlayerObstacle = new CollisionSystem(this);
        collisionPlayerFireball = new CollisionSystem(this);
        collisionRayBoss = new CollisionSystem(this);
        collisionRayObstacle = new CollisionSystem(this);
        collisionBombBoss = new CollisionSystem(this);
        collisionBombObstacle = new CollisionSystem(this);
        collisionRoboludi = new CollisionSystem(this);
        stageTwoBackground = new StageTwoBackground(this);
        // Player and companion start off-screen at negative coordinates; setStage brings them in
        // with actionPosition.
        player = new StageTwoPlayer(this, stageTwoActivity, soundPlayer, -50, -50);
        roboludi = new StageTwoRoboludi(this, stageTwoActivity, soundPlayer, -100, -100);
        explosion = new GameObject(this);
        lifePlayer = new GameObject(this);
        lifeBoss = new GameObject(this);

        bombs = new StageTwoBombAction[MAX_NUMBER_BOMBS];
        for (int i = 0; i < MAX_NUMBER_BOMBS; i++)
            bombs[i] = new StageTwoBombAction(getRoom(), collisionBombObstacle, collisionBombBoss, 0, getHeight());

        rays = new StageTwoRayAction[MAX_NUMBER_RAYS];
        for (int i = 0; i < MAX_NUMBER_RAYS; i++)
            rays[i] = new StageTwoRayAction(this, collisionRayObstacle, collisionRayBoss, 0, getHeight());

        obstacles = new StageTwoObstacleAction[MAX_NUMBER_OBSTACLES];
        for (int i = 0; i < MAX_NUMBER_OBSTACLES; i++)
            obstacles[i] = new StageTwoObstacleAction(this, collisionPlayerObstacle, collisionRayObstacle, collisionBombObstacle,
                    collisionRoboludi, getWidth(), getHeight());

        alert = new GameObject(this);

        boss = new StageTwoBoss(this, collisionRayBoss, collisionBombBoss, getWidth(), getHeight(), soundPlayer);
        fireball = new StageTwoFireballAction(this, collisionPlayerFireball, collisionRoboludi, getWidth(), getHeight());

        collisionPlayerObstacle.addCollidable(player);
        collisionPlayerFireball.addCollidable(player);
        collisionRayBoss.addCollidable(boss);
        collisionBombBoss.addCollidable(boss);
        collisionRoboludi.addCollidable(roboludi);

        pause = false;
    }

    /**
     * Sets up a sheet of column by row frames that plays frames start to end at the given speed,
     * then places, sizes, layers and shows the object. The life bars pass speed 0 and get their
     * frame set directly by the life methods.
     */
    public void setObject(GameObject gameObject, int id, int column, int row, int speed, int start, int end, double x, double y,
                          double width, double height, int layer) {
        gameObject.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(id), column, row);
        gameObject.animate(speed, start, end);
        gameObject.x = x;
        gameObject.y = y;
        gameObject.width = width;
        gameObject.height = height;
        gameObject.layer = layer;
        gameObject.visible = true;
    }

    /**
     * A single-image variant: the frame is forced to 0 so that a reused object does not keep an
     * old frame index.
     */
    public void setObject(GameObject gameObject, int id, double x, double y, double width, double height, int layer) {
        gameObject.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(id));
        gameObject.frame = 0;
        gameObject.x = x;
        gameObject.y = y;
        gameObject.width = width;
        gameObject.height = height;
        gameObject.layer = layer;
        gameObject.visible = true;
    }

    /**
     * setMenu must run before pauseComponents, because it creates the btnPause object whose
     * graphic pauseComponents swaps.
     */
    public void setStage() {
        stageTwoBackground.setScene();
        setMenu();
        setControls();

        player.actionPosition(getWidth() / 5, getRoom().getHeight() * 1 / 5);
        roboludi.actionPosition(getWidth() / 10, getRoom().getHeight() * 2 / 5);

        explosion.stopAnimation(0);
        lifePlayer.stopAnimation(0);
        lifeBoss.stopAnimation(0);

        for (int i = 0; i < MAX_NUMBER_BOMBS; i++) {
            bombs[i].resetPosition();
        }

        for (int i = 0; i < MAX_NUMBER_RAYS; i++) {
            rays[i].resetPosition();
        }

        for (int i = 0; i < MAX_NUMBER_OBSTACLES; i++) {
            obstacles[i].resetPosition();
        }

        alert.visible = false;

        boss.set();
        boss.actionPosition(getWidth() * 3 / 4, getHeight() / 2);

        fireball.resetPosition();

        // The explosion sheet is 2 by 4, giving frames 0 to 7. It is placed at the room's far
        // corner until setExplosion moves it.
        setObject(explosion, R.drawable.explosion, 2, 4, 15, 0, 7, getWidth(), getHeight(), 30, 30, 3);
        // The life bars have nine frames, 0 to 8. The frame number counts lives lost, so frame 0
        // is a full bar.
        setObject(lifePlayer, R.drawable.life, 9, 1, 0, 0, 8, getWidth() * 3 / 10, getHeight() * 15 / 16, 50, 15, 4);
        setObject(lifeBoss, R.drawable.life_boss, 9, 1, 0, 0, 8, getWidth() * 7 / 10, getHeight() * 15 / 16, 50, 15, 4);

        pause = false;

        phase_diamonds = true;
        phase_alert = false;
        // phase_boss is already true here, so step launches the fireball from the very first
        // unpaused step.
        phase_boss = true;
        phase_game_over = false;

        currentBomb = 0;
        currentRay = 0;
        currentDiamonds = 0;
        currentObstacle = 0;
        distanceBetweenDiamonds = 0;
        distanceBetweenObstacles = 0;
        current_distance = 0;
        time_over = 0;

        // Clears any pause left from a previous run and restores the pause icon.
        pauseComponents(false);

        speed = STAGE_TWO_SPEED_GAME;
        stageTwoBackground.setSpeed(STAGE_TWO_SPEED_SPEED_BACKGROUND_GAME);
    }

    /**
     * New button objects are created on every call, so newpress reads the ones made by the latest
     * setStage.
     */
    public void setMenu() {
        panelGame = new GameObject(this);
        btnHome = new GameObject(this);
        btnPause = new GameObject(this);
        btnSound = new GameObject(this);

        setObject(panelGame, R.drawable.panel_game_2, getWidth() / 2, getHeight() / 2, getWidth(), getHeight(), 4);
        setObject(btnHome, R.drawable.btn_menu, getWidth() / 20, getHeight() - 20, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        setObject(btnPause, R.drawable.btn_pause, getWidth() * 3 / 20, getHeight() - 20, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        setObject(btnSound, R.drawable.btn_sound_off, getWidth() * 19 / 20, getHeight() - 20, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
    }

    public void setControls() {
        btnUp = new GameObject(this);
        btnDown = new GameObject(this);
        btnBomb = new GameObject(this);
        btnRay = new GameObject(this);

        // Up sits above down in the left corner at heights 48 and 15; bomb sits above shoot on the
        // right.
        setObject(btnUp, R.drawable.btn_up, getWidth() / 20, 48, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        setObject(btnDown, R.drawable.btn_down, getWidth() / 20, 15, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        setObject(btnRay, R.drawable.btn_shoot, getWidth() * 19 / 20, 15, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
        setObject(btnBomb, R.drawable.btn_bomb, getWidth() * 19 / 20, 48, Constant.BUTTON_WIDTH, Constant.BUTTON_HEIGHT, 4);
    }

    /**
     * A paused state shows the play icon, and the flag goes to every moving piece so each one
     * freezes its own motion.
     */
    public void pauseComponents(boolean pause) {
        if (pause) {
            btnPause.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_play));
        } else {
            btnPause.setGraphic(stageTwoGraphics.getGraphicsHelper().getGraphic(R.drawable.btn_pause));
        }

        player.isPause(pause);
        roboludi.isPause(pause);
        stageTwoBackground.isPause(pause);

        for (int i = 0; i < MAX_NUMBER_BOMBS; i++) {
            bombs[i].isPause(pause);
        }

        for (int i = 0; i < MAX_NUMBER_RAYS; i++) {
            rays[i].isPause(pause);
        }

        for (int i = 0; i < MAX_NUMBER_OBSTACLES; i++) {
            obstacles[i].isPause(pause);
        }

        boss.isPause(pause);
        fireball.isPause(pause);
    }

    @Override
    public void newpress(int id) {
        // A press on the pause button toggles the room flag and passes it to all components.
        if (getTouch().held(getTouch().getPointerTouchingObject(btnPause))) {
            if (!pause) {
                pause = true;
            } else {
                pause = false;
            }

            pauseComponents(pause);
        }

        // Only the pointer id is remembered here; step decides between up and down while that
        // pointer stays held.
        if (getTouch().objectTouched(btnUp))
            pointer = id;

        if (getTouch().objectTouched(btnDown))
            pointer = id;

        // A bomb fires only when the button is visible, the game is not paused and the current
        // pool slot is inactive. step then moves the index on, so a held slot blocks firing until
        // it resets.
        if (getTouch().held(getTouch().getPointerTouchingObject(btnBomb)) && btnBomb.getVisibility() && !pause && !bombs[currentBomb].getState()) {
            soundPlayer.play(soundFire);
            // The shot starts 10 units left of the player's horizontal centre; for example, player
            // x 100 and width 40 give a start x of 110.
            bombs[currentBomb].actionPosition(player.x + player.width / 2 - 10, player.y);
            bombs[currentBomb].setSpeed(speed);
        }

        if (getTouch().held(getTouch().getPointerTouchingObject(btnRay)) && btnRay.getVisibility() && !pause && !rays[currentRay].getState()) {
            soundPlayer.play(soundFire);
            rays[currentRay].actionPosition(player.x + player.width / 2 - 10, player.y);
            rays[currentRay].setSpeed(speed);
        }

        if (getTouch().held(getTouch().getPointerTouchingObject(btnHome))) {
            // Scene 3 is set on the start room before switching to it.
            stageTwoGraphics.stageTwoStartRoom.setScene(3);
            stageTwoGraphics.goToRoom(stageTwoGraphics.stageTwoStartRoom);
        }
    }

    @Override
    public void released(int id) {
        // Only lifting the tracked finger stops steering, so releasing another touch leaves the
        // player moving.
        if (id == pointer)
            pointer = -1;
    }

    @Override
    public void step(double delta) {
        // Everything below is frozen while paused, including the game-over countdown.
        if (!pause) {

            current_distance += STAGE_TWO_SPEED_GAME;
            distanceBetweenDiamonds += STAGE_TWO_SPEED_GAME;
            distanceBetweenObstacles += STAGE_TWO_SPEED_GAME;

            if (currentObstacle == MAX_NUMBER_OBSTACLES)
                distanceBetweenObstacles = 0;
            else {
                // A free obstacle is relaunched just past the right edge at a random height
                // between a tenth and six tenths of the room. With a height of 300, y falls
                // between 30 and 180.
                if (!obstacles[currentObstacle].getState()) {
                    obstacles[currentObstacle].actionPosition(getWidth() + obstacles[currentObstacle].obstacleObject.width,
                            Math.random() * (getHeight() / 2) + getHeight() / 10);
                    obstacles[currentObstacle].setSpeed(speed);
                    distanceBetweenObstacles = 0;
                }
            }

            // Any held steering pointer that is not on the up button moves the player down,
            // including one that started on up and slid off it.
            if (getTouch().held(pointer)) { // Movimiento hacia arriba y hacia abajo.
                if (pointer == getTouch().getPointerTouchingObject(btnUp))
                    player.goUp();
                else {
                    player.goDown();
                }
            }

            if (bombs[currentBomb].getState()) {
                currentBomb++;
                if (currentBomb == MAX_NUMBER_BOMBS) {
                    currentBomb = 0;
                }
            }

            // Advance past a slot once its shot is active. With two rays, firing ray 0 moves the
            // index to 1 and firing ray 1 wraps it back to 0. If ray 0 is still flying at that
            // point, the next press is ignored.
            if (rays[currentRay].getState()) {
                currentRay++;
                if (currentRay == MAX_NUMBER_RAYS) {
                    currentRay = 0;
                }
            }

            if (obstacles[currentObstacle].getState()) {
                currentObstacle++;
                if (currentObstacle == MAX_NUMBER_OBSTACLES) {
                    currentObstacle = 0;
                }
            }

            // The fireball is relaunched from the boss's left edge as soon as it becomes inactive,
            // one unit faster than the game speed.
            if (!fireball.getState() && phase_boss) {
                fireball.actionPosition(boss.getX() - boss.getWidth() / 2, boss.getY());
                fireball.setSpeed(speed + 1);
            }

            // time_over grows by 0.5 per unpaused step, so it first exceeds 100 after 201 steps,
            // and the next step goes to the game-over room.
            if (phase_game_over) {
                if (time_over > 100) {
                    stageTwoGraphics.stageTwoOverRoom.set();
                    stageTwoGraphics.goToRoom(stageTwoGraphics.stageTwoOverRoom);
                } else {
                    time_over += 0.5;
                }
            }
        }
    }

    /**
     * The animation is stopped at frame 0 before replaying frames 0 to 7, so a new hit restarts
     * the explosion even if one is still playing.
     */
    public void setExplosion(double positionX, double positionY) {
        explosion.visible = true;
        explosion.x = positionX;
        explosion.y = positionY;
        explosion.stopAnimation(0);
        explosion.animate(15, 0, 7, 1);
    }

    /**
     * Each call advances the bar one frame. Eight calls take it from 0 to 8, and the ninth hides
     * the bar, explodes and parks the player and the companion, and starts the game-over
     * countdown.
     */
    public void removeLifePlayer() {
        if (lifePlayer.frame < 8)
            lifePlayer.frame += 1;
        else {
            setExplosion(player.getX(), player.getY());
            lifePlayer.frame += 1;
            lifePlayer.visible = false;
            player.resetPosition();
            roboludi.resetPosition();

            phase_game_over = true;
        }
    }

    /**
     * This mirrors removeLifePlayer for the boss: the ninth hit removes the boss. It also sets
     * phase_game_over, so beating the boss leads to the same game-over room after the countdown.
     */
    public void removeLifeBoss() {
        if (lifeBoss.frame < 8)
            lifeBoss.frame += 1;
        else {
            setExplosion(boss.getX(), boss.getY());
            lifeBoss.frame += 1;
            lifeBoss.visible = false;
            boss.resetPosition();

            phase_game_over = true;
        }
    }
}
