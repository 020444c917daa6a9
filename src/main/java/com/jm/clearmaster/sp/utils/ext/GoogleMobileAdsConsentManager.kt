package com.jm.clearmaster.sp.utils.ext

import android.app.Activity
import com.google.android.ump.ConsentForm
import com.google.android.ump.ConsentInformation
import com.google.android.ump.ConsentRequestParameters
import com.google.android.ump.FormError
import com.google.android.ump.UserMessagingPlatform

/**
 * Gathers ad consent through the User Messaging Platform for [activity].
 */
class GoogleMobileAdsConsentManager(private val activity: Activity) {
    /**
     * Bound to the activity given at construction.
     */
    private val consentInformation: ConsentInformation =
        UserMessagingPlatform.getConsentInformation(activity)

    /** True when the privacy options form must be reachable from the app. */
    val isFormAvailable: Boolean
        get() = consentInformation.privacyOptionsRequirementStatus ==
                ConsentInformation.PrivacyOptionsRequirementStatus.REQUIRED

    /**
     * Updates the consent information and shows the consent form if it is required. The listener
     * gets the error of whichever step failed, or null.
     */
    fun gatherConsent(onConsentGatheringComplete: (FormError?) -> Unit) {
        // Default parameters: no under-age tag and no debug settings.
        val params = ConsentRequestParameters.Builder().build()
        consentInformation.requestConsentInfoUpdate(
            activity,
            params,
            {
                // Runs only after a successful update; either path calls the listener once.
                UserMessagingPlatform.loadAndShowConsentFormIfRequired(activity) { formError ->
                    onConsentGatheringComplete(formError)
                }
            },
            { requestConsentError ->
                onConsentGatheringComplete(requestConsentError)
            }
        )
    }

    /**
     * Shows the privacy options form; the listener gets its error, or null once it is dismissed.
     */
    fun presentPrivacyOptionsForm(
        activity: Activity,
        onConsentFormDismissedListener: ConsentForm.OnConsentFormDismissedListener
    ) {
        // Uses the activity passed here, not the one the manager was built with.
        UserMessagingPlatform.showPrivacyOptionsForm(activity, onConsentFormDismissedListener)
    }
}
