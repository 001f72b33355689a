/*
 * Moves one obstacle that waits at a parking position until placed, then slides left by speed on
 * each unpaused update. It returns to the parking spot once it is a full width past the left edge.
 * Its object is registered with all four collision systems passed to the constructor, and getState
 * tells whether it is in play.
 */
package ec.edu.ups.interactive.worlds.games.two.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.two.object.StageTwoObstacle;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoObstacleAction extends Entity implements Updatable {

    private boolean pause;
    private boolean state;

    private double positionX;
    private double positionY;
    private double speed;

    public StageTwoObstacle obstacleObject;
    
    public StageTwoObstacleAction(StageTwoGameRoom room, CollisionSystem collisionPlayerObstacle, CollisionSystem collisionRayObstacle, CollisionSystem collisionBombObstacle,
                                  CollisionSystem collisionRoboludi, double positionX, double positionY) {
        super(room);
        
        this.positionX = positionX;
        this.positionY = positionY;
        this.speed = 0;
        
        // The constructor's coordinates become the parking spot that resetPosition restores.
        this.obstacleObject = new StageTwoObstacle(this, positionX, positionY);

        collisionPlayerObstacle.addCollidable(this.obstacleObject);
        collisionRayObstacle.addCollidable(this.obstacleObject);
        collisionBombObstacle.addCollidable(this.obstacleObject);
        collisionRoboludi.addCollidable(this.obstacleObject);
    }
    
    /**
     * Setting state here is what makes later updates move it; calling again while it is in play
     * just moves it to the new point.
     */
    public void actionPosition(double x, double y){
        this.obstacleObject.x = x;
        this.obstacleObject.y = y;
        this.state = true;
    }
    
    public void resetPosition(){
        this.obstacleObject.x = this.positionX;
        this.obstacleObject.y = this.positionY;
        this.state = false;
    }

    public void update(double delta) {
        if (!this.pause) {
            if (this.state) {
                    this.obstacleObject.x = this.obstacleObject.x - this.speed;
                    // The threshold is minus its own width, so an obstacle 50 wide resets only
                    // once x drops below -50. Speed is 0 until setSpeed is called, so a placed
                    // obstacle would not move before then.
                    if (this.obstacleObject.x < -this.obstacleObject.width) {
                        resetPosition();
                    }
                }
            }
    }
    
    public boolean getState() {
        return this.state;
    }
    
    public void setSpeed(double speed) {
        this.speed = speed;
    }
    
    public void isPause(boolean pause){
        this.pause = pause;
    }

}
