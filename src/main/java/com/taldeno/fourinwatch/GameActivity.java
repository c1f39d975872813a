/*
 * Runs one board game match in vs-computer or two-player mode, chosen by the VS_CPU_TAG extra.
 * onCreate builds an integer grid of zeros and a grid of tappable cell views, each tagged with its
 * row and column. A tap passes the column to setButtonTouchedAspect, which drops the current
 * player's mark into the row from MathUtils.getLastRowActive and flips the turn. checkIfFinishGame
 * then looks for four in line or a full move count, and through gameWin or gameTie it freezes
 * input and shows a result dialog one second later. A smart banner is added only when more than 30
 * seconds have passed since the last one.
 */
package com.taldeno.fourinwatch;

import android.content.Context;
import android.content.res.Resources;
import android.graphics.Point;
import android.os.Bundle;
import android.os.Handler;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;

import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.Date;

public class GameActivity extends FragmentActivity
{
    // General variables
    Context context;

    // Variables
    final int numRows = 6;
    final int numCells = 7;
    /**
     * Counts the marks placed by either side; checkIfFinishGame declares a draw once this reaches
     * maxNumMoviments.
     */
    int numMoviments = 0;
    /**
     * True while player 1, the human in vs-computer mode, is to move. Each successful placement
     * flips it, so right after a move it names the side that did not just play.
     */
    boolean clickedTurn1 = true;
    int maxNumMoviments;
    boolean finishedGame;
    boolean playVsComputer = true;
    /**
     * Extra key shared with MainActivity, which sets it true for a game against the computer and
     * false for two players. A missing extra keeps the default of true.
     */
    static String VS_CPU_TAG = "VS_CPU_TAG";
    LinearLayout boardLinearLayout;
    LinearLayout fatherLayout;

    // Helpers
    ArrayList<ArrayList<Integer>> board;
    MathUtils mathUtils;
    DrawUtils drawUtils;
    ColorUtils colorUtils;
    Resources resources;
    private SaveHelper saveHelper;
    private LinearLayout smartBannerAdLinear;
    PrivacityHelper privacityHelper = null;
    DialogFragment newFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_game);

        context = this;
        resources = this.getResources();
        final Bundle extras = getIntent().getExtras();
        if (extras != null)
        {
            playVsComputer = extras.getBoolean(VS_CPU_TAG, true);
        }

        fatherLayout = findViewById(R.id.fatherLayout);
        boardLinearLayout = findViewById(R.id.boardLinearLayout);
        smartBannerAdLinear = findViewById(R.id.ll_game_ads);

        mathUtils = new MathUtils();
        colorUtils = new ColorUtils(context);
        saveHelper = new SaveHelper(context);
        drawUtils = new DrawUtils(this, context);

        fatherLayout.setBackgroundColor(colorUtils.getBordersBoardColor(saveHelper.getNewStyle()));

        // 36 matches the number of cell views that initBoardData lays out, six rows of six, so
        // once every laid-out cell holds a mark the game ends as a draw.
        maxNumMoviments = 36;
        finishedGame = false;
        board = mathUtils.getArrayIntWithDefaultValue(numRows, numCells, 0);

        initBoardData(numRows, numCells);

        privacityHelper = new PrivacityHelper(context);

        long lastTimeSaved = saveHelper.getLastTimeBanner();

        // A saved time of -1 means no banner time has been stored yet, so the current time in
        // seconds is saved and a banner is shown at once.
        if (lastTimeSaved == -1)
        {
            //Save new time
            long millis = System.currentTimeMillis();
            Date date = new Date(millis);
            long savedTimeSeconds = date.getTime() / 1000;
            saveHelper.setLastTimeBanner(savedTimeSeconds);
            AdView adView = privacityHelper.getSimpleSmartBanner(this);
            if (adView != null)
            {
                smartBannerAdLinear.addView(adView);
            }
        } else
        {
            //Exist a saved time
            long current = new Date(System.currentTimeMillis()).getTime() / 1000;
            long diff = current - lastTimeSaved;
            long maxTime = 30;

            // The comparison is strictly greater. With a saved time of 1000, a launch at 1031
            // gives a diff of 31, shows a banner and stores 1031. A launch at 1030 gives 30, shows
            // nothing and keeps the old time.
            if (diff > maxTime)
            {
                //Save new time
                saveHelper.setLastTimeBanner(current);
                AdView adView = privacityHelper.getSimpleSmartBanner(this);
                if (adView != null)
                {
                    smartBannerAdLinear.addView(adView);
                }
            }
        }
    }

    void initBoardData(final int mRows, final int mCells)
    {
        boardLinearLayout.removeAllViews();
        LinearLayout.LayoutParams paramsFil = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.0f
        );
        LinearLayout.LayoutParams paramsImage = new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT,
                0.0f
        );
        // Cell size comes from width and height together. On a 400 x 400 area, division = 400 / 7
        // = 57, squareSize = floor(400 - 85.5) / 7 = 44 and heightSize = (400 - 80) / 6 = 53, so
        // each cell is 44 pixels square.
        int division = drawUtils.getProportionalWidthDivision(mCells, 0.0f);
        int squareSize = drawUtils.getProportionalWidthDivision(mCells, 1.5f * division);
        int heightSize = drawUtils.getProportionalHeightDivision(mRows, 0.2f * drawUtils.getDeviceHeight());

        LinearLayout.LayoutParams paramsCuadric = new LinearLayout.LayoutParams(Math.min(squareSize, heightSize), Math.min(squareSize, heightSize), 0.0f);

        for (int i = 0; i < mRows; i++)
        {
            LinearLayout rowLinearLayout = new LinearLayout(this);
            rowLinearLayout.setOrientation(LinearLayout.HORIZONTAL);
            rowLinearLayout.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);
            rowLinearLayout.setLayoutParams(paramsFil);
            for (int j = 0; j < mRows; j++)
            {
                LinearLayout cuadric = new LinearLayout(this);
                cuadric.setLayoutParams(paramsCuadric);
                cuadric.setTag(R.id.rowId, i);
                cuadric.setTag(R.id.viewId, j);
                // A string tag made of the row, a dash and the column is set next to the id-keyed
                // row and column tags. The click handler reads only the column tag.
                cuadric.setTag(i + "-" + j);
                cuadric.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER_VERTICAL);

                ImageView boardMark = new ImageView(this);
                boardMark.setLayoutParams(paramsImage);
                setDefaultAspect(cuadric, boardMark);

                cuadric.setOnClickListener(new View.OnClickListener()
                {
                    @Override
                    public void onClick(View view)
                    {
                        if (!finishedGame)
                        {
                            //We get the tags
                            final ViewGroup cuadric = (ViewGroup) view;
                            final int viewId = (int) view.getTag(R.id.viewId);

                            if (playVsComputer)
                            {
                                // A tap while the computer's answer is pending, or on a full
                                // column, places nothing and gets no answer.
                                if (!clickedTurn1 || mathUtils.getLastRowActive(board, viewId) == -1)
                                {
                                    return;
                                }
                                setButtonTouchedAspect(cuadric, viewId);

                                if (!checkIfFinishGame())
                                {
                                    // In vs-computer mode the computer's column is chosen at once
                                    // from the board as it stands after the human's mark, but it
                                    // is drawn 100 ms later. clickedTurn1 stays false in between,
                                    // so the check above rejects any tap in that gap.
                                    final Point auxPositionComputer = mathUtils.turnMovimentComputer(board, mRows);
                                    new Handler().postDelayed(new Runnable()
                                    {
                                        public void run()
                                        {
                                            // The tapped cell is passed only as the view to
                                            // deactivate; the computer's mark lands in the column
                                            // held by the point's y.
                                            setButtonTouchedAspect(cuadric, auxPositionComputer.y);
                                            if (checkIfFinishGame())
                                            {
                                                draw4LinesEndGame();
                                            }
                                        }
                                    }, 100);
                                } else
                                {
                                    //Draw the 4 squares in this case game end for human win
                                    draw4LinesEndGame();
                                }
                            } else
                            {
                                setButtonTouchedAspect(cuadric, viewId);
                                if (checkIfFinishGame())
                                {
                                    draw4LinesEndGame();
                                }
                            }
                        }
                    }
                });

                cuadric.addView(boardMark);
                rowLinearLayout.addView(cuadric);
            }
            boardLinearLayout.addView(rowLinearLayout);
        }
    }

    /**
     * Fades each cell of the winning line returned by MathUtils to 30 percent opacity. Any
     * exception from the lookup or from the views is caught and dropped, so the fade is skipped
     * rather than stopping the activity.
     */
    void draw4LinesEndGame()
    {
        try
        {
            final ArrayList<Point> arrOfReferences = mathUtils.returnReferences4Line(board);
            for (int t = 0; t <= (arrOfReferences.size() - 1); t++)
            {
                Point point = arrOfReferences.get(t);
                setBackground4Line(mathUtils.getViewMarketUserFromArray(boardLinearLayout, point.x, point.y));
            }
        } catch (Exception ex)
        {
        }
    }

    void setDefaultAspect(View view, ImageView imageView)
    {
        imageView.setPadding(2, 2, 2, 2);
        imageView.setBackgroundResource(R.drawable.card_empty);
    }

    /**
     * Drops the mark of the side to move into the given column. The row comes from
     * getLastRowActive and the cell image from the rows of views. The drawable depends on the
     * saved style: card1 to card1_4 with value 1 for player 1, and card2 to card2_4 with value 2
     * for player 2.
     */
    void setButtonTouchedAspect(View view, int columnToTouch)
    {
        if (clickedTurn1)
        {
            int row = mathUtils.getLastRowActive(board, columnToTouch);
            // A row of -1 means the column has no free cell. Nothing changes then, so the turn
            // does not pass and the move count stays the same.
            if (row != -1)
            {
                ImageView selectedImageView = mathUtils.getViewMarketUserFromArray(boardLinearLayout, row, columnToTouch);

                if (selectedImageView != null)
                {
                    // With a style outside 1 to 4 the image keeps its empty look, but the board
                    // value, the turn and the move count below still change.
                    if (saveHelper.getNewStyle() == 1)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card1);
                    } else if (saveHelper.getNewStyle() == 2)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card1_2);
                    } else if (saveHelper.getNewStyle() == 3)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card1_3);
                    } else if (saveHelper.getNewStyle() == 4)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card1_4);
                    }
                }
                board.get(row).set(columnToTouch, 1);
                clickedTurn1 = false;
                view.setActivated(false);
                numMoviments++;
            }
        } else
        {
            int row = mathUtils.getLastRowActive(board, columnToTouch);
            if (row != -1)
            {
                ImageView selectedImageView = mathUtils.getViewMarketUserFromArray(boardLinearLayout, row, columnToTouch);

                if (selectedImageView != null)
                {
                    if (saveHelper.getNewStyle() == 1)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card2);
                    } else if (saveHelper.getNewStyle() == 2)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card2_2);
                    } else if (saveHelper.getNewStyle() == 3)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card2_3);
                    } else if (saveHelper.getNewStyle() == 4)
                    {
                        selectedImageView.setBackgroundResource(R.drawable.card2_4);
                    }
                }
                board.get(row).set(columnToTouch, 2);
                clickedTurn1 = true;
                view.setActivated(false);
                numMoviments++;
            }
        }
    }

    void setBackground4Line(ImageView imageView)
    {
        imageView.setAlpha(0.3f);
    }

    /**
     * Runs after setButtonTouchedAspect has flipped the turn. So clickedTurn1 being true means
     * player 2 or the computer made the winning move, and false means player 1 did. The line check
     * comes before the draw count, so a win on the last move counts as a win.
     */
    boolean checkIfFinishGame()
    {
        if (mathUtils.checkIfMaked4InLine(board))
        {
            if (clickedTurn1)
            {
                gameWin(2);
            } else
            {
                gameWin(1);
            }
            return true;
        } else if (numMoviments >= maxNumMoviments)
        {
            gameTie();
            return true;
        }
        return false;
    }

    void gameWin(final int numUser)
    {
        // Set at once so that the click handler ignores further taps during the one-second wait
        // before the dialog.
        finishedGame = true;
        saveHelper.set1MoreGameEnd();

        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                String winString;
                if (playVsComputer)
                {
                    if (numUser == 1)
                    {
                        winString = "Win the user!";
                    } else
                    {
                        winString = "Win the computer!";
                    }
                } else
                {
                    winString = "Win user number " + numUser;
                }

                newFragment = FinishGameDialogFragment.newInstance(getString(R.string.game_end), winString);
                newFragment.show(getSupportFragmentManager(), "FinishGameDialogFragment");
            }
        }, 1000);
    }

    void gameTie()
    {
        finishedGame = true;
        saveHelper.set1MoreGameEnd();
        // Same input freeze and game-end count as gameWin, but the dialog shows a draw message.
        new Handler().postDelayed(new Runnable()
        {
            public void run()
            {
                newFragment = FinishGameDialogFragment.newInstance(getString(R.string.game_end), "The game ended in a draw");
                newFragment.show(getSupportFragmentManager(), "FinishGameDialogFragment");
            }
        }, 1000);
    }
}
