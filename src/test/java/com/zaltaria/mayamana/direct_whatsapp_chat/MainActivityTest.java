/*
 * Drives MainActivity under Robolectric through launcher start and the first-start home-country
 * dialog. It types a code and number to open a chat, and checks the error toasts for bad input, a
 * missing app and no network. It also covers the business-app button and the dialing-code search
 * screen with its result handed back. Host supplies prefs, installed apps, the call log and looper
 * idling; tests that must not meet the dialog call notFirstStart first.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static com.zaltaria.mayamana.direct_whatsapp_chat.Host.*;
import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.AutoCompleteTextView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

/** The main screen, the first-launch dialog, typed chats and the code search. */
@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Built with no intent, then taken to resumed.
     */
    private static Activity startMain() {
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static void type(Activity activity, int id, String text) {
        ((TextView) activity.findViewById(id)).setText(text);
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** What picking a suggestion does: the text is put in the field, then the item click runs. */
    private static void pick(Dialog dialog, int id, String suggestion) {
        AutoCompleteTextView field = dialog.findViewById(id);
        field.setText(suggestion);
        // The listener gets a null parent, position 0 and id 0, so it has to read the picked value
        // from the field's text.
        field.getOnItemClickListener().onItemClick(null, field, 0, 0);
    }

    @Test
    public void launcherOpensMainScreen() {
        notFirstStart();
        callLog(null, "0301234567", "1");
        // The launch intent comes from the manifest, so this proves MainActivity is the launcher
        // entry, not just that it starts.
        Intent launch = app().getPackageManager().getLaunchIntentForPackage(app().getPackageName());
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        Activity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();

        for (int id : new int[]{R.id.adViewOne, R.id.countryCodeAutoText, R.id.phoneNumberEditText, R.id.startWhatsAppChat,
                R.id.searchISD, R.id.recentCallTextView, R.id.listView}) {
            assertEquals(View.VISIBLE, main.findViewById(id).getVisibility());
        }
        AutoCompleteTextView code = main.findViewById(R.id.countryCodeAutoText);
        // The code field offers one suggestion for each element of R.array.isd_code.
        assertEquals(main.getResources().getIntArray(R.array.isd_code).length, code.getAdapter().getCount());
        // One logged call gives exactly one row.
        assertEquals(1, rows(main).size());
    }

    @Test
    public void firstStartAsksHomeCountryOnce() {
        startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        // The two fields update each other: picking Germany fills +49, then picking 91 sets India.
        // The last pick wins and is what OK saves.
        pick(dialog, R.id.countryAutoTextDia, "Germany");
        assertEquals("+49", ((TextView) dialog.findViewById(R.id.ISDCodeAutoTextDia)).getText().toString());
        pick(dialog, R.id.ISDCodeAutoTextDia, "91");
        assertEquals("India", ((TextView) dialog.findViewById(R.id.countryAutoTextDia)).getText().toString());
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle();

        assertEquals("India", prefs().getString("homeCountry", null));
        assertEquals(91, prefs().getInt("homeISDCode", -1));
        // After OK, a second start shows no new dialog, so the latest dialog is still the same
        // object.
        startMain();
        assertSame(dialog, ShadowDialog.getLatestDialog());
    }

    @Test
    public void firstStartOkWithoutPickAsksToPick() {
        Activity main = startMain();
        AlertDialog dialog = (AlertDialog) ShadowDialog.getLatestDialog();
        ((TextView) dialog.findViewById(R.id.countryAutoTextDia)).setText("Germany");
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();

        assertEquals(main.getString(R.string.start_dia_select), toast());
        assertFalse(prefs().contains("homeISDCode"));
    }

    @Test
    public void typedNumberOpensChatAndCodeIsKept() {
        notFirstStart();
        install("com.whatsapp");
        Activity main = startMain();
        // "+49" with "030 1234-567" gives 49301234567: the separators and the trunk 0 are gone.
        type(main, R.id.countryCodeAutoText, "+49");
        type(main, R.id.phoneNumberEditText, "030 1234-567");
        click(main, R.id.startWhatsAppChat);

        assertChatOpened("com.whatsapp", "49301234567");
        // A fresh MainActivity shows +49 again, so the code is kept across starts.
        assertEquals("+49", text(startMain(), R.id.countryCodeAutoText));
    }

    @Test
    public void typedNumberErrorsShowTheirMessage() {
        notFirstStart();
        Activity main = startMain();
        // A code of only "+" gives the input_country_code toast.
        type(main, R.id.countryCodeAutoText, "+");
        type(main, R.id.phoneNumberEditText, "98765 43210");
        click(main, R.id.startWhatsAppChat);
        assertEquals(main.getString(R.string.input_country_code), toast());

        type(main, R.id.countryCodeAutoText, "91");
        // "000" as the number gives the input_phone toast.
        type(main, R.id.phoneNumberEditText, "000");
        click(main, R.id.startWhatsAppChat);
        assertEquals(main.getString(R.string.input_phone), toast());

        // A valid code and number without WhatsApp installed gives whatsapp_not_installed.
        type(main, R.id.phoneNumberEditText, "98765 43210");
        click(main, R.id.startWhatsAppChat);
        assertEquals(main.getString(R.string.whatsapp_not_installed), toast());

        // With the network also gone the latest toast is no_internet, and none of these clicks
        // started an activity.
        shadowOf((ConnectivityManager) main.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(null);
        click(main, R.id.startWhatsAppChat);
        assertEquals(main.getString(R.string.no_internet), toast());
        assertNull(started());
    }

    @Test
    public void businessButtonUsesBusinessAppAndHidesWithoutIt() {
        notFirstStart();
        // Without the business app the button is gone.
        assertEquals(View.GONE, startMain().findViewById(R.id.startBusinessWhatsAppChat).getVisibility());

        install("com.whatsapp.w4b");
        Activity main = startMain();
        // A code without a plus is accepted: "44" with "07911 123456" gives 447911123456.
        type(main, R.id.countryCodeAutoText, "44");
        type(main, R.id.phoneNumberEditText, "07911 123456");
        click(main, R.id.startBusinessWhatsAppChat);

        assertChatOpened("com.whatsapp.w4b", "447911123456");
    }

    @Test
    public void searchReturnsDialingCodeForKnownName() {
        notFirstStart();
        Activity main = startMain();
        click(main, R.id.searchISD);
        // The search button starts SearchISD for a result; the test builds that activity from the
        // captured request.
        ShadowActivity.IntentForResult request = shadowOf(main).getNextStartedActivityForResult();
        Activity search = Robolectric.buildActivity(SearchISD.class, request.intent).setup().get();
        assertShown(search, R.id.countryNameSearch, R.id.okButton);

        // An unknown name shows two toasts and leaves the search open.
        type(search, R.id.countryNameSearch, "Atlantis");
        click(search, R.id.okButton);
        assertTrue(ShadowToast.showedToast(search.getString(R.string.isd_not_found)));
        assertTrue(ShadowToast.showedToast(search.getString(R.string.suggestion_only)));
        assertFalse(search.isFinishing());

        // Lower-case "germany" is found and the search finishes.
        type(search, R.id.countryNameSearch, "germany");
        click(search, R.id.okButton);
        assertTrue(search.isFinishing());
        // The result is delivered back by hand, and the code field then holds "49" without a plus.
        shadowOf(main).receiveResult(request.intent, shadowOf(search).getResultCode(), shadowOf(search).getResultIntent());
        assertEquals("49", text(main, R.id.countryCodeAutoText));
    }
}
