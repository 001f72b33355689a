// Stand-in for the game engine's NumberDisplay: a GameObject that would draw a number; nothing is drawn.
package com.elvorix.bobengine.extra;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;

public class NumberDisplay extends GameObject {
    public NumberDisplay(Room room) {
        super(room);
    }

    public void setNumber(int number) {
    }

    public void setAlignment(int alignment) {
    }
}
