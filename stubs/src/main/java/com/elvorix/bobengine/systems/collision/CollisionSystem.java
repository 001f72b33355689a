// Stand-in for the game engine's CollisionSystem: tests every pair of its boxes once a frame.
package com.elvorix.bobengine.systems.collision;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.entities.Room;

import java.util.ArrayList;
import java.util.List;

public class CollisionSystem extends Entity {
    private final List<CollisionBox> boxes = new ArrayList<>();

    public CollisionSystem(Room room) {
        super(room);
    }

    public void addCollidable(CollisionBox box) {
        boxes.add(box);
    }

    /** Called by the frame loop: overlapping pairs get onCollision(other) on each side with a handler. */
    public void checkCollisions() {
        for (int i = 0; i < boxes.size(); i++) {
            for (int j = i + 1; j < boxes.size(); j++) {
                CollisionBox a = boxes.get(i), b = boxes.get(j);
                if (!overlap(a.getBoxTransformation(), b.getBoxTransformation())) continue;
                if (a.getCollisionHandler() != null) a.getCollisionHandler().onCollision(b);
                if (b.getCollisionHandler() != null) b.getCollisionHandler().onCollision(a);
            }
        }
    }

    private static boolean overlap(Transformation a, Transformation b) {
        return Math.abs(a.getX() - b.getX()) * 2 < a.getWidth() + b.getWidth()
                && Math.abs(a.getY() - b.getY()) * 2 < a.getHeight() + b.getHeight();
    }
}
