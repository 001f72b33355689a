// Stand-in for the game engine's ScrollingImage: a background image placed by its Transform; nothing is drawn.
package com.elvorix.bobengine.extra;

import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.entities.SimpleGameObject;

public class ScrollingImage extends SimpleGameObject {
    public ScrollingImage(Room room) {
        super(room);
    }
}
