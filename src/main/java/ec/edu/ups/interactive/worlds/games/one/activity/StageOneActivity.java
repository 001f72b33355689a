/*
 * Runs the first game stage as a full-screen activity. onCreate reads the user id from the
 * launching intent; initializeObjects then opens the Room database, loads that user, sets a
 * StageOneGraphics view as the content, and starts looping background music if the saved "sound"
 * preference allows it. The activity is handed to the graphics view and its rooms, and offers
 * public methods for switching the music, playing effects with vibration, and showing a question
 * dialog. Lifecycle methods pause, resume and release the music. The back key opens the menu for a
 * result, and that result closes this stage.
 */
package ec.edu.ups.interactive.worlds.games.one.activity;

import android.app.Dialog;
import android.arch.persistence.room.Room;
import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Point;
import android.graphics.Typeface;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.util.DisplayMetrics;
import android.util.Log;
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.elvorix.bobengine.extra.BobActivity;
import com.elvorix.bobengine.sound.SoundPlayer;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.games.one.graphic.StageOneGraphics;
import ec.edu.ups.interactive.worlds.utilities.Constant;
import ec.edu.ups.interactive.worlds.utilities.ImageProperties;
import ec.edu.ups.interactive.worlds.utilities.WindowProperties;

import java.util.List;

public class StageOneActivity extends BobActivity
{
    /**
     * Pinewood font loaded in initializeObjects and used for the dialog's title and buttons.
     */
    private Typeface tf;
    private DisplayMetrics metrics;
    /**
     * showQuestionsDialog reuses size three times, once for each panel or row it sizes.
     */
    private Point size, displaySize, transform;
    private RelativeLayout.LayoutParams params;

    private MediaPlayer sounds;

    /**
     * Mirrors the stored "sound" preference. onResume and initializeObjects start the music only
     * when it is true, and saveStateSoundBackground keeps field and preference in step.
     */
    private boolean sound;
    private SoundPlayer soundPlayer;
    private SharedPreferences settings;
    /**
     * Looping music created in initializeObjects. onActivityResult sets it to null after releasing
     * it, which is why the other methods check for null first.
     */
    private MediaPlayer soundBackground;
    private Vibrator vibrator;

    private User user = null;
    /**
     * Stays 0 until onCreate reads the "id" extra, which falls back to 1 when absent. It selects
     * the user row and is passed on to the menu.
     */
    private long userId = 0;

    /**
     * Built with main-thread queries allowed, so the findById call in initializeObjects runs
     * synchronously on the UI thread. The same instance is given to the graphics view and its
     * rooms.
     */
    private AppDatabase db;
    /**
     * Holds the most recent question dialog so the button listeners can dismiss it.
     */
    private Dialog dialog_GD;
    private Window window;
    private RelativeLayout relativeLayout;
    private StageOneGraphics stageOneGraphics;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        // Window features must be requested before any content is set, and initializeObjects calls
        // setContentView. So these two calls have to come before it.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent i = getIntent();
        // A missing "id" extra gives user id 1.
        if (i != null) {userId = i.getLongExtra("id", 1);}

        initializeObjects();
    }

    @Override
    public void onResume()
    {
        super.onResume();
        // onResume also runs right after onCreate. This check keeps the music silent whenever the
        // player has switched sound off.
        if (soundBackground != null && sound) {soundBackground.start();}
    }

    @Override
    protected void onPause() {super.onPause(); if (soundBackground != null) {soundBackground.pause();}}

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // The music may already be null here after onActivityResult released it.
        try {if (soundBackground != null) {soundBackground.release();} db.close();}
        catch (Exception e) {e.printStackTrace();}
    }

    public void initializeObjects()
    {
        relativeLayout = new RelativeLayout(this);
        displaySize = WindowProperties.getSize(this);
        metrics = new DisplayMetrics();
        getWindowManager().getDefaultDisplay().getMetrics(metrics);

        tf = Typeface.createFromAsset(getAssets(), "fonts/Pinewood.ttf");
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "database").allowMainThreadQueries().build();
        user = db.userDao().findById(userId);

        soundPlayer = new SoundPlayer(this);
        // The view receives the same database, user and sound player. The rooms that use them are
        // built later, when the engine calls onCreateRooms.
        stageOneGraphics = new StageOneGraphics(this, StageOneActivity.this, db, user, soundPlayer);
        setContentView(stageOneGraphics);

        // Mode 0 is private mode. The "sound" default of true means music plays on the first run.
        settings = getSharedPreferences(" settings", 0);
        sound = settings.getBoolean("sound", true);
        soundBackground = MediaPlayer.create(this, R.raw.intro);
        soundBackground.setLooping(true);
        if (sound) {soundBackground.start();}
        vibrator = (Vibrator) getApplicationContext().getSystemService(VIBRATOR_SERVICE);
    }

    /**
     * Starts the music whatever the current flag says, and stores true so onResume and later
     * launches keep it playing.
     */
    public void playBackgroundSound()
    {
        if (soundBackground != null)
        {
            soundBackground.start();
            saveStateSoundBackground(true);
        }
    }

    /**
     * Pauses and stores false, so onResume will not restart the music until playBackgroundSound is
     * called.
     */
    public void stopBackgroundSound()
    {
        if (soundBackground != null)
        {
            soundBackground.pause();
            saveStateSoundBackground(false);
        }
    }

    /**
     * apply queues the write, and commit then writes the same value synchronously, so the
     * preference is stored when this returns. The field is updated to match.
     */
    public void saveStateSoundBackground(boolean sound)
    {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("sound", sound);
        editor.apply();
        editor.commit();

        this.sound = sound;
    }

    public boolean getStageSoundBackground() {return sound;}

    /**
     * Every effect is paired with a one-second vibration: 1000 ms.
     */
    public void playEffect(int nEffect)
    {
        soundPlayer.play(nEffect);
        vibration(1000);
    }

    public void vibration(int ms)
    {
        // VibrationEffect exists only from API 26; older devices use the plain duration call. Both
        // branches vibrate for ms milliseconds.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {vibrator.vibrate(VibrationEffect.createOneShot(ms, VibrationEffect.DEFAULT_AMPLITUDE));}
        else {vibrator.vibrate(ms);}
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        super.onActivityResult(requestCode, resultCode, data);
        // The back-key handler sends this request code. Whatever the menu returns,
        // this stage closes the database, releases the music and finishes.
        if (requestCode == Constant.REQUEST_ACTIVITY_CLOSE) {db.close(); soundBackground.release(); soundBackground = null; finish();}
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event)
    {
        // Returning true stops the default back action, so the stage is not finished yet. It stays
        // open until the menu returns to onActivityResult.
        if (keyCode == KeyEvent.KEYCODE_BACK) {startActivityForResult(new Intent(this, MenuActivity.class).putExtra("id", userId), Constant.REQUEST_ACTIVITY_CLOSE); return true;}
        return super.onKeyDown(keyCode, event);
    }

    /**
     * The whole dialog is built inside runOnUiThread, because views and dialogs must be created on
     * the UI thread, whichever thread calls this.
     */
    public void showQuestionsDialog(final List<String[][]> cabs)
    {
        runOnUiThread(new Runnable()
        {
            public void run()
            {
                dialog_GD = new Dialog(StageOneActivity.this);
                dialog_GD.requestWindowFeature(Window.FEATURE_NO_TITLE);
                dialog_GD.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialog_GD.setCancelable(true);

                // Only the first table is read. Row 0 column 0 is the title, and rows 1 to 3
                // column 0 are the three options, so the table needs at least four rows or
                // indexing throws.
                final String[][] questions = cabs.get(0);

                RelativeLayout linear = new RelativeLayout(StageOneActivity.this);
                LinearLayout linearContent = new LinearLayout(StageOneActivity.this);

                TextView questionTitle = new TextView(StageOneActivity.this);
                final RadioGroup rgQuestion = new RadioGroup(StageOneActivity.this);

                RadioButton rgOp1 = new RadioButton(StageOneActivity.this);
                RadioButton rgOp2 = new RadioButton(StageOneActivity.this);
                RadioButton rgOp3 = new RadioButton(StageOneActivity.this);

                size = WindowProperties.transform(displaySize, 100, 50);
                final Button bAccept = new Button(StageOneActivity.this);
                final Button bCancel = new Button(StageOneActivity.this);

                LinearLayout questionBox = new LinearLayout(StageOneActivity.this);
                questionBox.setBackground(new BitmapDrawable(getResources(), ImageProperties.decodeSampledBitmapFromResource(getResources(), R.drawable.panel_1, size.x, size.y)));
                questionBox.setOrientation(LinearLayout.HORIZONTAL);
                // size now gives the title row's height, which is used in the addView call that
                // follows.
                size = WindowProperties.transform(displaySize, 100, 35);

                questionTitle.setHint(questions[0][0]);
                questionTitle.setTextSize(18);
                questionTitle.setTypeface(tf, Typeface.NORMAL);
                questionTitle.setGravity(Gravity.CENTER);
                questionTitle.setTextColor(getResources().getColor(R.color.black));
                questionTitle.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                questionBox.addView(questionTitle, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, size.y, 1));

                linearContent.setOrientation(LinearLayout.VERTICAL);
                linearContent.addView(questionBox, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                // size now gives the panel_2 background and the radio group's height.
                size = WindowProperties.transform(displaySize, 200, 50);

                LinearLayout questionBox2 = new LinearLayout(StageOneActivity.this);
                questionBox2.setBackground(new BitmapDrawable(getResources(), ImageProperties.decodeSampledBitmapFromResource(getResources(), R.drawable.panel_2, size.x, size.y)));
                questionBox2.setOrientation(LinearLayout.VERTICAL);

                rgOp1.setText(questions[1][0]);
                rgOp1.setTextColor(getResources().getColor(R.color.dark_blue));
                rgOp1.setTextSize(20);
                // Each option's initial check comes from boolean preferences "1", "2" and "3" in
                // the same settings file. They default to unchecked.
                rgOp1.setChecked(settings.getBoolean("1", false));

                rgOp2.setText(questions[2][0]);
                rgOp2.setTextColor(getResources().getColor(R.color.dark_blue));
                rgOp2.setTextSize(20);
                rgOp2.setChecked(settings.getBoolean("2", false));

                rgOp3.setText(questions[3][0]);
                rgOp3.setTextColor(getResources().getColor(R.color.dark_blue));
                rgOp3.setTextSize(20);
                rgOp3.setChecked(settings.getBoolean("3", false));

                rgQuestion.addView(rgOp1);
                rgQuestion.addView(rgOp2);
                rgQuestion.addView(rgOp3);
                rgQuestion.setGravity(Gravity.CENTER);

                questionBox2.addView(rgQuestion, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, size.y, 2));
                questionBox2.setGravity(Gravity.CENTER);
                linearContent.setOrientation(LinearLayout.VERTICAL);
                linearContent.addView(questionBox2, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                LinearLayout buttons = new LinearLayout(StageOneActivity.this);
                buttons.setOrientation(LinearLayout.HORIZONTAL);

                bCancel.setBackground(getResources().getDrawable(R.drawable.panel_1));
                bCancel.setText(getString(R.string.cancel));
                bCancel.setTextColor(getResources().getColor(R.color.black_overlay));
                bCancel.setTypeface(tf, Typeface.BOLD);
                bCancel.setTextSize(20);
                bCancel.setPadding(10, 2, 10, 2);
                // Cancel and Accept get equal weights of 1.5, so they split the button row in
                // half.
                buttons.addView(bCancel, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

                bAccept.setBackground(getResources().getDrawable(R.drawable.panel_1));
                bAccept.setText(getString(R.string.accept));
                bAccept.setTextColor(getResources().getColor(R.color.dark_blue));
                bAccept.setTypeface(tf, Typeface.BOLD);
                bAccept.setTextSize(20);
                bAccept.setPadding(10, 2, 10, 2);
                buttons.addView(bAccept, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT, 1.5f));

                buttons.setGravity(Gravity.CENTER);
                linearContent.addView(buttons, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));

                // Accept logs the checked button's view id and closes the dialog.
                // getCheckedRadioButtonId returns -1 when nothing is checked.
                bAccept.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v)
                    {
                        Log.i("Opcion seleccioanda", " OPcion " + rgQuestion.getCheckedRadioButtonId());
                        dialog_GD.dismiss();
                    }
                });

                // Cancel only closes the dialog; it logs nothing.
                bCancel.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View v) {dialog_GD.dismiss();}
                });

                linearContent.setGravity(Gravity.CENTER);
                linear.addView(linearContent, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT));
                linear.setGravity(Gravity.CENTER);
                dialog_GD.setContentView(linear, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT));

                window = dialog_GD.getWindow();
                // The dialog fills 95 percent of the display in each direction. For example, a
                // 1920x1080 display gives a 1824x1026 window after the int cast.
                window.setLayout((int)(0.95*window.getWindowManager().getDefaultDisplay().getWidth()), (int)(0.95*window.getWindowManager().getDefaultDisplay().getHeight()));
                window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_PAN);
                dialog_GD.show();
            }
        });
    }
}
