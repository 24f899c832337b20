/*
 * Shows one bank's icon, name and two contact numbers for the list position passed in the "pos"
 * extra. It also places a banner and, on a counted schedule, a native ad, using the settings that
 * Splash_Screen stored in static fields. The entry is picked by comparing the drawable id at that
 * position in allcategory_activity.bank_arry against a fixed chain of drawable ids, and only the
 * first match applies. The back key's result depends on the static flag number_loc_activity.back.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.os.Bundle;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;

public class allbank_details extends AppCompatActivity {
    /**
     * main_bank gets the display name. check_text and call_text get the first and second number of
     * the matched entry.
     */
    TextView main_bank, check_text, call_text;
    ImageView bank_icon;
    /**
     * Index into allcategory_activity.bank_arry. It is read once in onCreate and not changed
     * afterwards.
     */
    int position;
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_allbank_details);
        // setContentView has to run first, or these lookups find no views and the chain below has
        // nothing to set.
        bank_icon = findViewById(R.id.bank_icon);
        main_bank = findViewById(R.id.main_bank);
        check_text = findViewById(R.id.check_text);
        call_text = findViewById(R.id.call_text);
        // With no "pos" extra the index is 0, so the first element of bank_arry is shown.
        position = getIntent().getIntExtra("pos",0);
        // Both helpers hold this activity as their context. customNativeAds is asked to load only
        // when the native counter matches.
        noInternetDialog = new NoInternetDialog(this);
        customNativeAds = new CustomNativeAds(this);

        // Ads are placed only when the device is online and the splash request gave a usable
        // response. Otherwise the details still show, without ads.
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
                // Native ad is shown only once every getNativeCounter() screens
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    // Worked example with a native counter of 3. On the first visit
                    // native_increment goes from 1 to 2, and on the second from 2 to 3. On the
                    // third visit it equals 3, so it resets to 1 and the ad loads. The counter is
                    // a shared static, so any other screen that changes it also moves this
                    // schedule.
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    // The test is equality, not "at least", so the count advances by exactly one
                    // per visit until it hits the server value.
                    Splash_Screen.native_increment = Splash_Screen.native_increment + 1;
                }
            }
        }
        // Each element of bank_arry is compared with equals against an int resource id. The int
        // autoboxes to Integer, so a match needs the stored element to be an Integer of the same
        // value. The tests run top to bottom, and bank_arry.get(position) is looked up again in
        // each one.
        if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_sbi)){
            // The icon uses the same drawable id that matched, so the image and the texts always
            // belong to one entry.
            bank_icon.setImageResource(R.drawable.b_sbi);
            main_bank.setText("State Bank Of India");
            // The numbers go in as plain strings, exactly as written, with no formatting or
            // checking.
            check_text.setText("09223766666");
            call_text.setText("18004253800");

        } else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_bob)){
            bank_icon.setImageResource(R.drawable.b_bob);
            main_bank.setText("Bank Of Baroda");
            check_text.setText("09223011311");
            call_text.setText("18001024455");

        } else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_idbi)){
            bank_icon.setImageResource(R.drawable.b_idbi);
            main_bank.setText("IDBI Bank");
            check_text.setText("18008431122");
            call_text.setText("18002001947");

        } else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_cboi)){
            bank_icon.setImageResource(R.drawable.b_cboi);
            main_bank.setText("Central Bank Of India");
            check_text.setText("09222250000");
            call_text.setText("18002001911");

        } else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_hdfc)){
            bank_icon.setImageResource(R.drawable.b_hdfc);
            main_bank.setText("HDFC Bank");
            check_text.setText("18002703333");
            call_text.setText("18004254332");

        } else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_citi)){
            bank_icon.setImageResource(R.drawable.b_citi);
            main_bank.setText("Citi Bank");
            check_text.setText("18004252484");
            call_text.setText("1800226747");

        } else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_ab)){
            bank_icon.setImageResource(R.drawable.b_ab);
            main_bank.setText("Axis Bank");
            check_text.setText("18004195959");
            call_text.setText("18002095577");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_kmb)){
            bank_icon.setImageResource(R.drawable.b_kmb);
            main_bank.setText("Kotak Mahindra Bank");
            check_text.setText("18002740110");
            call_text.setText("16602662666");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_yb)){
            bank_icon.setImageResource(R.drawable.b_yb);
            main_bank.setText("Yes Bank");
            check_text.setText("09840909000");
            call_text.setText("18002000");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_pnb)){
            bank_icon.setImageResource(R.drawable.b_pnb);
            main_bank.setText("Punjab Nationl Bank");
            check_text.setText("18001802222");
            // This entry gives both text views the same number, and several entries below do the
            // same.
            call_text.setText("18001802222");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_dena)){
            bank_icon.setImageResource(R.drawable.b_dena);
            main_bank.setText("Dena Bank");
            check_text.setText("09289356677");
            call_text.setText("18002336427");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_canara)){
            bank_icon.setImageResource(R.drawable.b_canara);
            main_bank.setText("Canara Bank");
            check_text.setText("09015483483");
            call_text.setText("18004250018");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_boi)){
            bank_icon.setImageResource(R.drawable.b_boi);
            main_bank.setText("Bank of India");
            check_text.setText("09015135135");
            call_text.setText("1800220229");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_corporation)){
            bank_icon.setImageResource(R.drawable.b_corporation);
            main_bank.setText("Corporatioin Bank");
            check_text.setText("09268892688");
            call_text.setText("18004253555");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_uboi)){
            bank_icon.setImageResource(R.drawable.b_uboi);
            main_bank.setText("Union Bank Of India");
            check_text.setText("09278792787");
            call_text.setText("18001030123");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_uco)){
            bank_icon.setImageResource(R.drawable.b_uco);
            main_bank.setText("UCO Bank");
            // This entry uses the same two strings as the entry just above it.
            check_text.setText("09278792787");
            call_text.setText("18001030123");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_vb)){
            bank_icon.setImageResource(R.drawable.b_vb);
            main_bank.setText("Vijaya Bank");
            check_text.setText("18002665555");
            call_text.setText("18004255885");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_sib)){
            bank_icon.setImageResource(R.drawable.b_sib);
            main_bank.setText("South Indian Bank");
            check_text.setText("09223008488");
            call_text.setText("18008431800");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_american)){
            bank_icon.setImageResource(R.drawable.b_american);
            main_bank.setText("American Express");
            check_text.setText("1800446630");
            // Both views again get one identical string.
            call_text.setText("1800446630");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_hsbc)){
            bank_icon.setImageResource(R.drawable.b_hsbc);
            main_bank.setText("HSBC Bank");
            check_text.setText("18001034722");
            call_text.setText("18001034722");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_federal)){
            bank_icon.setImageResource(R.drawable.b_federal);
            main_bank.setText("Federal Bank");
            // The strings vary in length and prefix from entry to entry, so any code that parses
            // or dials them must not assume one fixed format.
            check_text.setText("8431900900");
            call_text.setText("18004251199");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_iob)){
            bank_icon.setImageResource(R.drawable.b_iob);
            main_bank.setText("Indian Overseas Bank");
            check_text.setText("18004254445");
            call_text.setText("18004254445");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_ing)){
            bank_icon.setImageResource(R.drawable.b_ing);
            main_bank.setText("ING Vysya Bank");
            check_text.setText("18004259900");
            call_text.setText("18004209900");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_kvb)){
            bank_icon.setImageResource(R.drawable.b_kvb);
            main_bank.setText("Karur Vysya Bank");
            check_text.setText("09266292666");
            call_text.setText("18602001916");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_abn)){
            bank_icon.setImageResource(R.drawable.b_abn);
            main_bank.setText("ABN AMRO");
            check_text.setText("1800112224");
            // Same string in both views.
            call_text.setText("1800112224");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_allb)){
            bank_icon.setImageResource(R.drawable.b_allb);
            main_bank.setText("Allahabad Bank");
            check_text.setText("09224150150");
            call_text.setText("1800226061");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_andhra)){
            bank_icon.setImageResource(R.drawable.b_andhra);
            main_bank.setText("Andhra Bank");
            check_text.setText("09223011300");
            call_text.setText("18004251515");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_anz)){
            bank_icon.setImageResource(R.drawable.b_anz);
            main_bank.setText("ANZ Bank");
            check_text.setText("18002000269");
            call_text.setText("18002000269");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_bom)){
            bank_icon.setImageResource(R.drawable.b_bom);
            main_bank.setText("Bank Of Maharashtra");
            check_text.setText("092222818818");
            call_text.setText("18002334526");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_baraclays)){
            bank_icon.setImageResource(R.drawable.b_baraclays);
            main_bank.setText("Baraclays Bank");
            check_text.setText("18002336565");
            // This second number is longer than most others here, so any fixed width for call_text
            // has to allow for it.
            call_text.setText("00442476842100");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_ib)){
            bank_icon.setImageResource(R.drawable.b_ib);
            main_bank.setText("Indian Bank");
            check_text.setText("09289592895");
            call_text.setText("180042500000");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_bmb)){
            bank_icon.setImageResource(R.drawable.b_bmb);
            main_bank.setText("Bharatiya Mahil Bank");
            check_text.setText("09212438888");
            call_text.setText("01147472100");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_pasb)){
            bank_icon.setImageResource(R.drawable.b_pasb);
            main_bank.setText("Punjab and Sind Bank");
            check_text.setText("1800221908");
            // Same string in both views.
            call_text.setText("1800221908");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_cashnet)){
            bank_icon.setImageResource(R.drawable.b_cashnet);
            main_bank.setText("Cashnet India");
            check_text.setText("1800225087");
            call_text.setText("1800225087");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_saraswat)){
            bank_icon.setImageResource(R.drawable.b_saraswat);
            main_bank.setText("Saraswat Bank");
            check_text.setText("9223040000");
            call_text.setText("1800229999");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_centurion)){
            bank_icon.setImageResource(R.drawable.b_centurion);
            main_bank.setText("Centurion Bank of Punjab");
            check_text.setText("1800443555");
            call_text.setText("1800443555");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_scb)){
            bank_icon.setImageResource(R.drawable.b_scb);
            main_bank.setText("Standard Chartered Bank");
            check_text.setText("18003451212");
            call_text.setText("18003455000");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_sbobaj)){
            bank_icon.setImageResource(R.drawable.b_sbobaj);
            main_bank.setText("State Bank Of Bikaner and Jaipur");
            check_text.setText("09223866666");
            call_text.setText("18001806005");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_db)){
            bank_icon.setImageResource(R.drawable.b_db);
            main_bank.setText("Deutsche Bank");
            check_text.setText("18001236601");
            // Same string in both views.
            call_text.setText("18001236601");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_state)){
            bank_icon.setImageResource(R.drawable.b_state);
            main_bank.setText("State Bank Of Travancore");
            // check_text here repeats a string already used by an earlier entry in the chain.
            check_text.setText("09223866666");
            call_text.setText("18004255566");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_syndicate)){
            bank_icon.setImageResource(R.drawable.b_syndicate);
            main_bank.setText("Syndicate Bank");
            check_text.setText("09664552255");
            call_text.setText("08026639966");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_dhanlaxmi)){
            bank_icon.setImageResource(R.drawable.b_dhanlaxmi);
            main_bank.setText("Dhanalakshmi Bank");
            check_text.setText("08067747700");
            call_text.setText("18004251757");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_united)){
            bank_icon.setImageResource(R.drawable.b_united);
            main_bank.setText("United Bank Of India");
            check_text.setText("09015431345");
            call_text.setText("18003450345");

        }else if(allcategory_activity.bank_arry.get(position).equals(R.drawable.b_kb)){
            bank_icon.setImageResource(R.drawable.b_kb);
            main_bank.setText("Karnataka Bank");
            check_text.setText("18004251445");
            // This is the last test. An id that matches none of the tests falls through without
            // touching any view, so the layout's default icon and texts stay visible.
            call_text.setText("18004251444");

        }


    }
    /**
     * Builds a banner view in code and adds it to the R.id.banner container. adsModel.getAdtype()
     * picks the ad network. An empty type takes the Facebook branch, and any other unknown type
     * adds no banner at all.
     */
    private void bannerad() {
        // Repeats the caller's check, so a call from elsewhere does not read the model after a
        // failed or empty response.
        if (Splash_Screen.res_ads) {
            // getAdtype() must not be null here, because equals is called on its result.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                RelativeLayout adContainer = findViewById(R.id.banner);
                // The view is attached before loadAd, so it fills in place when the ad arrives.
                adContainer.addView(adView);
                adView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                // Size and unit id are set before loadAd because the Google Mobile Ads AdView
                // needs both before its first load, and each can be set only once.
                AdView adView = new AdView(this);
                adView.setAdSize(AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                RelativeLayout adContainer = this.findViewById(R.id.banner);
                adContainer.addView(adView);
                // A default request with no extra targeting.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }
    @Override
    public void onBackPressed() {
        // back is a static flag owned by number_loc_activity. When it is 1, the normal back
        // behaviour finishes this screen and returns to whatever lies below it in the stack.
        if (number_loc_activity.back == 1) {
            super.onBackPressed();
        } else {
            // Otherwise a new allcategory_activity starts without finishing this one. This screen
            // stays in the back stack under it, so each such back press adds one more list screen.
            Intent intent = new Intent(allbank_details.this, allcategory_activity.class);
            startActivity(intent);
        }
    }

}
