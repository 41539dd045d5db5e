/*
 * Holds typed references to eleven views of activity_voice_dictionary, including a Material
 * TabLayout and a ViewPager2, under a LinearLayout root. inflate produces the tree and passes it
 * to bind, which resolves the ids in field order. The binding is constructed only when every one
 * is found; otherwise bind throws with the first missing id's resource name.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import androidx.viewpager2.widget.ViewPager2;

import com.example.spellcheckerkeyboard.R;
import com.google.android.material.tabs.TabLayout;

public final class ActivityVoiceDictionaryBinding implements ViewBinding {
  /**
   * Holds the exact view given to bind, cast to LinearLayout; getRoot returns it.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final ImageView clear;

  @NonNull
  public final EditText editTxt;

  @NonNull
  public final ImageView iconBg;

  @NonNull
  public final TextView iconBgTxt;

  @NonNull
  public final ImageView mic;

  @NonNull
  public final ProgressBar pBar;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final TabLayout tabLayout;

  @NonNull
  public final ViewPager2 viewPager2;

  /**
   * Private; bind is the sole creator, so no field can be null once a binding exists.
   */
  private ActivityVoiceDictionaryBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ImageView arrowBack, @NonNull ImageView clear,
      @NonNull EditText editTxt, @NonNull ImageView iconBg, @NonNull TextView iconBgTxt,
      @NonNull ImageView mic, @NonNull ProgressBar pBar, @NonNull ImageView searchIcon,
      @NonNull TabLayout tabLayout, @NonNull ViewPager2 viewPager2) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.arrowBack = arrowBack;
    this.clear = clear;
    this.editTxt = editTxt;
    this.iconBg = iconBg;
    this.iconBgTxt = iconBgTxt;
    this.mic = mic;
    this.pBar = pBar;
    this.searchIcon = searchIcon;
    this.tabLayout = tabLayout;
    this.viewPager2 = viewPager2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityVoiceDictionaryBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attaching: the result is a free-standing tree whose root layout params from
    // XML are discarded.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityVoiceDictionaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that the inflated root, not the parent, comes back for bind.
    View root = inflater.inflate(R.layout.activity_voice_dictionary, parent, false);
    if (attachToParent) {
      // Requires a non-null parent whenever attachToParent is true, else NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityVoiceDictionaryBinding bind(@NonNull View rootView) {
    int id;
    // A break from any lookup below lands after this block, with id left at the view that was not
    // found.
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

      id = R.id.clear;
      ImageView clear = ViewBindings.findChildViewById(rootView, id);
      if (clear == null) {
        break missingId;
      }

      id = R.id.editTxt;
      EditText editTxt = ViewBindings.findChildViewById(rootView, id);
      if (editTxt == null) {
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

      id = R.id.searchIcon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.tabLayout;
      // tabLayout and viewPager2 are looked up independently; nothing here links them to each
      // other.
      TabLayout tabLayout = ViewBindings.findChildViewById(rootView, id);
      if (tabLayout == null) {
        break missingId;
      }

      id = R.id.viewPager2;
      // Last lookup; a view under this id that is not a ViewPager2 throws ClassCastException at
      // this assignment.
      ViewPager2 viewPager2 = ViewBindings.findChildViewById(rootView, id);
      if (viewPager2 == null) {
        break missingId;
      }

      // The root cast throws ClassCastException for a non-LinearLayout root.
      return new ActivityVoiceDictionaryBinding((LinearLayout) rootView, adFrame, arrowBack, clear,
          editTxt, iconBg, iconBgTxt, mic, pBar, searchIcon, tabLayout, viewPager2);
    }
    // For example, without iconBgTxt the message ends in :id/iconBgTxt.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
