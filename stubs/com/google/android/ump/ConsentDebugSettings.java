/* Stand-in for Google's consent SDK (User Messaging Platform), which no registry here serves: only what Four in Watch calls. */
package com.google.android.ump;

import android.content.Context;

/** The stand-in's answer does not depend on these settings: the builder takes and drops them. */
public class ConsentDebugSettings {
    public static class DebugGeography {
        public static final int DEBUG_GEOGRAPHY_EEA = 1;
    }

    public static class Builder {
        public Builder(Context context) {
        }

        public Builder setDebugGeography(int debugGeography) {
            return this;
        }

        public Builder addTestDeviceHashedId(String hashedId) {
            return this;
        }

        public ConsentDebugSettings build() {
            return new ConsentDebugSettings();
        }
    }
}
