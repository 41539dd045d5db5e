/*
 * Inflates a row layout with a LinearLayout root and binds nine child views: five ImageViews and
 * four TextViews, among them two image-and-text pairs, one of them prefixed translated. Both
 * inflate overloads end in bind, which searches for each view by id in a fixed order and calls the
 * private constructor only after all nine are found. The first absent view ends the search with a
 * NullPointerException naming its resource. No state is kept between calls, so each bind or
 * inflate returns a fresh binding over the given views.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class SpeakAndTranslateAdapterBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final TextView inputTranslation;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView spinnerImg;

  @NonNull
  public final TextView spinnerTxt;

  @NonNull
  public final ImageView translatedSpinnerImg;

  @NonNull
  public final TextView translatedSpinnerTxt;

  @NonNull
  public final TextView txtTranslation;

  /**
   * Private so instances come only from bind, after every lookup has succeeded.
   */
  private SpeakAndTranslateAdapterBinding(@NonNull LinearLayout rootView, @NonNull ImageView copy,
      @NonNull ImageView delete, @NonNull TextView inputTranslation, @NonNull ImageView share,
      @NonNull ImageView spinnerImg, @NonNull TextView spinnerTxt,
      @NonNull ImageView translatedSpinnerImg, @NonNull TextView translatedSpinnerTxt,
      @NonNull TextView txtTranslation) {
    this.rootView = rootView;
    this.copy = copy;
    this.delete = delete;
    this.inputTranslation = inputTranslation;
    this.share = share;
    this.spinnerImg = spinnerImg;
    this.spinnerTxt = spinnerTxt;
    this.translatedSpinnerImg = translatedSpinnerImg;
    this.translatedSpinnerTxt = translatedSpinnerTxt;
    this.txtTranslation = txtTranslation;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpeakAndTranslateAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpeakAndTranslateAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the returned root is always this row's LinearLayout; with
    // attachToParent true, a null parent fails in addView.
    View root = inflater.inflate(R.layout.speak_and_translate_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpeakAndTranslateAdapterBinding bind(@NonNull View rootView) {
    int id;
    // Views are searched in the fixed order copy through txtTranslation, and id is overwritten
    // before each search. If share is missing, id still holds R.id.share at the break and the five
    // views after it are never searched.
    missingId: {
      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.delete;
      ImageView delete = ViewBindings.findChildViewById(rootView, id);
      if (delete == null) {
        break missingId;
      }

      id = R.id.inputTranslation;
      // findChildViewById returns a generic type, so the cast to TextView happens at this
      // assignment; a view with this id of another class throws ClassCastException here rather
      // than a missing-view error.
      TextView inputTranslation = ViewBindings.findChildViewById(rootView, id);
      if (inputTranslation == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.spinnerImg;
      ImageView spinnerImg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImg == null) {
        break missingId;
      }

      id = R.id.spinnerTxt;
      TextView spinnerTxt = ViewBindings.findChildViewById(rootView, id);
      if (spinnerTxt == null) {
        break missingId;
      }

      id = R.id.translatedSpinnerImg;
      ImageView translatedSpinnerImg = ViewBindings.findChildViewById(rootView, id);
      if (translatedSpinnerImg == null) {
        break missingId;
      }

      id = R.id.translatedSpinnerTxt;
      TextView translatedSpinnerTxt = ViewBindings.findChildViewById(rootView, id);
      if (translatedSpinnerTxt == null) {
        break missingId;
      }

      id = R.id.txtTranslation;
      TextView txtTranslation = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslation == null) {
        break missingId;
      }

      // Reached only when all nine views were found; the root cast requires a LinearLayout.
      return new SpeakAndTranslateAdapterBinding((LinearLayout) rootView, copy, delete,
          inputTranslation, share, spinnerImg, spinnerTxt, translatedSpinnerImg,
          translatedSpinnerTxt, txtTranslation);
    }
    // getResourceName turns the integer id into its package:type/name form for the error message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
