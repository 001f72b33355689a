// Stand-in for the game engine's Entity: a node in a room's tree of entities.
package com.elvorix.bobengine.entities;

import com.elvorix.bobengine.view.BobView;

import java.util.ArrayList;
import java.util.List;

public class Entity {
    private final Entity parent;
    final List<Entity> children = new ArrayList<>();

    public Entity(Entity parent) {
        this.parent = parent;
        if (parent != null) parent.children.add(this);
    }

    public Room getRoom() {
        return parent.getRoom();
    }

    public BobView getView() {
        return getRoom().getView();
    }

    void collect(List<Entity> out) {
        for (Entity child : children) {
            out.add(child);
            child.collect(out);
        }
    }
}
