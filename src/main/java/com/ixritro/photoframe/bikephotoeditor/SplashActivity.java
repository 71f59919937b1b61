/*
 * Acts as the startup screen. It initialises Mobile Ads and hands the package's private
 * preferences to AppConstant, recording the package name, app name and version there. It then
 * loads an interstitial ad and moves to MainActivity once the ad is closed or fails to load. When
 * a network is available it also starts a RegistrationTask. Any exception during this setup is
 * sent to ErrorReportTask.
 */
package com.ixritro.photoframe.bikephotoeditor;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import app.photoeditor.ui.AppConstant;
import app.photoeditor.ui.ErrorReportTask;
import app.photoeditor.ui.RegistrationTask;

import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;
import com.google.android.gms.ads.MobileAds;

public final class SplashActivity extends AppCompatActivity {
    /**
     * Kept as a field so the listener callbacks can show the loaded ad.
     */
    public InterstitialAd interstitialAd;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        try {
            setContentView(R.layout.activity_splash);

            MobileAds.initialize(this);

            // Preferences file named after the package, private mode. Storing it in
            // AppConstant lets other classes read the same values without a Context.
            SharedPreferences prefs = this.getSharedPreferences(this.getPackageName(), MODE_PRIVATE);
            AppConstant.setPrefs(prefs);
            // Each value is written with its own editor and apply, which saves asynchronously; the
            // entries are rewritten on every launch.
            AppConstant.getPrefs().edit().putString("package", this.getPackageName()).apply();
            AppConstant.getPrefs().edit().putString("appname", this.getResources().getString(R.string.app_name)).apply();
            // getPackageInfo can throw, and an exception anywhere in this block skips the ad
            // listener, so nothing in this class then moves on to MainActivity.
            AppConstant.getPrefs().edit().putString("version", this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName).apply();

            this.interstitialAd = new InterstitialAd(this);
            this.interstitialAd.setAdUnitId(this.getResources().getString(R.string.admob_interstitialid));
            this.interstitialAd.loadAd((new AdRequest.Builder()).build());
            // The main screen opens once the interstitial is closed or could not be loaded
            this.interstitialAd.setAdListener(new AdListener() {
                @Override
                public void onAdLoaded() {
                    // The ad is shown as soon as it loads; navigation waits for onAdClosed.
                    SplashActivity.this.interstitialAd.show();
                }

                @Override
                public void onAdClosed() {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    // finish removes the splash from the back stack, so pressing back in
                    // MainActivity does not return here.
                    SplashActivity.this.finish();
                }

                @Override
                public void onAdFailedToLoad(int errorCode) {
                    SplashActivity.this.startActivity(new Intent(SplashActivity.this, MainActivity.class));
                    SplashActivity.this.finish();
                }
            });
            // Registration only starts with a network and runs alongside the ad load rather than
            // after it.
            if ((new AppConstant()).isNetworkAvailable(this)) {
                (new RegistrationTask(this)).execute(new String[]{""});
            }

        } catch (Exception e) {
            (new ErrorReportTask()).execute(new String[]{"WelcomeActivity-onCreate", e.getLocalizedMessage()});
        }

    }
}
