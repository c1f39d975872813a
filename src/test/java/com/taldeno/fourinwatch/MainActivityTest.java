/*
 * Tests the menu screen: the launcher entry and the default style, style choice carrying over into
 * a game, the consent form's first showing and its reopening from settings, and when an
 * interstitial is shown on return from a game. It reuses GameActivityTest's helpers and reads
 * stored state through a new SaveHelper, which sees the same values the activities wrote.
 */
package com.taldeno.fourinwatch;

import static com.taldeno.fourinwatch.GameActivityTest.idle;
import static com.taldeno.fourinwatch.GameActivityTest.openGame;
import static com.taldeno.fourinwatch.GameActivityTest.playVerticalWinForPlayer1;
import static com.taldeno.fourinwatch.GameActivityTest.startMenu;
import static com.taldeno.fourinwatch.GameActivityTest.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.net.ConnectivityManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest
{
    static int background(View view)
    {
        // Only works where the background is a ColorDrawable; any other drawable throws
        // ClassCastException.
        return ((ColorDrawable) view.getBackground()).getColor();
    }

    static int pieceImage(GameActivity game, int row, int column)
    {
        ImageView image = game.mathUtils.getViewMarketUserFromArray(game.boardLinearLayout, row, column);
        // Compares drawable resource ids, not pixels, so a check names the exact card drawable.
        return shadowOf(image.getBackground()).getCreatedFromResId();
    }

    @Test
    public void launcherOpensTheMenuInStyleOne()
    {
        // Resolved from the manifest, so this also proves MainActivity is the launcher entry.
        Intent launch = RuntimeEnvironment.getApplication().getPackageManager().getLaunchIntentForPackage("com.taldeno.fourinwatch");
        MainActivity menu = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        assertEquals(MainActivity.class.getName(), launch.getComponent().getClassName());
        assertEquals(1, new SaveHelper(menu).getNewStyle());

        int board = menu.getColor(R.color.style1);
        int text = menu.getColor(R.color.style1Text);
        assertEquals(board, background(menu.findViewById(R.id.fatherLinear)));
        assertEquals(text, ((TextView) menu.findViewById(R.id.titleTextView)).getCurrentTextColor());
        // Each pair is a button container and its label; colours are swapped there, with the
        // container in text colour and the label in board colour.
        int[][] buttons = {{R.id.vsCpuLinear, R.id.vsCpuTextView}, {R.id.vsHumanLinear, R.id.vsHumanTextView},
                {R.id.styleLinear, R.id.styleTextView}, {R.id.settingsLinear, R.id.settingsTextView}};
        for (int[] button : buttons)
        {
            assertEquals(text, background(menu.findViewById(button[0])));
            TextView label = menu.findViewById(button[1]);
            assertEquals(board, label.getCurrentTextColor());
            assertFalse(label.getText().toString().isEmpty());
        }
    }

    @Test
    public void chosenStyleRecoloursTheMenuAndTheNextGame()
    {
        MainActivity menu = startMenu();
        menu.findViewById(R.id.styleLinear).performClick();
        // Items are zero-based, so item 2 is style 3.
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).clickOnItem(2);
        assertEquals(menu.getColor(R.color.style3), background(menu.findViewById(R.id.fatherLinear)));
        assertEquals(menu.getColor(R.color.style3Text), background(menu.findViewById(R.id.vsCpuLinear)));

        GameActivity game = openGame(menu, R.id.vsCpuLinear);
        assertEquals(menu.getColor(R.color.style3), background(game.fatherLayout));
        assertEquals(R.drawable.card_empty, pieceImage(game, 5, 0));
        tap(game, 0);
        // The user's piece is drawn with the player 1 card for style 3.
        assertEquals(R.drawable.card1_3, pieceImage(game, 5, 0));
        idle(100);
        for (int column = 0; column < 6; column++)
        {
            // The lowest free row plus one is the topmost piece; for an empty column that gives 6,
            // which the row check below skips, and for a full one -1 becomes 0.
            int row = game.mathUtils.getLastRowActive(game.board, column) + 1;
            if (row <= 5 && game.board.get(row).get(column) == 2)
            {
                assertEquals(R.drawable.card2_3, pieceImage(game, row, column));
                return;
            }
        }
        throw new AssertionError("the computer's piece is missing");
    }

    @Test
    public void consentFormShowsOnceByItselfAndSettingsReopensIt()
    {
        MainActivity menu = startMenu();
        // The consent update is posted, so the form appears only after the looper runs.
        idle(0);
        AlertDialog form = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(form.isShowing());
        form.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertFalse(form.isShowing());
        // Closing the form shows no new dialog, so it does not open a second time.
        assertEquals(form, ShadowAlertDialog.getLatestAlertDialog());

        // The settings button opens a new form at once, with no looper step needed.
        menu.findViewById(R.id.settingsLinear).performClick();
        AlertDialog again = ShadowAlertDialog.getLatestAlertDialog();
        assertNotSame(form, again);
        assertTrue(again.isShowing());
    }

    @Test
    public void everySecondFinishedGameShowsAnInterstitialBackOnTheMenu()
    {
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        MainActivity menu = controller.get();
        SaveHelper saveHelper = new SaveHelper(menu);
        for (int game = 1; game <= 2; game++)
        {
            // The menu is paused while a game runs and resumed after its end dialog closes it, as
            // happens when going back to the menu.
            controller.pause();
            playVerticalWinForPlayer1(openGame(menu, R.id.vsHumanLinear)).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
            controller.resume();
            idle(0);
            // Only the second finished game allows an ad.
            assertEquals(game == 2, saveHelper.getCanShowAds());
        }
        // The next resume uses up the permission, and once the posted work has run the menu is
        // finishing.
        controller.pause().resume();
        assertFalse(saveHelper.getCanShowAds());
        idle(0);
        assertTrue(menu.isFinishing());
    }

    @Test
    public void noInterstitialWithoutNetwork()
    {
        ConnectivityManager connectivity = RuntimeEnvironment.getApplication().getSystemService(ConnectivityManager.class);
        // A null active network means no connection.
        shadowOf(connectivity).setActiveNetworkInfo(null);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        new SaveHelper(controller.get()).setCanShowAds(true);
        controller.pause().resume();
        idle(0);
        controller.pause().resume();
        // With no network the permission is kept for later and the menu stays open.
        assertTrue(new SaveHelper(controller.get()).getCanShowAds());
        assertFalse(controller.get().isFinishing());
    }
}
