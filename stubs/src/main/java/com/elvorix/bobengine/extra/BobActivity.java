// Stand-in for the game engine's BobActivity: the activity that hosts a BobView.
package com.elvorix.bobengine.extra;

import android.app.Activity;

public class BobActivity extends Activity {
}
