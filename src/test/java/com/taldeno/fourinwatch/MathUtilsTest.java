/*
 * Tests MathUtils on 6x6 boards built by the board helper, covering line detection with the cells
 * a line holds, where a piece lands in a column, and the computer's choice of move. Cells are
 * (row, column) with row 5 at the bottom, and a Point holds the row as x and the column as y.
 */
package com.taldeno.fourinwatch;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.graphics.Point;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class MathUtilsTest
{
    private final MathUtils mathUtils = new MathUtils();

    /** A 6x6 board with value at each (row, column) pair given. */
    private ArrayList<ArrayList<Integer>> board(int value, int... cells)
    {
        // Gives six rows of six zeros, the same board shape GameActivity uses.
        ArrayList<ArrayList<Integer>> board = mathUtils.getArrayIntWithDefaultValue(6, 0);
        for (int i = 0; i < cells.length; i += 2)
        {
            // Reads the cells in pairs; an odd count throws ArrayIndexOutOfBoundsException on
            // cells[i + 1].
            board.get(cells[i]).set(cells[i + 1], value);
        }
        return board;
    }

    private List<Point> points(int... cells)
    {
        List<Point> points = new ArrayList<>();
        for (int i = 0; i < cells.length; i += 2)
        {
            points.add(new Point(cells[i], cells[i + 1]));
        }
        return points;
    }

    @Test
    public void fourInEachDirectionIsFoundWithItsCells()
    {
        // Each line is listed in the order returnReferences4Line is expected to give its cells
        // back.
        int[][] lines = {
                {5, 1, 5, 2, 5, 3, 5, 4},   // row
                {2, 3, 3, 3, 4, 3, 5, 3},   // column
                {1, 0, 2, 1, 3, 2, 4, 3},   // down to the right
                {2, 5, 3, 4, 4, 3, 5, 2}};  // down to the left
        for (int player = 1; player <= 2; player++)
        {
            for (int[] line : lines)
            {
                ArrayList<ArrayList<Integer>> board = board(player, line);
                assertTrue(mathUtils.checkIfMaked4InLine(board));
                assertEquals(points(line), mathUtils.returnReferences4Line(board));
            }
        }
    }

    @Test
    public void threeInALineOrMixedFourIsNoLine()
    {
        // Row 5 holds 1,1,1 and then a 2 at column 3, and column 0 holds 1,1,1 up from row 5 and
        // then a 2 at row 2, so each run of three meets the other player.
        ArrayList<ArrayList<Integer>> board = board(1, 5, 0, 5, 1, 5, 2, 4, 0, 3, 0, 2, 1, 3, 2);
        board.get(5).set(3, 2);
        board.get(2).set(0, 2);
        assertFalse(mathUtils.checkIfMaked4InLine(board));
        assertTrue(mathUtils.returnReferences4Line(board).isEmpty());
    }

    @Test
    public void pieceLandsOnTheLowestFreeRowAndNotInAFullColumn()
    {
        // An empty column gives 5, two pieces give 3, and a full column gives -1.
        assertEquals(5, mathUtils.getLastRowActive(board(1), 2));
        assertEquals(3, mathUtils.getLastRowActive(board(1, 5, 2, 4, 2), 2));
        assertEquals(-1, mathUtils.getLastRowActive(board(2, 0, 2, 1, 2, 2, 2, 3, 2, 4, 2, 5, 2), 2));
    }

    @Test
    public void computerWinsBeforeItBlocksAndBlocksBeforeItPlaysAtRandom()
    {
        ArrayList<ArrayList<Integer>> board = board(1, 5, 0, 5, 1, 5, 2);
        // Player 1 has three in row 5, and the computer takes (5, 3) to block them.
        assertEquals(new Point(5, 3), mathUtils.turnMovimentComputer(board, 6));

        board.get(5).set(5, 2);
        board.get(4).set(5, 2);
        board.get(3).set(5, 2);
        // Now the computer has three in column 5, and it picks its winning cell (2, 5) over the
        // block.
        assertEquals(new Point(2, 5), mathUtils.turnMovimentComputer(board, 6));

        Point random = mathUtils.turnMovimentComputer(board(1), 6);
        assertEquals(5, random.x);
        assertTrue(random.y >= 0 && random.y < 6);
    }

    @Test
    public void randomMoveFindsTheOnlyFreeColumn()
    {
        ArrayList<ArrayList<Integer>> board = board(0);
        for (int row = 0; row < 6; row++)
        {
            for (int column = 0; column < 5; column++)
            {
                // Fills columns 0 to 4 completely, so column 5 is the only place a piece can go.
                board.get(row).set(column, (row / 2 + column) % 2 + 1);
            }
        }
        // Repeated ten times because the choice has a random part, and it must always find the
        // single free column.
        for (int i = 0; i < 10; i++)
        {
            assertEquals(new Point(5, 5), mathUtils.turnMovimentComputer(board, 6));
        }
    }
}
