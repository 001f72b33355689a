/*
 * Moves one bomb object rightward while it is active, spinning it, and parks it back at its
 * constructor point once it passes the room's right edge. actionPosition launches it from a given
 * point, and getState reports whether it is in flight.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.one.object.StageOneBomb;

public class StageOneBombAction extends Entity implements Updatable {
    private StageOneBomb bombObject;
    private boolean pause;
    private double speed;
    private double positionX;
    private double positionY;
    private boolean state;

    public StageOneBombAction(Room room, CollisionSystem collisionBombObstacle, CollisionSystem collisionBombBoss, double x, double y) {
        super(room);
        positionX = x;
        positionY = y;
        speed = 0;
        bombObject = new StageOneBomb(this, x, y);
        // One object is shared by two collision systems, so each launch or reset moves it for
        // both.
        collisionBombObstacle.addCollidable(bombObject);
        collisionBombBoss.addCollidable(bombObject);
    }

    public void actionPosition(double x, double y) {
        bombObject.x = x;
        bombObject.y = y;
        state = true;
    }

    public void resetPosition() {
        bombObject.x = positionX;
        bombObject.y = positionY;
        state = false;
    }

    @Override
    public void update(double deltaTime) {
        // Moves are per update, not per second: each active, unpaused call moves the bomb speed
        // units right and turns it by 5. Speed starts at 0, so setSpeed is needed before it moves.
        if (!pause && state) {
            bombObject.x += speed;
            bombObject.angle += 5;
            if (bombObject.x > getRoom().getWidth()) {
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
