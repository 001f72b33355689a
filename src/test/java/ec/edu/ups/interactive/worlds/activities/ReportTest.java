/*
 * Runs the long-press report path end to end under Robolectric. The report is written on a real
 * background thread while the test polls, idling the main looper so the posted toast can appear.
 * The first test then opens the written file with iText and checks its title, subtitle, the
 * child's name and age, and the per-section totals. The second test blocks the output folder and
 * expects the failure toast.
 */
package ec.edu.ups.interactive.worlds.activities;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.widget.ListView;

import com.itextpdf.text.pdf.PdfReader;
import com.itextpdf.text.pdf.parser.PdfTextExtractor;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.utilities.Constant;

@RunWith(RobolectricTestRunner.class)
public class ReportTest {

    /** A long press on a child writes the report off the UI thread and says where. */
    @Test(timeout = 600_000)
    public void longPressWritesTheChildsReport() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.register(main, "Ana Maria", "6");
        ListView children = main.findViewById(R.id.children);

        // Calls the listener directly with position 0, the only child. The true result confirms
        // the press is consumed.
        assertTrue(children.getOnItemLongClickListener().onItemLongClick(children, null, 0, 0));
        File pdf = new File(new File(main.getExternalFilesDir(null), Constant.FOLDER_APP), "GAME_Ana_Maria.pdf");
        // runOnUiThread from the writer thread only posts to the main looper, which Robolectric
        // runs only when idled. The toast therefore appears on some idle call after the write has
        // finished.
        while (ShadowToast.getLatestToast() == null) {
            Thread.sleep(1000);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(main.getString(R.string.reportSaved, pdf.getPath()), ShadowToast.getTextOfLatestToast());

        PdfReader reader = new PdfReader(pdf.getPath());
        StringBuilder text = new StringBuilder();
        // iText numbers pages from 1, so the loop runs up to getNumberOfPages inclusive.
        for (int page = 1; page <= reader.getNumberOfPages(); page++) {
            text.append(PdfTextExtractor.getTextFromPage(reader, page)).append('\n');
        }
        String all = text.toString();
        assertTrue(all, all.contains(main.getString(R.string.titleReport)));
        assertTrue(all, all.contains(main.getString(R.string.subTitleReport)));
        assertTrue(all, all.contains(main.getString(R.string.nameChildReport) + "Ana Maria"));
        assertTrue(all, all.contains(main.getString(R.string.ageChildReport) + "6"));

        // Each section's counts table adds up to the points its chart plotted.
        List<Integer> totals = new ArrayList<>();
        // Each match is a label row ending in count 1, followed by lines ending in counts 2 and 3.
        // The three counts are summed per section in page order, and the totals must be 71, 52 and
        // 36.
        Matcher row = Pattern.compile("(Saltos|Proteje al amigo) 1 (\\d+)\\n.* 2 (\\d+)\\n.* 3 (\\d+)").matcher(all);
        while (row.find()) {
            totals.add(Integer.parseInt(row.group(2)) + Integer.parseInt(row.group(3)) + Integer.parseInt(row.group(4)));
        }
        assertEquals(List.of(71, 52, 36), totals);
    }

    /** A report that can't be written is told as such, not as saved. */
    @Test(timeout = 60_000)
    public void aReportThatCannotBeWrittenIsNotToldAsSaved() throws Exception {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MainActivityTest.register(main, "Ana", "6");
        // A plain file takes the folder's name, so mkdirs cannot create the directory, and the
        // writer's false result must produce the failure message.
        assertTrue(new File(main.getExternalFilesDir(null), Constant.FOLDER_APP).createNewFile());   // no folder can go there
        ListView children = main.findViewById(R.id.children);

        children.getOnItemLongClickListener().onItemLongClick(children, null, 0, 0);
        // Polls every 100 ms, and the test's 60-second timeout ends it if no toast ever comes.
        while (ShadowToast.getLatestToast() == null) {
            Thread.sleep(100);
            shadowOf(Looper.getMainLooper()).idle();
        }
        assertEquals(main.getString(R.string.reportFailed), ShadowToast.getTextOfLatestToast());
    }
}
