/*
 * Shows a one-column scrolling list of city names with their STD dialling codes, built from two
 * parallel string arrays that Std_adapter reads by row position. onCreate inflates the layout, may
 * add a banner ad, then hands both arrays to the adapter. The banner depends on static state in
 * Splash_Screen: res_ads gates it and adsModel picks the ad network and unit id, so that state has
 * to be set before this screen opens. The list does not depend on the network check and is shown
 * even when the check fails.
 */
package com.cp.trueidcallername.activitya1;

import android.os.Bundle;
import android.widget.RelativeLayout;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.adapter.Std_adapter;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

/**
 * Lists STD area codes. Row i shows city_Names[i] beside city_code[i], so the two arrays are
 * paired only by index.
 */
public class std_codes extends AppCompatActivity {
    /**
     * RecyclerView from the layout, assigned in onCreate before the adapter is attached.
     */
    RecyclerView std_recy;
    /**
     * Kept as a field but used only in onCreate, to decide whether to try loading a banner.
     */
    NoInternetDialog noInternetDialog;
    /**
     * The order here must match city_code entry for entry. Inserting, removing or sorting a
     * name without making the same change there shifts every later code onto the wrong place. Both
     * arrays must also keep the same length.
     */
    final String[] city_Names = {
            "Agartala",
            "Agra",
            "Ahemdabad",
            "Aizwal",
            "Ajmer",
            "Aligarh",
            "Allahabad",
            "Alleppey",
            "Almora",
            "Alwar",
            "Ambala",
            "Amritsar",
            "Aurangabad",
            "Bagdogra",
            "Bangalore",
            "Bareilly",
            "Baroda",
            "Belgaum",
            "Bharatpur",
            "Bhavnagar",
            "Bhilai",
            "Bhopal",
            "Bhubaneshwar",
            "Bhuj",
            "Bikaner",
            "Bokaro Steel City",
            "Calcutta",
            "Calicut",
            "Chandigarh",
            "Changanacherry (Kerala)",
            "Chengannur (Kerala)",
            "Chennai",
            "Coimbatore",
            "Cochin",
            "Coonoor",
            "Cuttack",
            "Darjeeling",
            "Dehradun",
            "Delhi",
            "Dhanbad",
            "Dibrugarh",
            "Dispur",
            "Dwarka",
            "Ernakulam",
            "Faizabad",
            "Fatehpur",
            "Gandhinagar",
            "Gangtok",
            "Gaya",
            "Ghaziabad",
            "Gulmarg",
            "Gurgaon",
            "Guwahati",
            "Gwalior",
            "Hassan",
            "Hissar",
            "Hospet",
            "Hyderabad",
            "Idukki",
            "Imphal",
            "Indore",
            "Itanagar",
            "Jabalpur",
            "Jaipur",
            "Jalpaigudi",
            "Jammu",
            "Jamnagar",
            "Jamshedpur",
            "Jhunjhunu",
            "Jodhpur",
            "Jorhat",
            "Jalandhar",
            "Kalimpong",
            "Kakinada",
            "Kanchipuram",
            "Kanpur",
            "Kanyakumari",
            "Karnal",
            "Khanna",
            "Kodaikanal",
            "Kolar",
            "Kota",
            "Kurukshetra",
            "Kottayam",
            "Lakshwadeep",
            "Lonawala",
            "Lucknow",
            "Ludhiana",
            "Madurai",
            "Mahabaleshwar",
            "Mahabalipuram",
            "Mangalore",
            "Manipur",
            "Mathura",
            "Meerut",
            "Mettupalayam",
            "Modinagar",
            "Moradabad",
            "Mumbai",
            "Munnar",
            "Mussoorie",
            "Muzzafarnagar",
            "Mysore",
            "Nagarcoil",
            "Nagpur",
            "Nainital",
            "Nasik",
            "New Delhi",
            "Noida",
            "Ooty",
            "Palanpur",
            "Panjim",
            "Pathankot",
            "Patiala",
            "Patna",
            "Pithoragarh",
            "Pondicherry",
            "Portblair",
            "Pune",
            "Puri",
            "Rai Bareilly",
            "Raipur",
            "Rajkot",
            "Rameshwaram",
            "Ranchi",
            "Rohtak",
            "Roorkee",
            "Shillong",
            "Sholapur",
            "Sikar",
            "Shilchar",
            "Siliguri",
            "Shimla",
            "Sirsa",
            "Sonepat",
            "Srinagar",
            "Surat",
            "Synvasa",
            "Thanjavur",
            "Tirupati",
            "Tricchur",
            "Tuticorin",
            "Udaipur",
            "Ujjain",
            "Varanasi",
            "Varkala",
            "Vellore",
            "Vijayawada",
            "Vishakhapatnam"};


    /**
     * Dialling codes matched to city_Names by index only, so entry i must be the code for name i.
     * Nothing checks uniqueness, so a code shared by two names simply shows on both rows. Codes
     * are kept as strings so their leading zeros survive, which an int would drop ("011" would
     * become 11).
     */
    final String[] city_code = {"0381",
            "0562",
            "079",
            "03832",
            "0145",
            "0571",
            "0532",
            "0477",
            "05962",
            "0144",
            "0171",
            "0183",
            "02432",
            "03556",
            "080",
            "0581",
            "0265",
            "0831",
            "05644",
            "0278",
            "0788",
            "0755",
            "0674",
            "02832",
            "0151",
            "06542",
            "033",
            "0495",
            "0172",
            "04824",
            "047812",
            "044",
            "0422",
            "0484",
            "04264",
            "0671",
            "0354",
            "0135",
            "011",
            "0326",
            "0373",
            "0361",
            "02892",
            "0484",
            "0527",
            "05182",
            "02712",
            "03592",
            "0631",
            "0575",
            "01953",
            "01272",
            "0361",
            "0751",
            "08172",
            "01662",
            "08394",
            "040",
            "04863",
            "03852",
            "0731",
            "03781",
            "0761",
            "06726",
            "0356111",
            "0191",
            "0288",
            "0657",
            "01592",
            "0291",
            "0376",
            "0181",
            "03552",
            "0884",
            "04112",
            "0512",
            "04653",
            "0184",
            "01622",
            "04542",
            "08152",
            "0744",
            "01744",
            "0481",
            "04867",
            "021147",
            "0522",
            "0161",
            "0452",
            "021646",
            "04113",
            "0824",
            "05672",
            "0565",
            "0121",
            "04254",
            "01232",
            "0591",
            "022",
            "04865",
            "013563",
            "0131",
            "0821",
            "04652",
            "0712",
            "05942",
            "0253",
            "011",
            "01189",
            "0423",
            "02742",
            "0832",
            "0186",
            "0175",
            "0612",
            "05964",
            "0413",
            "03192",
            "0212",
            "06752",
            "0535",
            "0771",
            "0281",
            "04543",
            "0651",
            "01262",
            "01332",
            "0364",
            "0217",
            "01572",
            "03842",
            "0353",
            "0177",
            "01666",
            "01264",
            "0194",
            "0261",
            "02639",
            "04362",
            "08574",
            "0487",
            "0461",
            "0294",
            "0734",
            "0542",
            "0472",
            "0416",
            "0866",
            "0891"

    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // setContentView must run before findViewById, or the lookups return null.
        setContentView(R.layout.activity_std_codes);
        std_recy = findViewById(R.id.std_recy);
        noInternetDialog = new NoInternetDialog(this);
        // The banner is tried only when checkConnection() reports a connection and
        // Splash_Screen.res_ads is set; otherwise the banner container stays empty and the list
        // still loads.
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {
                bannerad();
            }
        }
        // Built on every onCreate, so a recreated activity, for example after rotation, rebuilds
        // the list from the same final arrays without any saved state.
        Std_adapter std_adapter = new Std_adapter(this, city_Names, city_code);
        // A GridLayoutManager with a span count of 1 lays items out as a single vertical column,
        // the same as a vertical list.
        std_recy.setLayoutManager(new GridLayoutManager(this, 1));
        std_recy.setAdapter(std_adapter);
    }

    /**
     * Adds one banner to the RelativeLayout with id banner and chooses the network from
     * Splash_Screen.adsModel.getAdtype(). "facebook" or an empty string selects the Facebook
     * banner, "admob" selects AdMob, and any other value adds nothing. res_ads is checked again
     * here even though onCreate already checked it, so a direct call still shows nothing when ads
     * are off.
     */
    private void bannerad() {
        if (Splash_Screen.res_ads) {
            if (Splash_Screen.adsModel.getAdtype().equals("facebook") || Splash_Screen.adsModel.getAdtype().equals("")) {
                // The Facebook banner takes its placement id from getFbBanner() and a fixed 50dp
                // height, and loadAd() is called only after the view is attached to the container.
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                // The view with id banner must be a RelativeLayout in this layout, or this lookup
                // throws.
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                adView.loadAd();

            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                // AdMob requires the size and the ad unit id to be set before loadAd is called;
                // the unit id comes from getBannerKey().
                AdView adView = new AdView(this);
                adView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                adView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                // Uses the same banner container as the Facebook branch, and a single call adds at
                // most one of the two views.
                RelativeLayout adContainer = findViewById(R.id.banner);
                adContainer.addView(adView);
                // A default AdRequest with no targeting extras is used.
                AdRequest adRequest = new AdRequest.Builder().build();
                adView.loadAd(adRequest);
            }
        }
    }
}
