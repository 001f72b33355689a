// Stand-in for the game engine's SimpleGameObject: an entity placed by a Transform; nothing is drawn.
package com.elvorix.bobengine.entities;

import com.elvorix.bobengine.components.Transform;
import com.elvorix.bobengine.graphics.Graphic;

public class SimpleGameObject extends Entity {
    public Transform transform = new Transform();

    public SimpleGameObject(Entity parent) {
        super(parent);
    }

    public void setGraphic(Graphic graphic) {
    }
}
