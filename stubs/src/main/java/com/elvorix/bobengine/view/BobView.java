// Stand-in for the game engine's BobView: no OpenGL; runs the current room's frame loop on the main looper and feeds it touches.
package com.elvorix.bobengine.view;

import android.content.Context;
import android.graphics.Color;
import android.graphics.PointF;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;

import com.elvorix.bobengine.entities.Room;
import com.elvorix.bobengine.graphics.GraphicsHelper;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.Map;

public abstract class BobView extends View {
    private static final long FRAME_MS = 16;

    /** Held pointers by id, in view pixels. */
    final Map<Integer, PointF> pointers = new LinkedHashMap<>();
    private final GraphicsHelper graphicsHelper = new GraphicsHelper();
    private Room room;
    private boolean created;
    private long lastFrame;

    /** dt passed to the room is in frames: about 1 at 60 fps. */
    private final Runnable frame = new Runnable() {
        public void run() {
            long now = SystemClock.uptimeMillis();
            if (room != null) room.runFrame(lastFrame == 0 ? 1 : (now - lastFrame) * 60 / 1000.0);
            lastFrame = now;
            postDelayed(this, FRAME_MS);
        }
    };

    public BobView(Context context) {
        super(context);
    }

    protected abstract void onCreateGraphics();

    protected abstract void onCreateRooms();

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (!created) {
            created = true;
            onCreateGraphics();
            onCreateRooms();
        }
        lastFrame = 0;
        post(frame);
    }

    @Override
    protected void onDetachedFromWindow() {
        removeCallbacks(frame);
        super.onDetachedFromWindow();
    }

    public void goToRoom(Room room) {
        this.room = room;
    }

    public GraphicsHelper getGraphicsHelper() {
        return graphicsHelper;
    }

    public void setBackgroundColor(float r, float g, float b, float a) {
        setBackgroundColor(Color.argb(Math.round(a * 255), Math.round(r * 255), Math.round(g * 255), Math.round(b * 255)));
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        int index = event.getActionIndex();
        int id = event.getPointerId(index);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_POINTER_DOWN:
                pointers.put(id, new PointF(event.getX(index), event.getY(index)));
                if (room != null) room.newpress(id);
                break;
            case MotionEvent.ACTION_MOVE:
                for (int i = 0; i < event.getPointerCount(); i++) {
                    PointF p = pointers.get(event.getPointerId(i));
                    if (p != null) p.set(event.getX(i), event.getY(i));
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_POINTER_UP:
                pointers.remove(id);
                if (room != null) room.released(id);
                break;
            case MotionEvent.ACTION_CANCEL:
                for (Integer p : new ArrayList<>(pointers.keySet())) {
                    pointers.remove(p);
                    if (room != null) room.released(p);
                }
                break;
        }
        return true;
    }
}
