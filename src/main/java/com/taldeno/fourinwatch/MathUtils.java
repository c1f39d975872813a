/*
 * Holds the board logic for a four-in-a-row game plus general Android helpers. The board is a list
 * of rows of Integer cells: 0 is empty, 1 is the user and 2 is the computer, and it is scanned as
 * six rows by six columns. Row 5 is the bottom, so getLastRowActive gives the only playable cell
 * of a column. turnMovimentComputer tries a winning cell, then a blocking cell, then
 * computerPutRandom, and each returns a Point with the row in x and the column in y. Apart from
 * constant fields there is no shared state, and each random call builds its own Random.
 */
package com.taldeno.fourinwatch;

import android.animation.ArgbEvaluator;
import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkCapabilities;
import android.net.NetworkInfo;
import android.os.Build;
import android.util.DisplayMetrics;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Random;
import java.util.Timer;

public class MathUtils {
    /**
     * These constants are instance fields that are exposed only through the float getters near the
     * end, so callers receive them rounded to float precision.
     */
    private final double NUMBER_PI = 3.14159265359;
    private final double G_GRAVITY = 9.81;
    private final double NUMBER_AUREO = 1.818;

    public MathUtils() {
    }

    /**
     * A fresh Random is created on every call. Random.nextInt throws IllegalArgumentException for
     * a zero or negative bound, so max must be positive.
     */
    public int getRandomNumber(int max) {
        Random rand = new Random();
        return rand.nextInt(max); // 0 - (max - 1)
    }

    /**
     * nextInt(2) yields 0 or 1 with equal chance, so true and false are equally likely.
     */
    public boolean getRandomTrueFalse() {
        return this.getRandomNumber(2) == 1;
    }

    /**
     * y picks the row child of the container, and the cell is then found inside that row by the
     * tag "y-x"; for example, row 2 column 4 looks up the tag "2-4". An out-of-range row gives a
     * null child. That null, or a tagged view that is not a LinearLayout, throws, and the catch
     * turns it into null. An empty or null container also returns null.
     */
    LinearLayout returnButtonFromXY(LinearLayout array, int x, int y) {
        try {
            if (array != null && array.getChildCount() > 0) {
                View row = array.getChildAt(y);
                return row.findViewWithTag(y + "-" + x);
            }
        } catch (Exception ex) {
            return null;
        }
        return null;
    }

    /**
     * Builds row lists of column entries, each set to defaultNumber; for example, (6, 6, 0) gives
     * the empty six-by-six board that the scanning methods expect. Each row is its own list, so
     * editing one row leaves the others unchanged. Zero or negative counts give an empty outer
     * list or empty rows.
     */
    ArrayList<ArrayList<Integer>> getArrayIntWithDefaultValue(int row, int column, int defaultNumber) {// Create array for Market
        ArrayList<ArrayList<Integer>> list_row = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            ArrayList<Integer> list_column = new ArrayList<>();
            for (int y = 0; y < column; y++) {
                list_column.add(defaultNumber);
            }
            list_row.add(list_column);
        }
        return list_row;
    }

    /**
     * Square variant that uses row for both dimensions, so (6, 0) gives the same empty six-by-six
     * board as the three-argument overload.
     */
    ArrayList<ArrayList<Integer>> getArrayIntWithDefaultValue(int row, int defaultNumber) {// Create array for Market
        ArrayList<ArrayList<Integer>> list_row = new ArrayList<>();
        for (int i = 0; i < row; i++) {
            ArrayList<Integer> list_column = new ArrayList<>();
            for (int y = 0; y < row; y++) {
                list_column.add(defaultNumber);
            }
            list_row.add(list_column);
        }
        return list_row;
    }

    /**
     * Applies the single-cell overload times times to the same input and returns the last result,
     * so a times of zero returns null. Each call clones only the outer list, so the row lists are
     * shared and every placement lands in the caller's rows. With value 1 and times 3 on an
     * all-zero board, three different cells get marked, because each call picks a cell that does
     * not yet hold value.
     */
    ArrayList<ArrayList<Integer>> setValueRandomlyToArrayInt(ArrayList<ArrayList<Integer>> array, int value, int times) {// Set specific value to x random numbers random
        ArrayList<ArrayList<Integer>> array_up = null;
        for (int i = 0; i < times; i++) {
            array_up = this.setValueRandomlyToArrayInt(array, value);
        }
        return array_up;
    }

    ArrayList<ArrayList<Integer>> setValueRandomlyToArrayInt(ArrayList<ArrayList<Integer>> array, int value) {// Set specific value to random number
        // ArrayList.clone copies only the outer list, so the returned board shares its row lists
        // with the argument, and the set below also changes the caller's board.
        ArrayList<ArrayList<Integer>> array_edit = (ArrayList<ArrayList<Integer>>) array.clone();
        // Row and column are both drawn from 0 to 5 inclusive, so the board needs at least six
        // rows of six cells.
        int a = this.getIntervalRandomNumber(0, 5);
        int b = this.getIntervalRandomNumber(0, 5);
        int actual_value = array_edit.get(a).get(b);
        // Keeps redrawing until it finds a cell that does not already hold value; at least one
        // such cell must exist in the six-by-six area or this loop keeps drawing.
        while (actual_value == value) {
            a = this.getIntervalRandomNumber(0, 5);
            b = this.getIntervalRandomNumber(0, 5);
            actual_value = array_edit.get(a).get(b);
        }
        array_edit.get(a).set(b, value);
        return array_edit;
    }

    // Returns the lowest empty row of the column, or -1 if the column is full
    int getLastRowActive(ArrayList<ArrayList<Integer>> array, int coord_x) {
        // Scanning from row 5 upward returns the first empty cell from the bottom. For a column
        // with rows 5 and 4 filled and row 3 empty, the result is 3. The board needs at least six
        // rows, and coord_x must be a valid column index.
        for (int i = 5; i >= 0; i--) {
            if (array.get(i).get(coord_x) == 0) {
                return i;
            }
        }
        return -1;
    }

    /**
     * Unlike returnButtonFromXY, x here picks the child of the container and y the child within
     * it, and the image is taken as that cell's first child. Any missing child or mismatched type
     * throws, and the catch returns null.
     */
    ImageView getViewMarketUserFromArray(LinearLayout container_market, int x, int y) {
        try {
            ViewGroup cell = (ViewGroup) ((LinearLayout) container_market.getChildAt(x)).getChildAt(y);
            return (ImageView) cell.getChildAt(0);
        } catch (Exception ex) {
            return null;
        }
    }

    /**
     * Each search reports "no move" as Point(-1, -1), and any found Point has the row in x and the
     * column in y, so a caller dropping a piece must read them in that order. max_column only
     * reaches the random fallback, since the two pattern searches always scan six columns.
     */
    Point turnMovimentComputer(ArrayList<ArrayList<Integer>> market, int max_column) {
        Point point;
        // One, try if can build 4 points in line, if can do, do it
        point = this.checkIfComputerCanMake4InLine(market);
        if (point.x != -1 && point.y != -1) {
            return point;
        }

        // Two, try if can break 3 points in line, if can do, do it
        point = this.checkIfComputerCanBreak4InLine(market);
        if (point.x != -1 && point.y != -1) {
            return point;
        }

        // Three, put in random column
        return this.computerPutRandom(market, max_column);
    }

    /**
     * Slides a four-cell window over the six-by-six board, looking for three cells holding 2 and
     * one empty cell in any of the four positions. It checks horizontal windows, then vertical,
     * then both diagonals, and returns the first hit in that order. A match counts only when its
     * empty cell is the landing cell of its column; otherwise the scan goes on to the next window.
     * Returns (-1, -1) when nothing fits.
     */
    Point checkIfComputerCanMake4InLine(ArrayList<ArrayList<Integer>> market) {
        Log.d("Test", "5");
        // A free cell is only playable if it is the last active row of its column
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // X (horizontal)
                if ((j + 3) <= 5) {// Keep in range
                    if (market.get(i).get(j) == 2 &&
                            market.get(i).get(j + 1) == 2 &&
                            market.get(i).get(j + 2) == 2 &&
                            market.get(i).get(j + 3) == 0) { // X, X, X, 0
                        if (this.getLastRowActive(market, j + 3) == i) {
                            return new Point(i, j + 3);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i).get(j + 1) == 2 &&
                            market.get(i).get(j + 2) == 0 &&
                            market.get(i).get(j + 3) == 2) { // X, X, 0, X
                        if (this.getLastRowActive(market, j + 2) == i) {
                            return new Point(i, j + 2);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i).get(j + 1) == 0 &&
                            market.get(i).get(j + 2) == 2 &&
                            market.get(i).get(j + 3) == 2) { // X, 0, X, X
                        if (this.getLastRowActive(market, j + 1) == i) {
                            return new Point(i, j + 1);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i).get(j + 1) == 2 &&
                            market.get(i).get(j + 2) == 2 &&
                            market.get(i).get(j + 3) == 2) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }
            }
        }

        // Y (vertical)
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Vertical windows run down from row i to row i + 3, so i stops at 2. All four
                // cells share column j, and getLastRowActive is asked only about that column.
                if ((i + 3) <= 5) {
                    if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j) == 2 &&
                            market.get(i + 2).get(j) == 2 &&
                            market.get(i + 3).get(j) == 0) { // X, X, X, 0
                        if (this.getLastRowActive(market, j) == i + 3) {
                            return new Point(i + 3, j);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j) == 2 &&
                            market.get(i + 2).get(j) == 0 &&
                            market.get(i + 3).get(j) == 2) { // X, X, 0, X
                        if (this.getLastRowActive(market, j) == i + 2) {
                            return new Point(i + 2, j);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j) == 0 &&
                            market.get(i + 2).get(j) == 2 &&
                            market.get(i + 3).get(j) == 2) { // X, 0, X, X
                        if (this.getLastRowActive(market, j) == i + 1) {
                            return new Point(i + 1, j);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i + 1).get(j) == 2 &&
                            market.get(i + 2).get(j) == 2 &&
                            market.get(i + 3).get(j) == 2) { // 0, X, X, X
                        // Example: column 3 with 2 in rows 3, 4 and 5 and row 2 empty matches at i
                        // = 2. Row 2 is the landing row of column 3, so Point(2, 3) is returned.
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }
            }
        }

        // Diagonal
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Check if can fill lower right cells
                if ((i + 3) <= 5 && (j + 3) <= 5) {// Keep in range
                    if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j + 1) == 2 &&
                            market.get(i + 2).get(j + 2) == 2 &&
                            market.get(i + 3).get(j + 3) == 0) {// X, X, X, 0
                        if (this.getLastRowActive(market, j + 3) == i + 3) {
                            return new Point(i + 3, j + 3);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j + 1) == 2 &&
                            market.get(i + 2).get(j + 2) == 0 &&
                            market.get(i + 3).get(j + 3) == 2) { // X, X, 0, X
                        if (this.getLastRowActive(market, j + 2) == i + 2) {
                            return new Point(i + 2, j + 2);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j + 1) == 0 &&
                            market.get(i + 2).get(j + 2) == 2 &&
                            market.get(i + 3).get(j + 3) == 2) { // X, 0, X, X
                        if (this.getLastRowActive(market, j + 1) == i + 1) {
                            return new Point(i + 1, j + 1);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i + 1).get(j + 1) == 2 &&
                            market.get(i + 2).get(j + 2) == 2 &&
                            market.get(i + 3).get(j + 3) == 2) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }

                // Check if can fill lower left cells
                if ((i + 3) <= 5 && (j - 3) >= 0) {// Keep in range
                    if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j - 1) == 2 &&
                            market.get(i + 2).get(j - 2) == 2 &&
                            market.get(i + 3).get(j - 3) == 0) {// X, X, X, 0
                        if (this.getLastRowActive(market, j - 3) == i + 3) {
                            return new Point(i + 3, j - 3);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j - 1) == 2 &&
                            market.get(i + 2).get(j - 2) == 0 &&
                            market.get(i + 3).get(j - 3) == 2) { // X, X, 0, X
                        if (this.getLastRowActive(market, j - 2) == i + 2) {
                            return new Point(i + 2, j - 2);
                        }
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j - 1) == 0 &&
                            market.get(i + 2).get(j - 2) == 2 &&
                            market.get(i + 3).get(j - 3) == 2) { // X, 0, X, X
                        if (this.getLastRowActive(market, j - 1) == i + 1) {
                            return new Point(i + 1, j - 1);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i + 1).get(j - 1) == 2 &&
                            market.get(i + 2).get(j - 2) == 2 &&
                            market.get(i + 3).get(j - 3) == 2) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }

                }
            }
        }

        // No playable cell completes four for value 2.
        return new Point(-1, -1);
    }

    /**
     * Uses the same scan order and landing-cell rule as checkIfComputerCanMake4InLine, but looks
     * for three cells holding 1. The returned cell is where the computer must drop to stop the
     * user from completing four, and (-1, -1) means no such threat is playable.
     */
    Point checkIfComputerCanBreak4InLine(ArrayList<ArrayList<Integer>> market) {
        // A free cell is only playable if it is the last active row of its column
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // X (horizontal)
                if ((j + 3) <= 5) {// Keep in range
                    // Example: user pieces at row 5, columns 1, 2 and 3, with columns 0 and 4
                    // empty. At j = 0 the window reads 0, 1, 1, 1, so the 0, X, X, X case matches
                    // and Point(5, 0) is returned before column 4 is considered.
                    if (market.get(i).get(j) == 1 &&
                            market.get(i).get(j + 1) == 1 &&
                            market.get(i).get(j + 2) == 1 &&
                            market.get(i).get(j + 3) == 0) { // X, X, X, 0
                        if (this.getLastRowActive(market, j + 3) == i) {
                            return new Point(i, j + 3);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i).get(j + 1) == 1 &&
                            market.get(i).get(j + 2) == 0 &&
                            market.get(i).get(j + 3) == 1) { // X, X, 0, X
                        if (this.getLastRowActive(market, j + 2) == i) {
                            return new Point(i, j + 2);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i).get(j + 1) == 0 &&
                            market.get(i).get(j + 2) == 1 &&
                            market.get(i).get(j + 3) == 1) { // X, 0, X, X
                        if (this.getLastRowActive(market, j + 1) == i) {
                            return new Point(i, j + 1);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i).get(j + 1) == 1 &&
                            market.get(i).get(j + 2) == 1 &&
                            market.get(i).get(j + 3) == 1) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }
            }
        }

        // Y (vertical)
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                if ((i + 3) <= 5) {
                    if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j) == 1 &&
                            market.get(i + 2).get(j) == 1 &&
                            market.get(i + 3).get(j) == 0) { // X, X, X, 0
                        if (this.getLastRowActive(market, j) == i + 3) {
                            return new Point(i + 3, j);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j) == 1 &&
                            market.get(i + 2).get(j) == 0 &&
                            market.get(i + 3).get(j) == 1) { // X, X, 0, X
                        if (this.getLastRowActive(market, j) == i + 2) {
                            return new Point(i + 2, j);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j) == 0 &&
                            market.get(i + 2).get(j) == 1 &&
                            market.get(i + 3).get(j) == 1) { // X, 0, X, X
                        if (this.getLastRowActive(market, j) == i + 1) {
                            return new Point(i + 1, j);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i + 1).get(j) == 1 &&
                            market.get(i + 2).get(j) == 1 &&
                            market.get(i + 3).get(j) == 1) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }
            }
        }

        // Diagonal
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Check if can fill lower right cells
                if ((i + 3) <= 5 && (j + 3) <= 5) {// Keep in range
                    if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j + 1) == 1 &&
                            market.get(i + 2).get(j + 2) == 1 &&
                            market.get(i + 3).get(j + 3) == 0) {// X, X, X, 0
                        if (this.getLastRowActive(market, j + 3) == i + 3) {
                            return new Point(i + 3, j + 3);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j + 1) == 1 &&
                            market.get(i + 2).get(j + 2) == 0 &&
                            market.get(i + 3).get(j + 3) == 1) { // X, X, 0, X
                        if (this.getLastRowActive(market, j + 2) == i + 2) {
                            return new Point(i + 2, j + 2);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j + 1) == 0 &&
                            market.get(i + 2).get(j + 2) == 1 &&
                            market.get(i + 3).get(j + 3) == 1) { // X, 0, X, X
                        if (this.getLastRowActive(market, j + 1) == i + 1) {
                            return new Point(i + 1, j + 1);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i + 1).get(j + 1) == 1 &&
                            market.get(i + 2).get(j + 2) == 1 &&
                            market.get(i + 3).get(j + 3) == 1) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }

                // Check if can fill lower left cells
                if ((i + 3) <= 5 && (j - 3) >= 0) {// Keep in range
                    if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j - 1) == 1 &&
                            market.get(i + 2).get(j - 2) == 1 &&
                            market.get(i + 3).get(j - 3) == 0) {// X, X, X, 0
                        if (this.getLastRowActive(market, j - 3) == i + 3) {
                            return new Point(i + 3, j - 3);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j - 1) == 1 &&
                            market.get(i + 2).get(j - 2) == 0 &&
                            market.get(i + 3).get(j - 3) == 1) { // X, X, 0, X
                        if (this.getLastRowActive(market, j - 2) == i + 2) {
                            return new Point(i + 2, j - 2);
                        }
                    } else if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j - 1) == 0 &&
                            market.get(i + 2).get(j - 2) == 1 &&
                            market.get(i + 3).get(j - 3) == 1) { // X, 0, X, X
                        if (this.getLastRowActive(market, j - 1) == i + 1) {
                            return new Point(i + 1, j - 1);
                        }
                    } else if (market.get(i).get(j) == 0 &&
                            market.get(i + 1).get(j - 1) == 1 &&
                            market.get(i + 2).get(j - 2) == 1 &&
                            market.get(i + 3).get(j - 3) == 1) { // 0, X, X, X
                        if (this.getLastRowActive(market, j) == i) {
                            return new Point(i, j);
                        }
                    }
                }
            }
        }

        // Nothing needs blocking, so turnMovimentComputer falls through to computerPutRandom.
        return new Point(-1, -1);
    }

    /**
     * Returns the four cells of the first complete line found for either player, searching
     * horizontal, vertical, down-right and then down-left windows. The list runs from the window's
     * start cell, and each Point has the row in x and the column in y. If no line exists, an empty
     * list is returned rather than null.
     */
    ArrayList<Point> returnReferences4Line(ArrayList<ArrayList<Integer>> market) {
        ArrayList<Point> array_return = new ArrayList<>();

        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Horizontal
                if ((j + 3) <= 5) {// Keep in range
                    // For each window, value 1 is tested before value 2. A cell holds one value,
                    // so at most one of the two checks can match.
                    int pos_user = market.get(i).get(j);
                    if (pos_user == 1) {
                        if (market.get(i).get(j + 1) == pos_user && market.get(i).get(j + 2) == pos_user && market.get(i).get(j + 3) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i, j + 1));
                            array_return.add(new Point(i, j + 2));
                            array_return.add(new Point(i, j + 3));
                            // Returning here means only one line is reported, even when one drop
                            // completes two lines at once.
                            return array_return;
                        }
                    }
                    pos_user = market.get(i).get(j);
                    if (pos_user == 2) {
                        if (market.get(i).get(j + 1) == pos_user && market.get(i).get(j + 2) == pos_user && market.get(i).get(j + 3) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i, j + 1));
                            array_return.add(new Point(i, j + 2));
                            array_return.add(new Point(i, j + 3));
                            return array_return;
                        }
                    }
                }

            }
        }

        // Y (vertical)
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                if ((i + 3) <= 5) {
                    // Example: column 4 with 1 in rows 2 to 5 yields (2, 4), (3, 4), (4, 4) and
                    // (5, 4).
                    int pos_user = market.get(i).get(j);
                    if (pos_user == 1) {
                        if (market.get(i + 1).get(j) == pos_user && market.get(i + 2).get(j) == pos_user && market.get(i + 3).get(j) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i + 1, j));
                            array_return.add(new Point(i + 2, j));
                            array_return.add(new Point(i + 3, j));
                            return array_return;
                        }
                    }
                    pos_user = market.get(i).get(j);
                    if (pos_user == 2) {
                        if (market.get(i + 1).get(j) == pos_user && market.get(i + 2).get(j) == pos_user && market.get(i + 3).get(j) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i + 1, j));
                            array_return.add(new Point(i + 2, j));
                            array_return.add(new Point(i + 3, j));
                            return array_return;
                        }
                    }
                }
            }
        }

        // Diagonal
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Check lower right cells
                if ((i + 3) <= 5 && (j + 3) <= 5) {// Keep in range
                    // Example: 2 at (0, 0), (1, 1), (2, 2) and (3, 3) yields those four points in
                    // that order.
                    int pos_user = market.get(i).get(j);
                    if (pos_user == 1) {
                        if (market.get(i + 1).get(j + 1) == pos_user && market.get(i + 2).get(j + 2) == pos_user && market.get(i + 3).get(j + 3) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i + 1, j + 1));
                            array_return.add(new Point(i + 2, j + 2));
                            array_return.add(new Point(i + 3, j + 3));
                            return array_return;
                        }
                    }
                    pos_user = market.get(i).get(j);
                    if (pos_user == 2) {
                        if (market.get(i + 1).get(j + 1) == pos_user && market.get(i + 2).get(j + 2) == pos_user && market.get(i + 3).get(j + 3) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i + 1, j + 1));
                            array_return.add(new Point(i + 2, j + 2));
                            array_return.add(new Point(i + 3, j + 3));
                            return array_return;
                        }
                    }
                }

                // Check lower left cells
                if ((i + 3) <= 5 && (j - 3) >= 0) {// Keep in range
                    int pos_user = market.get(i).get(j);
                    if (pos_user == 1) {
                        if (market.get(i + 1).get(j - 1) == pos_user && market.get(i + 2).get(j - 2) == pos_user && market.get(i + 3).get(j - 3) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i + 1, j - 1));
                            array_return.add(new Point(i + 2, j - 2));
                            array_return.add(new Point(i + 3, j - 3));
                            return array_return;
                        }
                    }
                    pos_user = market.get(i).get(j);
                    if (pos_user == 2) {
                        if (market.get(i + 1).get(j - 1) == pos_user && market.get(i + 2).get(j - 2) == pos_user && market.get(i + 3).get(j - 3) == pos_user) {
                            array_return.add(new Point(i, j));
                            array_return.add(new Point(i + 1, j - 1));
                            array_return.add(new Point(i + 2, j - 2));
                            array_return.add(new Point(i + 3, j - 3));
                            return array_return;
                        }
                    }

                }
            }
        }

        return array_return;
    }

    /**
     * Uses the same windows as returnReferences4Line but reports only whether any four-in-a-row
     * exists, not which player made it. A caller that needs the winner must read the cells, for
     * example through returnReferences4Line. The return type is a boxed Boolean, but every path
     * returns true or false.
     */
    Boolean checkIfMaked4InLine(ArrayList<ArrayList<Integer>> market) {
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Horizontal
                if ((j + 3) <= 5) {// Keep in range
                    if (market.get(i).get(j) == 1 &&
                            market.get(i).get(j + 1) == 1 &&
                            market.get(i).get(j + 2) == 1 &&
                            market.get(i).get(j + 3) == 1) {// Win user
                        return true;
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i).get(j + 1) == 2 &&
                            market.get(i).get(j + 2) == 2 &&
                            market.get(i).get(j + 3) == 2) {// Win rival
                        return true;
                    }
                }

            }
        }

        // Y (vertical)
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                if ((i + 3) <= 5) {
                    if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j) == 1 &&
                            market.get(i + 2).get(j) == 1 &&
                            market.get(i + 3).get(j) == 1) { // Win user
                        return true;
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j) == 2 &&
                            market.get(i + 2).get(j) == 2 &&
                            market.get(i + 3).get(j) == 2) { // Win rival
                        return true;
                    }
                }
            }
        }

        // Diagonal
        for (int i = 0; i <= 5; i++) {
            for (int j = 0; j <= 5; j++) {
                // Check lower right cells
                if ((i + 3) <= 5 && (j + 3) <= 5) {// Keep in range
                    if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j + 1) == 1 &&
                            market.get(i + 2).get(j + 2) == 1 &&
                            market.get(i + 3).get(j + 3) == 1) {// Win user
                        return true;
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j + 1) == 2 &&
                            market.get(i + 2).get(j + 2) == 2 &&
                            market.get(i + 3).get(j + 3) == 2) {// Win rival
                        return true;
                    }
                }

                // Check lower left cells
                if ((i + 3) <= 5 && (j - 3) >= 0) {// Keep in range
                    if (market.get(i).get(j) == 1 &&
                            market.get(i + 1).get(j - 1) == 1 &&
                            market.get(i + 2).get(j - 2) == 1 &&
                            market.get(i + 3).get(j - 3) == 1) {// Win user
                        return true;
                    } else if (market.get(i).get(j) == 2 &&
                            market.get(i + 1).get(j - 1) == 2 &&
                            market.get(i + 2).get(j - 2) == 2 &&
                            market.get(i + 3).get(j - 3) == 2) {// Win rival
                        return true;
                    }
                }
            }
        }

        return false;
    }

    /**
     * Makes up to 25 random column picks below max_column. For a column with room, it looks at the
     * cell at that column's landing row and returns its right neighbour, or else its left
     * neighbour, on the same row when that cell holds 1 and the neighbour holds 0. If no pick
     * returns, it falls back to any random column that is not full.
     */
    Point computerPutRandom(ArrayList<ArrayList<Integer>> market, int max_column) {
        // One, try if can put in neighbour column, but check column if exist user point
        int column_random = 0, active_row = -1;
        // Try random column 25 times
        for (int i = 0; i < 25; i++) {
            column_random = this.getRandomNumber(max_column);
            active_row = this.getLastRowActive(market, column_random);
            if (active_row != -1) {// Not row full
                // Check Horizontal
                // Check right
                if ((column_random + 1) <= market.get(active_row).size() - 1 && market.get(active_row).get(column_random) == 1 && market.get(active_row).get(column_random + 1) == 0) {
                    return new Point(active_row, column_random + 1);
                }

                // Check left
                if ((column_random - 1) >= 0 && market.get(active_row).get(column_random) == 1 && market.get(active_row).get(column_random - 1) == 0) {
                    return new Point(active_row, column_random - 1);
                }
            }

        }

        // If not found, try random only one
        column_random = this.getRandomNumber(max_column);
        active_row = this.getLastRowActive(market, column_random);
        while (active_row == -1) {
            column_random = this.getRandomNumber(max_column);
            active_row = this.getLastRowActive(market, column_random);
        }
        return new Point(active_row, column_random);
    }

    /**
     * Both ends are inclusive: (0, 5) calls nextInt(6) and adds 0, giving 0 to 5. max must not be
     * below min, and when max equals min the result is always min.
     */
    public int getIntervalRandomNumber(int min, int max) {
        Random r = new Random();
        return r.nextInt((max - min) + 1) + min;
    }

    /**
     * Parses the text as a long, so "7fffffff" gives 2147483647, while "80000000" (2147483648) is
     * outside int and yields 0 instead of wrapping. A leading minus sign is allowed, so "-1" gives
     * -1. Text that is not valid hexadecimal, or that exceeds a long, makes Long.parseLong throw
     * NumberFormatException.
     */
    public int getIntFromHexadecimal(String source_this) {
        long long_temp = Long.parseLong(source_this, 16);
        if (long_temp >= Integer.MIN_VALUE && long_temp <= Integer.MAX_VALUE) {
            return (int) long_temp;
        } else {
            return 0;
        }
    }

    /**
     * Turns now out of max_number into a whole percentage, then into a fraction for ArgbEvaluator,
     * which blends alpha, red, green and blue separately. With max_number 10 and now 5 the
     * fraction is 0.5, giving the midpoint colour. With now 1 of 3 the percentage truncates to 33,
     * giving 0.33. A max_number of 0 throws in the division.
     */
    public int getNumberIntermediateFromInterval(int startColor, int endColor, int max_number, int now) {
        int percentage_int = getPercentageFromDistance(max_number, now);
        float percentage_float = percentage_int / 100f;
        return (Integer) new ArgbEvaluator().evaluate(percentage_float, startColor, endColor);
    }

    /**
     * Drops the first character, so "abc" becomes "bc". An empty string throws
     * StringIndexOutOfBoundsException, and null throws NullPointerException.
     */
    public String removeFirstElement(String source_this) {
        return source_this.substring(1);
    }

    /**
     * Integer arithmetic truncates, so actual 2 of max 3 gives 200 / 3 = 66. A max of 0 throws
     * ArithmeticException. An actual above about 21 million overflows when multiplied by 100.
     * Results are not clamped to 0 through 100.
     */
    public int getPercentageFromDistance(int max, int actual) {
        return (actual * 100) / max;
    }

    /**
     * 160 dpi is the baseline density, where one dp is one pixel. At 480 dpi the factor is 3, so
     * 10 dp gives 30 px. The result keeps its fraction and is not rounded.
     */
    public float convertDpToPixel(float dp, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return dp * (metrics.densityDpi / 160f);
    }

    /**
     * Inverse of convertDpToPixel using the same factor, so 30 px at 480 dpi gives 10 dp.
     */
    public float convertPixelsToDp(float px, Context context) {
        Resources resources = context.getResources();
        DisplayMetrics metrics = resources.getDisplayMetrics();
        return px / (metrics.densityDpi / 160f);
    }

    /**
     * SP scaling uses the display's scaled density, which includes the user's font size setting.
     * The int cast truncates toward zero instead of rounding.
     */
    public int convertSpToPixels(float sp, Context context) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, context.getResources().getDisplayMetrics());
    }

    /**
     * atan2 of the y and x differences gives the direction from b to a in degrees, from -180 to
     * 180, and negative results are shifted by 360. Example: a (0, 1) and b (0, 0) give 90, while
     * a (0, -1) gives -90, which is returned as 270. Equal points give 0.
     */
    public float getAngle(Point a, Point b) {
        float angle = (float) Math.toDegrees(Math.atan2(a.y - b.y, a.x - b.x));
        if (angle < 0) {
            angle += 360;
        }
        return angle;
    }

    public float getNUMBER_PI() {
        return (float) NUMBER_PI;
    }

    public float getNUMBER_G() {
        return (float) G_GRAVITY;
    }

    public float getNUMBER_AUREO() {
        return (float) NUMBER_AUREO;
    }

    /**
     * Compares entries with equals, so a null element matches a null entry. A null array throws
     * NullPointerException.
     */
    public boolean elementExistsInArray(String[] array, String element) {
        return Arrays.asList(array).contains(element);
    }

    /**
     * Blocks the calling thread for time milliseconds. An interruption ends the wait early; its
     * stack trace is printed and the method returns normally, so the caller cannot tell a full
     * wait from a shortened one. A negative time makes Thread.sleep throw
     * IllegalArgumentException, which is not caught here.
     */
    public void waitXTime(int time) {
        try {
            Thread.sleep(time);
        } catch (InterruptedException ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Cancelling stops every task scheduled on the timer, and a cancelled Timer cannot schedule
     * again, so later work needs a new Timer. A null timer is ignored.
     */
    void destroyTime(Timer t) {
        if (t != null) {
            t.cancel();
        }
    }

    /**
     * Returns true if network available
     */
    public static boolean isNetworkAvailable(Context context) {
        // A null context is reported as no network.
        if (null == context) return false;
        ConnectivityManager connectivityManager = (ConnectivityManager) context.getSystemService(Context.CONNECTIVITY_SERVICE);
        if (connectivityManager != null) {
            // At API level Q and above, the active network's capabilities are read. When there is
            // no active network the capabilities come back null, and the method falls through to
            // the false result.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                Network network = connectivityManager.getActiveNetwork();
                NetworkCapabilities networkCapabilities = connectivityManager.getNetworkCapabilities(network);
                if (null != networkCapabilities) {
                    // Here, available means the active network uses a cellular, Wi-Fi or Ethernet
                    // transport; any other transport falls through to false.
                    if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)) {
                        return true;
                    } else if (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET)) {
                        return true;
                    }
                }

            } else {

                try {
                    // Lower API levels check NetworkInfo.isConnected on the active network. Any
                    // exception is logged with its message and reported as false.
                    NetworkInfo activeNetwork = connectivityManager.getActiveNetworkInfo();
                    if (activeNetwork != null && activeNetwork.isConnected()) {
                        Log.i("update_statut", "Network is available : true");
                        return true;
                    }
                } catch (Exception e) {
                    Log.i("update_statut", "" + e.getMessage());
                    return false;
                }
            }
        }
        // Every branch that finds no usable network ends here, so both API paths log the same
        // false message. The Q path logs nothing when it returns true.
        Log.i("update_statut", "Network is available : FALSE ");
        return false;
    }

}
