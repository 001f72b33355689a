/*
 * Runs one ray object that, once launched at a point, moves right by the set speed on each
 * unpaused update without spinning. It returns to its constructor position once its x passes the
 * room width. The same object is registered with the obstacle and boss collision systems.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.one.object.StageOneRay;

public class StageOneRayAction extends Entity implements Updatable {
    private StageOneRay rayObject;
    private boolean pause;
    private double speed;
    private double positionX;
    private double positionY;
    private boolean state;

    public StageOneRayAction(Room room, CollisionSystem collisionRayObstacle, CollisionSystem collisionRayBoss, double x, double y) {
        super(room);
        positionX = x;
        positionY = y;
        speed = 0;
        rayObject = new StageOneRay(this, x, y);
        collisionRayObstacle.addCollidable(rayObject);
        collisionRayBoss.addCollidable(rayObject);
    }

    /**
     * There is no check of state, so launching again while active just moves the ray to the new
     * point.
     */
    public void actionPosition(double x, double y) {
        state = true;
        rayObject.x = x;
        rayObject.y = y;
    }

    public void resetPosition() {
        state = false;
        rayObject.x = positionX;
        rayObject.y = positionY;
    }

    @Override
    public void update(double deltaTime) {
        if (!pause && state) {
            rayObject.x += speed;
            // The only exit is passing the room width, so a ray launched before setSpeed (speed
            // still 0) stays active in place.
            if (rayObject.x > getRoom().getWidth()) {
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
