package ec.edu.ups.interactive.worlds.games.one.object;

import android.util.Log;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.sound.SoundPlayer;
import com.elvorix.bobengine.systems.collision.CollisionBox;
import com.elvorix.bobengine.systems.collision.CollisionHandler;
import com.elvorix.bobengine.systems.collision.CollisionSystem;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;
import ec.edu.ups.interactive.worlds.utilities.Constant;

/**
 * Clase que define al jefe del nivel: su movimiento con gravedad y saltos en el eje y,
 * la caida cuando pierde la gravedad y el tiempo de espera despues de una colision.
 */
public class StageOneBoss extends GameObject implements CollisionBox, CollisionHandler {

    /**
     * Posicionamiento inicial del objeto en el metodo set donde se colocara en una cordenada determinada
     */
    private double positionX;
    private double positionY;
    /**
     * Valores que se utilizan para realizar el impulso o el "jump" del objeto
     */
    private final double GRAVITY = 0.02;
    private final double JUMP = 2.0;
    /**
     * Valor maximo de saltos que se puede hacer el objeto.
     */
    private final int MAX_JUMPS = 1;
    private double velocityY;
    /**
     * Atributos que se utiliza para el delay despues de una colision (en pasos de juego)
     */
    private final int TIME_DELAY_COLLISION = 120;
    private int time;
    /**
     * Atributo para indicar si el objeto ha colisionado; se mantiene en true hasta que
     * pasa el tiempo de delay y luego vuelve a falso
     */
    private boolean delayCollision;
    private int jumps = 0;
    /**
     * Atributos para controlar el estado del objeto; mientras pause sea verdadero el objeto no se actualiza
     */
    private boolean pause;
    private boolean state;
    private boolean existGravity;
    /**
     * Reproductor de sonidos recibido en el constructor
     */
    private SoundPlayer soundPlayer;
    private int jumpSound;
    private int ouchSound;

    /**
     * The boss is registered in both collision systems given, so each one tests it. Graphic, size
     * and flags are not set here, so set() must run before the boss is drawn or stepped.
     */
    public StageOneBoss(StageOneGameRoom room, CollisionSystem collisionRayBoss, CollisionSystem collisionBombBoss, double x, double y, SoundPlayer soundPlayer) {
        super(room);
        this.positionX = x;
        this.positionY = y;
        this.soundPlayer = soundPlayer;
        collisionRayBoss.addCollidable(this);
        collisionBombBoss.addCollidable(this);
    }

    /**
     * Método set que contiene los atributos del objeto
     * setGraphic: para obtener su grafico ademas del tipo
     * animate para colocarle sus respectivos frames y por ultimo el layer donde estara ubicado el objeto
     */
    public void set() {
        // The enemy sheet has 4 frames in one row. Frames 0-1 are the normal loop and frames 2-3
        // are the hit animation.
        setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.enemy), 4, 1);
        animate(10, 0, 1);
        //Nos posicionamos en un x & y determinado
        this.x = positionX;
        this.y = positionY;
        width = 45;
        height = 25;
        velocityY = 0;
        layer = 3;
        pause = false;
        // state starts false, so step() keeps the boss still at its start point until
        // actionPosition() activates it.
        state = false;
        existGravity = true;
    }

    /**
     * Activates the boss at x, y with gravity on, and puts the frames back on the normal loop.
     */
    public void actionPosition(double x, double y) {
        this.x = x;
        this.y = y;
        state = true;
        existGravity = true;
        animate(10, 0, 1);
    }

    /**
     * Returns the boss to its start point, inactive. Gravity is turned back on so that a later
     * actionPosition() starts the bouncing again.
     */
    public void resetPosition() {
        this.x = positionX;
        this.y = positionY;
        state = false;
        existGravity = true;
        animate(10, 0, 1);
    }

    public void setGravity(boolean gravity) {
        state = false;
        existGravity = gravity;
        animate(10, 0, 1);
    }

    @Override
    public void step(double dt) {
        if (!pause) {
            // y grows upward and y = 40 acts as the floor. Example: a jump of 2.0 with gravity
            // 0.02 peaks after 100 steps, about 99 units above the take-off point.
            if (state && existGravity && jumps > 0) {
                velocityY -= GRAVITY;
                y += velocityY;
                if (y < Constant.STAGE_ONE_GROUND_POSITION_Y) {
                    y = Constant.STAGE_ONE_GROUND_POSITION_Y;
                    // Landing clears jumps, so the else branch jumps again on the next step and
                    // the boss keeps bouncing while it is active.
                    jumps = 0;
                }
            } else {
                // This also runs while the boss is inactive. The first call sets velocityY and
                // jumps to 1, and later calls do nothing because MAX_JUMPS is 1.
                jump();
            }
            // The hit frames stay for about 121 steps, because time must exceed 120. While pause
            // is true this count is frozen as well.
            if (delayCollision && time > TIME_DELAY_COLLISION) {
                animate(10, 0, 1);
                delayCollision = false;
                time = 0;
            } else {
                time++;
            }
            //Sin gravedad el objeto sube hasta salir de la pantalla y vuelve a su posicion inicial
            if (!existGravity) {
                // With gravity off the boss rises 2 units per step. Once it is above the view
                // height it goes back, inactive, to its start point.
                y += JUMP;
                if (y > getView().getHeight()) {
                    Log.i("BOSS", "y: " + y + ", getHeight: " + getView().getHeight());
                    resetPosition();
                }
            }
        }
    }

    public void jump() {
        if (y + JUMP < getRoom().getHeight() && jumps < MAX_JUMPS) {
            velocityY = JUMP;
            jumps++;
        }
    }

    //Metodo que se llama al detectar una colision: reinicia el tiempo y activa el delayCollision
    private void collisionAnimation() {
        //Se reinicia el tiempo y se indica que el objeto ha colisionado
        time = 0;
        delayCollision = true;
        //Se crea la animación y se controla como funcionará
        animate(10, 2, 3);
    }

    //Método que registra el choque con un rayo o una bomba
    @Override
    public void onCollision(CollisionBox box) {
        // While delayCollision is set, ray and bomb contacts are ignored, so one hit is recorded
        // only once per delay window. This check does not look at state.
        if (box.getEntity() instanceof StageOneRay && !delayCollision) {
            ((StageOneGameRoom) getRoom()).saveDataBase("dodge_boss");
            collisionAnimation();
        } else if (box.getEntity() instanceof StageOneBomb && !delayCollision) {
            ((StageOneGameRoom) getRoom()).saveDataBase("kill_boss");
            collisionAnimation();
        }
    }

    public boolean getState() {
        return this.state;
    }

    public void isPause(boolean pause) {
        this.pause = pause;
    }

    @Override
    public Transformation getBoxTransformation() {
        return this;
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
