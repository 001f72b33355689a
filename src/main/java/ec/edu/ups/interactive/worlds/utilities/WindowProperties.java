/*
 * Static helpers for screen layout and simple effects: reading the display size, scaling points
 * from the 320x200 design space to real sizes, fading a view out and back in, cross-fading
 * drawables, and scaling text size by screen density.
 */
package ec.edu.ups.interactive.worlds.utilities;

import android.graphics.Point;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.TransitionDrawable;
import android.util.DisplayMetrics;
import android.view.Display;
import android.view.View;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.widget.ImageView;

import com.elvorix.bobengine.extra.BobActivity;

public class WindowProperties {
    /**
     * Fills a new Point with the pixel width and height of the activity's default display.
     */
    public static Point getSize(BobActivity game) {
        Display display = game.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);

        return size;
    }

    public static Point transform(Point p, int width, int height){
        Point newP = new Point();
        // Multiplying before dividing keeps integer precision. For example, (160, 100) with width
        // 1920 and height 1080 gives (160 * 1920 / 320, 100 * 1080 / 200) = (960, 540).
        newP.x = p.x * width / Constant.VIEW_WIDTH;
        newP.y = p.y * height / Constant.VIEW_HEIGHT;
        return newP;
    }

    public static void blinkAnim(View view, int duration){
        // Alpha goes from 1 to 0 over `duration` ms. One reversed repeat brings it back to 1, so
        // one blink lasts twice the duration.
        Animation anim = new AlphaAnimation(1, 0);
        anim.setDuration(duration);
        anim.setInterpolator(new LinearInterpolator());
        anim.setRepeatCount(1);
        anim.setRepeatMode(Animation.REVERSE);

        view.startAnimation(anim);
    }

    public static void transitionAnim(Drawable[] frames, ImageView imageView, int duration){
        // TransitionDrawable fades its first layer into its second. With cross-fade enabled, the
        // first layer fades out while the second fades in, instead of the second being drawn over
        // an opaque first.
        TransitionDrawable transition = new TransitionDrawable(frames);
        transition.setCrossFadeEnabled(true);

        imageView.setImageDrawable(transition);
        transition.startTransition(duration);
    }

    /**
     * Both divisions truncate. For example, factor 15 and percent 50 give 7, a density of 2.625
     * counts as 2, and the result is 3.5. A density below 1 counts as 1.
     */
    public static float scaleText(DisplayMetrics metrics, int factor, int percent){
        return (float) (factor * percent / 100) / Math.max(1, (int) metrics.density);
    }


}
