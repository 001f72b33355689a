/*
 * Draws a scrolling backdrop with three rows of 320 by 200 tiles (ground, mountains and stars)
 * plus a turning planet, all made as children of this entity. The constructor builds enough tiles
 * to span the room. setScene lays each row out left to right from x = 160 and picks the graphics
 * and background colour for a level, and setSpeed gives each row its own speed. Each update shifts
 * every tile left and moves any tile past its left limit to the end of its row, so setScene must
 * run before the first update.
 */
package ec.edu.ups.interactive.worlds.games.one.action;

import com.elvorix.bobengine.components.Transform;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.SimpleGameObject;
import com.elvorix.bobengine.systems.Updatable;

import javax.microedition.khronos.opengles.GL10;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.games.one.room.StageOneGameRoom;

public class StageOneBackground extends Entity implements Updatable {
    private SimpleGameObject[] ground;
    private SimpleGameObject[] mountains;
    private SimpleGameObject[] stars;
    private SimpleGameObject planet;
    public Transform transform;
    private StageOneGameRoom stageOneGameRoom;
    private boolean pause;
    /**
     * Tiles per row: the room width in whole 320-unit tiles, plus two, so a row still covers the
     * screen while one tile is being wrapped. Example: width 800 gives 800 / 320 = 2, plus 2,
     * which is 4 tiles.
     */
    private int numberNeeded;
    /**
     * The x just past the right end of the ground row. A wrapping tile is placed here, and the
     * value then moves on by one tile width. The mountain and star fields below do the same for
     * their rows.
     */
    private double xGround;
    private double xMountains;
    private double xStars;
    private double speedGround;
    private double speedMountains;
    private double speedStars;

    public StageOneBackground(StageOneGameRoom stageOneGameRoom) {
        super(stageOneGameRoom);
        this.stageOneGameRoom = stageOneGameRoom;
        transform = new Transform();
        transform.y = 100;
        pause = false;

        // The cast applies to the width before the division, so the division is integer division
        // and drops any partial tile.
        numberNeeded = ((int) getRoom()
                .getWidth() / 320) + 2;
        ground = new SimpleGameObject[numberNeeded];
        mountains = new SimpleGameObject[numberNeeded];
        stars = new SimpleGameObject[numberNeeded];
        planet = new SimpleGameObject(this);
        planet.transform.layer = 1;
        planet.transform.width = 80;
        planet.transform.height = 80;
        planet.transform.x = 160;
        planet.transform.y = 160;

        for (int x = 0; x < numberNeeded; x++) {
            ground[x] = new SimpleGameObject(this);
            setObject(ground[x], transform, 320, 200, 1);
            mountains[x] = new SimpleGameObject(this);
            setObject(mountains[x], transform, 320, 200, 1);
            stars[x] = new SimpleGameObject(this);
            // Stars go on layer 0, while ground, mountains and the planet use layer 1.
            setObject(stars[x], transform, 320, 200, 0);
        }
    }

    /**
     * level == 1 picks one theme. Any other value picks the other theme.
     */
    public void setScene(int level) {
        // Sets nearest-neighbour filtering on the graphics helper before any graphic below is
        // fetched.
        getView().getGraphicsHelper().setParameters(true, GL10.GL_NEAREST_MIPMAP_NEAREST, GL10.GL_NEAREST, true);
        if (level == 1) {
            planet.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.planet_0));
            getView().setBackgroundColor(0.8f, 0.5f, 0.1f, 1.0f);
        } else {
            planet.setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.planet_1));
            getView().setBackgroundColor(0.1f, 0.04f, 0.2f, 1.0f);
        }
        // Each row starts at 160 and every tile sits one width after the last. With 4 tiles they
        // land at 160, 480, 800 and 1120, and each cursor ends at 1440, just past its row.
        xStars = 160;
        xMountains = 160;
        xGround = 160;

        for (SimpleGameObject obj : ground) {
            obj.transform.x = xGround;
            xGround += obj.transform.width;
        }

        for (SimpleGameObject obj : mountains) {
            obj.transform.x = xMountains;
            xMountains += obj.transform.width;
        }

        for (SimpleGameObject obj : stars) {
            obj.transform.x = xStars;
            xStars += obj.transform.width;
        }

        for (int i = 0; i < ground.length; i++) {
            if (level == 1) {
                ground[i].setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_game_one_1));
                mountains[i].setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_game_one_2));
            } else {
                ground[i].setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_game_one_4));
                mountains[i].setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background_game_one_3));
            }
            // The star graphic is the same for both levels.
            stars[i].setGraphic(getView().getGraphicsHelper().getGraphic(R.drawable.background));
        }
    }

    @Override
    public void update(double dt) {
        // Moves are a fixed amount per call and dt is not used, so scroll speed follows the call
        // rate. The cursors shift with their tiles so they keep marking each row's right end.
        if (!pause) {
            xGround -= speedGround;
            xMountains -= speedMountains;
            xStars -= speedStars;

            for (int i = 0; i < numberNeeded; i++) {
                ground[i].transform.x -= speedGround;
                mountains[i].transform.x -= speedMountains;
                stars[i].transform.x -= speedStars;

                // A tile wraps once its x falls to minus half its width, which is -160 here.
                // Example: after 320 units of ground scroll, the first tile is at -160 and the
                // cursor at 1120, so the tile moves to 1120 and the cursor becomes 1440, leaving
                // no gap.
                if (ground[i].transform.x <= -ground[i].transform.width / 2) {
                    ground[i].transform.x = xGround;
                    xGround = ground[i].transform.x + ground[i].transform.width;
                }

                if (mountains[i].transform.x <= -mountains[i].transform.width / 2) {
                    mountains[i].transform.x = xMountains;
                    xMountains = mountains[i].transform.x + mountains[i].transform.width;
                }

                if (stars[i].transform.x <= -stars[i].transform.width / 2) {
                    stars[i].transform.x = xStars;
                    xStars = stars[i].transform.x + stars[i].transform.width;
                }

            }
            // The planet turns 0.05 on every unpaused update.
            planet.transform.angle += 0.05;
        }
    }

    /**
     * The constructor passes this entity's transform as the parent; that transform sits at y =
     * 100.
     */
    public void setObject(SimpleGameObject entity, Transform parent, double width, double height, int layer) {
        entity.transform.parent = parent;
        entity.transform.width = width;
        entity.transform.height = height;
        entity.transform.layer = layer;
        entity.transform.visible = true;
    }

    public void isPause(boolean state) {
        this.pause = state;
    }

    /**
     * Each row gets the game speed plus its own base: ground 0.2, mountains 0.3, stars 0.4. With
     * speedGame 1 the rows move 1.2, 1.3 and 1.4 units per update. Until this is called, all
     * speeds are 0 and nothing scrolls.
     */
    public void setSpeed (double speedGame) {
        this.speedGround = 0.2+ speedGame;
        this.speedMountains = 0.3+ speedGame;
        this.speedStars = 0.4+ speedGame;
    }
}
