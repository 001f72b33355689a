/*
 * Runs one diamond object that, once launched at a point, drifts left by the set speed each
 * unpaused update. It returns to its start point after it fully leaves the left side. randomizeY
 * offers a launch height.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.games.one.object.StageOneDiamond;

import java.util.Random;

public class StageOneDiamondAction extends Entity implements Updatable {
    public StageOneDiamond diamondObject;
    private static final int Y_RANGE = 50;
    private boolean pause;
    private boolean state;
    private Random random;
    private double speed;
    private double positionX;
    private double positionY;

    public StageOneDiamondAction(Room room, CollisionSystem cs, double x, double y) {
        super(room);
        positionX = x;
        positionY = y;
        state = false;
        pause = false;
        speed = 0;
        diamondObject = new StageOneDiamond(this, x, y);
        cs.addCollidable(diamondObject);
        random = new Random();
    }

    public void actionPosition(double x, double y) {
        diamondObject.x = x;
        diamondObject.y = y;
        state = true;
    }

    public void resetPosition() {
        diamondObject.x = positionX;
        diamondObject.y = positionY;
        state = false;
        // Speed is cleared here, so setSpeed must be called again after each reset before the
        // diamond moves.
        speed = 0;
    }

    /**
     * Draws i from 0 to 49. Above 25 it maps to i + 95 (121 to 144); otherwise it maps to 75 - i
     * (50 to 75), leaving no result between 76 and 120. Example: i = 30 gives 125, and i = 10
     * gives 65.
     */
    public double randomizeY() {
        int i = random.nextInt(Y_RANGE);

        if (i > Y_RANGE / 2) {
            i += 95;
        } else {
            i = 75 - i;
        }
        return i;
    }

    @Override
    public void update(double deltaTime) {
        if (!pause && state) {
            diamondObject.x -= speed;
            // Resets only once the diamond is fully past the left side, at x below minus its
            // width.
            if (diamondObject.x < -diamondObject.width) {
                resetPosition();
            }
        }
    }

    public boolean getState() {
        return state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void setSpeed(double speedGame) {
        this.speed = speedGame;
    }

    public void isPause(boolean state) {
        this.pause = state;
    }
}
