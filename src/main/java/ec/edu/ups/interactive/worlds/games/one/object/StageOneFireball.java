package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneFireballAction;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

/**
 * Clase que define la bola de fuego lanzada contra el jugador;
 * al chocar con el jugador le quita una vida.
 */
public class StageOneFireball extends GameObject implements CollisionBox, CollisionHandler {

    /**
     * Atributo dela clase que contiene la acción que lanza la bola de fuego contra el jugador.
     */
    private StageOneFireballAction stageOneFireballAction;

    /**
     * Constructor publico de la clase que contiene :
     * @param stageOneFireballAction que es la acción que lanza la bola de fuego contra el jugador
     * @param x que es el punto x que se colocara la fireball
     * @param y que es el punto y que se colocara la fireball
     */
    public StageOneFireball(StageOneFireballAction stageOneFireballAction, double x, double y) {
        // The action is the parent entity. The same action is also kept to read its state and
        // reset the fireball after a hit.
        super(stageOneFireballAction);
        this.stageOneFireballAction = stageOneFireballAction;
        //Se le asigna y se coloca su graphic
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.fireball));
        //Se le asigna su posicion x
        this.x = x;
        //Se le asigna su posicion y
        this.y = y;
        //Asignación del ancho y alto del dibujo que se convierten en el area de colision
        width = 12;
        // These 12 by 12 units decide when a hit on the player is detected.
        height = 12;
        //Se le asigna el layer en la que se encuentra el objeto
        layer = 3;
    }

    /**
     * Este método esta implementada en la interfaz CollisionBox, devuelve la siguiente transformacion
     * @return
     */
    @Override
    public Transformation getBoxTransformation() {
        return getTransformation();
    }

    /**
     * Este método esta implementada en la interfaz CollisionHandler,
     * @param box
     */
    @Override
    public void onCollision(CollisionBox box) {
        // Only an active fireball touching the player counts, and obstacles and other boxes are
        // ignored. The explosion uses the fireball's position taken before the reset, and then one
        // player life is removed. The player's own handler plays its hit animation separately.
        if (stageOneFireballAction.getState() && box.getEntity() instanceof StageOnePlayer) {
            ((StageOneGameRoom) getRoom()).setExplosion(x, y);
            stageOneFireballAction.resetPosition();
            ((StageOneGameRoom) getRoom()).removeLifePlayer();
        }
    }

    /**
     * Este método esta implementada en la interfaz CollisionBox, devuelve el manejador de colisiones
     * @return
     */
    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    /**
     * Este método esta implementado en la interfaz CollisionBox, devuelve la entidad
     * que representa el objeto Fireball
     * @return
     */
    @Override
    public Entity getEntity() {
        return this;
    }
}
