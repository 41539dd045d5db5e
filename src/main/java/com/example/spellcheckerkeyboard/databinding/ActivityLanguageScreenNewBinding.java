/*
 * Holds typed references to the seven views of the activity_language_screen_new layout under its
 * LinearLayout root. inflate builds the view tree and hands it to bind. bind constructs the
 * binding only once every required id is found, and otherwise throws naming the first missing one.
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
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityLanguageScreenNewBinding implements ViewBinding {
  /**
   * Returned by getRoot. bind casts the given root to LinearLayout, so any other root type throws
   * ClassCastException before this is set.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView backLanguage;

  @NonNull
  public final EditText editTextSearch;

  @NonNull
  public final RecyclerView localizationRecycler;

  @NonNull
  public final Button nextButton;

  @NonNull
  public final TextView textViewCurrentSelectedCountry;

  @NonNull
  public final TextView textViewNoResults;

  private ActivityLanguageScreenNewBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout adFrame, @NonNull ImageView backLanguage,
      @NonNull EditText editTextSearch, @NonNull RecyclerView localizationRecycler,
      @NonNull Button nextButton, @NonNull TextView textViewCurrentSelectedCountry,
      @NonNull TextView textViewNoResults) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.backLanguage = backLanguage;
    this.editTextSearch = editTextSearch;
    this.localizationRecycler = localizationRecycler;
    this.nextButton = nextButton;
    this.textViewCurrentSelectedCountry = textViewCurrentSelectedCountry;
    this.textViewNoResults = textViewNoResults;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityLanguageScreenNewBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent, the layout params declared on the XML root element are dropped and the
    // tree stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityLanguageScreenNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // false is passed here even when attaching, so inflate returns the layout root instead of the
    // parent; the parent still supplies layout params.
    View root = inflater.inflate(R.layout.activity_language_screen_new, parent, false);
    if (attachToParent) {
      // Throws NullPointerException if attachToParent is true but parent is null.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityLanguageScreenNewBinding bind(@NonNull View rootView) {
    int id;
    // Each lookup sets id before searching, so after a break id names the view that was not found.
    // Lookups run in the order below and stop at the first miss.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.backLanguage;
      ImageView backLanguage = ViewBindings.findChildViewById(rootView, id);
      if (backLanguage == null) {
        break missingId;
      }

      id = R.id.editTextSearch;
      EditText editTextSearch = ViewBindings.findChildViewById(rootView, id);
      if (editTextSearch == null) {
        break missingId;
      }

      id = R.id.localizationRecycler;
      // The declared type acts as a cast: a view with this id but of another class throws
      // ClassCastException instead of breaking.
      RecyclerView localizationRecycler = ViewBindings.findChildViewById(rootView, id);
      if (localizationRecycler == null) {
        break missingId;
      }

      id = R.id.nextButton;
      Button nextButton = ViewBindings.findChildViewById(rootView, id);
      if (nextButton == null) {
        break missingId;
      }

      id = R.id.textViewCurrentSelectedCountry;
      TextView textViewCurrentSelectedCountry = ViewBindings.findChildViewById(rootView, id);
      if (textViewCurrentSelectedCountry == null) {
        break missingId;
      }

      id = R.id.textViewNoResults;
      TextView textViewNoResults = ViewBindings.findChildViewById(rootView, id);
      if (textViewNoResults == null) {
        break missingId;
      }

      return new ActivityLanguageScreenNewBinding((LinearLayout) rootView, adFrame, backLanguage,
          editTextSearch, localizationRecycler, nextButton, textViewCurrentSelectedCountry,
          textViewNoResults);
    }
    // getResourceName gives package:type/entry, for example
    // com.example.spellcheckerkeyboard:id/nextButton when that button is absent.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
