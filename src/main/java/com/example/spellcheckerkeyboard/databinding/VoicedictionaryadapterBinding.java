/*
 * Inflates a dictionary entry layout inside a ScrollView and binds nine children: seven TextViews
 * and two ImageViews, grouped as definition, example and synonyms text pairs, two speaker images
 * and a pos text. inflate always ends in bind, which searches each id in a fixed order and builds
 * the binding only after all are found. The first absent view stops the search with a
 * NullPointerException naming its resource. Each call creates a new binding, and its final fields
 * never change afterwards.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class VoicedictionaryadapterBinding implements ViewBinding {
  @NonNull
  private final ScrollView rootView;

  @NonNull
  public final TextView definition;

  @NonNull
  public final ImageView definitionSpeaker;

  @NonNull
  public final TextView definitionTxt;

  @NonNull
  public final TextView example;

  @NonNull
  public final ImageView exampleSpeaker;

  @NonNull
  public final TextView exampleTxt;

  @NonNull
  public final TextView pos;

  @NonNull
  public final TextView synonyms;

  @NonNull
  public final TextView synonymsTxt;

  /**
   * Private so a binding can only be created by bind, after every one of the nine lookups has
   * succeeded.
   */
  private VoicedictionaryadapterBinding(@NonNull ScrollView rootView, @NonNull TextView definition,
      @NonNull ImageView definitionSpeaker, @NonNull TextView definitionTxt,
      @NonNull TextView example, @NonNull ImageView exampleSpeaker, @NonNull TextView exampleTxt,
      @NonNull TextView pos, @NonNull TextView synonyms, @NonNull TextView synonymsTxt) {
    this.rootView = rootView;
    this.definition = definition;
    this.definitionSpeaker = definitionSpeaker;
    this.definitionTxt = definitionTxt;
    this.example = example;
    this.exampleSpeaker = exampleSpeaker;
    this.exampleTxt = exampleTxt;
    this.pos = pos;
    this.synonyms = synonyms;
    this.synonymsTxt = synonymsTxt;
  }

  @Override
  @NonNull
  public ScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static VoicedictionaryadapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static VoicedictionaryadapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind receives the ScrollView; with attachToParent true, a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.voicedictionaryadapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static VoicedictionaryadapterBinding bind(@NonNull View rootView) {
    int id;
    // id is set before each search, so it names the first failure. If exampleSpeaker is the first
    // absent view, id holds R.id.exampleSpeaker at the break and the four views after it are never
    // searched.
    missingId: {
      id = R.id.definition;
      TextView definition = ViewBindings.findChildViewById(rootView, id);
      if (definition == null) {
        break missingId;
      }

      id = R.id.definitionSpeaker;
      ImageView definitionSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (definitionSpeaker == null) {
        break missingId;
      }

      id = R.id.definitionTxt;
      TextView definitionTxt = ViewBindings.findChildViewById(rootView, id);
      if (definitionTxt == null) {
        break missingId;
      }

      id = R.id.example;
      TextView example = ViewBindings.findChildViewById(rootView, id);
      if (example == null) {
        break missingId;
      }

      id = R.id.exampleSpeaker;
      ImageView exampleSpeaker = ViewBindings.findChildViewById(rootView, id);
      if (exampleSpeaker == null) {
        break missingId;
      }

      id = R.id.exampleTxt;
      TextView exampleTxt = ViewBindings.findChildViewById(rootView, id);
      if (exampleTxt == null) {
        break missingId;
      }

      id = R.id.pos;
      TextView pos = ViewBindings.findChildViewById(rootView, id);
      if (pos == null) {
        break missingId;
      }

      id = R.id.synonyms;
      TextView synonyms = ViewBindings.findChildViewById(rootView, id);
      if (synonyms == null) {
        break missingId;
      }

      id = R.id.synonymsTxt;
      TextView synonymsTxt = ViewBindings.findChildViewById(rootView, id);
      if (synonymsTxt == null) {
        break missingId;
      }

      // The cast requires a ScrollView root; since a ScrollView hosts one direct child, all nine
      // views are found inside that child's subtree.
      return new VoicedictionaryadapterBinding((ScrollView) rootView, definition, definitionSpeaker,
          definitionTxt, example, exampleSpeaker, exampleTxt, pos, synonyms, synonymsTxt);
    }
    // The id left from the failed lookup is turned into its resource name, so the message points
    // to the exact missing view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
