/*
 * Moves one bomb that waits at a parking position until launched, then travels right and spins
 * until it passes the room's right edge, when it returns to the parking spot. The bomb object is
 * registered with both collision systems given to the constructor. actionPosition launches it from
 * a point, update advances it on each unpaused call, and getState reports whether it is in flight.
 */
package ec.edu.ups.interactive.worlds.games.two.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.two.object.StageTwoBomb;

public class StageTwoBombAction extends Entity implements Updatable {

    private boolean pause;
    private boolean state;

    private double positionX;
    private double positionY;
    private double speed;

    private StageTwoBomb bombObject;
    
    public StageTwoBombAction(Room room, CollisionSystem collisionBombObstacle, CollisionSystem collisionBombBoss, double positionX, double positionY) {
        super(room);
        
        this.positionX = positionX;
        this.positionY = positionY;
        this.speed = 0;
        
        // The constructor's coordinates become the parking spot that resetPosition restores.
        this.bombObject = new StageTwoBomb(this, positionX, positionY);

        collisionBombObstacle.addCollidable(this.bombObject);
        collisionBombBoss.addCollidable(this.bombObject);
    }
    
    public void actionPosition(double x, double y){
        this.bombObject.x = x;
        this.bombObject.y = y;
        this.state = true;
    }
    
    public void resetPosition(){
        this.bombObject.x = this.positionX;
        this.bombObject.y = this.positionY;
        this.state = false;
    }

    /**
     * Each unpaused call adds speed to x and 5 to the angle. Speed is 0 until setSpeed is called,
     * so a launched bomb would only spin in place.
     */
    public void update(double delta) {
        if (!this.pause) {
            if (this.state) {
                this.bombObject.x = this.bombObject.x + this.speed;
                this.bombObject.angle = this.bombObject.angle + 5;
                if (this.bombObject.x > this.getRoom().getWidth()) {
                    resetPosition();
                }
            }
        }
    }
    
    public boolean getState() {
        return this.state;
    }
    
    public void isPause(boolean pause){
        this.pause = pause;
    }
    
    public void setSpeed(double speed) {
        this.speed = speed;
    }

}
