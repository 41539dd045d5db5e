package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatRadioButton;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code item_localization.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class ItemLocalizationBinding implements ViewBinding {
    /**
     * The root must be a ConstraintLayout. bind() casts the top element of the layout to this type
     * and throws ClassCastException if it is anything else.
     */
    @NonNull
    private final ConstraintLayout rootView; // The root view of the layout

    /**
     * The view binding instance for the root view of the layout.
     *
     * @return The root view binding instance.
     */
    @NonNull
    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * All three child fields are non-null, because bind() throws before the constructor runs if
     * any of them is absent.
     */
    @NonNull
    public final AppCompatTextView languageName; // The TextView for the language name

    @NonNull
    public final AppCompatTextView languageTranslation; // The TextView for the language translation

    @NonNull
    public final AppCompatRadioButton radioButton; // The AppCompatRadioButton for language selection

    /**
     * Constructs an instance of ItemLocalizationBinding with the specified root view, languageName, languageTranslation, and radioButton.
     *
     * @param rootView             The root view of the layout.
     * @param languageName         The TextView for the language name.
     * @param languageTranslation  The TextView for the language translation.
     * @param radioButton          The AppCompatRadioButton for language selection.
     */
    private ItemLocalizationBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull AppCompatTextView languageName,
            @NonNull AppCompatTextView languageTranslation,
            @NonNull AppCompatRadioButton radioButton
    ) {
        this.rootView = rootView;
        this.languageName = languageName;
        this.languageTranslation = languageTranslation;
        this.radioButton = radioButton;
    }

    /**
     * Inflates the layout resource {@code item_localization.xml} and binds the views to an instance of ItemLocalizationBinding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of ItemLocalizationBinding representing the inflated layout.
     */
    @NonNull
    public static ItemLocalizationBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code item_localization.xml} and binds the views to an instance of ItemLocalizationBinding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of ItemLocalizationBinding representing the inflated layout.
     */
    @NonNull
    public static ItemLocalizationBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.item_localization, parent, false);
        // The layout is inflated unattached and then added by hand, so bind() gets the inflated
        // root. Inflating with attach set to true would return the parent instead. When
        // attachToParent is true, parent must be non-null, because addView is called on it.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of ItemLocalizationBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of ItemLocalizationBinding representing the bound views.
     */
    @NonNull
    public static ItemLocalizationBinding bind(@NonNull View rootView) {
        // Find and bind the views using their IDs.
        @Nullable
        AppCompatTextView languageName = ViewBindings.findChildViewById(rootView, R.id.languageName);
        // The lookup searches only the root's children and their descendants, never the root
        // itself. The first missing view stops binding, and the message carries its full resource
        // name. Views after it are not checked.
        if (languageName == null) {
            String missingId = rootView.getResources().getResourceName(R.id.languageName);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        @Nullable
        AppCompatTextView languageTranslation = ViewBindings.findChildViewById(rootView, R.id.languageTranslation);
        // The same rule applies here: this is checked only after languageName was found.
        if (languageTranslation == null) {
            String missingId = rootView.getResources().getResourceName(R.id.languageTranslation);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        @Nullable
        AppCompatRadioButton radioButton = ViewBindings.findChildViewById(rootView, R.id.radioButton);
        // Reaching the end of these checks means all three IDs were found, so the constructor
        // never receives null.
        if (radioButton == null) {
            String missingId = rootView.getResources().getResourceName(R.id.radioButton);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Return an instance of ItemLocalizationBinding if all views are found; otherwise, throw an exception.
        return new ItemLocalizationBinding(
                (ConstraintLayout) rootView, languageName, languageTranslation, radioButton
        );
    }
}
