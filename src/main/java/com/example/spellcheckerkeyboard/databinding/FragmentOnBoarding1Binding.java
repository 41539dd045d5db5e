/*
 * Inflates the first onboarding layout and wraps its FrameLayout root. No child views are bound,
 * so bind only checks for null and casts.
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

public final class FragmentOnBoarding1Binding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  private FragmentOnBoarding1Binding(@NonNull FrameLayout rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentOnBoarding1Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_on_boarding1, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentOnBoarding1Binding bind(@NonNull View rootView) {
    // The explicit check gives a NullPointerException named rootView, because the NonNull
    // annotation alone does nothing at runtime.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a FrameLayout throws ClassCastException.
    return new FragmentOnBoarding1Binding((FrameLayout) rootView);
  }
}
