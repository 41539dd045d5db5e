// Stand-in for the Google Mobile Ads SDK (not served here): the response info of a served ad (none is served).
package com.google.android.gms.ads;

public final class ResponseInfo {
    private ResponseInfo() {
    }
}
