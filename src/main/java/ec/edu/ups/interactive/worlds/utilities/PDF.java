/*
 * Builds a landscape A4 PDF report for one child with iText, embedding charts that MPAndroidChart
 * draws off screen and that are added as PNG images. generatePDF opens the document and calls the
 * section writers in a fixed order: the header, the child data with a radar chart, two game-one
 * sections and one game-two section. Each game section calls a chart builder that resets and
 * refills the shared counters jumps, shots_rays and shots_bombs, and then copies them into its
 * table, so every table shows the counts of the chart built just before it. The plotted values
 * come from Math.random, and the chart builders sleep between points, so one report blocks the
 * calling thread for minutes.
 */
package ec.edu.ups.interactive.worlds.utilities;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Typeface;
import android.util.Log;
import android.view.View;

import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.RadarChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.RadarData;
import com.github.mikephil.charting.data.RadarDataSet;
import com.github.mikephil.charting.data.RadarEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.IRadarDataSet;
import com.itextpdf.text.BaseColor;
import com.itextpdf.text.Chunk;
import com.itextpdf.text.Document;
import com.itextpdf.text.DocumentException;
import com.itextpdf.text.Element;
import com.itextpdf.text.Font;
import com.itextpdf.text.FontFactory;
import com.itextpdf.text.Image;
import com.itextpdf.text.PageSize;
import com.itextpdf.text.Paragraph;
import com.itextpdf.text.pdf.BaseFont;
import com.itextpdf.text.pdf.PdfPTable;
import com.itextpdf.text.pdf.PdfWriter;
import com.itextpdf.text.pdf.draw.LineSeparator;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.model.User;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Date;
import java.util.concurrent.TimeUnit;

public class PDF {
    public static final String FONT = "resources/fonts/OpenSans-Regular.ttf";
    public static final String FONTB = "resources/fonts/OpenSans-Bold.ttf";

    private Context context;
    protected Font font10b;

    protected Font font10;
    protected Font font12;
    protected Font font12b;

    protected Font font14;
    private Bitmap bitmap;
    private Bitmap bitmapClothesAvatar;
    private String path;
    private File directory;


    private int[][] values;

    /**
     * Together with shots_rays and shots_bombs, counts the points plotted at y 1, 2 and 3 in the
     * last line chart built. Each chart builder resets all three to zero, and the game section
     * reads them right after that chart.
     */
    private int jumps;

    private int shots_rays;

    private int shots_bombs;
    protected Typeface mTfLight;

    /**
     * Creates three fonts from iText's default base font and stores the context and target folder;
     * no file is opened until generatePDF. The checked exceptions come from BaseFont.createFont.
     */
    public PDF(Context context, String path) throws IOException, DocumentException {
        font12 = new Font(BaseFont.createFont(), 12f);
        font12b = new Font(BaseFont.createFont(), 12f);
        font14 = new Font(BaseFont.createFont(), 14f);

        this.context = context;
        this.path = path;

    }

    /**
     * Writes GAME_<name>.pdf into path, with spaces in the name turned into underscores, e.g. "a
     * b" gives GAME_a_b.pdf. Section order matters: each game section draws its chart before
     * filling its table from the counters that chart produced. Later sections still run after one
     * fails. Returns false when the file can't be written or any section failed.
     */
    public boolean generatePDF(User child) {

        directory = new File(path);
        // Rotating A4 gives a landscape page, which fits the wide chart images.
        Document document = new Document(PageSize.A4.rotate());
        try {
            String name = child.getName();
            name = name.replace(" ", "_");

            // path must name an existing directory. Otherwise FileOutputStream throws, the catch
            // below handles it, and the result is false.
            File file = new File(path + "/GAME_" + name + ".pdf");
            // The writer has to be attached before open, so every element added later is written
            // to this stream.
            PdfWriter.getInstance(document, new FileOutputStream(file));
            document.open();

            boolean written = setHead(document);
            written &= setChildData(child, document);
            written &= setDataGameOne(child, document, "1", 71);
            written &= setDataGameOne(child, document, "2", 52);
            written &= setDataGameTwo(child, document);

            // Each section catches its own exceptions, so close is still reached when one fails,
            // and whatever was added up to then is written to the file.
            document.close();
            return written;

        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds the title and subtitle from string resources, centred in Times bold 20 and bold italic
     * 16, each followed by 20 points of spacing. Returns false if adding either one throws.
     */
    public boolean setHead(Document document) {
        try {

            Font font = FontFactory.getFont(FontFactory.TIMES_ROMAN, 20, Font.BOLD);
            Paragraph psaHeader = new Paragraph(context.getString(R.string.titleReport), font);
            psaHeader.setSpacingAfter(20);
            psaHeader.setAlignment(Element.ALIGN_CENTER);
            document.add(psaHeader);

            font = FontFactory.getFont(FontFactory.TIMES_ROMAN, 16, Font.BOLDITALIC);
            Paragraph psaSubtitle = new Paragraph(context.getString(R.string.subTitleReport), font);
            psaSubtitle.setSpacingAfter(20);
            psaSubtitle.setAlignment(Element.ALIGN_CENTER);
            document.add(psaSubtitle);

            return true;
        } catch (Exception e) {
            e.printStackTrace();
            return false;
        }
    }

    /**
     * Adds today's date on the right, a section title, a 2-point separator line, name and age
     * lines, and then the radar chart as a centred image. Returns false on any exception, which
     * can leave part of the section in the document.
     */
    public boolean setChildData(User child, Document document) {

        try {

            Paragraph paragraph;
            Font font = FontFactory.getFont(FontFactory.TIMES_ROMAN, 14, Font.BOLD);

            Font fontContent = FontFactory.getFont(FontFactory.TIMES_ROMAN, 12, Font.NORMAL);

            // convertDate formats the date in the device's default locale, so the month
            // abbreviation follows the language setting.
            Date date = new Date();

            paragraph = new Paragraph();
            paragraph.setFont(fontContent);
            paragraph.add(convertDate(date, "MMM dd, yyyy"));
            paragraph.setAlignment(Element.ALIGN_RIGHT);
            paragraph.setSpacingAfter(10);
            document.add(paragraph);

            // The first argument is the paragraph leading in points, not a count.
            paragraph = new Paragraph(2, context.getString(R.string.titleRegisterChild), font);
            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            LineSeparator ls = new LineSeparator();
            ls.setLineColor(new BaseColor(44, 67, 144));
            ls.setLineWidth(2);
            Chunk linebreak = new Chunk(ls);
            document.add(linebreak);

            paragraph = setTitleContent(context.getString(R.string.nameChildReport), child.getName());
            document.add(paragraph);

            paragraph = setTitleContent(context.getString(R.string.ageChildReport), String.valueOf(child.getAge()));
            document.add(paragraph);

            document.add(new Paragraph("\n"));
            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            Bitmap bitmapGeneral = setRadarChart(child);
            // PNG is lossless, so Android ignores the quality value of 100. The bytes go through a
            // memory stream because iText's Image.getInstance takes encoded image bytes, not a
            // Bitmap.
            bitmapGeneral.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Image img = Image.getInstance(stream.toByteArray());
            img.setAlignment(Element.ALIGN_CENTER);
            document.add(img);

        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * One game-one section on a new page. It plots `points` points, then lists the per-button counts
     * from that same chart. scenario is only shown as a label.
     */
    public boolean setDataGameOne(User child, Document document, String scenario, int points) {

        try {

            Paragraph paragraph;
            Font font = FontFactory.getFont(FontFactory.TIMES_ROMAN, 14, Font.BOLD);

            Font fontContent = FontFactory.getFont(FontFactory.TIMES_ROMAN, 12, Font.NORMAL);
            // iText skips newPage on a page that is still empty, so this call and the one at the
            // end of the previous section do not leave a blank page between them.
            document.newPage();

            paragraph = new Paragraph(2, context.getString(R.string.gameOne), font);
            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            LineSeparator ls = new LineSeparator();
            ls.setLineColor(new BaseColor(44, 67, 144));
            ls.setLineWidth(2);
            Chunk linebreak = new Chunk(ls);

            document.add(linebreak);

            // The repetitions line always shows "1", whatever the data.
            paragraph = setTitleContent(context.getString(R.string.repetitions), "1");

            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            paragraph = setTitleContent("Escenario, ", scenario);
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            paragraph = setTitleContent("Detalle del juego.  \n", "");
            paragraph.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // This call must come before the table below, because setLineChart zeroes and refills
            // jumps, shots_rays and shots_bombs. The 71-point section takes between about 36 and
            // 177 seconds because of the sleeps.
            Bitmap bitmapGeneral = setLineChart(child, points);
            bitmapGeneral.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Image img = Image.getInstance(stream.toByteArray());
            img.setAlignment(Element.ALIGN_CENTER);
            document.add(img);

            paragraph = setTitleContent("Figura 1", ", grafico de pulsaciones.");
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);

            paragraph = setTitleContent("Donde", ":");
            paragraph.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);

            // The same separator chunk is added a second time here, after the "Donde" line and
            // before the table.
            document.add(linebreak);
            // Three columns: the button name, its y value on the chart (1 to 3) and the number of
            // points plotted at that value.
            PdfPTable table = new PdfPTable(3);

            table.addCell("Botón");
            table.addCell("Valor en grafica");
            table.addCell("Número de pulsaciones");

            table.addCell("Saltos");
            table.addCell("1");
            table.addCell(String.valueOf(jumps));

            table.addCell("Disparos rayos");
            table.addCell("2");
            table.addCell(String.valueOf(shots_rays));

            table.addCell("Disparos bombas");
            table.addCell("3");
            table.addCell(String.valueOf(shots_bombs));

            document.add(table);
            document.newPage();


        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }

    /**
     * Follows the same layout as setDataGameOne, but draws its chart with setLineChart2. The table
     * reuses the same three counters under action labels: y 1 is counted in jumps, y 2 in
     * shots_rays and y 3 in shots_bombs.
     */
    public boolean setDataGameTwo(User child, Document document) {

        try {

            Paragraph paragraph;
            Font font = FontFactory.getFont(FontFactory.TIMES_ROMAN, 14, Font.BOLD);

            Font fontContent = FontFactory.getFont(FontFactory.TIMES_ROMAN, 12, Font.NORMAL);
            document.newPage();

            paragraph = new Paragraph(2, context.getString(R.string.gameTwo), font);
            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            LineSeparator ls = new LineSeparator();
            ls.setLineColor(new BaseColor(44, 67, 144));
            ls.setLineWidth(2);
            Chunk linebreak = new Chunk(ls);

            document.add(linebreak);

            paragraph = setTitleContent(context.getString(R.string.repetitions), "1");

            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            paragraph = setTitleContent("Escenario, ", "1");
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);
            document.add(Chunk.NEWLINE);

            paragraph = setTitleContent("Detalle del juego.  \n", "");
            paragraph.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);

            ByteArrayOutputStream stream = new ByteArrayOutputStream();

            // setLineChart2 plots 36 points with delays of 2.5 to 4.5 seconds each, so this call
            // blocks for roughly 90 to 162 seconds.
            Bitmap bitmapGeneral = setLineChart2(child);
            bitmapGeneral.compress(Bitmap.CompressFormat.PNG, 100, stream);

            Image img = Image.getInstance(stream.toByteArray());
            img.setAlignment(Element.ALIGN_CENTER);
            document.add(img);

            paragraph = setTitleContent("Figura 1", ", grafico de acciones.");
            paragraph.setAlignment(Element.ALIGN_CENTER);
            document.add(paragraph);

            paragraph = setTitleContent("Donde", ":");
            paragraph.setAlignment(Element.ALIGN_LEFT);
            document.add(paragraph);

            document.add(linebreak);
            PdfPTable table = new PdfPTable(3);

            table.addCell("Acción");
            table.addCell("Valor en grafica");
            table.addCell("Cantidad");

            table.addCell("Proteje al amigo");
            table.addCell("1");
            table.addCell(String.valueOf(jumps));

            table.addCell("Deja pasar bola de fuego");
            table.addCell("2");
            table.addCell(String.valueOf(shots_rays));

            table.addCell("Bola de fuego lastimo al amigo");
            table.addCell("3");
            table.addCell(String.valueOf(shots_bombs));

            document.add(table);
            document.newPage();


        } catch (Exception ex) {
            ex.printStackTrace();
            return false;
        }
        return true;
    }


    /**
     * Builds a radar chart with three fixed entries (5, 3 and 2) on a 0 to 5 scale and returns it
     * as a bitmap. The child argument is not read. The chart view is never attached to a window,
     * so it is measured and laid out by hand before it is drawn.
     */
    public Bitmap setRadarChart(User child) {

        RadarChart mChart = new RadarChart(context);

        mChart.buildDrawingCache();
        mChart.getDescription().setEnabled(false);

        mChart.setWebLineWidth(1f);
        mChart.setWebLineWidthInner(1f);
        mChart.setWebAlpha(100);

        ArrayList<RadarEntry> entries = new ArrayList<>();

        entries.add(new RadarEntry(5f, "Asertivo"));
        entries.add(new RadarEntry(3f, "Agresivo"));
        entries.add(new RadarEntry(2f, "Inhibido"));

        int color = Color.rgb(103, 110, 129);

        XAxis xAxis = mChart.getXAxis();
        xAxis.setTextSize(5f);
        xAxis.setYOffset(0f);
        xAxis.setXOffset(0f);
        xAxis.setValueFormatter(new IAxisValueFormatter() {

            private final String[] mActivities = new String[]{"Asertivo", "Agresivo", "Inhibido"};

            @Override
            public String getFormattedValue(float value, AxisBase axis) {
                // Maps an axis index to its label modulo 3, so indexes past 2 wrap around. For
                // example, 4.0 gives 4 % 3 = 1, which is "Agresivo".
                return mActivities[(int) value % mActivities.length];
            }
        });

        YAxis yAxis = mChart.getYAxis();
        yAxis.setLabelCount(5, false);
        yAxis.setTextSize(9f);
        yAxis.setAxisMinimum(0f);
        // With the axis fixed from 0 to 5, the entry of 5 reaches the outer ring, and the 3 and 2
        // entries sit at three fifths and two fifths of the radius.
        yAxis.setAxisMaximum(5f);
        yAxis.setDrawLabels(false);

        Legend l = mChart.getLegend();
        l.setVerticalAlignment(Legend.LegendVerticalAlignment.CENTER);
        l.setHorizontalAlignment(Legend.LegendHorizontalAlignment.RIGHT);
        l.setOrientation(Legend.LegendOrientation.HORIZONTAL);
        l.setDrawInside(false);
        l.setXEntrySpace(7f);
        l.setYEntrySpace(5f);
        l.setTextColor(Color.BLACK);

        RadarDataSet set1 = new RadarDataSet(entries, "Perfíl");
        set1.setColor(color);
        set1.setFillColor(color);
        set1.setDrawFilled(true);
        set1.setFillAlpha(180);
        set1.setLineWidth(2f);
        set1.setDrawHighlightCircleEnabled(true);
        set1.setDrawHighlightIndicators(false);


        ArrayList<IRadarDataSet> sets = new ArrayList<>();
        sets.add(set1);

        RadarData data = new RadarData(sets);
        data.setValueTextSize(8f);
        data.setDrawValues(false);
        data.setValueTextColor(Color.BLACK);

        mChart.setData(data);

        Description desc = new Description();
        desc.setText("Diagnóstico de la aplicación");
        mChart.setDescription(desc);

        mChart.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.UNSPECIFIED));
        // layout sets the final 700x300-pixel bounds, and getChartBitmap draws at that size
        // whatever the measure pass produced.
        mChart.layout(0, 0, 700, 300);
        mChart.invalidate();
        return mChart.getChartBitmap();
    }

    /**
     * Plots `times` points whose y is a random 1, 2 or 3 and whose x is the number of milliseconds
     * elapsed since the loop started. Before that it resets the three shared counters and bumps
     * one of them for each point.
     */
    public Bitmap setLineChart(User child, int times) {

        LineChart mChart = new LineChart(context);
        Bitmap mapChart;

        shots_bombs = 0;
        shots_rays = 0;
        jumps = 0;
        mChart.setMinimumWidth(1800);
        mChart.setMinimumHeight(600);

        mChart.buildDrawingCache();

        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        String[] dataObjects = {"Saltos", "Rayos", "Bombas"};

        Log.i("Reporte", "Colocando datos en el grafico ");
        //Llenamos el array con valores de ejemplo
        for (int i = 0; i < 300; i++) {
            values.add(dataObjects[(int) (Math.random() * 3)]);
        }

        long startTime = System.nanoTime();

        // i advances by 1000 up to times * 1000, so the loop runs exactly `times` times. For
        // example, 71 gives 71 points.
        for (int i = 0; i < times * 1000; i += 1000) {

            // (int)(Math.random() * 3) is 0, 1 or 2, so val is 1, 2 or 3 with equal odds, and
            // exactly one counter is bumped for it.
            float val = ((int) (Math.random() * 3) + 1);

            if (val == 1) {
                jumps++;

            } else if (val == 2) {
                shots_rays++;

            } else if (val == 3) {
                shots_bombs++;
            }

            try {
                // The sleep is 500 to 2499 ms, which is what spreads the x values out. For 71
                // points the total is roughly 35.5 to 177 seconds.
                int value = ((int) (Math.random() * 2000) + 500);
                Log.e("Reporte", "Tiempo de retardo " + value);
                TimeUnit.MILLISECONDS.sleep(value);

                long diff = (System.nanoTime() - startTime);
                values.add(String.valueOf(diff));
                // Dividing nanoseconds by 1,000,000 gives whole milliseconds. For example, a diff
                // of 1,234,567,890 ns becomes x 1234. The x values rise because each point comes
                // after a sleep.
                yValues.add(new Entry((int) (diff / 1000000), val));
                Log.e("Reporte", "Coloca dato ");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LineDataSet set1 = new LineDataSet(yValues, "Pulsaciones");
        set1.setFillAlpha(110);
        set1.setFillColor(Color.RED);
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(Color.RED);
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(1f);
        set1.setCircleRadius(1f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        mChart.setData(data);

        Description desc = new Description();
        desc.setText("Acciones en el juego");

        mChart.setDescription(desc);

        Legend l = mChart.getLegend();

        l.setFormSize(6f);

        l.setForm(Legend.LegendForm.SQUARE);

        l.setTextSize(6f);
        l.setTextColor(Color.BLACK);

        l.setXEntrySpace(1f);
        l.setYEntrySpace(1f);
        // Turns the legend off, so the legend settings above do not show in the image.
        mChart.getLegend().setEnabled(false);

        // Measuring with size 0 and EXACTLY gives a 0x0 result; the layout call after it sets the
        // real 700x300 size. The minimum sizes set earlier do not change those bounds.
        mChart.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
        mChart.layout(0, 0, 700, 300);
        mChart.invalidate();
        mapChart = mChart.getChartBitmap();

        Log.e("Reporte", "Listo............ ");

        return mapChart;
    }

    /**
     * Like setLineChart, but with a fixed 36 steps (i from 0 to 35000 in steps of 1000) and longer
     * delays of 2500 to 4499 ms, so it runs for about 90 to 162 seconds.
     */
    public Bitmap setLineChart2(User child) {

        int times = 36000;

        LineChart mChart = new LineChart(context);
        Bitmap mapChart;

        shots_bombs = 0;
        shots_rays = 0;
        jumps = 0;
        mChart.setMinimumWidth(1800);
        mChart.setMinimumHeight(600);

        mChart.buildDrawingCache();

        ArrayList<Entry> yValues = new ArrayList<>();
        ArrayList<String> values = new ArrayList<>();
        String[] dataObjects = {"Saltos", "Rayos", "Bombas"};

        Log.i("Reporte", "Colocando datos en el grafico ");
        //Llenamos el array con valores de ejemplo
        for (int i = 0; i < 300; i++) {
            values.add(dataObjects[(int) (Math.random() * 3)]);
        }

        long startTime = System.nanoTime();

        for (int i = 0; i < times; i += 1000) {

            float val;

            // i % 7000 is 0 at 0, 7000, 14000, 21000, 28000 and 35000, so exactly 6 of the 36
            // points are forced to y 3 and counted in shots_bombs.
            if (i % 7000 == 0) {

                val = 3;
                shots_bombs++;
            } else {

                // (int)(Math.random() * 2) is 0 or 1, so the other 30 points are 1 or 2 with equal
                // odds and never 3.
                val = ((int) (Math.random() * 2) + 1);

                if (val == 1) {
                    jumps++;

                } else if (val == 2) {
                    shots_rays++;
                }
            }

            try {
                int value = ((int) (Math.random() * 2000) + 2500);
                Log.e("Reporte", "Tiempo de retardo " + value);
                TimeUnit.MILLISECONDS.sleep(value);

                long diff = (System.nanoTime() - startTime);
                values.add(String.valueOf(diff));
                yValues.add(new Entry((int) (diff / 1000000), val));
                Log.e("Reporte", "Coloca dato ");
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
        }

        LineDataSet set1 = new LineDataSet(yValues, "Pulsaciones");
        set1.setFillAlpha(110);
        set1.setFillColor(Color.RED);
        set1.enableDashedLine(10f, 5f, 0f);
        set1.enableDashedHighlightLine(10f, 5f, 0f);
        set1.setColor(Color.RED);
        set1.setCircleColor(Color.BLACK);
        set1.setLineWidth(1f);
        set1.setCircleRadius(1f);
        set1.setDrawCircleHole(false);
        set1.setValueTextSize(9f);
        set1.setDrawValues(false);

        ArrayList<ILineDataSet> dataSets = new ArrayList<ILineDataSet>();
        dataSets.add(set1); // add the datasets

        // create a data object with the datasets
        LineData data = new LineData(dataSets);
        mChart.setData(data);

        Description desc = new Description();
        desc.setText("Acciones en el juego");

        mChart.setDescription(desc);


        Legend l = mChart.getLegend();

        l.setFormSize(6f);

        l.setForm(Legend.LegendForm.SQUARE);

        l.setTextSize(6f);
        l.setTextColor(Color.BLACK);

        l.setXEntrySpace(1f);
        l.setYEntrySpace(1f);
        mChart.getLegend().setEnabled(false);

        mChart.measure(View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(0, View.MeasureSpec.EXACTLY));
        mChart.layout(0, 0, 700, 300);
        mChart.invalidate();
        mapChart = mChart.getChartBitmap();

        Log.e("Reporte", "Listo............ ");

        return mapChart;
    }


    /**
     * Builds one paragraph with body1 in Times bold 13 followed by body2 in Times 12. setFont only
     * affects text added after it, so the order of the calls decides which part is bold. Returns
     * null if building it throws.
     */
    public Paragraph setTitleContent(String body1, String body2) {

        try {

            Font fontTitle = FontFactory.getFont(FontFactory.TIMES_ROMAN, 13, Font.BOLD);
            Font font = FontFactory.getFont(FontFactory.TIMES_ROMAN, 12, Font.NORMAL);
            Paragraph paragraph = new Paragraph();

            paragraph.setFont(fontTitle);
            paragraph.add(body1);
            paragraph.setFont(font);
            paragraph.add(body2);
            return paragraph;

        } catch (Exception ex) {
            ex.printStackTrace();
            return null;

        }

    }

    /**
     * Formats with SimpleDateFormat in the default locale. A bad pattern throws
     * IllegalArgumentException, not ParseException.
     */
    public String convertDate(Date date, String format) throws ParseException {
        return new SimpleDateFormat(format).format(date);

    }


    // for plot save and  get
    public Bitmap getBitmap() {
        return bitmap;
    }

    public void setBitmap(Bitmap bitmap) {
        this.bitmap = bitmap;
    }


}
