// Stand-in for the User Messaging Platform SDK's ConsentForm (not served by any registry here):
// only its dismissal listener.
package com.google.android.ump;

public interface ConsentForm {

    interface OnConsentFormDismissedListener {
        /** Called when the form is dismissed; the error is null when all went well. */
        void onConsentFormDismissed(FormError formError);
    }
}
