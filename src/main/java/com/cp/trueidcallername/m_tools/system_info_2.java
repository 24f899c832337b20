/*
 * Shows device memory and storage figures, plus an ad banner and an occasional native ad when the
 * device is online and ads are enabled. onCreate loads the layout and runs the ad gating. It then
 * reads available RAM from ActivityManager, and storage from StatFs and the app's files directory,
 * and writes these as text into five labels. Each value is read once, at creation.
 */
package com.cp.trueidcallername.m_tools;

import android.app.ActivityManager;
import android.os.Bundle;
import android.os.Environment;
import android.os.StatFs;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.cp.trueidcallername.R;
import com.cp.trueidcallername.activitya1.Splash_Screen;
import com.cp.trueidcallername.utils.CustomNativeAds;
import com.cp.trueidcallername.utils.NoInternetDialog;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.io.File;

public class system_info_2 extends AppCompatActivity {
    NoInternetDialog noInternetDialog;
    CustomNativeAds customNativeAds;
    TextView s_ts, s_fs, s_ts_1, s_fs1;
    TextView f_ram, t_ram, u_ram;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_system_info2);
        customNativeAds = new CustomNativeAds(system_info_2.this);
        noInternetDialog = new NoInternetDialog(system_info_2.this);
        if (noInternetDialog.checkConnection()) {
            if (Splash_Screen.res_ads) {

                bannerad();
                // native_increment is a static counter on Splash_Screen, shared by every screen
                // that updates it. When it equals the configured count, a native ad loads and the
                // count restarts at 1; otherwise it grows by one.
                if (Splash_Screen.adsModel.getNativeCounter() == Splash_Screen.native_increment) {
                    Splash_Screen.native_increment = 1;
                    customNativeAds.loadNativeAds();
                } else {
                    Splash_Screen.native_increment++;
                }
            }
        }

        s_ts = findViewById(R.id.s_ts);
        s_fs = findViewById(R.id.s_fs);
        s_ts_1 = findViewById(R.id.s_ts_1);
        s_fs1 = findViewById(R.id.s_fs1);
        t_ram = findViewById(R.id.t_ram);

        ActivityManager.MemoryInfo mi = new ActivityManager.MemoryInfo();
        ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
        activityManager.getMemoryInfo(mi);
        // availMem is in bytes, and dividing by 1048576 gives whole mebibytes: 3,221,225,472 bytes
        // shows as 3072MB. The t_ram label receives this available figure.
        long availableMegs = mi.availMem / 1048576L;
        t_ram.setText(availableMegs + "MB");

        StatFs statFs = new StatFs(Environment.getExternalStorageDirectory().getPath());
        // Free bytes on external storage are the block size times the available blocks. For
        // example, 4096 × 1,310,720 = 5,368,709,120, which the division below turns into 5GB.
        long space = statFs.getBlockSizeLong() * statFs.getAvailableBlocksLong();
        // This is the total size of the partition that holds the app's internal files directory,
        // so it can come from a different volume than the free figure above.
        long mem = new File(getApplicationContext().getFilesDir().getAbsoluteFile().toString()).getTotalSpace();

        // whole gigabytes (integer division)
        long free_gb = space / 1073741824;

        // Gigabytes with their fraction: 63,999,999,999 bytes gives 59.604...
        double total_gb = mem / 1073741824.0;
        // Keeps one truncated decimal, so the text reads like 59.6GB.
        total_gb = (long) (total_gb * 10) / 10.0;

        // Free space goes to s_fs and s_ts_1, and total space to s_ts and s_fs1.
        s_fs.setText(free_gb + "GB");
        s_ts.setText(total_gb + "GB");
        s_ts_1.setText(free_gb + "GB");
        s_fs1.setText(total_gb + "GB");
    }

    /**
     * Called from onCreate after setContentView, because it looks up R.id.banner in that layout.
     */
    private void bannerad() {
        if (Splash_Screen.res_ads) {
            // An empty ad type takes the Facebook path; a type matching neither branch adds no
            // banner.
            if (Splash_Screen.adsModel.getAdtype().equals("facebook")||Splash_Screen.adsModel.getAdtype().equals("")) {
                com.facebook.ads.AdView adView = new com.facebook.ads.AdView(system_info_2.this, Splash_Screen.adsModel.getFbBanner(), com.facebook.ads.AdSize.BANNER_HEIGHT_50);
                ((RelativeLayout) findViewById(R.id.banner)).addView(adView);
                adView.loadAd();
            } else if (Splash_Screen.adsModel.getAdtype().equals("admob")) {
                AdView mAdView = new AdView(system_info_2.this);
                mAdView.setAdSize(com.google.android.gms.ads.AdSize.BANNER);
                mAdView.setAdUnitId(Splash_Screen.adsModel.getBannerKey());
                ((RelativeLayout) findViewById(R.id.banner)).addView(mAdView);
                AdRequest adRequest = new AdRequest.Builder().build();
                mAdView.loadAd(adRequest);
            }
        }
    }
}
