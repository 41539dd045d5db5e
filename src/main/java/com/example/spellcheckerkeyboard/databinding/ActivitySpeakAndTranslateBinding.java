/*
 * Looks up the children of the activity_speak_and_translate layout once and holds them in public
 * final fields, so callers reach each view without searching the tree again. Either inflate
 * overload builds the view tree and passes its root to bind, or a caller hands an already inflated
 * root straight to bind. bind searches for fifteen child ids in a fixed order, stops at the first
 * one absent and throws with that id's resource name. Only when all are found does it call the
 * private constructor, after which getRoot returns the root ConstraintLayout.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.Spinner;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivitySpeakAndTranslateBinding implements ViewBinding {
  /**
   * The layout's root, cast to ConstraintLayout in bind; it stays private and is reached only
   * through getRoot, unlike the child fields.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final TextView iconBgTxt;

  @NonNull
  public final ConstraintLayout leftlayout;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ImageView replace;

  @NonNull
  public final ConstraintLayout rightlayout;

  @NonNull
  public final RecyclerView rv;

  @NonNull
  public final Spinner spinner;

  @NonNull
  public final Spinner spinner2;

  @NonNull
  public final ImageView spinner2Img;

  @NonNull
  public final ImageView spinnerImg;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  /**
   * Private, so the only way to get an instance is bind, which calls this only after every lookup
   * returned non-null; each field therefore holds a view from the same tree as rootView.
   */
  private ActivitySpeakAndTranslateBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowBack, @NonNull ImageView iconBg, @NonNull TextView iconBgTxt,
      @NonNull ConstraintLayout leftlayout, @NonNull ImageView mic, @NonNull ProgressBar pBar,
      @NonNull ImageView replace, @NonNull ConstraintLayout rightlayout, @NonNull RecyclerView rv,
      @NonNull Spinner spinner, @NonNull Spinner spinner2, @NonNull ImageView spinner2Img,
      @NonNull ImageView spinnerImg, @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle) {
    this.rootView = rootView;
    this.arrowBack = arrowBack;
    this.iconBg = iconBg;
    this.iconBgTxt = iconBgTxt;
    this.leftlayout = leftlayout;
    this.mic = mic;
    this.pBar = pBar;
    this.replace = replace;
    this.rightlayout = rightlayout;
    this.rv = rv;
    this.spinner = spinner;
    this.spinner2 = spinner2;
    this.spinner2Img = spinner2Img;
    this.spinnerImg = spinnerImg;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; a caller that
   * needs them should use the three-argument overload.
   */
  @NonNull
  public static ActivitySpeakAndTranslateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySpeakAndTranslateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed so the inflater can build LayoutParams that fit it, but false keeps the
    // inflater from attaching, so bind always receives the layout root itself rather than the
    // parent.
    View root = inflater.inflate(R.layout.activity_speak_and_translate, parent, false);
    // When attachToParent is true, parent must be non-null, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view whose tree holds the expected ids, including one inflated elsewhere;
   * rootView itself must be a ConstraintLayout or the cast at the end fails even after every
   * lookup has passed.
   */
  @NonNull
  public static ActivitySpeakAndTranslateBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its id for the error message.
    int id;
    // Lookups run in the order below, so when several ids are absent only the first one,
    // arrow_back before iconBg and so on, is reported.
    missingId: {
      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.iconBg;
      ImageView iconBg = ViewBindings.findChildViewById(rootView, id);
      if (iconBg == null) {
        break missingId;
      }

      id = R.id.iconBgTxt;
      TextView iconBgTxt = ViewBindings.findChildViewById(rootView, id);
      if (iconBgTxt == null) {
        break missingId;
      }

      id = R.id.leftlayout;
      ConstraintLayout leftlayout = ViewBindings.findChildViewById(rootView, id);
      if (leftlayout == null) {
        break missingId;
      }

      id = R.id.mic;
      ImageView mic = ViewBindings.findChildViewById(rootView, id);
      if (mic == null) {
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

      id = R.id.rightlayout;
      ConstraintLayout rightlayout = ViewBindings.findChildViewById(rootView, id);
      if (rightlayout == null) {
        break missingId;
      }

      id = R.id.rv;
      RecyclerView rv = ViewBindings.findChildViewById(rootView, id);
      if (rv == null) {
        break missingId;
      }

      id = R.id.spinner;
      Spinner spinner = ViewBindings.findChildViewById(rootView, id);
      if (spinner == null) {
        break missingId;
      }

      id = R.id.spinner2;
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

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      return new ActivitySpeakAndTranslateBinding((ConstraintLayout) rootView, arrowBack, iconBg,
          iconBgTxt, leftlayout, mic, pBar, replace, rightlayout, rv, spinner, spinner2,
          spinner2Img, spinnerImg, toolbar, toolbarTitle);
    }
    // For example, if arrow_back is found but iconBg is not, id still holds R.id.iconBg at the
    // break, and the message ends with a name of the form package:id/iconBg; the later ids are
    // never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
