/*
 * Inflates a suggestion item layout with a FrameLayout root and binds the single TextView that
 * shows the suggestion. inflate goes through bind, which finds that text view by id below the
 * root. When it is absent, bind fails with a NullPointerException naming the id.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class SpellCheckerSuggestionAdapterBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final TextView suggestion;

  private SpellCheckerSuggestionAdapterBinding(@NonNull FrameLayout rootView,
      @NonNull TextView suggestion) {
    this.rootView = rootView;
    this.suggestion = suggestion;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SpellCheckerSuggestionAdapterBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SpellCheckerSuggestionAdapterBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so bind gets the FrameLayout root; with attachToParent true, a null
    // parent fails in addView.
    View root = inflater.inflate(R.layout.spell_checker_suggestion_adapter, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SpellCheckerSuggestionAdapterBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.suggestion;
      // Only the root's children and their subtrees are searched, so the id must sit on a view
      // below the FrameLayout, not on the root itself.
      TextView suggestion = ViewBindings.findChildViewById(rootView, id);
      if (suggestion == null) {
        break missingId;
      }

      // The cast requires a FrameLayout root; any other type throws ClassCastException.
      return new SpellCheckerSuggestionAdapterBinding((FrameLayout) rootView, suggestion);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
