/* Stand-in for Google's mobile ads SDK, which no registry here serves: only what Four in Watch calls. */
package com.google.android.gms.ads;

import android.os.Bundle;

/** No ad is served here, so nothing reads the extras: the builder takes and drops them. */
public class AdRequest {
    public static class Builder {
        public Builder addNetworkExtrasBundle(Class<?> adapterClass, Bundle extras) {
            return this;
        }

        public AdRequest build() {
            return new AdRequest();
        }
    }
}
