/*
 * Hosts the full-screen game menu. onCreate reads the user id from the launching intent, then
 * initializeObjects opens the Room database, loads that user and installs a GameMenuGraphics view
 * that drives the menu. The activity also owns the looping background music and a "sound"
 * preference; the menu room reads and toggles both through getStageSoundBackground,
 * playBackgroundSound and stopBackgroundSound. The lifecycle methods pause and resume the music
 * only while the flag is on. Finally, it closes itself when a stage launched with the close
 * request code returns.
 */
package ec.edu.ups.interactive.worlds.games.menu.activity;

import android.arch.persistence.room.Room;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.view.Window;
import android.view.WindowManager;

import com.elvorix.bobengine.extra.BobActivity;
import com.elvorix.bobengine.sound.SoundPlayer;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.menu.graphic.GameMenuGraphics;
import ec.edu.ups.interactive.worlds.utilities.Constant;

public class MenuActivity extends BobActivity {

    /**
     * Stays 0 when the activity has no intent; with an intent but no "id" extra, getLongExtra
     * falls back to 1.
     */
    private long userId = 0;
    private User user = null;

    private AppDatabase db;

    private GameMenuGraphics gameMenuGraphics;

    private SoundPlayer soundPlayer;

    private MediaPlayer soundBackground;
    private MediaPlayer sounds;

    /**
     * In-memory copy of the persisted "sound" preference; onResume, onPause and the menu's sound
     * button all consult it.
     */
    private boolean sound;

    private SharedPreferences settings;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Android requires window features to be requested before content is set, so this must run
        // before initializeObjects calls setContentView.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        if (intent != null) {
            userId = intent.getLongExtra("id", 1);
        }
        // Runs after userId is read, because the database lookup inside depends on it.
        initializeObjects();
    }
    @Override
    public void onResume() {
        super.onResume();
        if (soundBackground != null && sound){
            soundBackground.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (soundBackground != null && sound) {
            soundBackground.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Any exception from releasing the player or closing the database is printed instead of
        // propagated out of onDestroy.
        try{
            if (soundBackground != null){
                soundBackground.release();
            }
            db.close();
        }catch (Exception e){
            e.printStackTrace();
        }
    }

    public void initializeObjects() {
        // allowMainThreadQueries lets the findById lookup below run synchronously on the UI thread
        // while the activity is created.
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "database")
                .allowMainThreadQueries().build();
        user = db.userDao().findById(userId);

        soundPlayer = new SoundPlayer(this);
        gameMenuGraphics = new GameMenuGraphics(this, this, user, soundPlayer);
        setContentView(gameMenuGraphics);

        // The default of true means music plays on first launch, before the user has ever toggled
        // it.
        settings = getSharedPreferences(" settings", MODE_PRIVATE);
        sound = settings.getBoolean("sound", true);;

        // The player is looped and started only when the saved flag is on; onResume and onPause
        // later apply the same check.
        soundBackground = MediaPlayer.create(this, R.raw.intro);
        soundBackground.setLooping(true);
        if(sound){
            soundBackground.start();
        }
    }

    public void playBackgroundSound(){
        if (soundBackground != null){
            soundBackground.start();
            saveStateSoundBackground(true);
        }
    }

    public void stopBackgroundSound(){
        if (soundBackground != null){
            soundBackground.pause();
            saveStateSoundBackground(false);
        }
    }

    /**
     * Writes the flag under "sound" and mirrors it into the field, so getStageSoundBackground
     * reports the new state without rereading preferences.
     */
    public void saveStateSoundBackground(boolean sound){
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("sound",sound);
        editor.apply();
        editor.commit();
        this.sound = sound;
    }

    public boolean getStageSoundBackground(){
        return sound;
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        // Returning from a game closes the menu as well
        if(requestCode == Constant.REQUEST_ACTIVITY_CLOSE) {
            // MenuRoom sends this request code when it launches either stage.
            db.close();
            finish();
        }
    }
}
