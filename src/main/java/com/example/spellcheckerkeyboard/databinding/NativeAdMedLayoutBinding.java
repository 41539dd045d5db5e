/*
 * Inflates a layout whose FrameLayout root is itself the mednativead container, so getRoot and
 * mednativead return the same view. bind performs no lookups: it rejects a null root and casts,
 * throwing ClassCastException for any other root type.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.spellcheckerkeyboard.R;

public final class NativeAdMedLayoutBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final FrameLayout mednativead;

  private NativeAdMedLayoutBinding(@NonNull FrameLayout rootView,
      @NonNull FrameLayout mednativead) {
    this.rootView = rootView;
    this.mednativead = mednativead;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NativeAdMedLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NativeAdMedLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the layout root; with attachToParent true, a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.native_ad_med_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NativeAdMedLayoutBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root itself is the ad container.
    FrameLayout mednativead = (FrameLayout) rootView;

    // The same FrameLayout is passed for both parameters, so either reference reaches the one
    // container.
    return new NativeAdMedLayoutBinding((FrameLayout) rootView, mednativead);
  }
}
