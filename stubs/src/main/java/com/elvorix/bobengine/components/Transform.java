// Stand-in for the game engine's Transform: the placement fields of a SimpleGameObject or ScrollingImage.
package com.elvorix.bobengine.components;

public class Transform {
    public double x, y, width, height, angle;
    public double scale = 1;
    public int layer;
    public boolean visible = true;
    public Transform parent;
}
