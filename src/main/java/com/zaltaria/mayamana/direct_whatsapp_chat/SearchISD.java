/*
 * Lets the user type a country name, with suggestions drawn from the country string array. On the
 * OK button the name is converted to a dialling code and returned to the calling activity under
 * the "isdCode" extra with RESULT_OK. An unknown name keeps the activity open and shows two toasts
 * instead.
 */
package com.zaltaria.mayamana.direct_whatsapp_chat;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.app.AppCompatActivity;
import android.view.View;
import android.widget.ArrayAdapter;
import android.widget.AutoCompleteTextView;
import android.widget.ImageButton;
import android.widget.Toast;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

public class SearchISD extends AppCompatActivity{
	private int myISD;
	/**
	 * Kept because inside the click listener this refers to the listener, not the activity, and
	 * Toast needs a Context.
	 */
	private AppCompatActivity myActivity;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.search_isd);
		myActivity = this;
		//loading AdView
		AdView mAdView = findViewById(R.id.adViewSearch);
		AdRequest adRequest = new AdRequest.Builder().build();
		mAdView.loadAd(adRequest);

		final AutoCompleteTextView myCountry = findViewById(R.id.countryNameSearch);
		// Suggestions start after one typed character.
		myCountry.setThreshold(1);
		ArrayAdapter<String> adapter =
				new ArrayAdapter<>(this,android.R.layout.select_dialog_item,getResources().getStringArray(R.array.country));
		myCountry.setAdapter(adapter);
		
		ImageButton okbutton = findViewById(R.id.okButton); 
		okbutton.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				Intent myintent = new Intent();
				CountryNameToISDCode countryNameToISDCode = new CountryNameToISDCode();
				myISD  = countryNameToISDCode.ISDCodeFor(myCountry.getText().toString());
				// -1 signals that no code was found for the typed name; any other value, including
				// 0, is returned as the result.
				if(myISD != -1){
					myintent.putExtra("isdCode",myISD);
					setResult(RESULT_OK, myintent);
					finish();
				}else{
					Toast.makeText(myActivity, getResources().getString(R.string.isd_not_found),Toast.LENGTH_SHORT).show();
					Toast.makeText(myActivity, getResources().getString(R.string.suggestion_only),Toast.LENGTH_LONG).show();
				}
			}
		});
	}

}
