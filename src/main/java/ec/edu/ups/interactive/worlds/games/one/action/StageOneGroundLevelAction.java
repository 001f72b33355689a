/*
 * Runs one ground platform. actionPosition places it at a point with a random width and a
 * level-specific graphic. Each unpaused update then moves it left by the set speed until it is
 * fully past the left side, when it returns to its start position and becomes inactive.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.object.StageOneGroundLevel;

public class StageOneGroundLevelAction extends Entity implements Updatable {
    public StageOneGroundLevel groundLevelObject;
    private boolean pause;
    private boolean state;
    private double positionX;
    private double positionY;
    private double speed;

    public StageOneGroundLevelAction(Room room, CollisionSystem cs, double x, double y) {
        super(room);
        positionX = x;
        positionY = y;
        state = false;
        pause = false;
        speed = 0;
        groundLevelObject = new StageOneGroundLevel(room, x, y);
        cs.addCollidable(groundLevelObject);
    }

    public void actionPosition(int level, double x, double y) {
        groundLevelObject.x = x;
        groundLevelObject.y = y;
        // Width is redrawn on every launch. Math.random() gives 0 up to but not including 1, so
        // width runs from 50 to just under 150; for example, 0.4 gives 90.
        groundLevelObject.width = Math.random() * 100 + 50;
        // level == 1 selects ground_level_1. Any other value selects ground_level_2.
        if(level == 1){
            groundLevelObject.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ground_level_1));
        }else {
            groundLevelObject.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ground_level_2));
        }
        state = true;
    }

    /**
     * Width and graphic stay as last set; only position and state go back.
     */
    public void resetPosition() {
        groundLevelObject.x = positionX;
        groundLevelObject.y = positionY;
        state = false;
    }

    @Override
    public void update(double deltaTime) {
        if (!pause && state) {
            groundLevelObject.x -= speed;
            // Uses the current width, so wider platforms travel further left before resetting.
            if (groundLevelObject.x < -groundLevelObject.width) {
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
