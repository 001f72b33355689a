/*
 * A bomb sprite owned by a StageTwoBombAction, which serves as its parent entity and holds its
 * active state. The sprite is its own 8 by 8 collision box and handler on layer 3. While the
 * action reports it active, touching an obstacle shows an explosion at the bomb and parks the
 * bomb. Touching the boss does the same and also takes a life from the boss through the game room.
 */
package ec.edu.ups.interactive.worlds.games.two.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoBombAction;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoBomb extends GameObject implements CollisionBox, CollisionHandler {
    private StageTwoBombAction stageTwoBombAction;

    public StageTwoBomb(StageTwoBombAction bombAction, double positionX, double positionY) {
        super(bombAction);

        this.stageTwoBombAction = bombAction;

        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.bomb));
        x = positionX;
        y = positionY;
        width = 8;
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
        // A parked bomb ignores every contact, so only a launched bomb can explode or hurt the
        // boss.
        if (stageTwoBombAction.getState()) {
            if (collisionBox.getEntity() instanceof StageTwoObstacle) {
                ((StageTwoGameRoom) getRoom()).setExplosion(x, y);
                stageTwoBombAction.resetPosition();
            } else if (collisionBox.getEntity() instanceof StageTwoBoss) {
                ((StageTwoGameRoom) getRoom()).setExplosion(x, y);
                stageTwoBombAction.resetPosition();
                ((StageTwoGameRoom) getRoom()).removeLifeBoss();
            }
        }
    }


}
