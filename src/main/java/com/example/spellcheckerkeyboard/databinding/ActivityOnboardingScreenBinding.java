/*
 * Holds typed references to four views of activity_onboarding_screen under its LinearLayout root.
 * Both inflate overloads end in bind, which resolves adFrame, dots, nextBtn and viewPager in that
 * order and builds the binding only when all exist.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.spellcheckerkeyboard.R;

public final class ActivityOnboardingScreenBinding implements ViewBinding {
  /**
   * Set only through bind's cast of the passed root, so it is the same object inflate produced.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView dots;

  @NonNull
  public final Button nextBtn;

  @NonNull
  public final ViewPager2 viewPager;

  private ActivityOnboardingScreenBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ImageView dots, @NonNull Button nextBtn,
      @NonNull ViewPager2 viewPager) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.dots = dots;
    this.nextBtn = nextBtn;
    this.viewPager = viewPager;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityOnboardingScreenBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here. Attaching, when asked for, happens through addView, so
    // the return value stays the layout root.
    View root = inflater.inflate(R.layout.activity_onboarding_screen, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityOnboardingScreenBinding bind(@NonNull View rootView) {
    int id;
    // Each id is assigned before its lookup so that a break leaves the missing one in id.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.dots;
      ImageView dots = ViewBindings.findChildViewById(rootView, id);
      if (dots == null) {
        break missingId;
      }

      id = R.id.nextBtn;
      Button nextBtn = ViewBindings.findChildViewById(rootView, id);
      if (nextBtn == null) {
        break missingId;
      }

      id = R.id.viewPager;
      // viewPager is checked last; a view of another class under this id throws ClassCastException
      // instead of breaking.
      ViewPager2 viewPager = ViewBindings.findChildViewById(rootView, id);
      if (viewPager == null) {
        break missingId;
      }

      return new ActivityOnboardingScreenBinding((LinearLayout) rootView, adFrame, dots, nextBtn,
          viewPager);
    }
    // Reached only through a break; the message ends with the entry name, e.g. ...:id/dots.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
