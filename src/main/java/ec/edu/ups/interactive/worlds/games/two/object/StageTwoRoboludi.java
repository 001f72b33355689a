/*
 * A companion sprite that hovers on its own once placed, and reacts to fireball and obstacle hits
 * with a timed hurt animation and a sound. actionPosition activates it and resetPosition parks it
 * again. While it is active and not paused, step moves it vertically; onCollision starts the hurt
 * state, and step later clears it.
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

public class StageTwoRoboludi extends GameObject implements CollisionBox, CollisionHandler {

    /**
     * This is added to velocityY every step. After a kick to -1.4 it takes 35 steps to reach zero,
     * so y drops by about 25 units (0.04 times 1+2+...+35) before turning back.
     */
    private final double GRAVITY = 0.04;
    /**
     * The check in step is strict, so the normal frames return once time passes 120, on the 121st
     * step after a hit.
     */
    private final int TIME_DELAY_COLLISION = 120;
    private double positionX;
    private double positionY;
    private double velocityY;
    private boolean delayCollision;
    private int time;

    private boolean pause = false;
    private boolean state = false;
    private boolean up = false;
    StageTwoActivity stageTwoActivity;
    private SoundPlayer soundPlayer;
    private int jumpSound;
    private int ouchSound;

    /**
     * The sheet has four frames in one row: 0 to 1 are normal flight and 2 to 3 are the hurt look.
     */
    public StageTwoRoboludi(StageTwoGameRoom room, StageTwoActivity stageTwoActivity, SoundPlayer soundPlayer, double positionX, double positionY) {
        super(room);
        this.stageTwoActivity = stageTwoActivity;
        this.soundPlayer = soundPlayer;
        this.positionX = positionX;
        this.positionY = positionY;

        jumpSound = soundPlayer.newSound(R.raw.soplo);
        ouchSound = soundPlayer.newSound(R.raw.golpe);
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ship_roboludi), 4, 1);
    }

    public void actionPosition(double positionX, double positionY) {
        animate(10, 0, 1);
        this.x = positionX;
        this.y = positionY;
        this.width = 30;
        this.height = 35;
        this.state = true;
        this.layer = 3;
        this.time = 0;
        this.delayCollision = false;
        this.velocityY = 0;
        this.up = true;
    }

    /**
     * The room builds this object at -100, -100, so a reset parks it off-screen.
     */
    public void resetPosition() {
        this.state = false;
        this.x = this.positionX;
        this.y = this.positionY;
    }

    @Override
    public void step(double delta) {
        if (!pause && state) {
            // up is private and only ever set to true, so this branch always runs. Velocity grows
            // until y passes three fifths of the room height, then it is kicked to -1.4, which
            // gives a bounce around that line.
            if (up) {
                velocityY += GRAVITY;
                if (y > getRoom().getHeight() * 3 / 5)
                    velocityY = -1.4;
            } else {
                velocityY -= GRAVITY;
                if (y < getRoom().getHeight() * 2 / 5) {
                    velocityY = -1.4;
                    up = true;
                }
            }
            y += velocityY;
        }
        // The hurt timer runs even while paused or inactive. time also counts outside the hurt
        // state, which does no harm because collisionAnimation zeroes it.
        if(delayCollision && time > TIME_DELAY_COLLISION) {
            delayCollision = false;
            animate(10, 0, 1);
        } else {
            time++;
        }
    }

    /**
     * Each new hit zeroes the timer, so repeated hits extend the hurt look instead of stacking.
     */
    private void collisionAnimation(){
        time = 0;
        delayCollision = true;
        animate(10, 2, 3);
        soundPlayer.play(ouchSound);
    }

    @Override
    public void onCollision(CollisionBox otherCollisionBox) {
        if (state) {
            if (otherCollisionBox.getEntity() instanceof StageTwoFireball) collisionAnimation();
            if (otherCollisionBox.getEntity() instanceof StageTwoObstacle) collisionAnimation();
        }
    }

    public boolean getState(){
        return this.state;
    }

    public void setState(boolean state){
        this.state = state;
    }

    public void isPause(boolean pause){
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
