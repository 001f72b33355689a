// Stand-in for the game engine's SoundPlayer: short sounds through android.media.SoundPool.
package com.elvorix.bobengine.sound;

import android.content.Context;
import android.media.SoundPool;

public class SoundPlayer {
    private final Context context;
    private final SoundPool pool = new SoundPool.Builder().setMaxStreams(8).build();

    public SoundPlayer(Context context) {
        this.context = context;
    }

    public int newSound(int rawRes) {
        return pool.load(context, rawRes, 1);
    }

    public void play(int id) {
        pool.play(id, 1, 1, 1, 0, 1);
    }
}
