package unnamed;

import android.graphics.Typeface;

/**
 * Dispatches on type: 0 hands a Typeface to the TypefaceListener inside a ListenerHolder, any
 * other value passes argument to a ResultCallback. A target of the wrong class throws
 * ClassCastException.
 */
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
        byte type = this.type;
        Object argument = this.argument;
        Object target = this.target;
        switch (type) {
            case 0:
                final ListenerHolder holder = (ListenerHolder) target;
                Typeface typeface = (Typeface) argument;
                ((TypefaceListener) holder.listener).onTypefaceLoaded(typeface);
                return;
            default:
                ((ResultCallback) target).onResult(argument);
                return;
        }
    }
}
