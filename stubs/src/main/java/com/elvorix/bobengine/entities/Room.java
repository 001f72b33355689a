// Stand-in for the game engine's Room: a grid (origin bottom-left, y up) holding entities, run by the BobView's frame loop.
package com.elvorix.bobengine.entities;

import com.elvorix.bobengine.systems.Updatable;
import com.elvorix.bobengine.systems.collision.CollisionSystem;
import com.elvorix.bobengine.view.BobView;
import com.elvorix.bobengine.view.Touch;

import java.util.ArrayList;
import java.util.List;

public class Room extends Entity {
    private final BobView view;
    private final Touch touch;
    private double gridWidth, gridHeight;

    public Room(BobView view) {
        super(null);
        this.view = view;
        this.touch = new Touch(this);
    }

    public void setGridWidth(double width) {
        gridWidth = width;
    }

    public void setGridHeight(double height) {
        gridHeight = height;
    }

    public double getWidth() {
        return gridWidth;
    }

    public double getHeight() {
        return gridHeight;
    }

    @Override
    public Room getRoom() {
        return this;
    }

    @Override
    public BobView getView() {
        return view;
    }

    public Touch getTouch() {
        return touch;
    }

    public void removeComponent(Entity entity) {
        children.remove(entity);
    }

    /** Nothing is drawn, so there is nothing to clear. */
    public void clearAllGraphics() {
    }

    public void step(double dt) {
    }

    public void newpress(int pointer) {
    }

    public void released(int pointer) {
    }

    /** One frame: updates, object steps and animations, collisions, then the room's step. */
    public void runFrame(double dt) {
        List<Entity> all = new ArrayList<>();
        collect(all);
        for (Entity e : all) if (e instanceof Updatable) ((Updatable) e).update(dt);
        for (Entity e : all) {
            if (e instanceof GameObject) {
                ((GameObject) e).step(dt);
                ((GameObject) e).advanceAnimation(dt);
            }
        }
        for (Entity e : all) if (e instanceof CollisionSystem) ((CollisionSystem) e).checkCollisions();
        step(dt);
    }
}
