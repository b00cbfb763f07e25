/*
 * Checks the recent-calls list that MainActivity builds from the call log Host fills. It covers
 * paging of twenty distinct numbers with a load-more row, the name falling back to the number, the
 * missed-call icon, the no-permission row and its request, and the share row of an empty log. It
 * also covers tapping a call, which opens a chat dialog and a chat whose international code comes
 * from the network country, the saved home code, or a fallback after asking for the home country.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static com.zaltaria.mayamana.direct_whatsapp_chat.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.telephony.TelephonyManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

/** The recent-calls list, its access and empty states, and chatting with a call. */
@RunWith(RobolectricTestRunner.class)
public class RecentCallsTest {

    /**
     * Clears the first-start flag, so no home-country dialog sits in the way.
     */
    private static Activity startMain() {
        notFirstStart();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static String text(View view, int id) {
        return ((TextView) view.findViewById(id)).getText().toString();
    }

    /**
     * Reads the number field of each row, where the special rows also put their message.
     */
    private static List<String> numbers(Activity main) {
        List<String> numbers = new ArrayList<>();
        rows(main).forEach(row -> numbers.add(text(row, R.id.number)));
        return numbers;
    }

    @Test
    public void listsTwentyCallsOnceEachThenLoadsMore() {
        // Anna's number appears twice, newest as type 3, followed by twenty unnamed calls 0301011
        // to 0301030. That gives 22 calls but 21 distinct numbers.
        List<String> log = new ArrayList<>(List.of("Anna", "0301000", "3", "Anna", "0301000", "1"));
        for (int i = 1; i <= 20; i++) {
            log.addAll(Arrays.asList(null, "03010" + (10 + i), "2"));
        }
        callLog(log.toArray(new String[0]));
        Activity main = startMain();

        List<View> rows = rows(main);
        // Anna, then 0301011 to 0301029, then a load-more row makes 21.
        assertEquals(21, rows.size());
        assertEquals("Anna", text(rows.get(0), R.id.name));
        assertEquals("0301000", text(rows.get(0), R.id.number));
        // The newest entry for a repeated number is the one shown, so Anna's row has the
        // missed-call icon of type 3.
        assertEquals(R.drawable.ic_phone_missed_red_24dp,
                shadowOf(((ImageView) rows.get(0).findViewById(R.id.calltype)).getDrawable()).getCreatedFromResId());
        // With no cached name, the name field shows the number.
        assertEquals("0301011", text(rows.get(1), R.id.name));
        assertEquals(main.getString(R.string.load_more), text(rows.get(20), R.id.number));
        ListView list = main.findViewById(R.id.listView);
        // Reusing the load-more view for a normal row must make the name visible again.
        View reused = list.getAdapter().getView(0, rows.get(20), list);
        assertEquals(View.VISIBLE, reused.findViewById(R.id.name).getVisibility());

        tapRow(main, 20);
        List<String> more = numbers(main);
        // After loading, the 21 rows are Anna plus all twenty calls with 0301030 last, and no
        // load-more row is left.
        assertEquals(21, more.size());
        assertEquals("0301030", more.get(20));
    }

    @Test
    public void withoutAccessTapAsksAndGrantReloads() {
        callLogAccess(false);
        callLog(null, "0301234567", "1");
        Activity main = startMain();
        // Without the grant the list is a single row with the array_no_prem text.
        assertEquals(List.of(main.getString(R.string.array_no_prem)), numbers(main));

        tapRow(main, 0);
        ShadowActivity.PermissionsRequest request = shadowOf(main).getLastRequestedPermission();
        // Tapping that row asks for READ_CALL_LOG alone, with request code 2.
        assertEquals(2, request.requestCode);
        assertArrayEquals(new String[]{Manifest.permission.READ_CALL_LOG}, request.requestedPermissions);

        // The grant is restored before the result callback, so the reload can query the log.
        callLogAccess(true);
        main.onRequestPermissionsResult(2, request.requestedPermissions, new int[]{PackageManager.PERMISSION_GRANTED});
        assertEquals(List.of("0301234567"), numbers(main));
    }

    @Test
    public void emptyLogOffersSharing() {
        // With no arguments the provider is still registered but empty.
        callLog();
        Activity main = startMain();
        assertEquals(List.of(main.getString(R.string.share_it)), numbers(main));
        // An empty log shows a share row and hides the recent-calls header, and tapping the row
        // starts a chooser around ACTION_SEND.
        assertEquals(View.GONE, main.findViewById(R.id.recentCallTextView).getVisibility());

        tapRow(main, 0);
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        assertEquals(Intent.ACTION_SEND, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getAction());
    }

    @Test
    public void tappedCallOpensChoiceWithInternationalNumber() {
        install("com.whatsapp");
        // With network country gb, "07911 123456" is shown in the dialog as +447911123456.
        shadowOf((TelephonyManager) app().getSystemService(Context.TELEPHONY_SERVICE)).setNetworkCountryIso("gb");
        callLog(null, "07911 123456", "2");
        Activity main = startMain();
        tapRow(main, 0);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("+447911123456", ((TextView) dialog.findViewById(R.id.phoneNumberEditTextDialog)).getText().toString());
        assertEquals(View.VISIBLE, dialog.findViewById(R.id.errorMsgTextViewDialog).getVisibility());
        assertEquals(View.GONE, dialog.findViewById(R.id.startBusinessWhatsAppChatDialog).getVisibility());
        // The chat opens straight from the tap, before any dialog button is pressed.
        assertChatOpened("com.whatsapp", "447911123456");

        ((TextView) dialog.findViewById(R.id.phoneNumberEditTextDialog)).setText("+44 7911 654321");
        dialog.findViewById(R.id.startWhatsAppChatDialog).performClick();
        // Editing the dialog number and pressing start sends the edited number: "+44 7911 654321"
        // gives 447911654321.
        assertChatOpened("com.whatsapp", "447911654321");
    }

    @Test
    public void withoutCountryUsesHomeCodeElseAsksForIt() {
        install("com.whatsapp");
        callLog(null, "0301234567", "1");
        // With no network country set, the saved home code 49 is used, giving 49301234567.
        prefs().edit().putInt("homeISDCode", 49).commit();
        tapRow(startMain(), 0);
        assertChatOpened("com.whatsapp", "49301234567");

        prefs().edit().remove("homeISDCode").commit();
        Activity main = startMain();
        tapRow(main, 0);
        // Without a saved code the home-country dialog is shown before the last one, and the chat
        // still opens, with 91.
        assertChatOpened("com.whatsapp", "91301234567");
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertNotNull(shown.get(shown.size() - 2).findViewById(R.id.countryAutoTextDia));
    }
}
