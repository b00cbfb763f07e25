/*
 * Resolves the launch intent, or a dial intent when the tel property is set, through the package
 * manager and builds whichever activity it names. It idles the looper and prints the window's
 * visible views by a recursive walk, then any showing dialog, then the activity's first started
 * intent.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Adapter;
import android.widget.AdapterView;
import android.widget.ImageButton;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start (see README), not a test: it does the host's part and no more. It launches what
 * Android would launch, the manifest's MAIN/LAUNCHER activity, or with -Dtel=NUMBER the activity
 * that takes the DIAL intent for tel:NUMBER, then prints what the screen shows. It asserts
 * nothing, and the default test run leaves it out.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        String tel = System.getProperty("tel");
        // With no tel property the manifest's launch intent is used; -Dtel=0301234567 gives
        // ACTION_DIAL with tel:0301234567.
        Intent intent = tel == null ? app.getPackageManager().getLaunchIntentForPackage(app.getPackageName())
                : new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + tel));
        ResolveInfo target = app.getPackageManager().resolveActivity(intent, 0);
        // The resolved class is loaded by name; a class that is missing or not an Activity throws,
        // and start declares Exception for that.
        Class<? extends Activity> activityClass = Class.forName(target.activityInfo.name).asSubclass(Activity.class);
        Activity activity = Robolectric.buildActivity(activityClass, intent).setup().get();
        shadowOf(Looper.getMainLooper()).idle();

        // "(closing)" marks an activity that finished during setup, as the dial catcher does with
        // an empty number.
        System.out.println("== " + activityClass.getSimpleName() + (activity.isFinishing() ? " (closing)" : ""));
        print(activity.getWindow().getDecorView(), "");
        Dialog dialog = ShadowDialog.getLatestDialog();
        // Only a dialog that is still showing is printed.
        if (dialog != null && dialog.isShowing()) {
            System.out.println("== dialog");
            print(dialog.getWindow().getDecorView(), "");
        }
        // Only the first intent that was started is printed.
        Intent started = shadowOf(activity).getNextStartedActivity();
        if (started != null) {
            System.out.println("== started " + started);
        }
    }

    private static void print(View view, String indent) {
        // Hidden or gone views are skipped together with their subtree.
        if (view.getVisibility() != View.VISIBLE) {
            return;
        }
        // Buttons and edit fields are TextViews too, so they print under their own class names.
        if (view instanceof TextView) {
            TextView text = (TextView) view;
            // Empty text with a hint prints the hint in brackets; empty text without a hint gives
            // "", which is not printed.
            String shown = text.getText().length() > 0 || text.getHint() == null ? text.getText().toString() : "(" + text.getHint() + ")";
            if (!shown.isEmpty()) {
                System.out.println(indent + view.getClass().getSimpleName() + ": " + shown);
            }
        } else if (view instanceof ImageButton) {
            System.out.println(indent + "ImageButton: [" + view.getContentDescription() + "]");
        } else if (view instanceof AdapterView) {
            Adapter adapter = ((AdapterView<?>) view).getAdapter();
            for (int i = 0; adapter != null && i < adapter.getCount(); i++) {
                System.out.println(indent + "row " + i + ":");
                print(adapter.getView(i, null, (ViewGroup) view), indent + "  ");
            }
        } else if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                print(group.getChildAt(i), indent);
            }
        }
    }
}
