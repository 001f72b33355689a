// Stand-in for the game engine's CollisionHandler.
package com.elvorix.bobengine.systems.collision;

public interface CollisionHandler {
    void onCollision(CollisionBox other);
}
