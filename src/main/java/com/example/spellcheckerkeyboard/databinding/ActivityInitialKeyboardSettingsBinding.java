/*
 * Binds the initial keyboard settings layout to typed references for its four required child
 * views. inflate builds the tree from R.layout.activity_initial_keyboard_settings and passes its
 * root to bind. bind looks up each view by id in order and hands them to the private constructor.
 * If a lookup returns null, that first missing id is turned into its resource name and thrown in a
 * NullPointerException.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityInitialKeyboardSettingsBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final CardView adFrame;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final AppCompatButton btn;

  @NonNull
  public final Guideline guideline;

  private ActivityInitialKeyboardSettingsBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adFrame, @NonNull ImageView arrowBack, @NonNull AppCompatButton btn,
      @NonNull Guideline guideline) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.arrowBack = arrowBack;
    this.btn = btn;
    this.guideline = guideline;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityInitialKeyboardSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityInitialKeyboardSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is done by hand after inflation so root stays the layout's own root rather than
    // becoming the parent.
    View root = inflater.inflate(R.layout.activity_initial_keyboard_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityInitialKeyboardSettingsBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    missingId: {
      // Lookups stop at the first missing id; for example, if ad_frame exists but arrow_back does
      // not, id holds R.id.arrow_back and the exception names arrow_back.
      id = R.id.ad_frame;
      CardView adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btn;
      AppCompatButton btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
        break missingId;
      }

      id = R.id.guideline;
      Guideline guideline = ViewBindings.findChildViewById(rootView, id);
      if (guideline == null) {
        break missingId;
      }

      // The cast requires the layout's root to be a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new ActivityInitialKeyboardSettingsBinding((ConstraintLayout) rootView, adFrame,
          arrowBack, btn, guideline);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
