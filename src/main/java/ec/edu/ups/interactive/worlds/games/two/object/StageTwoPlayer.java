/*
 * The player ship: a 4-frame sprite whose size, layer and animation are set by actionPosition, and
 * which goUp and goDown move two units at a time. Each step clamps its y to the room and advances
 * the hit delay. A fireball contact while active plays the hit sound and shows frames 0–1 until
 * the delay passes 120 steps, and then frames 2–3 resume.
 */
package ec.edu.ups.interactive.worlds.games.two.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.activity.StageTwoActivity;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoPlayer extends GameObject implements CollisionBox, CollisionHandler {
    private final double GRAVITY = 2.0;

    //Position
    private double positionX;
    private double positionY;

    //Collision
    private final int TIME_DELAY_COLLISION = 120;
    private boolean delayCollision;
    private int time;

    //State
    private boolean pause = false;
    private boolean state = false;

    //SONIDOS
    private SoundPlayer soundPlayer;
    private int jumpSound, ouchSound;

    StageTwoActivity stageTwoActivity;

    public StageTwoPlayer(StageTwoGameRoom gameRoom,
                          StageTwoActivity stageTwoActivity,
                          SoundPlayer soundPlayer, double positionX, double positionY) {

        super(gameRoom);

        this.stageTwoActivity = stageTwoActivity;

        this.soundPlayer = soundPlayer;
        this.positionX = positionX;
        this.positionY = positionY;

        // Both sounds are registered with the shared SoundPlayer when the ship is built.
        jumpSound = soundPlayer.newSound(R.raw.soplo);
        ouchSound = soundPlayer.newSound(R.raw.golpe);

        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ship_player), 4, 1);
    }

    /**
     * Also clears any pending hit delay, so a relaunched ship starts on its normal frames 2–3.
     */
    public void actionPosition(double x, double y) {
        animate(10, 2, 3);
        this.x = x;
        this.y = y;
        width = 30;
        height = 35;
        state = true;
        layer = 3;

        //Reset delay collision
        time = 0;
        delayCollision = false;
    }

    public void resetPosition() {
        state = false;

        this.x = positionX;
        this.y = positionY;
    }

    //Move up
    public void goUp() {
        y += 2;
    }

    //Move down
    public void goDown() {
        y -= 2;
    }

    @Override
    public void step(double v) {

        //Keep the player inside the room
        if (y > getRoom().getHeight() - height) {
            y = getRoom().getHeight() - height;
        }
        if (y < 40) {
            y = 40;
        }

        //Delay collision
        if (delayCollision && time > TIME_DELAY_COLLISION) {
            delayCollision = false;
            animate(10, 2, 3);
        } else {
            time++;
        }

    }

    private void collisionAnimation() {
        time = 0;
        delayCollision = true;
        animate(10, 0, 1);
        soundPlayer.play(ouchSound);
    }

    @Override
    public void onCollision(CollisionBox collisionBox) {
        // Unlike the boss, a new fireball contact restarts the delay and sound even while a hit is
        // already pending.
        if (state) {
            if (collisionBox.getEntity() instanceof StageTwoFireball) {
                collisionAnimation();
            }
        }
    }

    //Stop and Start Update
    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void isPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public Transformation getBoxTransformation() {
        return this;
    }

    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    @Override
    public Entity getEntity() {
        return this;
    }
}
