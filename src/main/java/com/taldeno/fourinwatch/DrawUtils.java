/*
 * Measures the activity's window once, when constructed, and derives layout sizes from that
 * snapshot. Usable height is the display height minus the title bar. The title bar height is the
 * content view's top minus the status bar height, which is taken from the visible display frame.
 * The getters return the stored ints as floats, and the division and percentage helpers split
 * width or height with truncating arithmetic.
 */
package com.taldeno.fourinwatch;

import android.app.Activity;
import android.content.Context;
import android.graphics.Point;
import android.graphics.Rect;
import android.view.Display;
import android.view.Window;

public class DrawUtils
{
    private Context context = null;
    private int deviceWidth = 0;
    private int deviceHeight = 0;
    private int deviceHalfWidth = 0;
    private int deviceHalfHeight = 0;
    private int titleBarHeight = 0;

    @SuppressWarnings("deprecation")
    DrawUtils(Activity activity, Context mContext)
    {
        context = mContext;
        Rect rectangle = new Rect();
        Window window = activity.getWindow();
        window.getDecorView().getWindowVisibleDisplayFrame(rectangle);
        int statusBarHeight = rectangle.top;
        int contentViewTop = window.findViewById(Window.ID_ANDROID_CONTENT).getTop();
        titleBarHeight = contentViewTop - statusBarHeight;
        Display display = activity.getWindowManager().getDefaultDisplay();
        Point size = new Point();
        display.getSize(size);
        deviceWidth = size.x;
        deviceHeight = size.y - titleBarHeight;
        deviceHalfWidth = deviceWidth / 2;
        deviceHalfHeight = deviceHeight / 2;
    }

    public float getDeviceWidth()
    {
        return deviceWidth;
    }

    public float getDeviceHeight()
    {
        return deviceHeight;
    }

    public float getDeviceHalfWidth()
    {
        return deviceHalfWidth;
    }

    public float getDeviceHalfHeight()
    {
        return deviceHalfHeight;
    }

    public int getTitleBarHeight()
    {
        return titleBarHeight;
    }

    /**
     * Math.floor runs before the division, and the cast then truncates the float quotient: width
     * 400, divider 7 and decrease 0 give 400 / 7 = 57.14, which is returned as 57.
     */
    public int getProportionalWidthDivision(int divider, float decreaseInit)
    {
        return (int) (Math.floor(getDeviceWidth() - decreaseInit) / divider);

    }

    public int getProportionalHeightDivision(int divider, float decreaseInit)
    {
        return (int) (Math.floor(getDeviceHeight() - decreaseInit) / divider);
    }

    /**
     * Integer arithmetic truncates: 50 percent of a 401-pixel width gives 20050 / 100 = 200.
     */
    public int getProportionalWidth(int percentage)
    {
        return (percentage * deviceWidth) / 100;
    }

    public int getPercentageFromWidth(int width)
    {
        return (width * 100) / deviceWidth;
    }

    public int getProportionalHeight(int percentage)
    {
        return (percentage * deviceHeight) / 100;
    }
}
