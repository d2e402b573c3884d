/*
 * Stand-in for SDL's Java layer (org.libsdl.app.SDLActivity), which the real build takes from SDL:
 * a plain Activity that keeps the running instance in mSingleton. No SDL, no surface, no game loop.
 */
package org.libsdl.app;

import android.app.Activity;
import android.os.Bundle;

public class SDLActivity extends Activity {
    public static SDLActivity mSingleton;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Unlike SDL's onCreate, which also loads native libraries, this one only records the
        // instance.
        mSingleton = this;
    }

    @Override
    protected void onDestroy() {
        mSingleton = null;
        super.onDestroy();
    }
}
