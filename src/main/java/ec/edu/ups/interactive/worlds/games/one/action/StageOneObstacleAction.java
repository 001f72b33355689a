/*
 * Runs one obstacle that, once launched, either slides left by the set speed or, after sendTop,
 * rises in y by speed while drifting left at half speed. When it leaves the room, it is reset to
 * its start point and the room gains one point. Only the leftward exit also records a
 * pass_obstacle event through the room. The object is shared by the player, ray and bomb collision
 * systems.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.one.object.StageOneObstacle;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

public class StageOneObstacleAction extends Entity implements Updatable {
    public StageOneObstacle obstacleObject;
    private boolean pause;
    private boolean state;
    /**
     * Set by sendTop. Both launch and reset clear it, so it applies only to the current flight.
     */
    private boolean top;
    private double speed;
    private double positionX;
    private double positionY;

    public StageOneObstacleAction(Room room, int objectType, CollisionSystem collisionPlayerObstacle, CollisionSystem collisionRayObstacle, CollisionSystem collisionBombObstacle, double x, double y) {
        super(room);
        positionX = x;
        positionY = y;
        speed = 0;
        obstacleObject = new StageOneObstacle(this, objectType, x, y);
        collisionPlayerObstacle.addCollidable(obstacleObject);
        collisionRayObstacle.addCollidable(obstacleObject);
        collisionBombObstacle.addCollidable(obstacleObject);
    }

    public void actionPosition(double x, double y) {
        obstacleObject.x = x;
        obstacleObject.y = y;
        state = true;
        top = false;
    }

    public void resetPosition() {
        obstacleObject.x = positionX;
        obstacleObject.y = positionY;
        state = false;
        top = false;
    }

    /**
     * Only changes movement while the obstacle is active.
     */
    public void sendTop() {
        top = true;
    }

    @Override
    public void update(double deltaTime) {
        // Update casts the room to StageOneGameRoom, so this entity must belong to one or the cast
        // throws.
        if (!pause && state) {
            if (top) {
                obstacleObject.y += speed;
                // Example: speed 4 moves the obstacle 4 up in y and 2 left per update, and it
                // resets once y passes the room height.
                obstacleObject.x -= speed / 2;
                if (obstacleObject.y > getRoom().getHeight()) {
                    resetPosition();
                    ((StageOneGameRoom) getRoom()).incrementScore(1);
                }
            } else {
                obstacleObject.x -= speed;
                if (obstacleObject.x < -obstacleObject.width) {
                    // Reset runs before the room calls, so the obstacle is already inactive when
                    // the event is saved and the score changes.
                    resetPosition();
                    ((StageOneGameRoom) getRoom()).saveDataBase("pass_obstacle");
                    ((StageOneGameRoom) getRoom()).incrementScore(1);
                }
            }
        }
    }

    public boolean getState() {
        return state;
    }

    public void setSpeed(double speedGame) {
        this.speed = speedGame;
    }

    public void isPause(boolean state) {
        this.pause = state;
    }
}
