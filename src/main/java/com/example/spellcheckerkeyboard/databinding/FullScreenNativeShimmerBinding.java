/*
 * Inflates the full-screen shimmer placeholder layout, whose root is a ShimmerFrameLayout from the
 * Facebook shimmer library, and exposes that one view through both getRoot and
 * shimmerViewContainer. bind searches no children, so it fails only on a null root or a root of
 * another type.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.spellcheckerkeyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;

public final class FullScreenNativeShimmerBinding implements ViewBinding {
  @NonNull
  private final ShimmerFrameLayout rootView;

  @NonNull
  public final ShimmerFrameLayout shimmerViewContainer;

  private FullScreenNativeShimmerBinding(@NonNull ShimmerFrameLayout rootView,
      @NonNull ShimmerFrameLayout shimmerViewContainer) {
    this.rootView = rootView;
    this.shimmerViewContainer = shimmerViewContainer;
  }

  @Override
  @NonNull
  public ShimmerFrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FullScreenNativeShimmerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FullScreenNativeShimmerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflation stays unattached so bind receives the layout root; attaching with a null parent
    // throws a NullPointerException.
    View root = inflater.inflate(R.layout.full_screen_native_shimmer, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FullScreenNativeShimmerBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself carries this id; an include with its own id replaces it.
    ShimmerFrameLayout shimmerViewContainer = (ShimmerFrameLayout) rootView;

    // Both arguments are the same object, so a change made through either field affects the one
    // view.
    return new FullScreenNativeShimmerBinding((ShimmerFrameLayout) rootView, shimmerViewContainer);
  }
}
