/*
 * Drives one ray shot. The constructor builds a StageTwoRay at a parking position and registers it
 * with two collision systems. actionPosition launches the ray from a given point. While the ray is
 * launched and not paused, update moves it right by speed each frame. Once it passes the room's
 * right edge, or resetPosition is called, it goes back to the parking position and stops moving.
 */
package ec.edu.ups.interactive.worlds.games.two.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.two.object.StageTwoRay;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoRayAction extends Entity implements Updatable {
    private StageTwoRay rayObject;

    //Ray initial position
    private double positionX;
    private double positionY;

    //Speed
    private double speed;
    private boolean pause;
    private boolean state;

    public StageTwoRayAction(StageTwoGameRoom room,
                             CollisionSystem collisionSystem,
                             CollisionSystem collisionSystemEnemy,
                             double positionX,
                             double positionY) {

        super(room);

        this.positionX = positionX;
        this.positionY = positionY;
        // Speed starts at zero, so a launched ray stays where it is until setSpeed gives it a
        // value.
        this.speed = 0;

        rayObject = new StageTwoRay(this, positionX, positionY);
        collisionSystem.addCollidable(rayObject);
        collisionSystemEnemy.addCollidable(rayObject);
    }

    public void actionPosition(double x, double y) {
        state = true;

        rayObject.y = y;
        rayObject.x = x;
    }


    public void resetPosition() {
        state = false;

        rayObject.x = positionX;
        rayObject.y = positionY;
    }

    @Override
    public void update(double delta) {

        // Example: with speed 3 and room width 200, a ray launched at x=190 reaches 199 after
        // three updates and 202 after four, and is then parked.
        if (!pause && state) {
            rayObject.x += speed;
            if (rayObject.x > getRoom().getWidth()) {
                resetPosition();
            }
        }
    }

    //Stop and Start Update
    public boolean getState() {
        return state;
    }

    public void isPause(boolean pause) {
        this.pause = pause;
    }

    //Velocity
    public void setSpeed(double speed) {
        this.speed = speed;
    }
}
