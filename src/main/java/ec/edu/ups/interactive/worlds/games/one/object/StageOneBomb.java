package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneBombAction;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

/**
 * Clase que define las bombas que se lanzan contra los obstaculos y el jefe,
 * tambien define su area de colision.
 */
public class StageOneBomb extends GameObject implements CollisionBox, CollisionHandler {

    /**
     * Atributo privado que contiene la informacion para vincular la acción que realiza la bomba en función de las colisiones
     */
    private StageOneBombAction stageOneBombAction;

    /**
     * Contructor de la clase que recibe la informacion de la acción, el punto x y el punto y donde se coloca
     * la imagen de la bomba
     * @param stageOneBombAction
     * @param x
     * @param y
     */
    public StageOneBomb(StageOneBombAction stageOneBombAction, double x, double y) {
        // The action is passed to GameObject as the parent entity. The same action is kept so that
        // onCollision can read its state and reset the bomb.
        super(stageOneBombAction); //Llamado al contructor de la clase genérica
        this.stageOneBombAction = stageOneBombAction;
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.bomb));
        //Asignación de los puntos x & y que se convierten en la abstracción de la bomba
        this.x = x;
        this.y = y;
        //Asignación del ancho y alto del dibujo que se convierten en el area de colision
        width = 15;
        height = 15;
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
     * Este método esta implementada en la interfaz CollisionHandler.
     * Si la accion de la bomba esta activa y la bomba choca con un obstaculo o con el jefe,
     * se muestra una explosion y la bomba vuelve a su posicion inicial; al chocar con el jefe
     * ademas se le quita una vida.
     * @param box
     */
    @Override
    public void onCollision(CollisionBox box) {
        // An inactive bomb ignores every contact. Only obstacles and the boss are handled, and any
        // other box is ignored.
        if (stageOneBombAction.getState()) {
            // On each branch the explosion is placed at the bomb's current x and y, and only then
            // is the action reset.
            if (box.getEntity() instanceof StageOneObstacle) {
                ((StageOneGameRoom) getRoom()).setExplosion(x, y);
                stageOneBombAction.resetPosition();
            } else if (box.getEntity() instanceof StageOneBoss) {
                ((StageOneGameRoom) getRoom()).setExplosion(x, y);
                // Each boss contact handled here also removes one boss life. getRoom() must be a
                // StageOneGameRoom, or these casts throw ClassCastException.
                stageOneBombAction.resetPosition();
                ((StageOneGameRoom) getRoom()).removeLifeBoss();
            }
        }
    }

    /**
     * Este método tambien esta implementada en la interfaz CollisionBox, devuelve el manejador
     * de colisiones, que es la propia bomba
     * @return
     */
    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    /**
     * Este método esta implementado en la interfaz CollisionBox, devuelve la entidad
     * que representa el objeto Bomb.
     * @return
     */
    @Override
    public Entity getEntity() {
        return this;
    }
}
