/*
 * Drives GameActivity under Robolectric the way a user would: it opens the game from the menu with
 * a click, taps column views, and advances the paused main looper so that posted work runs, such
 * as the computer's reply and the end dialog. The board is read through game.board, where row 5 is
 * the bottom row, since a first tap in column 0 lands at (5, 0). Its static helpers are also
 * imported by MainActivityTest, so their behaviour is shared by both test classes.
 */
package com.taldeno.fourinwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Point;
import android.os.Looper;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.google.android.gms.ads.AdView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class GameActivityTest
{
    /** A tap sequence of 36 columns for two players that fills the board with no four in a line. */
    static final int[] DRAW_COLUMNS = {0, 0, 0, 0, 0, 0, 1, 1, 1, 1, 1, 1, 2, 2, 2, 2, 2, 2,
            4, 3, 3, 3, 3, 3, 3, 4, 4, 4, 4, 4, 5, 5, 5, 5, 5, 5};

    static MainActivity startMenu()
    {
        // setup() takes the activity through create, start, resume and visible, so its views exist
        // on return.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Opens a game the way the menu does: a click on one of its buttons. */
    static GameActivity openGame(MainActivity menu, int buttonId)
    {
        menu.findViewById(buttonId).performClick();
        // The intent the click fired is used to build the game, so the game receives whatever
        // extras the menu put in it.
        return Robolectric.buildActivity(GameActivity.class, shadowOf(menu).getNextStartedActivity()).setup().get();
    }

    static void tap(GameActivity game, int column)
    {
        ((ViewGroup) game.boardLinearLayout.getChildAt(0)).getChildAt(column).performClick();
    }

    static void idle(long millis)
    {
        // Runs every task posted to the main looper within the given time, in order; idle(0) runs
        // only what is already due.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    static AlertDialog endDialog(GameActivity game)
    {
        // Advances a full second before the lookup, so any delayed showing of the dialog has
        // already run.
        idle(1000);
        // The tag must match the one GameActivity uses when it shows the fragment; with no match
        // the lookup gives null and the next line throws.
        FinishGameDialogFragment fragment = (FinishGameDialogFragment) game.getSupportFragmentManager().findFragmentByTag("FinishGameDialogFragment");
        return (AlertDialog) fragment.getDialog();
    }

    static String message(AlertDialog dialog)
    {
        return shadowOf(dialog).getMessage().toString();
    }

    static List<Integer> cells(GameActivity game)
    {
        // Flattens the board row by row, so index row*6+column holds each cell, and two snapshots
        // compare with equals.
        List<Integer> cells = new ArrayList<>();
        for (List<Integer> row : game.board)
        {
            cells.addAll(row);
        }
        return cells;
    }

    /** Two players win with player 1's column 0 against player 2's column 1. */
    static AlertDialog playVerticalWinForPlayer1(GameActivity game)
    {
        // Player 1 fills column 0 at rows 5, 4, 3 and 2, and player 2 fills column 1 at rows 5, 4
        // and 3; the seventh tap completes player 1's four.
        for (int column : new int[]{0, 1, 0, 1, 0, 1, 0})
        {
            tap(game, column);
        }
        return endDialog(game);
    }

    @Test
    public void computerAnswersEachMoveUntilTheLineItsOwnerIsAnnounced()
    {
        GameActivity game = openGame(startMenu(), R.id.vsCpuLinear);
        tap(game, 0);
        assertEquals(1, (int) game.board.get(5).get(0));
        assertFalse(cells(game).contains(2));
        // The reply is posted rather than made at once, so it shows only after the clock moves.
        idle(100);
        assertEquals(1, cells(game).stream().filter(c -> c == 2).count());

        while (!game.finishedGame)
        {
            int column = 0;
            // Finds the leftmost column whose top cell is empty, that is, the first column that is
            // not full.
            while (game.board.get(0).get(column) != 0)
            {
                column++;
            }
            tap(game, column);
            idle(100);
        }
        List<Integer> before = cells(game);
        ArrayList<Point> line = game.mathUtils.returnReferences4Line(game.board);
        // The owner of the first cell of the winning line decides the message; an empty line means
        // a draw.
        String expected = line.isEmpty() ? "The game ended in a draw"
                : game.board.get(line.get(0).x).get(line.get(0).y) == 1 ? "Win the user!" : "Win the computer!";
        for (Point point : line)
        {
            assertEquals(0.3f, game.mathUtils.getViewMarketUserFromArray(game.boardLinearLayout, point.x, point.y).getAlpha(), 0.001f);
        }
        assertEquals(expected, message(endDialog(game)));
        // A tap after the end must change nothing, and no reply may come either.
        tap(game, 5);
        idle(100);
        assertEquals(before, cells(game));
    }

    @Test
    public void twoPlayersAlternateAndTheWinnerIsNamed()
    {
        GameActivity game = openGame(startMenu(), R.id.vsHumanLinear);
        AlertDialog dialog = playVerticalWinForPlayer1(game);
        assertEquals(2, (int) game.board.get(5).get(1));
        assertEquals(1, (int) game.board.get(2).get(0));
        assertEquals(game.getString(R.string.game_end), shadowOf(dialog).getTitle().toString());
        assertEquals("Win user number 1", message(dialog));
    }

    @Test
    public void tapOnFullColumnChangesNothingAndIsNoMove()
    {
        GameActivity game = openGame(startMenu(), R.id.vsHumanLinear);
        // After six taps column 0 is full and it is player 1's turn again, so the extra tap in
        // column 0 must keep the turn with player 1.
        for (int i = 0; i < 6; i++)
        {
            tap(game, DRAW_COLUMNS[i]);
        }
        List<Integer> before = cells(game);
        tap(game, 0);
        assertEquals(before, cells(game));
        assertTrue(game.clickedTurn1);
        // With the wasted tap not counted, 35 of the 36 cells are filled and the game is still
        // going.
        for (int i = 6; i < 35; i++)
        {
            tap(game, DRAW_COLUMNS[i]);
        }
        assertFalse(game.finishedGame);
    }

    @Test
    public void tapOnFullColumnAgainstTheComputerGetsNoAnswer()
    {
        GameActivity game = openGame(startMenu(), R.id.vsCpuLinear);
        for (int row = 0; row < 6; row++)
        {
            // Writes straight to the model: row%2+1 gives 1,2,1,2,1,2 from top to bottom, so
            // column 0 is full and holds three 2s.
            game.board.get(row).set(0, row % 2 + 1);
        }
        List<Integer> before = cells(game);
        tap(game, 0);
        idle(100);
        assertEquals(before, cells(game));
        tap(game, 1);
        idle(100);
        assertEquals(1, (int) game.board.get(5).get(1));
        // Three 2s were preset and one reply was added after the valid tap in column 1.
        assertEquals(4, cells(game).stream().filter(c -> c == 2).count());
    }

    @Test
    public void fullBoardWithNoLineIsADraw()
    {
        GameActivity game = openGame(startMenu(), R.id.vsHumanLinear);
        for (int column : DRAW_COLUMNS)
        {
            tap(game, column);
        }
        assertEquals(36, cells(game).stream().filter(c -> c != 0).count());
        assertEquals("The game ended in a draw", message(endDialog(game)));
    }

    @Test
    public void endDialogButtonClosesTheGameBackToTheMenu()
    {
        MainActivity menu = startMenu();
        GameActivity game = openGame(menu, R.id.vsHumanLinear);
        playVerticalWinForPlayer1(game).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        idle(0);
        assertTrue(game.isFinishing());
        assertFalse(menu.isFinishing());
    }

    @Test
    public void bannerOnFirstLaunchThenOnlyAfterThirtySeconds()
    {
        // The first game of the run gets a banner, and a second game opened at once gets none.
        MainActivity menu = startMenu();
        LinearLayout ads = openGame(menu, R.id.vsCpuLinear).findViewById(R.id.ll_game_ads);
        assertTrue(ads.getChildAt(0) instanceof AdView);
        assertEquals(0, ((LinearLayout) openGame(menu, R.id.vsCpuLinear).findViewById(R.id.ll_game_ads)).getChildCount());

        SaveHelper saveHelper = new SaveHelper(menu);
        // Moving the stored banner time back by 31 puts it past the threshold, so the third game
        // gets its banner again.
        saveHelper.setLastTimeBanner(saveHelper.getLastTimeBanner() - 31);
        assertEquals(1, ((LinearLayout) openGame(menu, R.id.vsCpuLinear).findViewById(R.id.ll_game_ads)).getChildCount());
    }
}
