// Stand-in for the game engine's GameObject: a placed, animated object (x, y are its centre); nothing is drawn.
package com.elvorix.bobengine.entities;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.graphics.Graphic;

public class GameObject extends Entity implements Transformation {
    public double x, y, width, height, angle;
    public int layer, frame;
    public boolean visible = true;

    private Graphic graphic;
    private int fps, start, end, loops, loopsDone;
    private double time;

    public GameObject(Entity parent) {
        super(parent);
    }

    public void setGraphic(Graphic graphic) {
        this.graphic = graphic;
    }

    /** The sheet's columns and rows only matter to a renderer. */
    public void setGraphic(Graphic graphic, int columns, int rows) {
        this.graphic = graphic;
    }

    public void animate(int fps, int start, int end) {
        animate(fps, start, end, 0);
    }

    /** Plays frames start..end at fps, loops times (0: forever). With fps 0 the frame is left to the caller. */
    public void animate(int fps, int start, int end, int loops) {
        this.fps = fps;
        this.start = start;
        this.end = end;
        this.loops = loops;
        loopsDone = 0;
        time = 0;
        frame = start;
    }

    public void stopAnimation(int frame) {
        fps = 0;
        this.frame = frame;
    }

    void advanceAnimation(double dt) {
        if (fps <= 0) return;
        time += dt / 60;
        while (fps > 0 && time >= 1.0 / fps) {
            time -= 1.0 / fps;
            if (frame < end) frame++;
            else if (loops > 0 && ++loopsDone >= loops) fps = 0;
            else frame = start;
        }
    }

    /** Nothing is drawn, so there is nothing to remove. */
    public void removeFromRenderer() {
    }

    public boolean getVisibility() {
        return visible;
    }

    public Transformation getTransformation() {
        return this;
    }

    public double getX() {
        return x;
    }

    public double getY() {
        return y;
    }

    public double getWidth() {
        return width;
    }

    public double getHeight() {
        return height;
    }

    public void step(double dt) {
    }
}
