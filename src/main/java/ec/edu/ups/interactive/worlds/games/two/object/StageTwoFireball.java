/*
 * A fireball sprite owned by a StageTwoFireballAction. It acts as its own 8 by 8 collision box and
 * handler on layer 3. While the action reports it active, touching the player ship or
 * StageTwoRoboludi shows an explosion at the fireball and parks it. Only the StageTwoRoboludi
 * contact also takes a player life through the game room.
 */
package ec.edu.ups.interactive.worlds.games.two.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoFireballAction;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoFireball extends GameObject implements CollisionBox, CollisionHandler {
    private StageTwoFireballAction stageTwoFireballAction;

    public StageTwoFireball(StageTwoFireballAction fireballAction, double positionX, double positionY) {
        super(fireballAction);

        this.stageTwoFireballAction = fireballAction;

        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.fireball));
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
        // A parked fireball ignores every contact, so only a launched one can explode.
        if (stageTwoFireballAction.getState()) {
            // A hit on the player ship costs no life here. On the same contact, StageTwoPlayer
            // starts its own hit animation and sound.
            if (collisionBox.getEntity() instanceof StageTwoPlayer) {
                ((StageTwoGameRoom) getRoom()).setExplosion(x, y);
                stageTwoFireballAction.resetPosition();
            }
            if (collisionBox.getEntity() instanceof StageTwoRoboludi) {
                ((StageTwoGameRoom) getRoom()).setExplosion(x, y);
                stageTwoFireballAction.resetPosition();
                ((StageTwoGameRoom) getRoom()).removeLifePlayer();
            }
        }
    }


}
