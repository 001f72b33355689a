/*
 * An enemy ship sprite owned by a StageTwoObstacleAction, acting as its own 14 by 8 collision box
 * and handler on layer 3. While the action reports it active, a ray or bomb hit parks it without
 * an explosion. A hit on the player ship or StageTwoRoboludi parks it with an explosion, and only
 * the StageTwoRoboludi contact also takes a player life.
 */
package ec.edu.ups.interactive.worlds.games.two.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoObstacleAction;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoObstacle extends GameObject implements CollisionBox, CollisionHandler {
    private StageTwoObstacleAction stageTwoObstacleAction;

    public StageTwoObstacle(StageTwoObstacleAction obstacleAction, double positionX, double positionY) {
        super(obstacleAction);

        this.stageTwoObstacleAction = obstacleAction;

        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ship_2));
        // Starts on frame 0, and no animation is started in this class.
        this.frame = 0;
        x = positionX;
        y = positionY;
        width = 14;
        height = 8;
        layer = 3;
    }

    @Override
    public Transformation getBoxTransformation() {
        return getTransformation();
    }

    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    @Override
    public Entity getEntity() {
        return this;
    }

    @Override
    public void onCollision(CollisionBox collisionBox) {
        // The checks form one else-if chain, so a single contact triggers at most one reaction,
        // and a parked obstacle reacts to none.
        if (stageTwoObstacleAction.getState()) {
            if (collisionBox.getEntity() instanceof StageTwoRay) {
                stageTwoObstacleAction.resetPosition();
            } else if (collisionBox.getEntity() instanceof StageTwoBomb) {
                // For a bomb, StageTwoBomb adds the explosion on its own side of the same contact.
                stageTwoObstacleAction.resetPosition();
            } else if (collisionBox.getEntity() instanceof StageTwoPlayer) {
                ((StageTwoGameRoom) getRoom()).setExplosion(x, y);
                stageTwoObstacleAction.resetPosition();
            } else if (collisionBox.getEntity() instanceof StageTwoRoboludi) {
                ((StageTwoGameRoom) getRoom()).setExplosion(x, y);
                stageTwoObstacleAction.resetPosition();
                ((StageTwoGameRoom) getRoom()).removeLifePlayer();
            }
        }
    }
}
