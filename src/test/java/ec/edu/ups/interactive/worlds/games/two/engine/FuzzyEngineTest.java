/*
 * Checks FuzzyEngine against the rules file in the app's assets: getValues maps a separation to a
 * velocity, and it yields 0 when the rules cannot be opened.
 */
package ec.edu.ups.interactive.worlds.games.two.engine;

import static org.junit.Assert.assertEquals;

import android.content.Context;
import android.content.ContextWrapper;
import android.content.res.AssetManager;
import android.content.res.Resources;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class FuzzyEngineTest {

    @Test
    public void velocityFollowsRulesFclForNearAndFarSeparations() {
        // Built from the application context, whose assets include rules.fcl.
        FuzzyEngine engine = new FuzzyEngine(RuntimeEnvironment.getApplication());

        // rules.fcl: near -> slow (centre 1), far -> fast (centre 3), on a 0..4 velocity range.
        assertEquals(1.0, engine.getValues(0), 1e-6);
        // A separation of 320, the full grid width, falls under far and gives the fast centre, 3.
        assertEquals(3.0, engine.getValues(320), 1e-6);
    }

    @Test
    public void velocityIsZeroWhenRulesFileCannotBeOpened() {
        // The framework's assets have no rules.fcl, so open() throws.
        Context noRules = new ContextWrapper(RuntimeEnvironment.getApplication()) {
            @Override
            public AssetManager getAssets() {
                // Replaces the app's assets with the framework's, so the rules file is absent.
                return Resources.getSystem().getAssets();
            }
        };

        // A zero tolerance demands exactly 0.0.
        assertEquals(0.0, new FuzzyEngine(noRules).getValues(0), 0.0);
    }
}
