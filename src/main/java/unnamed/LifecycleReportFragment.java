/*
 * A fragment that carries only an int type, with 0 as the default. Its nested ActivityCallbacks
 * registers an adapter on a single activity and overrides nothing, so it adds only the adapter's
 * no-ops.
 */
package unnamed;

import android.app.Activity;
import android.app.Fragment;

/**
 * The fragment that ReportFragmentCallbacks adds once to every activity.
 */
public final class LifecycleReportFragment extends Fragment {
    public final int type;

    /**
     * The framework recreates the fragment through this constructor.
     */
    public LifecycleReportFragment() {
        this(0);
    }

    public LifecycleReportFragment(int type) {
        this.type = type;
    }

    /**
     * API 29+: lifecycle callbacks registered on the activity itself.
     */
    public static final class ActivityCallbacks extends ActivityCallbacksAdapter {
        public static void registerIn(Activity activity) {
            // Each call registers a new instance, so calling it twice for one activity registers
            // twice.
            activity.registerActivityLifecycleCallbacks(new ActivityCallbacks());
        }
    }
}
