/* Stand-in for Google's consent SDK (User Messaging Platform), which no registry here serves: only what Four in Watch calls. */
package com.google.android.ump;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;

/** Shows a plain dialog; closing it records consent as obtained and reports the dismissal. */
public class ConsentForm {
    public interface OnConsentFormDismissedListener {
        void onConsentFormDismissed(FormError formError);
    }

    private final Context context;

    ConsentForm(Context context) {
        this.context = context;
    }

    public void show(Activity activity, final OnConsentFormDismissedListener listener) {
        new AlertDialog.Builder(activity)
                .setTitle("Consent")
                .setMessage("Ads may use data from this device.")
                .setPositiveButton(android.R.string.ok, null)
                .setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        context.getSharedPreferences(ConsentInformation.PREFERENCES, Context.MODE_PRIVATE)
                                .edit().putBoolean(ConsentInformation.OBTAINED_KEY, true).commit();
                        listener.onConsentFormDismissed(null);
                    }
                })
                .show();
    }
}
