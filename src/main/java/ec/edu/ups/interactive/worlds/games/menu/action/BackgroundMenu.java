/*
 * An engine entity created under a parent entity that takes part in per-frame updates through the
 * Updatable hook and holds one graphic field.
 */
package ec.edu.ups.interactive.worlds.games.menu.action;

import com.elvorix.bobengine.entities.Entity;
import com.elvorix.bobengine.graphics.Graphic;
import com.elvorix.bobengine.systems.Updatable;

public class BackgroundMenu extends Entity implements Updatable{

    private Graphic sun;

    public BackgroundMenu(Entity parent) {
        super(parent);
    }

    public void set(int scene){

    }


    @Override
    public void update(double delta) {

    }
}
