package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneRayAction;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

/**
 * Clase que define el rayo que colisiona con los obstaculos y con el jefe
 */
public class StageOneRay extends GameObject implements CollisionBox, CollisionHandler {

    /**
     * Atributo con la accion que controla al rayo
     */
    private StageOneRayAction stageOneRayAction;

    /**
     * Contructor de la clase ray que lo posiciona en el x&y indicado
     * @param stageOneRayAction
     * @param x
     * @param y
     */
    public StageOneRay(StageOneRayAction stageOneRayAction, double x, double y) {
        // The action is the parent entity and also holds the state that gates every hit.
        super(stageOneRayAction);
        this.stageOneRayAction = stageOneRayAction;
        //Se crea la imagen del objeto ray y su animación con dos columnas y una fila
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.ray), 2, 1);
        // Cycles the two frames of the one-row sheet at speed 35.
        animate(35, 0, 1);
        //Se le establece el punto x&y que el objeto ray pertenece en el juego
        this.x = x;
        this.y = y;
        //Se define el ancho del area de colision del objeto ray
        width = 15;
        //Se define el alto de la imagen del ray
        height = 7;
        //Se le asigna el layer donde se movilizara el objeto ray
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
     * Este método esta implementada en la interfaz CollisionHandler, se detecta cuando el rayo colisiona
     * con un obstaculo o con el jefe; al chocar con el jefe se le quita la gravedad
     * @param box
     */
    @Override
    public void onCollision(CollisionBox box) {
        // An inactive ray ignores every contact. Any obstacle type resets the ray, while the
        // obstacle's own handler sends the obstacle up.
        if (stageOneRayAction.getState()) { //Si el estado esta en true
            if (box.getEntity() instanceof StageOneObstacle) { //Colision con el obstaculo independiente el tipo
                stageOneRayAction.resetPosition(); //Se le resetea a su posicion incial
            } else if (box.getEntity() instanceof StageOneBoss) {
                // A boss hit resets the ray and has the room remove the boss's gravity. The boss's
                // handler records the hit unless its delay is running.
                stageOneRayAction.resetPosition();
                ((StageOneGameRoom) getRoom()).removeGravityBoss();
            }
        }
    }

    /**
     * Este método esta implementada en la interfaz CollisionBox, devuelve el manejador de colisiones.
     * @return
     */
    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    /**
     *Este método esta implementada en la interfaz CollisionBox, devuelve la entidad del rayo.
     * @return
     */
    @Override
    public Entity getEntity() {
        return this;
    }
}
