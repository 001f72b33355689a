/*
 * Flies one fireball leftward along a curved path from a launch point and returns it to a parking
 * position when it leaves the room. The object is added to both collision systems given to the
 * constructor. actionPosition launches it and zeroes TIME; each unpaused update then advances
 * TIME, moves x left by speed, and recomputes y from the launch height as a quadratic in TIME.
 */
package ec.edu.ups.interactive.worlds.games.two.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.two.object.StageTwoFireball;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoFireballAction extends Entity implements Updatable {

    private boolean pause;
    private boolean state;

    private double positionX;
    private double positionY;
    private double speed;

    private StageTwoFireball fireballObject;
    
    private double positionInitialX;
    private double positionInitialY;
    private double initialVelocityY = 0;
    /**
     * This is the launch angle in degrees; only its sine is used, for the vertical start speed.
     */
    private int ANGLE = 50;
    private double GRAVITY = 0.02;
    /**
     * TIME counts unpaused update calls since launch; it is not seconds.
     */
    private int TIME = 0;
    private double VELOCITY = 0.1;
    
    public StageTwoFireballAction(StageTwoGameRoom room, CollisionSystem collisionPlayerFireball, CollisionSystem collisionRoboludi, double positionX, double positionY){
        super(room);
        
        this.positionX = positionX;
        this.positionY = positionY;
        this.speed = 0;
        
        this.fireballObject = new StageTwoFireball(this, positionX, positionY);

        collisionPlayerFireball.addCollidable(this.fireballObject);
        collisionRoboludi.addCollidable(this.fireballObject);
    }
    
    public void actionPosition(double positionInitialX, double positionInitialY){
        this.state = true;
        
        this.positionInitialX = positionInitialX;
        this.positionInitialY = positionInitialY;
        
        this.fireballObject.x = positionInitialX;
        this.fireballObject.y = positionInitialY;
        // 0.1 * sin(50°) gives about 0.0766 per update.
        this.initialVelocityY = VELOCITY * Math.sin(Math.toRadians(ANGLE));
        // The trajectory is measured from the moment of launch
        TIME = 0;
    }
    
    public void resetPosition(){
        this.state = false;
        this.fireballObject.x = this.positionX;
        this.fireballObject.y = this.positionY;
    }
    
    public void update(double delta) {
        if (!pause) {
            // TIME also advances while the fireball is idle; only a launch or an exit resets it.
            TIME++;
            if (this.state) {
                this.fireballObject.x = this.fireballObject.x - this.speed;
                // A launch with y under half the room height minus 10 uses the first formula, and
                // other launches use the mirrored one. In the first, y dips by about 0.15 near
                // TIME 4 and then grows with the square of TIME. In the second, y at TIME 10 is
                // 0.766 - 1 = 0.234 below the launch height, and at TIME 20 it is about 2.47
                // below.
                if (this.positionInitialY < this.getRoom().getHeight()/2 - 10) {
                    this.fireballObject.y = this.positionInitialY - this.initialVelocityY * TIME + GRAVITY *  Math.pow(TIME, 2)/2;
                }else{
                    this.fireballObject.y = this.positionInitialY + this.initialVelocityY * TIME - GRAVITY * Math.pow(TIME, 2)/2;
                }
                
                this.fireballObject.angle = this.fireballObject.angle + 10;
                // The only exit checks are x below 0 and y below 0.
                if (this.fireballObject.x < 0) {
                    resetPosition();
                    TIME = 0;
                }
                if (this.fireballObject.y < 0) {
                    resetPosition();
                    TIME = 0;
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
