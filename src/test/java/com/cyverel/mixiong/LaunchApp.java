/*
 * Boots the app the way a launcher would and prints what its first screen shows. BackendStandIn is
 * started before any activity, so the screen's first requests have something to answer them. The
 * activity class comes from the launch intent that the package manager resolves, and that class is
 * driven through setup. The main looper is then drained, and print walks first the latest dialog
 * that is still showing and then the activity's own window.
 */
package com.cyverel.mixiong;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.cyverel.mixiong.standin.BackendStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the app the way a launcher does: the server stand-in first, then the activity the package
 * manager names for the launch intent (WelcomeActivity). Prints the screen, any dialog showing and
 * the visible texts. Run with: mvn -q -B test -Dtest=LaunchApp
 */
@RunWith(RobolectricTestRunner.class)
public class LaunchApp {

    @Test
    public void launch() throws Exception {
        BackendStandIn.start();
        Application app = RuntimeEnvironment.getApplication();
        // Resolved from the manifest's launcher entry; getLaunchIntentForPackage returns null for
        // a package without one, and the next line would then fail.
        Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        // setup runs the activity through create, start, resume and visible, so its views exist
        // before they are walked.
        Activity activity = Robolectric.buildActivity(cls, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();
        System.out.println("application: " + app.getClass().getName());
        System.out.println("activity:    " + activity.getClass().getName());
        // The latest dialog may already have been dismissed, hence the isShowing check before
        // printing it.
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            System.out.println("dialog:");
            print(dialog.getWindow().getDecorView());
        }
        System.out.println("visible texts:");
        print(activity.getWindow().getDecorView());
    }

    /**
     * Walks the tree depth-first and prints each non-empty TextView with its resource entry name
     * when it has an id.
     */
    private static void print(View view) {
        // A hidden view's whole subtree is skipped, so texts under an invisible or gone parent
        // never print.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
            String id = view.getId() == View.NO_ID ? "" : " #" + view.getResources().getResourceEntryName(view.getId());
            System.out.println("  " + view.getClass().getSimpleName() + id + ": " + ((TextView) view).getText());
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                print(((ViewGroup) view).getChildAt(i));
            }
        }
    }
}
