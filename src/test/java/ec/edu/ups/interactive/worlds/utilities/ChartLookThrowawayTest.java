package ec.edu.ups.interactive.worlds.utilities;

import android.content.Context;
import android.graphics.Bitmap;


import ec.edu.ups.interactive.worlds.database.model.User;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class ChartLookThrowawayTest {
    @Test
    public void saveCharts() throws Exception {
        Context context = org.robolectric.RuntimeEnvironment.getApplication();
        PDF pdf = new PDF(context, "/tmp");
        User user = new User("Ana", 7, 1, null, true);
        save(pdf.setRadarChart(user), "/tmp/chart_radar.png");
        save(pdf.setLineChart(user, 5), "/tmp/chart_line.png");
    }

    private void save(Bitmap b, String file) throws Exception {
        System.out.println(file + " " + b.getWidth() + "x" + b.getHeight());
        try (FileOutputStream out = new FileOutputStream(file)) {
            b.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
    }
}
