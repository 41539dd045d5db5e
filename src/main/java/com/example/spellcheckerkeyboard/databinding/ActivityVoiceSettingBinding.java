/*
 * Inflates the voice settings layout and holds typed, final references to its LinearLayout root
 * and seven child views: an ad container, a back image, three seek bars and two buttons. Both
 * inflate overloads end in bind, which looks each child up by resource id under the root and only
 * then calls the private constructor, so an instance exists only when every view was found. A
 * missing view stops binding with a NullPointerException naming its resource. Nothing is cached,
 * so each call yields a new, independent binding.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityVoiceSettingBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final SeekBar pitchSeekBar;

  @NonNull
  public final Button reset;

  @NonNull
  public final Button save;

  @NonNull
  public final SeekBar speedSeekBar;

  @NonNull
  public final SeekBar volumeSeekBar;

  private ActivityVoiceSettingBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView arrowBack, @NonNull SeekBar pitchSeekBar, @NonNull Button reset,
      @NonNull Button save, @NonNull SeekBar speedSeekBar, @NonNull SeekBar volumeSeekBar) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.arrowBack = arrowBack;
    this.pitchSeekBar = pitchSeekBar;
    this.reset = reset;
    this.save = save;
    this.speedSeekBar = speedSeekBar;
    this.volumeSeekBar = volumeSeekBar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no container to build layout params from, so the layout_
    // attributes on the XML root are not applied until the caller adds the view somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing the parent with attachToRoot false lets the inflater build layout params from it
    // without adding the view, so bind always receives the layout root rather than the parent;
    // attaching is done just below instead. With attachToParent true the parent must not be null,
    // or addView throws a NullPointerException.
    View root = inflater.inflate(R.layout.activity_voice_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceSettingBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup writes its id into id before searching, so a break leaves id at the first absent
    // view and the error names it. For example, if the pitch seek bar is absent, the buttons and
    // the remaining seek bars are never searched.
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

      id = R.id.pitchSeekBar;
      SeekBar pitchSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (pitchSeekBar == null) {
        break missingId;
      }

      id = R.id.reset;
      Button reset = ViewBindings.findChildViewById(rootView, id);
      if (reset == null) {
        break missingId;
      }

      id = R.id.save;
      Button save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.speedSeekBar;
      SeekBar speedSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (speedSeekBar == null) {
        break missingId;
      }

      id = R.id.volumeSeekBar;
      SeekBar volumeSeekBar = ViewBindings.findChildViewById(rootView, id);
      if (volumeSeekBar == null) {
        break missingId;
      }

      // The cast assumes the layout's root is a LinearLayout; any other root type throws
      // ClassCastException here.
      return new ActivityVoiceSettingBinding((LinearLayout) rootView, adFrame, arrowBack,
          pitchSeekBar, reset, save, speedSeekBar, volumeSeekBar);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
