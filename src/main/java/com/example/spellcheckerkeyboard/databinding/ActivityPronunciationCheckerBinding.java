/*
 * Holds typed references to ten views of activity_pronunciation_checker under its LinearLayout
 * root. inflate builds the tree and passes it to bind, which resolves every id in field order. The
 * binding is created only when all ten are found; a missing one ends in a NullPointerException
 * naming it.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Spinner;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityPronunciationCheckerBinding implements ViewBinding {
  /**
   * Typed as LinearLayout because bind casts the given root to that class; getRoot returns it
   * unchanged.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText editTxt;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final Button pronounceBtn;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView share;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final ImageView spinnerImg;

  /**
   * Private; reached only from bind once all ten lookups are non-null.
   */
  private ActivityPronunciationCheckerBinding(@NonNull LinearLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ImageView copy, @NonNull ImageView delete,
      @NonNull EditText editTxt, @NonNull ImageView mic, @NonNull Button pronounceBtn,
      @NonNull ImageView setting, @NonNull ImageView share, @NonNull Spinner spinner,
      @NonNull ImageView spinnerImg) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.copy = copy;
    this.delete = delete;
    this.editTxt = editTxt;
    this.mic = mic;
    this.pronounceBtn = pronounceBtn;
    this.setting = setting;
    this.share = share;
    this.spinner = spinner;
    this.spinnerImg = spinnerImg;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityPronunciationCheckerBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and no attaching, so the root element's XML layout params are
    // not applied.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityPronunciationCheckerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the layout root rather than the parent, which bind
    // relies on for its cast.
    View root = inflater.inflate(R.layout.activity_pronunciation_checker, parent, false);
    // If this is true, parent must be non-null or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityPronunciationCheckerBinding bind(@NonNull View rootView) {
    int id;
    // The lookups below run top to bottom and stop at the first null; once one is missing, later
    // views are never searched.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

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

      id = R.id.editTxt;
      EditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
        break missingId;
      }

      id = R.id.pronounceBtn;
      Button pronounceBtn = ViewBindings.findChildViewById(rootView, id);
      if (pronounceBtn == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.spinner;
      // Assignment to Spinner is a checked cast, so a different view class under this id throws
      // ClassCastException here.
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinnerImg;
      ImageView spinnerImg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImg == null) {
        break missingId;
      }

      return new ActivityPronunciationCheckerBinding((LinearLayout) rootView, arrowBack, copy,
          delete, editTxt, mic, pronounceBtn, setting, share, spinner, spinnerImg);
    }
    // id still holds the failed lookup, so a layout lacking spinnerImg gives a message ending in
    // :id/spinnerImg.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
