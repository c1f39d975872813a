/*
 * Shows the end-of-game alert whose title and message come from the fragment's arguments, and
 * finishes the host activity when its OK button is pressed; newInstance is the way to build it,
 * since onCreateDialog reads arguments that a bare constructor never sets.
 */
package com.taldeno.fourinwatch;

import android.app.AlertDialog;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;

import androidx.fragment.app.DialogFragment;

/**
 * End-of-game dialog. Title and message live in the arguments, so a re-created dialog keeps them.
 * Its button closes the game screen, back to the menu.
 */
public class FinishGameDialogFragment extends DialogFragment
{
    /**
     * Keys shared by newInstance and onCreateDialog; a value stored under one key is only found
     * again under the same key.
     */
    static String TITLE_TAG = "TITLE_TAG";
    static String MESSAGE_TAG = "MESSAGE_TAG";

    public static FinishGameDialogFragment newInstance(String title, String message)
    {
        FinishGameDialogFragment fragment = new FinishGameDialogFragment();
        Bundle args = new Bundle();
        args.putString(TITLE_TAG, title);
        args.putString(MESSAGE_TAG, message);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public Dialog onCreateDialog(Bundle savedInstanceState)
    {
        return new AlertDialog.Builder(getActivity())
                .setTitle(getArguments().getString(TITLE_TAG))
                .setMessage(getArguments().getString(MESSAGE_TAG))
                .setPositiveButton(android.R.string.ok, new DialogInterface.OnClickListener()
                {
                    @Override
                    public void onClick(DialogInterface dialog, int which)
                    {
                        // Finishes the whole host activity, not just the dialog, so the fragment
                        // must still be attached when OK is pressed.
                        requireActivity().finish();
                    }
                })
                .create();
    }
}
