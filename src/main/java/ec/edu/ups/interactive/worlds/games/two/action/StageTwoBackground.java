/*
 * Draws a side-scrolling backdrop of three tiled strips plus a spinning planet, moving the strips
 * left and recycling tiles that leave on the left to the right-hand end. The constructor creates
 * and sizes the tiles, and setScene then loads their graphics and lays them out end to end.
 * setSpeed sets the per-call step of each strip, and update scrolls them unless isPause(true) was
 * called. Each strip keeps a running x (xGround, xMountains, xStars) for the slot just past its
 * rightmost tile, and update must keep that value shifted in step with the tiles so no gap opens.
 */
package ec.edu.ups.interactive.worlds.games.two.action;

import android.opengl.GLES20;

import com.elvorix.bobengine.components.Transform;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.SimpleGameObject;
import com.elvorix.bobengine.systems.Updatable;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.two.room.StageTwoGameRoom;

public class StageTwoBackground extends Entity implements Updatable {
    
    private StageTwoGameRoom stageTwoGameRoom;
    public Transform transform;
    
    private boolean pause;
    
    private double xGround;
    private double xMountains;
    private double xStars;
    
    private double speedGround;
    private double speedMountains;
    private double speedStars;
    
    private SimpleGameObject[] ground;
    private SimpleGameObject[] mountains;
    private SimpleGameObject[] stars;
    private SimpleGameObject planet;
    private int numberNeeded;
    
    public StageTwoBackground (StageTwoGameRoom stageTwoGameRoom){
        super(stageTwoGameRoom);
        this.stageTwoGameRoom = stageTwoGameRoom;
        this.transform = new Transform();
        // All strip tiles are parented to this transform, so this y of 100 offsets them together;
        // the planet is not parented to it.
        this.transform.y = 100;
        this.pause = false;
        
        // The cast applies to the width before the division, so this is integer division. A
        // 1000-wide room gives 1000/320 = 3, plus 2, so 5 tiles per strip, leaving spares beyond
        // the visible width for the tile being wrapped.
        this.numberNeeded = (int)getRoom().getWidth()/320+2;
        this.ground = new SimpleGameObject[this.numberNeeded];
        this.mountains = new SimpleGameObject[this.numberNeeded];
        this.stars = new SimpleGameObject[this.numberNeeded];
        
        this.planet = new SimpleGameObject(this);
        this.planet.transform.layer = 1;
        this.planet.transform.width = 80;
        this.planet.transform.height = 80;
        this.planet.transform.x = 160;
        this.planet.transform.y = 160;
        
        for(int i=0; i<this.numberNeeded; i++){
            this.ground[i] = new SimpleGameObject(this);
            setObject(this.ground[i], this.transform, 320, 200,1);
            this.mountains[i] = new SimpleGameObject(this);
            setObject(this.mountains[i], this.transform, 320, 200,1);
            this.stars[i] = new SimpleGameObject(this);
            // Stars are placed on layer 0, while ground and mountains use layer 1.
            setObject(this.stars[i], this.transform, 320, 200,0);
        }
    }
    
    /**
     * Uses getView(), so it must run once the view is available; until then the tiles have no
     * graphic and no layout.
     */
    public void setScene(){
        this.getView().getGraphicsHelper().setParameters(true, GLES20.GL_NEAREST_MIPMAP_NEAREST, GLES20.GL_NEAREST, true);
        this.planet.setGraphic(this.getView().getGraphicsHelper().getGraphic(R.drawable.planet_0));
        this.getView().setBackgroundColor(0.1f, 0.2f, 0.9f, 1f);
        
        // Starting at 160, half a tile, matches the wrap threshold of -160 in update. With 5
        // tiles, the loops place them at 160, 480, 800, 1120 and 1440 and leave each running x at
        // 1760, the slot after the last tile.
        this.xStars = 160;
        this.xMountains = 160;
        this.xGround = 160;
        
        for(SimpleGameObject o : this.ground){
            o.transform.x = this.xGround;
            this.xGround = this.xGround + o.transform.width;
        }
        for(SimpleGameObject o : this.mountains){
            o.transform.x = this.xMountains;
            this.xMountains = this.xMountains + o.transform.width;
        }
        for(SimpleGameObject o : this.stars){
            o.transform.x = this.xStars;
            this.xStars = this.xStars + o.transform.width;
        }
        for(int i=0; i<ground.length; i++){
            this.ground[i].setGraphic(this.getView().getGraphicsHelper().getGraphic(R.drawable.background_game_two_1));
            this.mountains[i].setGraphic(this.getView().getGraphicsHelper().getGraphic(R.drawable.background_game_two_2));
            this.stars[i].setGraphic(this.getView().getGraphicsHelper().getGraphic(R.drawable.background));
        }
    }
    
    /**
     * delta is not used: each call moves every strip by its fixed speed, so the scroll rate
     * depends on how often update is called.
     */
    public void update(double delta) {
        if(!this.pause){
            // The running x values move by the same step as the tiles, so the next wrapped tile
            // lands flush against the current rightmost one.
            this.xGround = this.xGround - this.speedGround;
            this.xMountains = this.xMountains - this.speedMountains;
            this.xStars = this.xStars - this.speedStars;
            
            for (int i=0; i<this.numberNeeded; i++) {
                this.ground[i].transform.x = this.ground[i].transform.x - this.speedGround;
                this.mountains[i].transform.x = this.mountains[i].transform.x - this.speedMountains;
                this.stars[i].transform.x = this.stars[i].transform.x - this.speedStars;
                
                // A tile is recycled once x <= -160, half its width past 0. For example, at speed
                // 1.2 a tile at -159.0 moves to -160.2, jumps to the running x, and the running x
                // then advances by 320 for the next one.
                if(this.ground[i].transform.x <= -(this.ground[i].transform.width/2)){
                    this.ground[i].transform.x = this.xGround;
                    this.xGround = this.ground[i].transform.x + this.ground[i].transform.width;
                }
                if(this.mountains[i].transform.x <= -(this.mountains[i].transform.width/2)){
                    this.mountains[i].transform.x = this.xMountains;
                    this.xMountains = this.mountains[i].transform.x + this.mountains[i].transform.width;
                }
                if(this.stars[i].transform.x <= -(this.stars[i].transform.width/2)){
                    this.stars[i].transform.x = this.xStars;
                    this.xStars = this.stars[i].transform.x + this.stars[i].transform.width;
                }
            }
            
            // The planet turns 0.05 per unpaused call, so pausing also stops its rotation.
            this.planet.transform.angle = this.planet.transform.angle + .05;
        }
    }
    
    public void setObject(SimpleGameObject object , Transform parent, double width, double height, int layer){
        object.transform.parent = parent;
        object.transform.width = width;
        object.transform.height = height;
        object.transform.layer = layer;
        object.transform.visible = true;
    }
    
    public void isPause(boolean pause){
        this.pause = pause;
    }
    
    /**
     * Each strip gets a fixed base plus the shared speed, so stars move fastest and ground
     * slowest; with speed 1.0 the steps are 1.2, 1.3 and 1.4. Until this is called all speeds are
     * 0 and the strips stand still.
     */
    public void setSpeed(double speed){
        this.speedGround = 0.2 + speed;
        this.speedMountains = 0.3 + speed;
        this.speedStars = 0.4 + speed;
    }
}
