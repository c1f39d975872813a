/*
 * Checks two helpers on the Robolectric application context: SaveHelper's count of finished games
 * that permits an ad, and ColorUtils's choice of colours for a style number it does not know.
 */
package com.taldeno.fourinwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class HelpersTest
{
    private final Context context = RuntimeEnvironment.getApplication();

    @Test
    public void everySecondFinishedGameAllowsAnAdUntilItIsShown()
    {
        SaveHelper saveHelper = new SaveHelper(context);
        // After one game end there is no permission, after two there is; setShowedAd starts the
        // count again, so the same false-then-true pattern repeats.
        saveHelper.set1MoreGameEnd();
        assertFalse(saveHelper.getCanShowAds());
        saveHelper.set1MoreGameEnd();
        assertTrue(saveHelper.getCanShowAds());
        saveHelper.setShowedAd();
        saveHelper.set1MoreGameEnd();
        assertFalse(saveHelper.getCanShowAds());
        saveHelper.set1MoreGameEnd();
        assertTrue(saveHelper.getCanShowAds());
    }

    @Test
    public void styleOutsideOneToFourGetsStyleOneColours()
    {
        ColorUtils colorUtils = new ColorUtils(context);
        // Style 5 lies outside 1 to 4, and both the board colour and the text colour fall back to
        // style 1.
        assertEquals(context.getColor(R.color.style1), colorUtils.getBordersBoardColor(5));
        assertEquals(context.getColor(R.color.style1Text), colorUtils.getTextColor(5));
    }
}
