package ec.edu.ups.interactive.worlds.games.one.object;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.activity.StageOneActivity;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;
import ec.edu.ups.interactive.worlds.utilities.Constant;

/**
 * Clase que define el efecto de gravedad en el jugador, que salta al presionar la pantalla
 * para que realice un impulso en el eje y en la ventana, ademas controla el estado de gravedad y también
 * el estado en si del jugador ademas del tiempo de collsion que es cuando detecta cualquier obstaculo
 *
 */
public class StageOnePlayer extends GameObject implements CollisionBox, CollisionHandler {
    /**
     * Atributos que utiliza para el manejo del estado del jugador por medio de dos atributos boleanos
     * delayCollision y state el primero es para saber si ya colisiono anteriomente y state para saber si esta activo o no
     */
    private boolean delayCollision;
    private boolean state;
    /**
     * Atributos para definir la gravedad que se aplica al impulso
     * velocityY es la velocidad vertical actual del objeto
     */
    private double velocityY;
    private final double GRAVITY = 0.1;
    /**
     * valor del impulso hacia arriba en el eje y, y numero maximo de saltos seguidos
     */
    private final double JUMP = 3.2;
    private final int MAXIMUM_JUMPS = 2;
    private int jumps = 0;
    /**
     * Atributos que se utiliza para el delay despues de una colision (en pasos de juego)
     */
    private final int TIME_DELAY_COLLISION = 120;
    private int time;
    private boolean levelGroundCollision;
    /**
     * Atributo para controlar el estado del objeto principal; mientras pause sea verdadero no se aplica la gravedad
     */
    private boolean pause = false;
    StageOneActivity stageOneActivity;
    private SoundPlayer soundPlayer;
    private int jumpSound;
    private int ouchSound;

    /**
     * Atributos donde estan guardados los valores x&y iniciales recibidos en el constructor
     */
    private double positionX;
    private double positionY;

    /**
     *
     * @param stageOneGameRoom
     * @param stageOneActivity
     * @param soundPlayer
     */
    public StageOnePlayer(StageOneGameRoom stageOneGameRoom, StageOneActivity stageOneActivity, SoundPlayer soundPlayer, double x, double y) {
        // Width, height, layer and state are only set in actionPosition. Until that runs, state is
        // false and onCollision ignores every contact.
        super(stageOneGameRoom);
        this.stageOneActivity = stageOneActivity;
        this.soundPlayer = soundPlayer;
        this.positionX = x;
        this.positionY = y;
        // Both sounds are registered once here and then played by jump() and collisionAnim().
        jumpSound = soundPlayer.newSound(R.raw.soplo);
        ouchSound = soundPlayer.newSound(R.raw.golpe);
        //Se crea su imagen y se settea de una fila con 10 de columnas, la animaciones
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.driver), 10, 1);
    }

    /**
     * Método para colocar al jugador en el punto x&y y activarlo en el juego
     */
    public void actionPosition(double x, double y){
        // Frames 0-4 of the 10-frame sheet are the normal loop, and frames 5-9 are the hit
        // animation.
        animate(10, 0, 4);
        this.x = x;
        this.y = y;
        //Asignación del ancho de la imagen del player
        this.width = 30;
        //Asignación del alto de la imagen del player
        this.height = 30;
        this.state = true;
        // Clears speed, delay and ground contact so that a new run starts falling freely. jumps
        // keeps its previous value.
        this.velocityY = 0;
        //Se le asigne la capa o layer donde se estaran los player
        layer = 3;
        //Se asigna su valor de tiempo en y el delay
        this.time = 0;
        this.delayCollision = false;
        //Se indica que es falso ya que no ha tenido colision con el piso acutalmente
        levelGroundCollision = false;
    }

    //Método para resetear a la posición inicial del objeto
    public void resetPosition() {
        // Only deactivates the player and moves it back. Velocity, jumps and the delay stay as
        // they are until actionPosition.
        state = false;
        this.x = positionX;
        this.y = positionY;
    }

    @Override
    public void step(double dt) {
        // The player falls only after at least one jump and while it is not resting on a ground
        // piece. y grows upward and 40 is the floor. Example: a 3.2 jump with gravity 0.1 peaks
        // after 32 steps, about 49.6 units above the take-off point.
        if (!pause && state && !this.levelGroundCollision && jumps > 0) { //Si no hay colision con el piso entonces debe caer el objeto
            velocityY -= GRAVITY;
            y += velocityY; //Se le aplica la velocidad de aceleracion y realizando la caida al objeto principal en base al eje y
            if (y < Constant.STAGE_ONE_GROUND_POSITION_Y) {
                y = Constant.STAGE_ONE_GROUND_POSITION_Y;
                // Reaching the floor clears jumps, so two jumps are available again.
                jumps = 0;
            }
        }
        //Si colisiono y paso el tiempo de delay entonces se vuelve a su estado normal y se crea la animación normal
        if (delayCollision && time > TIME_DELAY_COLLISION) {
            // This count runs even while the player is paused or inactive. The hit frames last
            // about 121 steps. time is not cleared when the delay ends, and collisionAnim() sets
            // it back to 0.
            delayCollision = false;
            animate(10, 0, 4);
        } else {
            time++;
        }
    }

    //método que realizara un impluso o el salto del objeto principal
    public void jump() {
        //Solo salta si el impulso no lo saca de la ventana y no se supero el maximo de saltos
        if (y + JUMP < getRoom().getHeight() && jumps < MAXIMUM_JUMPS) {
            // At most MAXIMUM_JUMPS in a row. That allows two jumps from the floor but one from a
            // ground piece, because landing there sets jumps to 1. A jump is refused when y + 3.2
            // would reach the room height.
            velocityY = JUMP;
            jumps++; //Se cuenta el salto realizado
            // Leaving the ground lets step() apply gravity again.
            levelGroundCollision = false;
            soundPlayer.play(jumpSound);
        }
    }

    //Al colisionar se reinicia el tiempo y se muestra la animacion de golpe
    private void collisionAnim() {
        //Se reinicia el tiempo para contar el delay de la colision
        time = 0;
        // Each new hit restarts the 120-step window, even during an earlier one.
        delayCollision = true;
        //Se la establece su respectivo tiempo 10 y los frames 5 a 9 de la animacion de golpe
        animate(10, 5, 9);
        soundPlayer.play(ouchSound);
    }

    /**
     * Método que detecta el choque con el piso, los obstaculos y las bolas de fuego
     *
     * @param collisionBox variable objeto de CollisionBox para realizar las comparaciones entre los objetos
     */
    @Override
    public void onCollision(CollisionBox collisionBox) {
        if (state) {//Si la bandera del estado esta como true entonces:
            // The player lands only while falling and when y - height/2 exceeds 85. With a height
            // of 30 that means y above 100, so lower ground pieces do not hold the player.
            if (collisionBox.getEntity() instanceof StageOneGroundLevel && velocityY < 0 && y-(height/2) > Constant.STAGE_ONE_GROUND_LEVEL_POSITION_Y) {
                levelGroundCollision = true;
                jumps = 1;
            }
            // Obstacles and fireballs only play the hit animation and sound here, and their own
            // handlers remove the life.
            if (collisionBox.getEntity() instanceof StageOneObstacle) {
                collisionAnim();
            }
            if(collisionBox.getEntity() instanceof StageOneFireball) {
                collisionAnim();
            }
        }
    }

    public boolean getLevelGroundCollision() {
        return levelGroundCollision;
    }

    public void setLevelGroundCollision(boolean levelGroundCollision) {
        this.levelGroundCollision = levelGroundCollision;
    }

    //Método que es el estado del objeto principal.
    public boolean getState() {
        return this.state;
    }

    public void setState(boolean state) {
        this.state = state;
    }

    public void isPause(boolean pause) {
        this.pause = pause;
    }


    //Este método esta implementado de la interfaz CollisionBox
    @Override
    public Transformation getBoxTransformation() {
        // The player object itself serves as the box transformation.
        return this;
    }

    //Método implementado de la interfaz CollisionBox
    @Override
    public CollisionHandler getCollisionHandler() {
        return this;
    }

    //Método implementado de la interfaz CollisionBox
    @Override
    public Entity getEntity() {
        return this;
    }
}
