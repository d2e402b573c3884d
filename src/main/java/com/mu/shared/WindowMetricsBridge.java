/*
 * Reports the window's safe-area insets and the keyboard height to native code. attach creates a
 * bridge whose install puts two listeners on the activity's decor view, one for applied insets and
 * one for each layout pass. Both feed publishWindowMetrics, which works out five pixel values and
 * hands them to updateWindowInsetsNative. detach removes what install added and does nothing once
 * insetsView is null.
 */
package com.mu.shared;

import android.app.Activity;
import android.graphics.Insets;
import android.graphics.Rect;
import android.os.Build;
import android.view.DisplayCutout;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.Window;
import android.view.WindowInsets;
import android.view.WindowManager;

import unnamed.WindowHelper;

public final class WindowMetricsBridge {
    static {
        // Loaded at class initialization so the native method can be linked before its first call.
        System.loadLibrary("main");
    }

    /**
     * Kept so detach can remove the exact listener instance install added.
     */
    private ViewTreeObserver.OnGlobalLayoutListener globalLayoutListener;

    /**
     * The decor view the listeners sit on; null before install and after detach, which is how
     * detach recognises an already detached bridge.
     */
    private View insetsView;

    private WindowMetricsBridge() {
    }

    /**
     * Returns null for a null activity, so callers must check the result.
     */
    public static WindowMetricsBridge attach(final Activity activity) {
        if (activity == null) {
            return null;
        }

        final WindowMetricsBridge bridge = new WindowMetricsBridge();
        bridge.install(activity);
        return bridge;
    }

    /**
     * Publishes the applied insets to native code and passes them on unchanged.
     */
    public static WindowInsets applyInsets(final View view, final WindowInsets windowInsets) {
        publishWindowMetrics(view, windowInsets);
        return windowInsets;
    }

    public void detach() {
        if (this.insetsView == null) {
            return;
        }
        final View view = this.insetsView;
        view.setOnApplyWindowInsetsListener(null);
        final ViewTreeObserver observer = view.getViewTreeObserver();
        // The observer may have died since install, and removing a listener from a dead
        // ViewTreeObserver throws, so liveness is checked first.
        if (this.globalLayoutListener != null && observer.isAlive()) {
            observer.removeOnGlobalLayoutListener(this.globalLayoutListener);
        }
        this.insetsView = null;
        this.globalLayoutListener = null;
    }

    /**
     * Hooks the inset and layout listeners onto the activity's decor view.
     */
    private void install(final Activity activity) {
        final Window window = activity.getWindow();
        final View view = window.getDecorView();
        this.insetsView = view;

        // ADJUST_NOTHING stops the window from resizing or panning for the keyboard, so the
        // keyboard shows up only through the ime value sent to native code.
        window.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_NOTHING);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            WindowHelper.prepare(window);
        }

        view.setOnApplyWindowInsetsListener(WindowMetricsBridge::applyInsets);

        // Re-publish the metrics on every layout pass, so keyboard changes are picked up too.
        this.globalLayoutListener = () -> publishWindowMetrics(view, view.getRootWindowInsets());

        // Enable the global layout listener and request insets immediately
        view.getViewTreeObserver().addOnGlobalLayoutListener(this.globalLayoutListener);
        view.requestApplyInsets();
    }

    /**
     * Sends the safe-area insets and the keyboard height to native code.
     */
    private static void publishWindowMetrics(final View view, final WindowInsets windowInsets) {
        if (view == null || windowInsets == null) {
            return;
        }
        // Before the first layout the view has no size, and the pre-R keyboard estimate depends on
        // the height, so nothing is sent until then.
        if (view.getWidth() <= 0 || view.getHeight() <= 0) {
            return;
        }

        int left;
        int top;
        int right;
        int bottom;
        int ime;

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            final Insets bars = windowInsets.getInsets(WindowInsets.Type.systemBars());
            final Insets cutout = windowInsets.getInsetsIgnoringVisibility(WindowInsets.Type.displayCutout());
            // Each safe edge is the larger of the system-bar and cutout insets, e.g. a 24 px
            // status bar and an 80 px top cutout give top 80.
            final Insets safe = Insets.of(Math.max(bars.left, cutout.left), Math.max(bars.top, cutout.top), Math.max(bars.right, cutout.right), Math.max(bars.bottom, cutout.bottom));
            // The keyboard height leaves out the part already covered by the bottom safe inset: an
            // IME bottom of 900 with safe bottom 48 gives 852, and a hidden keyboard gives 0.
            ime = windowInsets.isVisible(WindowInsets.Type.ime()) ? Math.max(0, windowInsets.getInsets(WindowInsets.Type.ime()).bottom - safe.bottom) : 0;

            left = safe.left;
            top = safe.top;
            right = safe.right;
            bottom = safe.bottom;
        } else {
            left = windowInsets.getSystemWindowInsetLeft();
            top = windowInsets.getSystemWindowInsetTop();
            right = windowInsets.getSystemWindowInsetRight();
            bottom = windowInsets.getSystemWindowInsetBottom();
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {
                final DisplayCutout cutout = windowInsets.getDisplayCutout();
                // A missing cutout counts as zero on every edge.
                final int[] cutoutInsets = cutout == null
                    ? new int[]{0, 0, 0, 0}
                    : new int[]{cutout.getSafeInsetLeft(), cutout.getSafeInsetTop(), cutout.getSafeInsetRight(), cutout.getSafeInsetBottom()};
                left = Math.max(left, cutoutInsets[0]);
                top = Math.max(top, cutoutInsets[1]);
                right = Math.max(right, cutoutInsets[2]);
                bottom = Math.max(bottom, cutoutInsets[3]);
            }

            final Rect visibleFrame = new Rect();
            view.getWindowVisibleDisplayFrame(visibleFrame);
            // Without an IME inset type, the keyboard is estimated as the gap between the view's
            // bottom and the visible frame's bottom.
            final int keyboardHeight = Math.max(0, view.getHeight() - visibleFrame.bottom);
            // Only a gap above a fifth of the height counts as a keyboard: with height 2000 a 300
            // px gap is ignored, while 900 px with bottom 48 gives 852.
            ime = keyboardHeight > view.getHeight() / 5
                ? Math.max(0, keyboardHeight - bottom)
                : 0;
        }

        updateWindowInsetsNative(left, top, right, bottom, ime);
    }

    private static native void updateWindowInsetsNative(int left, int top, int right, int bottom, int ime);
}
