/* Stand-in for Google's consent SDK (User Messaging Platform), which no registry here serves: only what Four in Watch calls. */
package com.google.android.ump;

/** The stand-in's answer does not depend on these settings: the builder takes and drops them. */
public class ConsentRequestParameters {
    public static class Builder {
        public Builder setConsentDebugSettings(ConsentDebugSettings debugSettings) {
            return this;
        }

        public Builder setTagForUnderAgeOfConsent(boolean underAge) {
            return this;
        }

        public ConsentRequestParameters build() {
            return new ConsentRequestParameters();
        }
    }
}
