/*
 * Hosts stage two. On create it goes full screen, reads the user id from the launching intent,
 * loads that user from the Room database and sets a StageTwoGraphics view as its content. It also
 * owns the looping background music, the sound-effect player and the vibrator, which the stage
 * code reaches through playEffect, vibration and the music methods. The music's on/off choice is
 * kept in shared preferences. Pressing back opens the menu for a result, and when that result
 * comes back with the close request code the stage releases its resources and finishes.
 */
package ec.edu.ups.interactive.worlds.games.two.activity;

import android.arch.persistence.room.Room;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Build;
import android.os.Bundle;
import android.os.VibrationEffect;
import android.os.Vibrator;
import android.view.KeyEvent;
import android.view.Window;
import android.view.WindowManager;

import com.elvorix.bobengine.extra.BobActivity;
import com.elvorix.bobengine.sound.SoundPlayer;

import ec.edu.ups.interactive.worlds.R;
import ec.edu.ups.interactive.worlds.database.controller.AppDatabase;
import ec.edu.ups.interactive.worlds.database.model.User;
import ec.edu.ups.interactive.worlds.games.menu.activity.MenuActivity;
import ec.edu.ups.interactive.worlds.games.two.graphic.StageTwoGraphics;
import ec.edu.ups.interactive.worlds.utilities.Constant;

public class StageTwoActivity extends BobActivity {
    private AppDatabase db;
    private long userId;
    private User user;

    private StageTwoGraphics stageTwoGraphics;
    private SoundPlayer soundPlayer;
    private MediaPlayer soundBackground;
    private MediaPlayer sounds;
    private SharedPreferences settings;
    private boolean sound;

    private Vibrator vibrator;


    public StageTwoActivity() {
        userId = 0;
        user = null;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN,
                WindowManager.LayoutParams.FLAG_FULLSCREEN);

        Intent intent = getIntent();
        if (intent != null) {
            // Falls back to user id 1 when the intent has no "id" extra. With no intent at all,
            // userId keeps the constructor's 0.
            userId = intent.getLongExtra("id", 1L);
        }

        // requestWindowFeature must come before setContentView, which initializeObjects calls, so
        // this order is required.
        initializeObjects();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Music resumes only when the stored choice allows it. The null check covers the release
        // done in onActivityResult.
        if (soundBackground != null && sound) {
            soundBackground.start();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (soundBackground != null) {
            soundBackground.pause();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player release and the database close share one try block, and an exception from
        // either is only printed.
        try {
            if (soundBackground != null) {
                soundBackground.release();
            }
            db.close();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public void initializeObjects() {
        // allowMainThreadQueries is what lets the findById below run synchronously on the UI
        // thread.
        db = Room.databaseBuilder(getApplicationContext(), AppDatabase.class, "database").allowMainThreadQueries().build();
        user = db.userDao().findById(userId);

        soundPlayer = new SoundPlayer(this);
        // The rooms built by this view receive this activity and the same SoundPlayer that
        // playEffect uses.
        stageTwoGraphics = new StageTwoGraphics(this, this, user, soundPlayer);
        setContentView(stageTwoGraphics);

        //Initialize SharedPreferences sound
        settings = getSharedPreferences(" settings", MODE_PRIVATE);
        // Music is on by default when no choice has been saved yet.
        sound = settings.getBoolean("sound", true);

        soundBackground = MediaPlayer.create(this, R.raw.intro);
        soundBackground.setLooping(true);
        if (sound) {
            soundBackground.start();
        }

        // vibration() uses this service, so it works only after initializeObjects has run.
        vibrator = (Vibrator) getApplicationContext().getSystemService(Context.VIBRATOR_SERVICE);
    }

    public void playBackgroundSound() {
        if (soundBackground != null) {
            soundBackground.start();
            // Saving here keeps the stored choice in step with the player, so a later onResume
            // respects it.
            saveStateSoundBackground(true);
        }
    }

    public void stopBackgroundSound() {
        if (soundBackground != null) {
            soundBackground.pause();
            saveStateSoundBackground(false);
        }
    }

    /**
     * Writes the choice under the "sound" key and mirrors it in the field that onResume and
     * getStageSoundBackground read.
     */
    public void saveStateSoundBackground(boolean valueSound) {
        SharedPreferences.Editor editor = settings.edit();
        editor.putBoolean("sound", valueSound);
        editor.apply();
        editor.commit();
        sound = valueSound;
    }

    public boolean getStageSoundBackground() {
        return sound;
    }

    //Sounds
    public void playEffect(int effect) {
        soundPlayer.play(effect);
    }


    //Vibration
    public void vibration(int milliseconds) {
        // From API 26 on a VibrationEffect is required; older versions use the plain duration
        // overload. Both paths vibrate for the given milliseconds.
        if (android.os.Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            vibrator.vibrate(VibrationEffect.createOneShot(milliseconds, VibrationEffect.DEFAULT_AMPLITUDE));
        } else {
            vibrator.vibrate(milliseconds);
        }
    }


    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // onKeyDown sends this request code. When the menu returns, the database and
        // music are released and the stage closes.
        if (requestCode == Constant.REQUEST_ACTIVITY_CLOSE) {
            db.close();
            soundBackground.release();
            // Nulling the player makes the later onPause, onResume and onDestroy skip it instead
            // of touching a released player.
            soundBackground = null;
            finish();
        }
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            Intent intent = new Intent(getApplicationContext(), MenuActivity.class);
            intent.putExtra("id", userId);
            startActivityForResult(intent, Constant.REQUEST_ACTIVITY_CLOSE);
            // Returning true consumes the back key, so the default back handling does not close
            // the stage here.
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }
}
