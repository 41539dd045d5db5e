package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code keyboard_theme_adapter.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class KeyboardThemeAdapterBinding implements ViewBinding {
    /**
     * The root must be a ConstraintLayout. bind() casts to this type and throws ClassCastException
     * otherwise.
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
     * selectedImg and theme are non-null, because bind() throws before construction if either is
     * missing.
     */
    @NonNull
    public final ImageView selectedImg; // The ImageView for the selected theme image

    @NonNull
    public final ImageView theme; // The ImageView for the theme preview image

    /**
     * Constructs an instance of KeyboardThemeAdapterBinding with the specified root view, selectedImg, and theme.
     *
     * @param rootView     The root view of the layout.
     * @param selectedImg  The ImageView for the selected theme image.
     * @param theme        The ImageView for the theme preview image.
     */
    private KeyboardThemeAdapterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView selectedImg,
            @NonNull ImageView theme
    ) {
        this.rootView = rootView;
        this.selectedImg = selectedImg;
        this.theme = theme;
    }

    /**
     * Inflates the layout resource {@code keyboard_theme_adapter.xml} and binds the views to an instance of KeyboardThemeAdapterBinding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of KeyboardThemeAdapterBinding representing the inflated layout.
     */
    @NonNull
    public static KeyboardThemeAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code keyboard_theme_adapter.xml} and binds the views to an instance of KeyboardThemeAdapterBinding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of KeyboardThemeAdapterBinding representing the inflated layout.
     */
    @NonNull
    public static KeyboardThemeAdapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.keyboard_theme_adapter, parent, false);
        // Inflating unattached and then calling addView keeps the returned view as the inflated
        // root. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of KeyboardThemeAdapterBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of KeyboardThemeAdapterBinding representing the bound views.
     */
    @NonNull
    public static KeyboardThemeAdapterBinding bind(@NonNull View rootView) {
        // Find and bind the ImageViews using their IDs.
        ImageView selectedImg = (ImageView) ViewBindings.findChildViewById(rootView, R.id.selectedImg);
        // The lookup searches below the root only. selectedImg is checked first, so if both views
        // are missing, only selectedImg is named in the message.
        if (selectedImg == null) {
            // If selectedImg is not found, throw an exception with its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.selectedImg);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // This lookup runs only after selectedImg was found. The cast throws ClassCastException if
        // the view under this ID is not an ImageView.
        ImageView theme = (ImageView) ViewBindings.findChildViewById(rootView, R.id.theme);
        if (theme == null) {
            // If theme is not found, throw an exception with its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.theme);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Return an instance of KeyboardThemeAdapterBinding.
        return new KeyboardThemeAdapterBinding(
                (ConstraintLayout) rootView, selectedImg, theme
        );
    }
}
