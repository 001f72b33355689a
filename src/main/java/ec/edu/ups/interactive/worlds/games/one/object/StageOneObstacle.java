package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.action.StageOneObstacleAction;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

/**
 * Clase que define los obstaculos; segun su tipo se elige la imagen, y segun con quien colisionan
 * se reinician o se lanzan hacia arriba
 */
public class StageOneObstacle extends GameObject implements CollisionBox, CollisionHandler {
    /**
     * Atributos booleanos que indican el tipo del obstaculo
     */
    private boolean object = false;
    /**
     * Each of types 0-2 sets one mood flag. object is set for types 3 and 4, and fixed only for
     * type 3.
     */
    private boolean fixed = false;
    private boolean happy = false;
    private boolean normal = false;
    private boolean angry = false;
    private StageOneObstacleAction stageOneObstacleAction;

    /**
     * Constructor de la clase obstacle que asigna el grafico y el tipo del obstaculo
     * @param stageOneObstacleAction
     * @param type
     * @param x
     * @param y
     */
    public StageOneObstacle(StageOneObstacleAction stageOneObstacleAction, int type, double x, double y) {
        super(stageOneObstacleAction);
        this.stageOneObstacleAction = stageOneObstacleAction;
        // Any type outside 0-4 sets no graphic and leaves all five flags false.
        switch (type) {
            case 0: //Tipos 0 a 2: robots con distinto estado de animo
                setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.robot_game_0), 4, 1);
                happy = true;
                break;
            case 1:
                setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.robot_game_2), 4, 1);
                normal = true;
                break;
            case 2:
                // This sheet is 1 column by 4 rows, unlike the 4 by 1 sheets of the other types.
                // Frames 0-3 are animated either way.
                setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.robot_game_1), 1, 4);
                angry = true;
                break;
            case 3: //Tipos 3 y 4: objetos; el tipo 3 ademas es fijo
                // Types 3 and 4 reuse the sheets of types 0 and 1, so only the flags tell them
                // apart.
                setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.robot_game_0), 4, 1);
                object = true;
                fixed = true;
                break;
            case 4:
                setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.robot_game_2), 4, 1);
                object = true;
                break;
        }
        if (!object) { //El obstaculo de tipo 0, 1 o 2 hara la animacion respectiva
            animate(5, 0, 3);
        } else { //El obstaculo de tipo objeto
            animate(5, 0, 3);
        }
        //Se le asigna un punto x&y donde se colocara el obstacle
        this.x = x;
        this.y = y;
        //Se define el area de colision
        width = 30;
        // All types share this 30 by 35 collision area.
        height = 35;
        //Se define el layer donde se coloca el obstacle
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
     * Este método para el estado de colusión de objetos con el stageOneObstacleAction
     * @param box
     */
    @Override
    public void onCollision(CollisionBox box) {
        // Without braces, this if governs the whole chain below, so an inactive obstacle ignores
        // rays, bombs and the player. A player hit puts the explosion at the obstacle's position
        // before the reset and then removes one player life. The player's handler plays the hit
        // animation separately.
        if (stageOneObstacleAction.getState()) //Si esta activo el estado del objeto
            if (box.getEntity() instanceof StageOneRay) { //Colision con un rayo entonces se envia hacia arriba
                    ((StageOneGameRoom) getRoom()).saveDataBase("dodge_obstacle");
                    // A ray hit sends the obstacle up instead of resetting it.
                    stageOneObstacleAction.sendTop();
            } else if (box.getEntity() instanceof StageOneBomb) { //Colision con la bomba
                ((StageOneGameRoom) getRoom()).saveDataBase("kill_obstacle");
                //Reseta su punto x&y a su posicion inicial de momento el objeto colisione con la bomba
                stageOneObstacleAction.resetPosition();
            }else if(box.getEntity() instanceof StageOnePlayer){ //Colision con el player entonces le quita una vida
                ((StageOneGameRoom) getRoom()).saveDataBase("shock_obstacle");
                ((StageOneGameRoom) getRoom()).setExplosion(x, y);
                //Reseta su punto x&y a su posicion inicial de momento el objeto colisione con player
                stageOneObstacleAction.resetPosition();

                ((StageOneGameRoom) getRoom()).removeLifePlayer();
            }
    }

    /**
     * Este método devuelve si el obstaculo es de tipo objeto
     * @return
     */
    public boolean isObject() {
        return object;
    }

    /**
     * Este método devuelve si esta fijo el objeto o no
     * @return
     */
    public boolean isFixed() {
        // True only for type 3.
        return fixed;
    }

    /**
     * Metodo que devuelve el estado happy del obstaculo
     * @return
     */
    public boolean isHappy() {
        return happy;
    }

    /**
     * Metodo que devuelve el estado normal del obstaculo
     * @return
     */
    public boolean isNormal() {
        return normal;
    }

    /**
     * Metodo que devuelve el estado angry del obstaculo
     * @return
     */
    public boolean isAngry() {
        return angry;
    }

    /**
     * Este método está implementado en la interfaz CollisionBox
     * @return
     */
    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    /**
     * Este método esta implementado en la interfaz CollisionBox, devuelve la entidad del obstacle.
     * @return
     */
    @Override
    public Entity getEntity() {
        return this;
    }
}
