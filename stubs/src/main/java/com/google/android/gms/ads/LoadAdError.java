// Stand-in for the Google Mobile Ads SDK (not served here): a load failure; every load here ends in NO_FILL.
package com.google.android.gms.ads;

import android.os.Handler;
import android.os.Looper;

public final class LoadAdError extends AdError {
    static final int ERROR_CODE_NO_FILL = 3;

    public LoadAdError(int code, String message, String domain) {
        super(code, message, domain);
    }

    // No request ever reaches an ad server, so there is no response info.
    public ResponseInfo getResponseInfo() {
        return null;
    }

    // Hands a no-fill failure to the callback on the main thread, the way every load here ends.
    public static void postNoFill(Callback callback) {
        new Handler(Looper.getMainLooper()).post(() ->
                callback.onFailed(new LoadAdError(ERROR_CODE_NO_FILL, "No fill.", "com.google.android.gms.ads")));
    }

    public interface Callback {
        void onFailed(LoadAdError error);
    }
}
