/*
 * Checks under Robolectric the activity that catches a tel: dial intent. The package manager must
 * route ACTION_DIAL to it. It must show the dialled number with chat and call buttons, and its
 * chat buttons must open a messenger chat built from the edited number. Its call button, or an
 * empty or missing number, must pass the dial on through a chooser and close the screen. Host's
 * static helpers provide installed apps, clicks and captured started intents.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import static com.zaltaria.mayamana.direct_whatsapp_chat.Host.*;
import static org.junit.Assert.*;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The screen that a tel: dial intent opens. */
@RunWith(RobolectricTestRunner.class)
public class ActivityDialerCatchTest {

    /**
     * setup() runs create, start and resume with the given intent, so launch-time work is done
     * before the test reads views or started intents.
     */
    private static Activity dial(Intent intent) {
        return Robolectric.buildActivity(ActivityDialerCatch.class, intent).setup().get();
    }

    /**
     * started() idles the main looper first, so a click's intent is captured. The chooser must
     * wrap an ACTION_DIAL with the same data, and data is null when the incoming intent had no
     * URI.
     */
    private static void assertDialerChooser(Activity catcher, String data) {
        Intent chooser = started();
        assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
        Intent dialer = chooser.getParcelableExtra(Intent.EXTRA_INTENT);
        assertEquals(Intent.ACTION_DIAL, dialer.getAction());
        assertEquals(data, dialer.getDataString());
        assertTrue(catcher.isFinishing());
    }

    @Test
    public void dialIntentShowsNumberToSendOrCall() {
        install("com.whatsapp");
        Intent intent = new Intent(Intent.ACTION_DIAL, Uri.parse("tel:0301234567"));
        // Resolving the intent proves that the manifest filter makes this activity the target for
        // tel: dials, not just that it can be built directly.
        assertEquals(ActivityDialerCatch.class.getName(),
                app().getPackageManager().resolveActivity(intent, 0).activityInfo.name);
        Activity catcher = dial(intent);
        TextView number = catcher.findViewById(R.id.numberEditTextCat);
        assertEquals("0301234567", number.getText().toString());
        // Only com.whatsapp is installed here, so the business button is expected to be hidden.
        assertEquals(View.GONE, catcher.findViewById(R.id.startBusinessWhatsAppChatCat).getVisibility());
        assertShown(catcher, R.id.numberEditTextCat, R.id.startWhatsAppChatCat, R.id.callButtonCat);

        // The chat uses the edited text: "+49 30 1234567" arrives as 49301234567, with the plus
        // and spaces gone.
        number.setText("+49 30 1234567");
        click(catcher, R.id.startWhatsAppChatCat);
        assertChatOpened("com.whatsapp", "49301234567");

        // The call button is expected to pass on the incoming tel URI, not the edited number.
        click(catcher, R.id.callButtonCat);
        assertDialerChooser(catcher, "tel:0301234567");
    }

    @Test
    public void businessButtonShowsWhenInstalled() {
        install("com.whatsapp.w4b");
        Activity catcher = dial(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:+447911123456")));
        click(catcher, R.id.startBusinessWhatsAppChatCat);
        assertChatOpened("com.whatsapp.w4b", "447911123456");
    }

    @Test
    public void missingOrShortNumberGoesStraightToDialer() {
        // With no data the chooser's dial intent has null data, and "tel:" is passed on unchanged;
        // in both cases the catcher finishes.
        assertDialerChooser(dial(new Intent(Intent.ACTION_DIAL)), null);
        assertDialerChooser(dial(new Intent(Intent.ACTION_DIAL, Uri.parse("tel:"))), "tel:");
    }
}
