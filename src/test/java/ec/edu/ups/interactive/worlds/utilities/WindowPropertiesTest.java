/*
 * Checks the WindowProperties helpers on a plain BobActivity in a 640 x 360 dp mdpi configuration:
 * screen size, grid-to-pixel mapping, text scaling and the two view animations.
 */
package ec.edu.ups.interactive.worlds.utilities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;
import android.graphics.drawable.ColorDrawable;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.DisplayMetrics;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.widget.ImageView;

import com.elvorix.bobengine.extra.BobActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
public class WindowPropertiesTest {

    /** Screen size, the 320x200 grid mapped to pixels, text scale and the two animations. */
    @Test
    @Config(qualifiers = "w640dp-h360dp-mdpi")
    public void screenHelpers() {
        BobActivity activity = Robolectric.buildActivity(BobActivity.class).setup().get();
        Point size = WindowProperties.getSize(activity);
        // At mdpi one dp is one pixel, so the size equals the configured dp.
        assertEquals(new Point(640, 360), size);

        // 160*1280/320 = 640 and 100*800/200 = 400, with no y flip, unlike Play.press.
        assertEquals(new Point(640, 400), WindowProperties.transform(new Point(160, 100), 1280, 800));
        // 17*2000/320 = 106.25 gives 106 and 33*533/200 = 87.945 gives 87, so fractions are
        // truncated, not rounded.
        assertEquals(new Point(106, 87), WindowProperties.transform(new Point(17, 33), 2000, 533));

        DisplayMetrics metrics = new DisplayMetrics();
        metrics.density = 2.625f;
        // The same arguments give 3.5 at density 2.625 but 7 at density 0.75, compared with zero
        // tolerance.
        assertEquals(3.5f, WindowProperties.scaleText(metrics, 15, 50), 0f);
        metrics.density = 0.75f;
        assertEquals(7f, WindowProperties.scaleText(metrics, 15, 50), 0f);

        ImageView view = new ImageView(activity);
        WindowProperties.blinkAnim(view, 300);
        Animation blink = view.getAnimation();
        assertTrue(blink instanceof AlphaAnimation);
        assertEquals(300, blink.getDuration());
        // One repeat in REVERSE mode plays the fade forward and then back.
        assertEquals(1, blink.getRepeatCount());
        assertEquals(Animation.REVERSE, blink.getRepeatMode());

        WindowProperties.transitionAnim(new Drawable[]{new ColorDrawable(0xff000000), new ColorDrawable(0xffffffff)}, view, 200);
        // The two colour drawables are placed on the view as a TransitionDrawable.
        assertTrue(view.getDrawable() instanceof TransitionDrawable);
    }
}
