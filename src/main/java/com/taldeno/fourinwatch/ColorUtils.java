/*
 * Turns a saved style number into a colour value, either the board and background colour or the
 * matching text colour, by resolving a colour resource against the context kept from construction.
 * Numbers 1 to 4 each pick their own style, and any other number, including 0 or a negative one,
 * falls back to the style 1 colours.
 */
package com.taldeno.fourinwatch;

import android.content.Context;
import android.os.Build;

import androidx.core.content.ContextCompat;

public class ColorUtils
{
    private Context context;

    ColorUtils(Context mContext)
    {
        context = mContext;
    }

    /**
     * Resolves against the context argument, not the stored field. API 23 and later go through
     * ContextCompat, and older devices use the deprecated Resources call.
     */
    @SuppressWarnings("SameParameterValue")
    public int getColorResource(Context context, int colorReference)
    {
        //noinspection deprecation
        return (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) ? ContextCompat.getColor(context, colorReference) : context.getResources().getColor(colorReference);
    }

    public int getBordersBoardColor(int number)
    {
        if (number == 1)
        {
            return getColorResource(context, R.color.style1);
        } else if (number == 2)
        {
            return getColorResource(context, R.color.style2);
        } else if (number == 3)
        {
            return getColorResource(context, R.color.style3);
        } else if (number == 4)
        {
            return getColorResource(context, R.color.style4);
        } else
        {
            return getColorResource(context, R.color.style1);
        }
    }

    public int getTextColor(int number)
    {
        if (number == 1)
        {
            return getColorResource(context, R.color.style1Text);
        } else if (number == 2)
        {
            return getColorResource(context, R.color.style2Text);
        } else if (number == 3)
        {
            return getColorResource(context, R.color.style3Text);
        } else if (number == 4)
        {
            return getColorResource(context, R.color.style4Text);
        } else
        {
            return getColorResource(context, R.color.style1Text);
        }
    }

}
