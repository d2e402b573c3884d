/*
 * Runnable that runs one of two callbacks chosen by type: 0 gives the Typeface argument to the
 * listener in a ListenerHolder target, and any other value passes the argument to a ResultCallback
 * target's onResult.
 */
package unnamed;

import android.graphics.Typeface;

public final class CallbackTask implements Runnable {
    public final byte type;
    public final Object target;
    public final Object argument;

    public CallbackTask(Object target, Object argument, byte type) {
        this.type = type;
        this.target = target;
        this.argument = argument;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.type) {
            case 0:
                ((ListenerHolder) this.target).listener.onTypefaceLoaded((Typeface) this.argument);
                return;
            default:
                ((ResultCallback) this.target).onResult(this.argument);
                return;
        }
    }
}
