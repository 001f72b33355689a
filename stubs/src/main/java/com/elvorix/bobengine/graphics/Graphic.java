// Stand-in for the game engine's Graphic: only remembers the drawable it was made from.
package com.elvorix.bobengine.graphics;

public class Graphic {
    public final int drawable;

    public Graphic(int drawable) {
        this.drawable = drawable;
    }
}
