package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code language_adapter.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class LanguageAdapterBinding implements ViewBinding {
    /**
     * The root must be a CardView. bind() casts to this type and throws ClassCastException
     * otherwise.
     */
    @NonNull
    private final CardView rootView; // The root view of the layout

    /**
     * The view binding instance for the root view of the layout.
     *
     * @return The root view binding instance.
     */
    @NonNull
    @Override
    public CardView getRoot() {
        return rootView;
    }

    /**
     * All four child fields are non-null, because bind() throws before construction if any of them
     * is absent.
     */
    @NonNull
    public final ConstraintLayout langContainer; // The ConstraintLayout containing the language info

    @NonNull
    public final ImageView langImg; // The ImageView for the language image

    @NonNull
    public final RadioButton langRb; // The RadioButton for language selection

    @NonNull
    public final TextView langTxt; // The TextView for the language text

    /**
     * Constructs an instance of LanguageAdapterBinding with the specified root view, langContainer, langImg,
     * langRb, and langTxt.
     *
     * @param rootView       The root view of the layout.
     * @param langContainer  The ConstraintLayout containing the language info.
     * @param langImg        The ImageView for the language image.
     * @param langRb         The RadioButton for language selection.
     * @param langTxt        The TextView for the language text.
     */
    private LanguageAdapterBinding(
            @NonNull CardView rootView,
            @NonNull ConstraintLayout langContainer,
            @NonNull ImageView langImg,
            @NonNull RadioButton langRb,
            @NonNull TextView langTxt
    ) {
        this.rootView = rootView;
        this.langContainer = langContainer;
        this.langImg = langImg;
        this.langRb = langRb;
        this.langTxt = langTxt;
    }

    /**
     * Inflates the layout resource {@code language_adapter.xml} and binds the views to an instance of LanguageAdapterBinding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of LanguageAdapterBinding representing the inflated layout.
     */
    @NonNull
    public static LanguageAdapterBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code language_adapter.xml} and binds the views to an instance of LanguageAdapterBinding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of LanguageAdapterBinding representing the inflated layout.
     */
    @NonNull
    public static LanguageAdapterBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.language_adapter, parent, false);
        // Inflating unattached and then calling addView keeps the returned view as the inflated
        // root. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of LanguageAdapterBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of LanguageAdapterBinding representing the bound views.
     */
    @NonNull
    public static LanguageAdapterBinding bind(@NonNull View rootView) {
        // Find and bind the views using their IDs.
        ConstraintLayout langContainer = ViewBindings.findChildViewById(rootView, R.id.langContainer);
        // Lookups search below the root, never the root itself. They run in the order
        // langContainer, langImg, langRb, langTxt, and the first one missing is the only one
        // reported.
        if (langContainer == null) {
            // If langContainer is not found, throw an exception with its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.langContainer);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // The generic lookup infers the type from the variable. A view of another type under this
        // ID fails with ClassCastException rather than a null.
        ImageView langImg = ViewBindings.findChildViewById(rootView, R.id.langImg);
        if (langImg == null) {
            // If langImg is not found, throw an exception with its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.langImg);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        RadioButton langRb = ViewBindings.findChildViewById(rootView, R.id.langRb);
        if (langRb == null) {
            // If langRb is not found, throw an exception with its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.langRb);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        TextView langTxt = ViewBindings.findChildViewById(rootView, R.id.langTxt);
        if (langTxt == null) {
            // If langTxt is not found, throw an exception with its resource name.
            String missingId = rootView.getResources().getResourceName(R.id.langTxt);
            throw new NullPointerException("Missing required view with ID: " + missingId);
        }

        // Return an instance of LanguageAdapterBinding.
        return new LanguageAdapterBinding(
                (CardView) rootView, langContainer, langImg, langRb, langTxt
        );
    }
}
