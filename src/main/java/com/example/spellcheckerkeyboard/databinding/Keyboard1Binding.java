package com.example.spellcheckerkeyboard.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code keyboard1.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class Keyboard1Binding implements ViewBinding {
    /**
     * The root and keyboard1 are the same KeyboardView object, because this layout has no child
     * views to look up.
     */
    @NonNull
    private final KeyboardView rootView; // The root view of the layout

    /**
     * The view binding instance for the root view of the layout.
     *
     * @return The root view binding instance.
     */
    @NonNull
    @Override
    public KeyboardView getRoot() {
        return rootView;
    }

    @NonNull
    public final KeyboardView keyboard1; // The KeyboardView for the first keyboard

    /**
     * Constructs an instance of Keyboard1Binding with the specified root view and keyboard1.
     *
     * @param rootView    The root view of the layout.
     * @param keyboard1   The KeyboardView for the first keyboard.
     */
    private Keyboard1Binding(@NonNull KeyboardView rootView, @NonNull KeyboardView keyboard1) {
        this.rootView = rootView;
        this.keyboard1 = keyboard1;
    }

    /**
     * Inflates the layout resource {@code keyboard1.xml} and binds the views to an instance of Keyboard1Binding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of Keyboard1Binding representing the inflated layout.
     */
    @NonNull
    public static Keyboard1Binding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code keyboard1.xml} and binds the views to an instance of Keyboard1Binding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of Keyboard1Binding representing the inflated layout.
     */
    @NonNull
    public static Keyboard1Binding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.keyboard1, parent, false);
        // Inflating unattached and then calling addView keeps the returned view as the
        // KeyboardView itself. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of Keyboard1Binding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of Keyboard1Binding representing the bound views.
     */
    @NonNull
    public static Keyboard1Binding bind(@NonNull View rootView) {
        // If rootView is not provided, throw an exception.
        if (rootView == null) {
            // This check runs even though the parameter is @NonNull, because the annotation is not
            // enforced at runtime. The message names only the parameter.
            throw new NullPointerException("rootView");
        }

        // The root view itself is the KeyboardView.
        KeyboardView keyboard1 = (KeyboardView) rootView;
        // The cast throws ClassCastException if the root is not a KeyboardView. Both fields
        // receive the same object.
        return new Keyboard1Binding((KeyboardView) rootView, keyboard1);
    }
}
