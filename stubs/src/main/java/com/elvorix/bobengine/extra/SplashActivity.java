// Stand-in for the game engine's SplashActivity: shows each added layout for its time, then calls end().
package com.elvorix.bobengine.extra;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import java.util.ArrayList;
import java.util.List;

public abstract class SplashActivity extends Activity {
    private final List<int[]> splashes = new ArrayList<>();
    private final Handler handler = new Handler(Looper.getMainLooper());

    protected abstract void setup();

    protected abstract void end();

    protected void addSplash(int layout, int millis) {
        splashes.add(new int[]{layout, millis});
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setup();
        show(0);
    }

    private void show(final int index) {
        if (index == splashes.size()) {
            end();
            return;
        }
        setContentView(splashes.get(index)[0]);
        handler.postDelayed(new Runnable() {
            public void run() {
                show(index + 1);
            }
        }, splashes.get(index)[1]);
    }
}
