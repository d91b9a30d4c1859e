// Stand-in for the Google Mobile Ads SDK's InitializationStatus
// (com.google.android.gms.ads.initialization), which is not served here: nobody reads it.
package com.google.android.gms.ads.initialization;

/**
 * An empty class here, where the SDK's is an interface reporting each adapter's status.
 */
public final class InitializationStatus {
}
