// Stand-in for the User Messaging Platform SDK's ConsentInformation (not served by any registry
// here): the app's consent state, refreshed by requestConsentInfoUpdate.
package com.google.android.ump;

import android.app.Activity;

public interface ConsentInformation {

    void requestConsentInfoUpdate(Activity activity, ConsentRequestParameters params,
            OnConsentInfoUpdateSuccessListener onSuccess,
            OnConsentInfoUpdateFailureListener onFailure);

    boolean canRequestAds();

    boolean isConsentFormAvailable();

    PrivacyOptionsRequirementStatus getPrivacyOptionsRequirementStatus();

    enum PrivacyOptionsRequirementStatus {
        UNKNOWN,
        NOT_REQUIRED,
        REQUIRED
    }

    interface OnConsentInfoUpdateSuccessListener {
        void onConsentInfoUpdateSuccess();
    }

    interface OnConsentInfoUpdateFailureListener {
        void onConsentInfoUpdateFailure(FormError formError);
    }
}
