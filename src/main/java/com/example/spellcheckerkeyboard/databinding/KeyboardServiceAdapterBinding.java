package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code keyboard_service_adapter.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class KeyboardServiceAdapterBinding implements ViewBinding {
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
     * suggestion is non-null, because bind() throws before construction if it is missing.
     */
    @NonNull
    public final TextView suggestion; // The TextView for the keyboard suggestion

    /**
     * Constructs an instance of KeyboardServiceAdapterBinding with the specified root view and suggestion.
     *
     * @param rootView    The root view of the layout.
     * @param suggestion  The TextView for the keyboard suggestion.
     */
    private KeyboardServiceAdapterBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView suggestion
    ) {
        this.rootView = rootView;
        this.suggestion = suggestion;
    }

    /**
     * Inflates the layout resource {@code keyboard_service_adapter.xml} and binds the views to an instance of KeyboardServiceAdapterBinding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of KeyboardServiceAdapterBinding representing the inflated layout.
     */
    @NonNull
    public static KeyboardServiceAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code keyboard_service_adapter.xml} and binds the views to an instance of KeyboardServiceAdapterBinding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of KeyboardServiceAdapterBinding representing the inflated layout.
     */
    @NonNull
    public static KeyboardServiceAdapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.keyboard_service_adapter, parent, false);
        // Inflating unattached and then calling addView keeps the returned view as the inflated
        // root. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of KeyboardServiceAdapterBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of KeyboardServiceAdapterBinding representing the bound views.
     */
    @NonNull
    public static KeyboardServiceAdapterBinding bind(@NonNull View rootView) {
        // If the TextView for suggestion is found, create an instance of KeyboardServiceAdapterBinding.
        TextView suggestion = (TextView) ViewBindings.findChildViewById(rootView, R.id.suggestion);
        // The lookup searches below the root, not the root itself. A null result ends binding with
        // the ID's full resource name. A view of another type under this ID makes the cast above
        // throw instead.
        if (suggestion == null) {
            // If the TextView is not found, throw an exception with the resource name.
            String missingId = rootView.getResources().getResourceName(R.id.suggestion);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Return an instance of KeyboardServiceAdapterBinding.
        return new KeyboardServiceAdapterBinding((ConstraintLayout) rootView, suggestion);
    }
}
