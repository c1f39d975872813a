/*
 * Saves game progress and ad pacing in a private SharedPreferences file, committing each write
 * synchronously. Each challenge's completion has its own key, built from the challenge number.
 * set1MoreGameEnd counts finished games and raises the CAN_SHOW_ADS flag every
 * TOTAL_NUM_TO_SHOW_ADS games, and setShowedAd lowers it again.
 */
package com.taldeno.fourinwatch;

import android.content.Context;
import android.content.SharedPreferences;

public class SaveHelper {

    static String NUM_STYLE_COLORS = "NUM_STYLE_COLORS";
    static String MORE_ADS = "MORE_ADS";
    static String ACTUAL_TOTAL_NUM_TO_SHOW_ADS = "ACTUAL_TOTAL_NUM_TO_SHOW_ADS";
    /**
     * With 2, the counter goes 0 to 1 and is stored after one game; after the next game it reaches
     * 2, which meets the limit, so it resets to 0 and the flag is raised. The flag is therefore
     * raised every second game.
     */
    static int TOTAL_NUM_TO_SHOW_ADS = 2;

    static String CAN_SHOW_ADS = "CAN_SHOW_ADS";
    static String LAST_TIME_BANNER = "LAST_TIME_BANNER";
    private SharedPreferences sharedPref = null;

    public SaveHelper(Context context) {
        sharedPref = context.getSharedPreferences("com.taldeno.fourinwatch.SUCCESS", Context.MODE_PRIVATE);
    }

    public int getNewStyle() {
        // Defaults to style 1 before any style is saved.
        return sharedPref.getInt(NUM_STYLE_COLORS, 1);
    }

    public void setNewStyle(int num) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt(NUM_STYLE_COLORS, num);
        editor.commit();
    }

    public boolean getCompletedChallenger(int challengerNum) {
        // Challenge 3 is stored under CHALLENGER_3; unset challenges read false, and no method
        // here clears one.
        return sharedPref.getBoolean("CHALLENGER_" + challengerNum, false);
    }

    public void setCompletedChallenger(int challengerNum) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean("CHALLENGER_" + challengerNum, true);
        editor.commit();
    }

    public void setLastPlayedChallenger(int challengerNum) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putInt("LAST_PLAYED_CHALLENGER", challengerNum);
        editor.commit();
    }

    public int getLastPlayedChallenger() {
        // Returns 1 until a challenge has been recorded.
        return sharedPref.getInt("LAST_PLAYED_CHALLENGER", 1);
    }

    /**
     * Counting continues whether or not the flag is already up, and the flag stays true until
     * setShowedAd or setCanShowAds(false) lowers it.
     */
    public void set1MoreGameEnd() {
        int nuAuxToAds = getActualTotalNumToShowAds();
        nuAuxToAds++;
        if (nuAuxToAds >= TOTAL_NUM_TO_SHOW_ADS) {
            //Reinicio contador de anuncios y activo bandera de mostrar anuncio
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(ACTUAL_TOTAL_NUM_TO_SHOW_ADS, 0);
            editor.commit();

            setCanShowAds(true);
        } else {
            SharedPreferences.Editor editor = sharedPref.edit();
            editor.putInt(ACTUAL_TOTAL_NUM_TO_SHOW_ADS, nuAuxToAds);
            editor.commit();
        }
    }

    public int getActualTotalNumToShowAds() {
        return sharedPref.getInt(ACTUAL_TOTAL_NUM_TO_SHOW_ADS, 0);
    }

    public boolean getCanShowAds() {
        return sharedPref.getBoolean(CAN_SHOW_ADS, false);
    }

    /**
     * The boxed argument is unboxed for putBoolean, so passing null throws NullPointerException.
     */
    public void setCanShowAds(Boolean canShow) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(CAN_SHOW_ADS, canShow);
        editor.commit();
    }

    /**
     * Has the same effect as setCanShowAds(false); it is called after an ad has been shown.
     */
    public void setShowedAd() {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(CAN_SHOW_ADS, false);
        editor.commit();
    }
    /**
     * MORE_ADS defaults to true; once this writes false, no method here sets it back.
     */
    public void setDontShowMoreAds(){
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putBoolean(MORE_ADS, false);
        editor.commit();
    }

    public boolean getShowMoreAds(){
        return sharedPref.getBoolean(MORE_ADS, true);
    }

    public long getLastTimeBanner() {
        // Returns -1 before any time is stored. The unit is whatever the caller passes to
        // setLastTimeBanner.
        return sharedPref.getLong(LAST_TIME_BANNER, -1);
    }

    public void setLastTimeBanner(long seconds) {
        SharedPreferences.Editor editor = sharedPref.edit();
        editor.putLong(LAST_TIME_BANNER, seconds);
        editor.commit();
    }
}
