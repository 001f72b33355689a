/*
 * Runs one fireball object that, once launched, moves left by the set speed and spins 10 units per
 * unpaused update. As soon as its x drops below 0, it returns to its constructor position and
 * becomes inactive.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.one.object.StageOneFireball;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

public class StageOneFireballAction extends Entity implements Updatable {
    private StageOneFireball fireballObject;
    private boolean pause;
    private double speed;
    private double positionX;
    private double positionY;
    private boolean state;

    public StageOneFireballAction(StageOneGameRoom room, CollisionSystem cs, double x, double y) {
        super(room);
        positionX = x;
        positionY = y;
        speed = 0;
        fireballObject = new StageOneFireball(this, x, y);
        cs.addCollidable(fireballObject);
    }

    public void actionPosition(double x, double y) {
        state = true;
        fireballObject.x = x;
        fireballObject.y = y;
    }

    public void resetPosition() {
        state = false;
        fireballObject.x = positionX;
        fireballObject.y = positionY;
    }

    @Override
    public void update(double deltaTime) {
        // Nothing moves while paused or inactive, or before setSpeed is called, since speed starts
        // at 0.
        if (!pause && state) {
            fireballObject.x -= speed;
            fireballObject.angle += 10;
            // Unlike the diamond and ground pieces, which wait until x is below minus their width,
            // the fireball resets as soon as x goes below 0.
            if (fireballObject.x < 0) {
                resetPosition();
            }
        }
    }

    public boolean getState() {
        return state;
    }

    public void isPause(boolean state) {
        this.pause = state;
    }

    public void setSpeed(double speedGame) {
        this.speed = speedGame;
    }
}
