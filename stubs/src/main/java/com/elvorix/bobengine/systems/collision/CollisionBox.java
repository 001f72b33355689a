// Stand-in for the game engine's CollisionBox.
package com.elvorix.bobengine.systems.collision;

import com.elvorix.bobengine.components.Transformation;
import com.elvorix.bobengine.entities.Entity;

public interface CollisionBox {
    Transformation getBoxTransformation();

    CollisionHandler getCollisionHandler();

    Entity getEntity();
}
