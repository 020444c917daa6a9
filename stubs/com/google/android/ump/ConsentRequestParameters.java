// Stand-in for the User Messaging Platform SDK's ConsentRequestParameters (not served by any
// registry here): empty parameters, built as ConsentRequestParameters.Builder().build().
package com.google.android.ump;

public class ConsentRequestParameters {

    private ConsentRequestParameters() {
    }

    public static class Builder {
        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
