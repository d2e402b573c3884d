/*
 * Binds an activity and a byte code into a Runnable, so the action can be handed to another thread
 * or handler and run later.
 */
package unnamed;

import android.app.Activity;

/**
 * Runs an action on an activity: type 0 finishes it.
 */
public final class ActivityTask implements Runnable {
    public final byte type;
    public final Activity activity;

    public ActivityTask(Activity activity, byte type) {
        this.type = type;
        this.activity = activity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only code 0 acts; every other value returns without touching the activity.
        switch (this.type) {
            case 0:
                this.activity.finish();
                return;
            default:
                return;
        }
    }
}
