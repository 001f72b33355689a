// Stand-in for the game engine's Transformation: what a collision box reads (centre x, y; width, height).
package com.elvorix.bobengine.components;

public interface Transformation {
    double getX();

    double getY();

    double getWidth();

    double getHeight();
}
