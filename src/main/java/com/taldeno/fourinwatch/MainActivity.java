/*
 * Shows the start menu, coloured from the saved style, and handles each menu choice. The two game
 * entries start GameActivity with VS_CPU_TAG set for computer or human play. The style entry saves
 * a new style and recolours the menu at once, and the settings entry hands over to
 * PrivacityHelper. onCreate checks the user's status through PrivacityHelper before colouring, and
 * onResume tries to show an interstitial ad each time the menu returns to the foreground.
 */
package com.taldeno.fourinwatch;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;

public class MainActivity extends FragmentActivity
{

    private LinearLayout fatherLinear;
    private LinearLayout vsCpuLinear;
    private LinearLayout vsHumanLinear;
    private LinearLayout styleLinear;
    private LinearLayout settingsLinear;

    private TextView titleTextView;
    private TextView vsCpuTextView;
    private TextView vsHumanTextView;
    private TextView styleTextView;
    private TextView settingsTextView;

    private SaveHelper saveHelper;
    private ColorUtils colorUtils;

    private PrivacityHelper privacityHelper = null;
    /**
     * Refreshed from SaveHelper in each onResume. An ad is attempted only when both this and
     * PrivacityHelper.isNeedToShowAds are true.
     */
    boolean needToShowAd = false;
    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);

        fatherLinear = findViewById(R.id.fatherLinear);
        vsCpuLinear = findViewById(R.id.vsCpuLinear);
        vsHumanLinear = findViewById(R.id.vsHumanLinear);
        styleLinear = findViewById(R.id.styleLinear);
        settingsLinear = findViewById(R.id.settingsLinear);

        titleTextView = findViewById(R.id.titleTextView);
        vsCpuTextView = findViewById(R.id.vsCpuTextView);
        vsHumanTextView = findViewById(R.id.vsHumanTextView);
        styleTextView = findViewById(R.id.styleTextView);
        settingsTextView = findViewById(R.id.settingsTextView);

        colorUtils = new ColorUtils(this);
        saveHelper = new SaveHelper(this);

        //****CHECK STATUS USER****//
        privacityHelper = new PrivacityHelper(this);
        privacityHelper.checkStatusUser(this, this);

        setNewColor();

    }

    @Override
    public void onResume()
    {
        super.onResume();
        try
        {
            // With no network nothing is loaded or shown. Any exception in the ad path is caught
            // and dropped, so an ad error does not stop the menu from resuming.
            if (MathUtils.isNetworkAvailable(this))
            {
                needToShowAd = saveHelper.getCanShowAds();
                if (privacityHelper.isNeedToShowAds && needToShowAd)
                {

                    // Loads an ad first if none is loaded, then tries to show one. The shown state
                    // is saved only when showInterstitialAd returns true.
                    if (!privacityHelper.getIsLoadedIntertitial(this))
                    {
                        privacityHelper.loadInterstitialAd(this, this);
                    }
                    if (privacityHelper.showInterstitialAd(this, this))
                    {
                        saveHelper.setShowedAd();
                    }
                }
            }

        } catch (Exception ex)
        {
        }
    }

    //region MANAGE DATA LAYOUT
    public void setNewColor()
    {
        // Colours are swapped between containers and labels. The menu background uses the board
        // colour and the title uses the text colour. Each button box takes the text colour and its
        // label takes the board colour, so the labels stand out against their boxes.
        fatherLinear.setBackgroundColor(colorUtils.getBordersBoardColor(saveHelper.getNewStyle()));
        //button backgrounds
        vsCpuLinear.setBackgroundColor(colorUtils.getTextColor(saveHelper.getNewStyle()));
        vsHumanLinear.setBackgroundColor(colorUtils.getTextColor(saveHelper.getNewStyle()));
        styleLinear.setBackgroundColor(colorUtils.getTextColor(saveHelper.getNewStyle()));
        settingsLinear.setBackgroundColor(colorUtils.getTextColor(saveHelper.getNewStyle()));
        //text colors
        titleTextView.setTextColor(colorUtils.getTextColor(saveHelper.getNewStyle()));
        vsCpuTextView.setTextColor(colorUtils.getBordersBoardColor(saveHelper.getNewStyle()));
        vsHumanTextView.setTextColor(colorUtils.getBordersBoardColor(saveHelper.getNewStyle()));
        styleTextView.setTextColor(colorUtils.getBordersBoardColor(saveHelper.getNewStyle()));
        settingsTextView.setTextColor(colorUtils.getBordersBoardColor(saveHelper.getNewStyle()));
    }

    //endregion
    //region BUTTONS
    //region GO GAME
    public void goVsCpu(View v)
    {
        Intent intent = new Intent(this, GameActivity.class);
        // The game mode travels as a boolean extra, and GameActivity falls back to vs-computer
        // when the extra is missing.
        intent.putExtra(GameActivity.VS_CPU_TAG, true);
        startActivity(intent);
    }

    public void goVsHuman(View v)
    {
        Intent intent = new Intent(this, GameActivity.class);
        intent.putExtra(GameActivity.VS_CPU_TAG, false);
        startActivity(intent);
    }
    //endregion

    public void goSettings(View view)
    {
        privacityHelper.changeSettingsPrivacity(this, this);
    }

    public void goStyle(View v)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Choose color style");
        String[] options = {"Style1", "Style2", "Style3", "Style4"};
        builder.setItems(options, new DialogInterface.OnClickListener()
        {
            @Override
            public void onClick(DialogInterface dialog, int which)
            {
                // Dialog positions 0 to 3 map to styles 1 to 4. setNewColor runs after the save
                // because it reads the style back from SaveHelper.
                switch (which)
                {
                    case 0:
                        saveHelper.setNewStyle(1);
                        setNewColor();
                        break;
                    case 1:
                        saveHelper.setNewStyle(2);
                        setNewColor();
                        break;
                    case 2:
                        saveHelper.setNewStyle(3);
                        setNewColor();
                        break;
                    case 3:
                        saveHelper.setNewStyle(4);
                        setNewColor();
                        break;
                }
            }
        });
        builder.create().show();
    }

    //endregion

}
