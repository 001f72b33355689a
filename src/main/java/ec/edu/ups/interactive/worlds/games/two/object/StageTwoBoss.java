/*
 * The stage-two enemy: a 4-frame sprite that registers itself with two collision systems when it
 * is built. set() gives it its graphic, size and parked position, and actionPosition starts it
 * moving. Each active step it sways around its launch x and bounces vertically. A ray or bomb hit
 * switches it to frames 2–3 for a delay. Pausing freezes both the motion and the delay count.
 */
package ec.edu.ups.interactive.worlds.games.two.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoBoss extends GameObject implements CollisionBox, CollisionHandler {
    /**
     * velocityY changes by GRAVITY each step, and JUMP times 0.7 is the speed set at each turn of
     * the bounce.
     */
    private final double GRAVITY = 0.02;
    private final double JUMP = 2.0;
    private final int MAX_JUMPS = 1;
    private int jumps = 0;

    //Position
    private double positionX;
    private double positionY;
    private double positionInitialX;

    //Collision
    private final int TIME_DELAY_COLLISION = 30;
    private boolean delayCollision;
    private int time;

    //SONIDOS
    private SoundPlayer soundPlayer;
    private int jumpSound;
    private int ouchSound;

    private boolean pause;
    private boolean state;

    private double velocityY;
    private double ANGLE = 0;
    private boolean up = false;

    public StageTwoBoss(StageTwoGameRoom gameRoom,
                        CollisionSystem collisionSystem,
                        CollisionSystem collisionSystemEnemy,
                        double positionX, double positionY, SoundPlayer soundPlayer) {
        super(gameRoom);
        this.positionX = positionX;
        this.positionY = positionY;
        this.soundPlayer = soundPlayer;

        collisionSystem.addCollidable(this);
        collisionSystemEnemy.addCollidable(this);

    }

    /**
     * The constructor sets no graphic, size or position, so set() supplies them and leaves the
     * boss parked, inactive and unpaused.
     */
    public void set() {
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.enemy), 4, 1);
        x = positionX;
        y = positionY;
        width = 30;
        height = 20;
        velocityY = 0;
        layer = 3;
        pause = false;
        state = false;
    }

    /**
     * The launch x becomes the centre of the sway in step.
     */
    public void actionPosition(double positionInitialX, double y) {
        this.positionInitialX = positionInitialX;
        this.x = positionInitialX;
        this.y = y;
        state = true;
        animate(10, 0, 1);
    }

    public void resetPosition() {
        this.x = positionX;
        this.y = positionY;
        state = false;
    }

    @Override
    public void step(double v) {
        if (!pause) {
            //Boss movements: slight horizontal sway and vertical bounce between 3/8 and 4/8 of the room height
            if (state) {
                ANGLE += 0.08;
                // sin keeps x within one unit either side of positionInitialX. ANGLE grows by 0.08
                // per step, so one full sway takes about 79 steps.
                x = positionInitialX + Math.sin(ANGLE);

                // Example with room height 160, where the turning bounds are 80 and 60. While up,
                // velocityY grows by 0.02 per step, and once y passes 80 it is set to 1.4 and the
                // flag clears. Otherwise it shrinks by 0.02, and below 60 it is set to -1.4 and
                // the flag sets.
                if (up) {
                    velocityY += GRAVITY;
                    if (y > getRoom().getHeight() * 4 / 8d) {
                        up = false;
                        velocityY = JUMP * 0.7;
                    }
                } else {
                    velocityY -= GRAVITY;
                    if (y < getRoom().getHeight() * 3 / 8d) {
                        up = true;
                        velocityY = -JUMP * 0.7;
                    }
                }
                y += velocityY;
            }
            // After a hit resets time to 0, 31 steps raise it to 31, and the 32nd step restores
            // frames 0–1.
            if (delayCollision && time > TIME_DELAY_COLLISION) {
                animate(10, 0, 1);
                delayCollision = false;
            } else {
                time++;
            }
        }
    }

    private void collisionAnimation() {
        time = 0;
        delayCollision = true;
        animate(10, 2, 3);
    }

    @Override
    public void onCollision(CollisionBox collisionBox) {

        // Hits are ignored during the delay, so a lasting contact does not restart the flash every
        // step. Only StageTwoRay and StageTwoBomb contacts start it.
        if (collisionBox.getEntity() instanceof StageTwoRay && !delayCollision) {
            collisionAnimation();
        } else if (collisionBox.getEntity() instanceof StageTwoBomb && !delayCollision) {
            collisionAnimation();
        }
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


    //Stop and Start Update
    public boolean getState() {
        return state;
    }

    public void isPause(boolean pause) {
        this.pause = pause;
    }
}
