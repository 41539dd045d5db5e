/*
 * Inflates the exit dialog layout and binds its emoji image and rating bar under a LinearLayout
 * root. inflate goes through bind, which finds the image first and then the rating bar by id. The
 * binding is built only when both are present; a missing one throws a NullPointerException naming
 * its resource.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RatingBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * The exit button and the rate text are looked up by the dialog with findViewById, so they
 * have no fields here.
 */
public final class ExitDisplayBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView emojiImg;

  @NonNull
  public final RatingBar ratingBar;

  private ExitDisplayBinding(@NonNull LinearLayout rootView, @NonNull ImageView emojiImg,
      @NonNull RatingBar ratingBar) {
    this.rootView = rootView;
    this.emojiImg = emojiImg;
    this.ratingBar = ratingBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ExitDisplayBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ExitDisplayBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind always gets the layout root; with attachToParent true, a
    // null parent fails in addView.
    View root = inflater.inflate(R.layout.exit_display, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ExitDisplayBinding bind(@NonNull View rootView) {
    int id;
    // id keeps the last id tried, so if the emoji image is missing, the rating bar is never
    // searched and the message names the image.
    missingId: {
      id = R.id.emojiImg;
      ImageView emojiImg = ViewBindings.findChildViewById(rootView, id);
      if (emojiImg == null) {
        break missingId;
      }

      id = R.id.ratingBar;
      RatingBar ratingBar = ViewBindings.findChildViewById(rootView, id);
      if (ratingBar == null) {
        break missingId;
      }

      return new ExitDisplayBinding((LinearLayout) rootView, emojiImg, ratingBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
