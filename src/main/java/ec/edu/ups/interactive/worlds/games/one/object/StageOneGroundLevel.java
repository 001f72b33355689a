package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

/**
 * Clase que define el objeto piso sobre el que el jugador deja de caer por la gravedad
 * y desde el cual puede volver a saltar.
 */
public class StageOneGroundLevel extends GameObject implements CollisionBox {

    /**
     * Constructo de la clase que contiene un room es decir la ventana creada previamente y un punto x & y que sera el el piso
     * @param room
     * @param x
     * @param y
     */
    public StageOneGroundLevel(Room room, double x, double y) {
        // No graphic is set, so the ground is only a 60 by 10 collision area at x, y.
        super(room);
        this.x = x;
        this.y = y;
        width = 60;
        height = 10;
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
     * El piso no maneja colisiones, por eso devuelve null
     * @return
     */
    @Override
    public CollisionHandler getCollisionHandler() {
        // With a null handler the ground has no reaction of its own. Landing is decided in
        // StageOnePlayer.onCollision, which checks for this entity type.
        return null;
    }

    /**
     * Este método está implementado en la interfaz CollisionBox, devuelve la entidad del piso
     * @return
     */
    @Override
    public Entity getEntity() {
        return this;
    }

}
