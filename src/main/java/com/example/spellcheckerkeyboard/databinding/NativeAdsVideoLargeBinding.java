/*
 * Inflates the large native ad layout, whose root is a Google Mobile Ads NativeAdView, and exposes
 * it both as the root and as unifiedNativeAdView. FragmentNativeAdBinding passes an include's root
 * straight to bind, which casts it without searching any children.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.spellcheckerkeyboard.R;
import com.google.android.gms.ads.nativead.NativeAdView;

public final class NativeAdsVideoLargeBinding implements ViewBinding {
  @NonNull
  private final NativeAdView rootView;

  @NonNull
  public final NativeAdView unifiedNativeAdView;

  private NativeAdsVideoLargeBinding(@NonNull NativeAdView rootView,
      @NonNull NativeAdView unifiedNativeAdView) {
    this.rootView = rootView;
    this.unifiedNativeAdView = unifiedNativeAdView;
  }

  @Override
  @NonNull
  public NativeAdView getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdsVideoLargeBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdsVideoLargeBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so bind receives the NativeAdView root; attaching with a null
    // parent throws a NullPointerException.
    View root = inflater.inflate(R.layout.native_ads_video_large, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdsVideoLargeBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this id; an include with its own id replaces it.
    NativeAdView unifiedNativeAdView = (NativeAdView) rootView;

    // Both fields hold one NativeAdView; a root of another type has already failed at the cast
    // with ClassCastException.
    return new NativeAdsVideoLargeBinding((NativeAdView) rootView, unifiedNativeAdView);
  }
}
