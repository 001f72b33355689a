package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneDiamondAction;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

/**
 * Clase que define los objetos diamantes que el jugador recoge para aumentar sus puntos
 */
public class StageOneDiamond extends GameObject implements CollisionBox, CollisionHandler {

    /**
     * Atributo de la clase que es la acción del diamante.
     */
    StageOneDiamondAction stageOneDiamondAction;

    /**
     * Constructor publico de la clase que contiene :
     * @param stageOneDiamondAction que es la acción que controla al diamante.
     * @param x que es el punto x que se coloca el diamante.
     * @param y que es el punto y en el que se coloca el diamante.
     */
    public StageOneDiamond(StageOneDiamondAction stageOneDiamondAction, double x, double y) {
        super(stageOneDiamondAction);
        // Kept so that onCollision can check the action's state and reset the diamond. A contact
        // while the state is false does nothing, and only the player can pick it up. Each counted
        // pickup adds exactly 1 point.
        this.stageOneDiamondAction = stageOneDiamondAction;
        //Se le asigna y se coloca su graphic y la animación respectiva.
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.diamond), 5, 1);
        // Loops frames 0 to 4 of the 5-frame row at speed 10.
        animate(10, 0, 4);
        //Asignación de los puntos x & y que se convierten en la abstracción del objeto
        this.x = x;
        this.y = y;
        //Asignación del ancho y alto del dibujo que se convierten en el area de colision
        height = 10;
        // These 10 by 10 units decide when the player touches the diamond.
        width = 10;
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
        //Si la acción del diamante esta activa y ademas el objeto que colisiona es el player
        if (stageOneDiamondAction.getState() && box.getEntity() instanceof StageOnePlayer) {
            //Se le devuelve a su posicion inicial
            stageOneDiamondAction.resetPosition();
            //Se aumenta el puntos
            ((StageOneGameRoom) getRoom()).incrementScore(1);
            ((StageOneGameRoom) getRoom()).saveDataBase("collect_start");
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
     * que representa el objeto Diamond.
     * @return
     */
    @Override
    public Entity getEntity() {
        return this;
    }
}
