/*
 * Takes a dial intent, shows the dialled number in an editable field under an ad banner, and
 * offers three actions: a WhatsApp chat with that number, a WhatsApp Business chat when that app
 * is installed, or passing the original URI back to a dialer. onCreate reads the intent data,
 * drops its first four characters into smsNumber and fills the field. Each chat button reads the
 * field again, cleans it with removeOtherChar and opens an api.whatsapp.com send URL aimed at one
 * package. Both chat paths first check for a connection and for the target package, and show a
 * toast when either is missing.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.res.Resources;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.net.Uri;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.MobileAds;

import java.net.URLEncoder;

public class ActivityDialerCatch extends AppCompatActivity {

    private DialledNumberToE164 dialledNumberToE164 = new DialledNumberToE164();
    private EditText phoneNumberEdit;
    /**
     * Shared by onCreate and the click listeners; each chat click overwrites it with the cleaned
     * field text.
     */
    private String smsNumber;
    /**
     * Kept from the launching intent so the dialler button passes on the same URI even after the
     * field has been edited.
     */
    private Uri myUri;
    private Resources res;

    public static ActivityDialerCatch newInstance() {
        return new ActivityDialerCatch();
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_dialer_catch);
        res = getResources();
        MobileAds.initialize(this, res.getString(R.string.admob_app_id));

        AdView mAdView = findViewById(R.id.adViewCat);
        AdRequest adRequest = new AdRequest.Builder().build();
        mAdView.loadAd(adRequest);

        phoneNumberEdit = findViewById(R.id.numberEditTextCat);
        Button whats = findViewById(R.id.startWhatsAppChatCat);
        Button sendBusWhats = findViewById(R.id.startBusinessWhatsAppChatCat);
        Button dialler = findViewById(R.id.callButtonCat);

        // Null when the activity starts without data; smsNumber then stays null and the else
        // branch below runs.
        myUri = getIntent().getData();
        if (myUri != null) {
            smsNumber = myUri.toString();
        }
        // For data "tel:5551234", substring(4) gives "5551234". A string of four characters or
        // fewer, or no data at all, goes straight to the dialer, which also finishes this
        // activity.
        if (smsNumber != null && smsNumber.length() > 4) {// strip the "tel:" scheme
            smsNumber = smsNumber.substring(4);
        } else {
            callDialler(myUri);
        }

        phoneNumberEdit.setText(smsNumber);

        whats.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                smsNumber = phoneNumberEdit.getText().toString();
                smsNumber = dialledNumberToE164.removeOtherChar(smsNumber);
                sendWhatsapp(" ", smsNumber);
            }
        });

        // The Business button gets a listener only when the w4b package is found; otherwise the
        // lookup throws and GONE removes the button from the layout so it takes no space.
        PackageManager pm = getPackageManager();
        try {
            pm.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
            sendBusWhats.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    smsNumber = phoneNumberEdit.getText().toString();
                    smsNumber = dialledNumberToE164.removeOtherChar(smsNumber);
                    sendBusinessWhatsup(" ", smsNumber);
                }
            });
        } catch (PackageManager.NameNotFoundException e) {
            sendBusWhats.setVisibility(View.GONE);
        }

        dialler.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                callDialler(myUri);
            }
        });
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void sendWhatsapp(String message, String number) {
        // The network check comes before the package check, so without a connection the user sees
        // the no-internet toast even when WhatsApp is missing.
        if (isNetworkAvailable()) {
            PackageManager packageManager = getPackageManager();

            try {
                packageManager.getPackageInfo("com.whatsapp", PackageManager.GET_META_DATA);
                try {
                    // The message " " is URL-encoded and becomes "+" in the query; number is
                    // inserted as is, already cleaned by the caller.
                    String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.whatsapp");
                    intent.setData(Uri.parse(url));

                    // resolveActivity returns null when nothing in the package handles the URL;
                    // then nothing starts and no message is shown.
                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, res.getString(R.string.whatsapp_not_installed), Toast.LENGTH_LONG).show();
            }
        }
        else Toast.makeText(this, res.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
    }

    @SuppressLint("QueryPermissionsNeeded")
    private void sendBusinessWhatsup(String message, String number) {
        if (isNetworkAvailable()) {
            PackageManager packageManager = getPackageManager();
            try {
                packageManager.getPackageInfo("com.whatsapp.w4b", PackageManager.GET_META_DATA);
                try {
                    String url = "https://api.whatsapp.com/send?phone=" + number + "&text=" + URLEncoder.encode(message, "UTF-8");
                    Intent intent = new Intent(Intent.ACTION_VIEW);
                    intent.setPackage("com.whatsapp.w4b");
                    intent.setData(Uri.parse(url));

                    if (intent.resolveActivity(packageManager) != null) {
                        startActivity(intent);
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            } catch (PackageManager.NameNotFoundException e) {
                Toast.makeText(this, res.getString(R.string.whatsapp_not_bus_installed), Toast.LENGTH_LONG).show();
            }
        } else Toast.makeText(this, res.getString(R.string.no_internet), Toast.LENGTH_LONG).show();
    }

    /**
     * True only when the connectivity service exists, has an active network, and that network
     * reports connected.
     */
    private boolean isNetworkAvailable() {
        ConnectivityManager conMgr = (ConnectivityManager) getSystemService(Context.CONNECTIVITY_SERVICE);

        if (conMgr != null) {
            NetworkInfo netInfo = conMgr.getActiveNetworkInfo();
            return netInfo != null && netInfo.isConnected();
        } else {
            return false;
        }
    }

    /**
     * Opens a chooser over ACTION_DIAL apps for the given URI, then finishes this activity so it
     * is not on the back stack after dialling.
     */
    private void callDialler(Uri myUri) {
        Intent intent = new Intent(Intent.ACTION_DIAL);
        intent.setData(myUri);
        startActivity(Intent.createChooser(intent, ""));
        finish();
    }

}
