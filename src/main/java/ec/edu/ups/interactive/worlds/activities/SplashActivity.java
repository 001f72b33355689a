/*
 * Shows the splash layout through the parent splash flow, then opens MainActivity once the parent
 * calls end.
 */
package ec.edu.ups.interactive.worlds.activities;

import android.content.Intent;

import ec.edu.ups.interactive.worlds.R;

public class SplashActivity extends com.elvorix.bobengine.extra.SplashActivity {

    @Override
    protected void setup() {

        addSplash(R.layout.activity_splash, 1000);
    }

    protected void animation() {

    }

    @Override
    protected void end() {

        startActivity(new Intent(getApplicationContext(), MainActivity.class));
        // Closing the splash keeps Back from MainActivity from returning here.
        finish();
    }

}
