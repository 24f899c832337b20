/*
 * Shows a list of place-category buttons, and each one opens a map search for its category through
 * a view intent. onCreate first decides whether to load a native ad this time, using flags and a
 * counter held statically on Splash_Screen. It then gives each button a fixed code from 1 to 31
 * and passes that code to checkAds. checkAds closes the loading dialog, turns the code into a
 * search URL and starts the viewer. Back navigation reads and writes flags that belong to other
 * activities.
 */
package com.cp.trueidcallername.activitya1;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.appcompat.app.AppCompatActivity;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.LoadingDialog;
import com.cp.trueidcallername.utils.NoInternetDialog;

public class near_by_activity extends AppCompatActivity {

    /**
     * Created in onCreate before any listener can fire. Each click shows it and checkAds dismisses
     * it at once on the same call, so it is only up for the moment between the click and the
     * intent being built.
     */
    LoadingDialog loadingDialog;

    /**
     * Built on every onCreate, even when no ad will be loaded. The connectivity and counter checks
     * below decide whether loadNativeAds is ever called on it.
     */
    CustomNativeAds customNativeAds;
    NoInternetDialog noInternetDialog;
    LinearLayout btn_rest;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_near_by);

        customNativeAds = new CustomNativeAds(this);
        noInternetDialog = new NoInternetDialog(this);
        // Ads are considered only when checkConnection returns true and Splash_Screen.res_ads is
        // set. Otherwise native_increment is left unchanged, so an offline opening does not count
        // toward the next native ad.
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {

                // native_increment is shared across screens and rations native ads. It is compared
                // with the configured getNativeCounter: when they are equal the ad loads, and when
                // they differ the counter rises by one. Example with a counter of 3 and an
                // increment starting at 1: the first opening raises it to 2, the second raises it
                // to 3, and the third matches, loads the ad and resets to 1.
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    // Resetting to 1 rather than 0 makes the next load happen on exactly the
                    // getNativeCounter-th eligible opening after this one, as in the trace above.
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    Splash_Screen.native_increment++;
                }


            }
        }

        // Created after the ad block because only the click handlers use it, and they cannot run
        // before onCreate returns.
        loadingDialog = new LoadingDialog(this);

        // Every listener follows the same pattern. It shows the dialog and hands checkAds a fixed
        // code. Codes run from 1 to 31 in the order the listeners appear here, and each code must
        // match a branch in checkAds; for example, btn_rest sends 1, which opens the restaurant
        // search.
        findViewById(R.id.btn_rest).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(1);
            }
        });
        findViewById(R.id.btn_bars).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(2);
            }
        });
        findViewById(R.id.btn_coffee).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(3);
            }
        });
        findViewById(R.id.btn_del).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(4);
            }
        });
        findViewById(R.id.btn_hotels).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(5);
            }
        });
        findViewById(R.id.btn_atm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(6);
            }
        });
        findViewById(R.id.btn_Beauty).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(7);
            }
        });
        findViewById(R.id.btn_bank).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(8);
            }
        });
        findViewById(R.id.btn_dc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(9);
            }
        });
        findViewById(R.id.btn_hospitals).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(10);
            }
        });

        // Code 11 selects the gas-station search. The codes are not derived from the view ids, so
        // moving or removing a button means editing its number here and the branch in checkAds
        // together.
        findViewById(R.id.btn_gas).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(11);
            }
        });
        findViewById(R.id.btn_phormacies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(12);
            }
        });
        findViewById(R.id.btn_parking).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(13);
            }
        });
        findViewById(R.id.btn_parks).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(14);
            }
        });
        findViewById(R.id.btn_gyms).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(15);
            }
        });
        findViewById(R.id.btn_art).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(16);
            }
        });
        findViewById(R.id.btn_stadium).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(17);
            }
        });
        findViewById(R.id.btn_nightlife).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(18);
            }
        });
        findViewById(R.id.btn_ap).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(19);
            }
        });
        findViewById(R.id.btn_movies).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(20);
            }
        });
        findViewById(R.id.btn_museums).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(21);
            }
        });
        // R.id constants are generated from the layout, so this id must match the layout's
        // spelling exactly. If one is renamed without the other, the build fails instead of the
        // click silently breaking.
        findViewById(R.id.btn_lidraries).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(22);
            }
        });
        findViewById(R.id.btn_groceries).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(23);
            }
        });
        findViewById(R.id.btn_bs).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(24);
            }
        });
        findViewById(R.id.btn_cd).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(25);
            }
        });
        findViewById(R.id.btn_hg).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(26);
            }
        });
        findViewById(R.id.btn_clothes).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(27);
            }
        });
        findViewById(R.id.btn_sc).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(28);
            }
        });
        findViewById(R.id.btn_electronics).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(29);
            }
        });
        findViewById(R.id.btn_js).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(30);
            }
        });
        // 31 is the highest code checkAds handles. A new button needs both a new code here and a
        // matching branch there; without the branch, a click only shows and then dismisses the
        // dialog, and nothing opens.
        findViewById(R.id.btn_con_s).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                loadingDialog.show();
                checkAds(31);
            }
        });


    }

    /**
     * Closes the loading dialog, then walks an if-else chain on the code. Each matched branch
     * parses a fixed https search URL into a Uri and starts an ACTION_VIEW intent, so the system
     * picks whichever app handles the link, such as a maps app or a browser. A code outside 1 to
     * 31 matches no branch and nothing is started. If no installed app can handle the intent,
     * startActivity throws ActivityNotFoundException out of the click handler.
     */
    private void checkAds(int i) {
        // Dismissing comes before the branch test, so the dialog closes even when the code matches
        // no branch.
        loadingDialog.dismiss();
        if(i==1)
        {
            // The search term sits in the URL path, with + for spaces. The part after @ fixes the
            // map centre and zoom level, so results are shown around that fixed point. The
            // device's own location is never read or passed on anywhere in this class.
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/restaurants+in+india/@21.1807766,72.798618,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }else if(i==2){
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/bar/@21.1811678,72.798618,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);


        }else if(i==3)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/cafe/@21.1719021,72.8092583,12z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==4)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Delivery/@21.1724847,72.8092581,12z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }

        else if(i==5)
        {
            // This URL and the art-gallery and beauty-salon ones end at the zoom value with no
            // trailing data segment. Uri.parse takes each string unchanged, so the variants are
            // opened exactly as written.
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Hotels/@21.2155218,72.8291211,16.83z");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==6)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/ATMs/@21.2155529,72.8291211,16z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==7)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Beauty+Salons/@21.2125255,72.8340199,14.61z");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==8)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Bank/@21.2125771,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==9)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Dry+cleaning/@21.2126553,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==10)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Hospitals/@21.2128118,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==11)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Gas+station/@21.2129682,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==12)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/Phormacies/@21.2130464,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==13)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/parking/@21.2131246,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==14)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/parks/@21.2132028,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==15)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/gyms/@21.213281,72.8340199,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==16)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/art+gallery/@21.2134375,72.8340198,14z");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==17)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/stadium/@21.2135939,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==18)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/night+club/@21.2136721,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==19)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/amusement+parl/@21.2138285,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==20)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/movie+theater/@21.2139067,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==21)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/museum/@21.2139849,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==22)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/library/@21.2141413,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==23)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/groceries/@21.2142196,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==24)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/book+store/@21.2142978,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==25)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/car+dealears/@21.214376,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==26)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/home+garden+store/@21.2144542,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==27)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/clothes+shops/@21.2145324,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==28)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/shopping+mall/@21.2146888,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==29)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/electronic+stores/@21.214767,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==30)
        {
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/jewelry+stores/@21.2148452,72.8340198,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }
        else if(i==31)
        {
            // The last branch. Any code above 31 falls past it and leaves the screen as it was,
            // with the dialog already dismissed.
            Uri gmmIntentUri = Uri.parse(
                    "https://www.google.co.in/maps/search/convenience+stores/@21.2149234,72.8340197,14z/data=!3m1!4b1");
            Intent mapIntent = new Intent(Intent.ACTION_VIEW, gmmIntentUri);
            startActivity(mapIntent);

        }

    }

    /**
     * Clears allcategory_activity.all_cat before leaving. When number_loc_activity.back is 1, the
     * default back behaviour finishes this screen. Otherwise a new allcategory_activity is started
     * without finishing this one, so this screen stays in the back stack beneath it.
     */
    @Override
    public void onBackPressed() {
        allcategory_activity.all_cat = 0;
        if (number_loc_activity.back == 1) {
            super.onBackPressed();
        } else {
            startActivity(new Intent(this, allcategory_activity.class));
        }


    }
}
