/*
 * Inflates a FrameLayout-rooted layout that holds two included layouts, a large native ad view and
 * a shimmer placeholder, and wraps each in its own binding. bind finds each include's root by id
 * and hands it to that layout's bind. This binding is built only after both succeed. A missing
 * include throws a NullPointerException naming its id, and a failure inside a nested bind is
 * thrown from there instead.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * Both fields are included layouts: the view found under each include's id is the root of
 * that layout, bound by its own binding.
 */
public final class FragmentNativeAdBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final NativeAdsVideoLargeBinding adNativeFullscreen;

  @NonNull
  public final FullScreenNativeShimmerBinding fullScreenNativeAdShimmer;

  private FragmentNativeAdBinding(@NonNull FrameLayout rootView,
      @NonNull NativeAdsVideoLargeBinding adNativeFullscreen,
      @NonNull FullScreenNativeShimmerBinding fullScreenNativeAdShimmer) {
    this.rootView = rootView;
    this.adNativeFullscreen = adNativeFullscreen;
    this.fullScreenNativeAdShimmer = fullScreenNativeAdShimmer;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentNativeAdBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_native_ad, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentNativeAdBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.ad_native_fullscreen;
      View adNativeFullscreen = ViewBindings.findChildViewById(rootView, id);
      if (adNativeFullscreen == null) {
        break missingId;
      }
      // The nested bind runs before the shimmer is looked up, so a wrong root type in the ad
      // include fails first, even when the shimmer is also absent.
      NativeAdsVideoLargeBinding binding_adNativeFullscreen =
          NativeAdsVideoLargeBinding.bind(adNativeFullscreen);

      id = R.id.fullScreenNativeAdShimmer;
      View fullScreenNativeAdShimmer = ViewBindings.findChildViewById(rootView, id);
      if (fullScreenNativeAdShimmer == null) {
        break missingId;
      }
      FullScreenNativeShimmerBinding binding_fullScreenNativeAdShimmer =
          FullScreenNativeShimmerBinding.bind(fullScreenNativeAdShimmer);

      // Reached only when both includes were found and bound; the root must be a FrameLayout for
      // this cast to succeed.
      return new FragmentNativeAdBinding((FrameLayout) rootView, binding_adNativeFullscreen,
          binding_fullScreenNativeAdShimmer);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
