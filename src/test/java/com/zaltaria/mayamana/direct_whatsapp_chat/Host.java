/*
 * Static helpers that prepare the Robolectric host for the activity tests and read back what the
 * app did. Setup helpers write the app's shared prefs and register messenger packages whose
 * activity takes https VIEW intents. Others grant or revoke READ_CALL_LOG and fill a call-log
 * provider registered under CallLog.AUTHORITY. Readback helpers first idle the main looper so
 * posted work runs, then return the latest toast or the next started intent, check chat intents,
 * click views, check layout, or read and tap list rows. Tests set host state before they build an
 * activity.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Looper;
import android.provider.CallLog;
import android.view.View;
import android.widget.ListView;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowPackageManager;
import org.robolectric.shadows.ShadowToast;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The host's parts that the tests set up: prefs, installed apps, call log and its permission. */
final class Host {

    static Application app() {
        return RuntimeEnvironment.getApplication();
    }

    static SharedPreferences prefs() {
        // Tests read and write the app's settings through this one prefs file, under the keys
        // their assertions expect.
        return app().getSharedPreferences("com.directWhatsAppChat.myPref", Context.MODE_PRIVATE);
    }

    static void notFirstStart() {
        // commit() writes synchronously, so an activity built right after sees the flag; without
        // it the first-start dialog appears.
        prefs().edit().putBoolean("isFirstStart", false).commit();
    }

    /** Installs a messenger app with an activity that takes its https VIEW intent. */
    static void install(String packageName) {
        ShadowPackageManager pm = shadowOf(app().getPackageManager());
        PackageInfo info = new PackageInfo();
        info.packageName = packageName;
        info.applicationInfo = new ApplicationInfo();
        info.applicationInfo.packageName = packageName;
        pm.installPackage(info);
        // Only the filter matters, not the activity name: VIEW with DEFAULT and the https scheme
        // lets an intent limited to this package resolve. startActivity adds CATEGORY_DEFAULT to
        // implicit intents, so the category is needed.
        ComponentName chat = new ComponentName(packageName, packageName + ".Chat");
        pm.addActivityIfNotPresent(chat);
        IntentFilter filter = new IntentFilter(Intent.ACTION_VIEW);
        filter.addCategory(Intent.CATEGORY_DEFAULT);
        filter.addDataScheme("https");
        pm.addIntentFilterForActivity(chat, filter);
    }

    /** Takes READ_CALL_LOG out of the app's granted permissions, or puts it back. */
    static void callLogAccess(boolean granted) {
        PackageInfo info = shadowOf(app().getPackageManager()).getInternalMutablePackageInfo(app().getPackageName());
        // The names and flags arrays are parallel, so both are copied into growable lists that
        // keep index i matched in each.
        List<String> names = new ArrayList<>(Arrays.asList(info.requestedPermissions));
        List<Integer> flags = new ArrayList<>();
        for (int flag : info.requestedPermissionsFlags) {
            flags.add(flag);
        }
        if (granted) {
            names.add(Manifest.permission.READ_CALL_LOG);
            flags.add(PackageInfo.REQUESTED_PERMISSION_GRANTED);
        } else {
            // The flag is removed by the name's index before the name itself goes, because that
            // index would be lost afterwards. The permission must be present, or indexOf gives -1
            // and remove throws.
            flags.remove(names.indexOf(Manifest.permission.READ_CALL_LOG));
            names.remove(Manifest.permission.READ_CALL_LOG);
        }
        info.requestedPermissions = names.toArray(new String[0]);
        // The edited lists are written back as new arrays, since the package info holds plain
        // arrays.
        info.requestedPermissionsFlags = flags.stream().mapToInt(Integer::intValue).toArray();
    }

    /** The phone's call log, newest call first; each call is a cached name (or null), a number and its type. */
    static void callLog(String... nameNumberType) {
        // Building the provider with CallLog.AUTHORITY registers it, so the app's call-log queries
        // reach this instance.
        CallLogProvider provider = Robolectric.buildContentProvider(CallLogProvider.class).create(CallLog.AUTHORITY).get();
        // Arguments are read three at a time, so their count must be a multiple of three.
        for (int i = 0; i < nameNumberType.length; i += 3) {
            // The date 1000 - i falls with each triple, so the first call is newest: the second
            // call gets 997 and the third 994.
            provider.calls.add(new Object[]{nameNumberType[i], nameNumberType[i + 1], nameNumberType[i + 2], 1000L - i});
        }
    }

    /**
     * Public and static so that Robolectric can create it by class.
     */
    public static class CallLogProvider extends ContentProvider {
        final List<Object[]> calls = new ArrayList<>();

        @Override
        public boolean onCreate() {
            return true;
        }

        /** Columns are those the app asks for: name, number, type, date. */
        @Override
        public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
            // Rows are stored by position, so the projection must list name, number, type and date
            // in that order. Selection and sort order are ignored, and rows come back in insertion
            // order.
            MatrixCursor cursor = new MatrixCursor(projection);
            calls.forEach(cursor::addRow);
            return cursor;
        }

        @Override
        public String getType(Uri uri) {
            return null;
        }

        @Override
        public Uri insert(Uri uri, ContentValues values) {
            return null;
        }

        @Override
        public int delete(Uri uri, String selection, String[] args) {
            return 0;
        }

        @Override
        public int update(Uri uri, ContentValues values, String selection, String[] args) {
            return 0;
        }
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    static String toast() {
        idle();
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Each call takes the intent off the queue, so repeated calls return the following starts and
     * then null.
     */
    static Intent started() {
        idle();
        return shadowOf(app()).getNextStartedActivity();
    }

    /** The next started activity is the chat with phone in the given messenger app. */
    static void assertChatOpened(String packageName, String phone) {
        Intent sent = started();
        assertEquals(Intent.ACTION_VIEW, sent.getAction());
        assertEquals(packageName, sent.getPackage());
        // The "&text=+" tail is part of the expected URL, and phone must have no plus.
        assertEquals("https://api.whatsapp.com/send?phone=" + phone + "&text=+", sent.getDataString());
    }

    static void click(Activity activity, int id) {
        activity.findViewById(id).performClick();
        idle();
    }

    /** Each view is laid out inside the activity's window with some height. */
    static void assertShown(Activity activity, int... ids) {
        idle();
        // A view counts as shown when it has a positive height and its bottom lies within the
        // decor view's height; the entry name labels any failure.
        int windowHeight = activity.getWindow().getDecorView().getHeight();
        for (int id : ids) {
            View view = activity.findViewById(id);
            int[] at = new int[2];
            view.getLocationInWindow(at);
            assertTrue(activity.getResources().getResourceEntryName(id),
                    view.getHeight() > 0 && at[1] + view.getHeight() <= windowHeight);
        }
    }

    /** The rows of the recent-calls list. */
    static List<View> rows(Activity activity) {
        ListView list = activity.findViewById(R.id.listView);
        List<View> rows = new ArrayList<>();
        for (int i = 0; i < list.getAdapter().getCount(); i++) {
            // Passing a null convertView builds each row afresh through the adapter.
            rows.add(list.getAdapter().getView(i, null, list));
        }
        return rows;
    }

    static void tapRow(Activity activity, int position) {
        ListView list = activity.findViewById(R.id.listView);
        // The item is clicked with a null view and with id equal to position.
        list.performItemClick(null, position, position);
        idle();
    }
}
