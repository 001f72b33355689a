// Stand-in for the game engine's graphics helper: hands out Graphics; there are no textures to filter.
package com.elvorix.bobengine.graphics;

public class GraphicsHelper {
    public Graphic getGraphic(int drawable) {
        return new Graphic(drawable);
    }

    public void setParameters(boolean mipmaps, int minFilter, int magFilter, boolean clamp) {
    }
}
