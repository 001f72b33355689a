// Stand-in for the game engine's Updatable: entities the frame loop updates every frame.
package com.elvorix.bobengine.systems;

public interface Updatable {
    /** dt: frames elapsed since the last update (about 1 at 60 fps). */
    void update(double dt);
}
