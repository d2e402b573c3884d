/*
 * Activity lifecycle callbacks that give each created activity a LifecycleReportFragment under a
 * fixed tag and, on Android 10 and later, also register the report fragment's activity callbacks;
 * save-state and stop events are ignored.
 */
package unnamed;

import android.app.Activity;
import android.app.FragmentManager;
import android.os.Build;
import android.os.Bundle;

public class ReportFragmentCallbacks extends ActivityCallbacksAdapter {
    @Override
    public void onActivityCreated(Activity activity, Bundle bundle) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            LifecycleReportFragment.ActivityCallbacks.registerIn(activity);
        }
        // Adds the report fragment once per activity.
        FragmentManager fragmentManager = activity.getFragmentManager();
        if (fragmentManager.findFragmentByTag("androidx.lifecycle.LifecycleDispatcher.report_fragment_tag") == null) {
            fragmentManager.beginTransaction().add(new LifecycleReportFragment(0), "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag").commit();
            // Running pending transactions at once makes the fragment findable by tag right away,
            // so a later lookup won't add a second one.
            fragmentManager.executePendingTransactions();
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle bundle) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }
}
