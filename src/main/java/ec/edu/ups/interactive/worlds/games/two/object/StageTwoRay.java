/*
 * A projectile sprite driven by a StageTwoRayAction, acting as its own collision box and handler.
 * While the action reports it active, touching an obstacle or the boss makes the room show an
 * explosion at the ray's position and sends the action back to its reset position. A boss hit also
 * takes one boss life. The room is cast to StageTwoGameRoom on each hit, so the ray must live in
 * that room.
 */
package ec.edu.ups.interactive.worlds.games.two.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.action.StageTwoRayAction;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoRay extends GameObject implements CollisionBox, CollisionHandler {

    private StageTwoRayAction stageTwoRayAction;

    public StageTwoRay(StageTwoRayAction stageTwoRayAction, double positionX, double positionY) {
        super(stageTwoRayAction);
        this.stageTwoRayAction = stageTwoRayAction;

        // The sheet has two columns and one row, and frames 0 to 1 loop at speed 35.
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ray), 2, 1);
        animate(35, 0, 1);
        this.x = positionX;
        this.y = positionY;
        this.width = 15;
        this.height = 7;
        this.layer = 3;
    }

    @Override
    public Transformation getBoxTransformation() {
        return getTransformation();
    }

    @Override
    public void onCollision(CollisionBox otherCollisionBox) {
        // Inactive rays ignore contacts, so a parked ray never explodes or costs the boss a life.
        if(stageTwoRayAction.getState()) {
            if (otherCollisionBox.getEntity() instanceof StageTwoObstacle) {
                ((StageTwoGameRoom) getRoom()).setExplosion(this.x, this.y);
                stageTwoRayAction.resetPosition();
            } else {
                if (otherCollisionBox.getEntity() instanceof StageTwoBoss) {
                    ((StageTwoGameRoom) getRoom()).setExplosion(this.x, this.y);
                    stageTwoRayAction.resetPosition();
                    ((StageTwoGameRoom) getRoom()).removeLifeBoss();
                }
            }
        }
    }

    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    @Override
    public Entity getEntity() {
        return this;
    }
}
