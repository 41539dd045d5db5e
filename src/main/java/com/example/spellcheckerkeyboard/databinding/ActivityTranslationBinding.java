/*
 * Holds typed references to sixteen views of activity_translation under its LinearLayout root.
 * inflate builds the view tree and hands it to bind, which looks up each id in field order. The
 * binding is built only when all sixteen are present; the first absent id stops the lookups and is
 * reported in a NullPointerException. The fields are final and public and are read directly by
 * whoever holds the binding.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityTranslationBinding implements ViewBinding {
  /**
   * Distinct from the translation field, which is also a LinearLayout but is found by id inside
   * this root.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final Button btn;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView delete;

  @NonNull
  public final EditText editTxt;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ImageView replace;

  @NonNull
  public final ImageView share;

  @NonNull
  public final ImageView speaker;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final ImageView spinner2Img;

  @NonNull
  public final ImageView spinnerImg;

  /**
   * Required like every other field: if the layout lacks it, bind throws even though the remaining
   * fifteen views exist.
   */
  @NonNull
  public final LinearLayout translation;

  @NonNull
  public final TextView txtView;

  /**
   * Private; only bind calls it, after every lookup returned a view.
   */
  private ActivityTranslationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView arrowBack, @NonNull Button btn, @NonNull ImageView copy,
      @NonNull ImageView delete, @NonNull EditText editTxt, @NonNull ProgressBar pBar,
      @NonNull ImageView replace, @NonNull ImageView share, @NonNull ImageView speaker,
      @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull ImageView spinner2Img,
      @NonNull ImageView spinnerImg, @NonNull LinearLayout translation, @NonNull TextView txtView) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.arrowBack = arrowBack;
    this.btn = btn;
    this.copy = copy;
    this.delete = delete;
    this.editTxt = editTxt;
    this.pBar = pBar;
    this.replace = replace;
    this.share = share;
    this.speaker = speaker;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.spinner2Img = spinner2Img;
    this.spinnerImg = spinnerImg;
    this.translation = translation;
    this.txtView = txtView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    // Returns the same root bind received, not the translation layout.
    return rootView;
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for a detached inflate with no parent; without a parent, the root's layout params
    // from XML are ignored.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityTranslationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed regardless of attachToParent so that inflate returns the layout root, which
    // bind then casts.
    View root = inflater.inflate(R.layout.activity_translation, parent, false);
    // A null parent here makes addView throw NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityTranslationBinding bind(@NonNull View rootView) {
    int id;
    // Each step stores the id first, then searches; a null result breaks out with that id kept for
    // the message.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.btn;
      Button btn = ViewBindings.findChildViewById(rootView, id);
      if (btn == null) {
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

      id = R.id.pBar;
      ProgressBar pBar = ViewBindings.findChildViewById(rootView, id);
      if (pBar == null) {
        break missingId;
      }

      id = R.id.replace;
      ImageView replace = ViewBindings.findChildViewById(rootView, id);
      if (replace == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.speaker;
      ImageView speaker = ViewBindings.findChildViewById(rootView, id);
      if (speaker == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
      // spinner2 is looked up separately from spinner. Both must exist and be Spinner instances,
      // or a ClassCastException is thrown at assignment.
      Spinner spinner2 = ViewBindings.findChildViewById(rootView, id);
      if (spinner2 == null) {
        break missingId;
      }

      id = R.id.spinner2Img;
      ImageView spinner2Img = ViewBindings.findChildViewById(rootView, id);
      if (spinner2Img == null) {
        break missingId;
      }

      id = R.id.spinnerImg;
      ImageView spinnerImg = ViewBindings.findChildViewById(rootView, id);
      if (spinnerImg == null) {
        break missingId;
      }

      id = R.id.translation;
      LinearLayout translation = ViewBindings.findChildViewById(rootView, id);
      if (translation == null) {
        break missingId;
      }

      id = R.id.txtView;
      TextView txtView = ViewBindings.findChildViewById(rootView, id);
      if (txtView == null) {
        break missingId;
      }

      // The root cast throws ClassCastException if the layout root is not a LinearLayout.
      return new ActivityTranslationBinding((LinearLayout) rootView, adFrame, arrowBack, btn, copy,
          delete, editTxt, pBar, replace, share, speaker, spinner, spinner2, spinner2Img,
          spinnerImg, translation, txtView);
    }
    // getResourceName formats as package:type/entry, e.g.
    // com.example.spellcheckerkeyboard:id/txtView when txtView is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
