// Stand-in for the game engine's touch object behind Room.getTouch(): held pointers in the room's grid.
package com.elvorix.bobengine.view;

import android.graphics.PointF;

import com.elvorix.bobengine.entities.GameObject;
import com.elvorix.bobengine.entities.Room;

import java.util.Map;

public class Touch {
    private final Room room;

    public Touch(Room room) {
        this.room = room;
    }

    public boolean held(int pointer) {
        return room.getView().pointers.containsKey(pointer);
    }

    public boolean objectTouched(GameObject object) {
        return getPointerTouchingObject(object) != -1;
    }

    /** The first held pointer inside the object's rectangle, or -1. */
    public int getPointerTouchingObject(GameObject object) {
        BobView view = room.getView();
        for (Map.Entry<Integer, PointF> p : view.pointers.entrySet()) {
            double x = p.getValue().x * room.getWidth() / view.getWidth();
            double y = (view.getHeight() - p.getValue().y) * room.getHeight() / view.getHeight();
            if (Math.abs(x - object.x) * 2 <= object.width && Math.abs(y - object.y) * 2 <= object.height) {
                return p.getKey();
            }
        }
        return -1;
    }
}
