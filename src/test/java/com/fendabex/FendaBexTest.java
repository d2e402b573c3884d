/*
 * Robolectric tests of the FendaBex activity. Each test launches it and checks one effect: the
 * single lifecycle report fragment, window insets passed to native code, teardown on destroy, and
 * finishApp. The inset checks read the last log line under the tag main, so each dispatch is
 * asserted before the next one replaces that line.
 */
package com.fendabex;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import android.graphics.Insets;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.WindowInsets;

import com.mu.shared.WindowMetricsBridge;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.libsdl.app.SDLActivity;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.util.ReflectionHelpers;

import java.util.List;

import unnamed.ReportFragmentCallbacks;

@RunWith(RobolectricTestRunner.class)
public class FendaBexTest {
    /**
     * The tag under which the fragment added by ReportFragmentCallbacks is found.
     */
    private static final String REPORT_TAG = "androidx.lifecycle.LifecycleDispatcher.report_fragment_tag";

    private static String lastNativeLog() {
        List<ShadowLog.LogItem> logs = ShadowLog.getLogsForTag("main");
        // Null when nothing has been logged under main since the test started or since
        // ShadowLog.clear.
        return logs.isEmpty() ? null : logs.get(logs.size() - 1).msg;
    }

    private static WindowInsets api30Insets() {
        // System bars of 24 at the top and 48 at the bottom, an 80 top cutout, and a visible
        // keyboard 900 tall.
        return new WindowInsets.Builder()
            .setInsets(WindowInsets.Type.systemBars(), Insets.of(0, 24, 0, 48))
            .setInsetsIgnoringVisibility(WindowInsets.Type.displayCutout(), Insets.of(0, 80, 0, 0))
            .setInsets(WindowInsets.Type.ime(), Insets.of(0, 0, 0, 900))
            .setVisible(WindowInsets.Type.ime(), true)
            .build();
    }

    @Test
    public void launchesWithOneReportFragment() {
        FendaBex activity = Robolectric.setupActivity(FendaBex.class);
        // Launching the activity sets SDLActivity.mSingleton to it.
        assertSame(activity, SDLActivity.mSingleton);
        assertTrue(activity.getFragmentManager().findFragmentByTag(REPORT_TAG) != null);
        // Running the callbacks again on the same activity must not add a second fragment, so the
        // count stays 1.
        new ReportFragmentCallbacks().onActivityCreated(activity, null);
        assertEquals(1, activity.getFragmentManager().getFragments().size());
    }

    @Test
    public void insetsReachNativeCode() {
        View decor = Robolectric.setupActivity(FendaBex.class).getWindow().getDecorView();
        decor.dispatchApplyWindowInsets(api30Insets());
        // Top 80 is the cutout over the bar's 24, bottom is the bar's 48, and 852 is the
        // keyboard's 900 less those 48.
        assertEquals("updateWindowInsetsNative left=0 top=80 right=0 bottom=48 ime=852", lastNativeLog());

        // Before API 30: system window insets, the cutout's safe insets from 28, no keyboard gap.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 29);
        // The finally restores SDK_INT to 35 even when the dispatch throws, so later tests run at
        // that level.
        try {
            decor.dispatchApplyWindowInsets(new WindowInsets.Builder()
                .setSystemWindowInsets(Insets.of(10, 24, 0, 48))
                .setDisplayCutout(new DisplayCutout(Insets.of(0, 80, 0, 0), null, null, null, null))
                .build());
        } finally {
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", 35);
        }
        // Left 10 and bottom 48 come straight from the system window insets, and top 80 from the
        // cutout.
        assertEquals("updateWindowInsetsNative left=10 top=80 right=0 bottom=48 ime=0", lastNativeLog());
    }

    @Test
    public void destroyDetachesTheBridge() {
        ActivityController<FendaBex> controller = Robolectric.buildActivity(FendaBex.class).setup();
        View decor = controller.get().getWindow().getDecorView();
        // The decor view outlives destroy, so the dispatch below shows whether anything still
        // forwards insets.
        controller.pause().stop().destroy();
        // Clearing the logs first means any message found afterwards came from this dispatch.
        ShadowLog.clear();
        decor.dispatchApplyWindowInsets(api30Insets());
        assertNull(lastNativeLog());
        assertNull(SDLActivity.mSingleton);

        // Attaching to a destroyed activity and detaching twice must not throw; that is all this
        // part checks.
        WindowMetricsBridge bridge = WindowMetricsBridge.attach(controller.get());
        bridge.detach();
        bridge.detach();
    }

    @Test
    public void finishAppFinishesTheRunningActivity() {
        FendaBex activity = Robolectric.setupActivity(FendaBex.class);
        // finishApp takes no activity, so it reaches the running one through shared state; only
        // isFinishing is checked.
        FendaBex.finishApp();
        assertTrue(activity.isFinishing());
    }
}
