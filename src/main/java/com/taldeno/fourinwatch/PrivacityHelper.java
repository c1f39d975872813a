/*
 * Runs Google's User Messaging Platform consent flow and loads AdMob banner and interstitial ads
 * whose requests depend on that consent. checkStatusUser starts the Mobile Ads SDK and requests
 * consent info. If a form is available, loadForm loads it and shows it while consent is REQUIRED,
 * then reloads it after each dismissal so consentForm always holds a form that
 * changeSettingsPrivacity can reopen. The consentInformation field set there decides whether ad
 * requests are personalized. loadInterstitialAd keeps one loaded ad in mInterstitialAd,
 * showInterstitialAd displays it, and the ad's callbacks finish the activity. With isNeedToShowAds
 * false, checkStatusUser, changeSettingsPrivacity and the ad methods do nothing and return null or
 * false.
 */
package com.taldeno.fourinwatch;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;

import com.google.ads.mediation.admob.AdMobAdapter;
import com.google.android.gms.ads.AdError;
import com.google.android.gms.ads.AdListener;
import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdSize;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.FullScreenContentCallback;
import com.google.android.gms.ads.LoadAdError;
import com.google.android.gms.ads.MobileAds;
import com.google.android.gms.ads.RequestConfiguration;
import com.google.android.gms.ads.initialization.InitializationStatus;
import com.google.android.gms.ads.initialization.OnInitializationCompleteListener;
import com.google.android.gms.ads.interstitial.InterstitialAd;
import com.google.android.gms.ads.interstitial.InterstitialAdLoadCallback;
import com.google.android.gms.ads.rewarded.RewardedAd;
import com.google.android.ump.ConsentDebugSettings;
import com.google.android.ump.ConsentForm;
import com.google.android.ump.ConsentInformation;
import com.google.android.ump.ConsentRequestParameters;
import com.google.android.ump.FormError;
import com.google.android.ump.UserMessagingPlatform;

import java.util.Arrays;
import java.util.List;

public class PrivacityHelper {

    private final String PRIVACITY_GOOGLE_STATUS = "PRIVACITY_GOOGLE_STATUS";
    private final String urlTermsConditions = "https://legal.example/legal-apps/legal-four-in-watch-android.html";
    private final String packagePrivacitySaveHelper = "com.taldeno.fourinwatch.PRIVACITY_HELPER_GOOGLE";
    private final String publisherId = "pub-XXXXXXXXXXXXXXXX";
    /**
     * Read by the constructor to choose ad unit IDs, and by checkStatusUser and the request
     * builders to add EEA debug geography and test-device configuration.
     */
    public boolean isInDebug = false;
    /**
     * When false, consent checks and ad loading are skipped; getSimpleSmartBanner returns null and
     * the interstitial methods return false.
     */
    public boolean isNeedToShowAds = true;
    public static String TAG = "admob";
    private String admobAppId = "";
    private String interstitialAdId = "";
    private String bannerAdId = "";
    private String rewardedAdId = "";
    private String deviceTestId = "";
    private SharedPreferences sharedPref = null;
    private ConsentInformation consentInformation = null;
    private ConsentForm consentForm = null;
    public boolean loadedRewardedAd = false;
    /**
     * Holds at most one loaded interstitial. It is set by the load callback and cleared when that
     * ad is shown or when a later load fails, so non-null means showInterstitialAd has something
     * to show.
     */
    private InterstitialAd mInterstitialAd;
    private RewardedAd mRewardedAd;

    public PrivacityHelper(Context context) {
        sharedPref = context.getSharedPreferences(packagePrivacitySaveHelper, Context.MODE_PRIVATE);
        admobAppId = "ca-app-pub-XXXXXXXXXXXXXXXX~XXXXXXXXXX";
        // isInDebug is read during construction, so changing it afterwards leaves the ad unit IDs
        // chosen here unchanged.
        if (!isInDebug) {
            interstitialAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/XXXXXXXXXX";
            bannerAdId = "ca-app-pub-XXXXXXXXXXXXXXXX/YYYYYYYYYY";
        } else {
            interstitialAdId = "ca-app-pub-3940256099942544/1033173712";
            bannerAdId = "ca-app-pub-3940256099942544/6300978111";
        }
    }


    /**
     * Call once with the current activity before requesting ads. The consent update is
     * asynchronous, so ads requested before it finishes see a null or not-yet-updated
     * consentInformation and go out as non-personalized.
     */
    public void checkStatusUser(Context context, Activity activity) {
        if (isNeedToShowAds) {
            initializeAdmob(context);

            ConsentDebugSettings debugSettings = null;
            ConsentRequestParameters params = null;
            // Debug mode forces EEA geography for the registered test device, so the consent form
            // is treated as required even outside that region.
            if (isInDebug) {
                debugSettings = new ConsentDebugSettings.Builder(context)
                        .setDebugGeography(ConsentDebugSettings.DebugGeography.DEBUG_GEOGRAPHY_EEA)
                        .addTestDeviceHashedId(deviceTestId)
                        .build();

                params = new ConsentRequestParameters
                        .Builder()
                        .setConsentDebugSettings(debugSettings)
                        .build();
            } else {
                params = new ConsentRequestParameters
                        .Builder()
                        .setTagForUnderAgeOfConsent(false)
                        .build();
            }

            // Stored in the field because loadForm and both ad request builders read its status
            // later; loadForm dereferences it, so it must only run after this assignment.
            consentInformation = UserMessagingPlatform.getConsentInformation(context);
            consentInformation.requestConsentInfoUpdate(
                    activity,
                    params,
                    new ConsentInformation.OnConsentInfoUpdateSuccessListener() {
                        @Override
                        public void onConsentInfoUpdateSuccess() {
                            // The form is loaded only when one is available. The failure listener
                            // is empty, so on failure no form is cached and
                            // changeSettingsPrivacity stays a no-op.
                            if (consentInformation.isConsentFormAvailable()) {
                                loadForm(context, activity);
                            }
                        }
                    },
                    new ConsentInformation.OnConsentInfoUpdateFailureListener() {
                        @Override
                        public void onConsentInfoUpdateFailure(FormError formError) {
                        }
                    });
        }
    }


    /**
     * Reopens the form cached by loadForm, for example from a settings screen. If no form has
     * loaded yet, nothing happens. After dismissal a new form is loaded so it can be reopened
     * again.
     */
    public void changeSettingsPrivacity(Context context, Activity activity) {
        if (isNeedToShowAds) {
            if (consentForm != null) {
                consentForm.show(activity,
                        new ConsentForm.OnConsentFormDismissedListener() {
                            @Override
                            public void onConsentFormDismissed(FormError formError) {
                                loadForm(context, activity);
                            }
                        });
            }
        }
    }

    /**
     * Loads a form asynchronously and caches it in consentForm, replacing any earlier one. It
     * needs consentInformation to have been set by checkStatusUser, because the success callback
     * reads its status.
     */
    public void loadForm(Context context, Activity activity) {
        UserMessagingPlatform.loadConsentForm(
                context,
                new UserMessagingPlatform.OnConsentFormLoadSuccessListener() {
                    @Override
                    public void onConsentFormLoadSuccess(ConsentForm form) {
                        consentForm = form;
                        // Shown automatically only while consent is REQUIRED; with any other
                        // status the form is just cached for changeSettingsPrivacity.
                        if (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.REQUIRED) {
                            consentForm.show(activity,
                                    new ConsentForm.OnConsentFormDismissedListener() {
                                        @Override
                                        public void onConsentFormDismissed(FormError formError) {
                                            // Reloading after dismissal loops the flow: if the
                                            // status is still REQUIRED the new form shows again at
                                            // once, and once consent is OBTAINED the new form is
                                            // only cached.
                                            loadForm(context, activity);
                                        }
                                    });
                        }
                    }
                },
                new UserMessagingPlatform.OnConsentFormLoadFailureListener() {
                    @Override
                    public void onConsentFormLoadFailure(FormError formError) {
                    }
                }
        );
    }

    /**
     * Starts the Mobile Ads SDK. The completion callback is empty, so callers do not wait for
     * initialization before loading ads.
     */
    public void initializeAdmob(Context context) {
        MobileAds.initialize(context, new OnInitializationCompleteListener() {
            @Override
            public void onInitializationComplete(InitializationStatus initializationStatus) {
            }
        });
    }

    /**
     * Sets test device IDs in the global Mobile Ads request configuration, but only in debug mode
     * with a non-empty deviceTestId; otherwise it does nothing.
     */
    public void setInDebugAdmob() {
        if (isInDebug && !this.deviceTestId.equals("")) {
            List<String> testDeviceIds = Arrays.asList(this.deviceTestId);
            RequestConfiguration configuration =
                    new RequestConfiguration.Builder().setTestDeviceIds(testDeviceIds).build();
            MobileAds.setRequestConfiguration(configuration);
        }
    }

    /**
     * Builds a fixed BANNER-size view, starts loading an ad into it, and returns it for the caller
     * to add to a layout; it returns null when ads are disabled.
     */
    public AdView getSimpleSmartBanner(Context context) {
        if (isNeedToShowAds) {
            AdView adView = new AdView(context);
            adView.setAdSize(AdSize.BANNER);
            adView.setAdUnitId(bannerAdId);

            try {
                AdRequest adRequest = null;
                // Personalized requests are sent only for NOT_REQUIRED or OBTAINED. A null
                // consentInformation, REQUIRED or UNKNOWN falls through to the else branch; for
                // example, a banner built before checkStatusUser's update arrives is
                // non-personalized.
                if (consentInformation != null && (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED)) {
                    adRequest = new AdRequest.Builder()
                            .build();
                    if (isInDebug) {
                        setInDebugAdmob();
                    }
                } else {
                    // Request non-personalized ads
                    Bundle extras = new Bundle();
                    // The AdMob adapter extra npa=1 marks the request as non-personalized.
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    if (isInDebug) {
                        setInDebugAdmob();
                    }
                }

                adView.loadAd(adRequest);

                adView.setAdListener(new AdListener() {
                    @Override
                    public void onAdLoaded() {
                        Log.i(TAG, "onAdLoaded");
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError adError) {
                        //No se cargó el anuncio.
                        Log.i(TAG, "onAdFailedToLoad " + adError.getMessage());
                    }

                    @Override
                    public void onAdOpened() {
                        Log.i(TAG, "onAdOpened");
                    }

                    @Override
                    public void onAdClicked() {
                        //Se dio clic en el anunciuo.
                        Log.i(TAG, "onAdClicked");
                    }

                    @Override
                    public void onAdClosed() {
                        //Se cierra el anuncio.
                        Log.i(TAG, "onAdClosed");
                    }
                });
            } catch (Exception ex) {
            }
            // The view is returned even if building or loading the request threw, since the catch
            // is empty; it then has its size and unit ID but no ad.
            return adView;
        } else {
            return null;
        }
    }

    /**
     * Starts an asynchronous load; the ad is not ready on return. The activity passed here is the
     * one that its full-screen callbacks later finish.
     */
    public void loadInterstitialAd(final Context context, final Activity activity) {
        if (isNeedToShowAds) {
            try {
                AdRequest adRequest = null;
                // Same personalization rule as the banner: a default request only for NOT_REQUIRED
                // or OBTAINED, otherwise npa=1.
                if (consentInformation != null && (consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.NOT_REQUIRED || consentInformation.getConsentStatus() == ConsentInformation.ConsentStatus.OBTAINED)) {
                    adRequest = new AdRequest.Builder()
                            .build();
                    if (isInDebug) {
                        setInDebugAdmob();
                    }
                } else {
                    // Request non-personalized ads
                    Bundle extras = new Bundle();
                    extras.putString("npa", "1");
                    adRequest = new AdRequest.Builder().addNetworkExtrasBundle(AdMobAdapter.class, extras)
                            .build();
                    if (isInDebug) {
                        setInDebugAdmob();
                    }
                }

                InterstitialAd.load(context, this.interstitialAdId, adRequest, new InterstitialAdLoadCallback() {
                    @Override
                    public void onAdLoaded(InterstitialAd interstitialAd) {
                        // The mInterstitialAd reference will be null until an ad is loaded.
                        mInterstitialAd = interstitialAd;
                        Log.i(TAG, "onAdLoaded");
                        // The callbacks attached here are what end the activity once the ad is
                        // used.
                        if (mInterstitialAd != null) {
                            mInterstitialAd.setFullScreenContentCallback(new FullScreenContentCallback() {
                                @Override
                                public void onAdDismissedFullScreenContent() {
                                    // Called when fullscreen content is dismissed.
                                    Log.d(TAG, "The ad was dismissed.");
                                    // Dismissal, failure to show and showing each call finish, so
                                    // once show is called on a loaded ad the activity ends
                                    // whichever way the ad goes.
                                    activity.finish();
                                }

                                @Override
                                public void onAdFailedToShowFullScreenContent(AdError adError) {
                                    // Called when fullscreen content failed to show.
                                    Log.d(TAG, "The ad failed to show.");
                                    activity.finish();
                                }

                                @Override
                                public void onAdShowedFullScreenContent() {
                                    // Called when fullscreen content is shown.
                                    // Make sure to set your reference to null so you don't
                                    // show it a second time.
                                    mInterstitialAd = null;
                                    Log.d(TAG, "The ad was shown.");
                                    activity.finish();
                                }
                            });
                        }
                    }

                    @Override
                    public void onAdFailedToLoad(LoadAdError loadAdError) {
                        // Handle the error
                        Log.i(TAG, loadAdError.getMessage());
                        // A failed load also drops any earlier loaded ad, leaving nothing to show.
                        mInterstitialAd = null;
                    }
                });
            } catch (Exception ex) {
            }
        }
    }

    /**
     * Returns true only after show was called on a loaded ad, and the activity given to
     * loadInterstitialAd is then finished by the callbacks. It returns false, with the activity
     * left running, when ads are off, none is loaded, or show threw.
     */
    public boolean showInterstitialAd(final Context context, final Activity activity) {
        if (isNeedToShowAds) {
            try {
                if (mInterstitialAd != null) {
                    Log.d(TAG, "Tried to show ad");
                    mInterstitialAd.show(activity);
                    return true;
                } else {
                    Log.d(TAG, "The interstitial ad wasn't ready yet.");
                    return false;
                }
            } catch (Exception ex) {
                Log.d(TAG, "Error showing ad: " + ex);
                return false;
            }
        } else {
            return false;
        }
    }

    /**
     * Reports whether an interstitial is waiting in mInterstitialAd; it is always false while
     * isNeedToShowAds is false.
     */
    public boolean getIsLoadedIntertitial(final Context context) {
        boolean result = false;
        if (isNeedToShowAds) {
            try {
                if (mInterstitialAd != null) {
                    result = true;
                    Log.d(TAG, "getIsLoadedIntertitial true");
                }
            } catch (Exception ex) {
            }
        }
        // The false log covers both cases: ads disabled and no ad loaded.
        if (!result) {
            Log.d(TAG, "getIsLoadedIntertitial false");
        }
        return result;
    }


}
