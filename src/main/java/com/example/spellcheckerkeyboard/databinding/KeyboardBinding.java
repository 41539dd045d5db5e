package com.example.spellcheckerkeyboard.databinding;

import android.inputmethodservice.KeyboardView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code keyboard.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class KeyboardBinding implements ViewBinding {
    /**
     * The root view of the layout.
     */
    @NonNull
    private final ConstraintLayout rootView;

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
     * Every field is non-null, because bind() reaches the constructor only after every lookup has
     * succeeded.
     */
    @NonNull
    public final FrameLayout addContainer; // The container for adding dynamic views

    @NonNull
    public final KeyboardView keyboard; // The main KeyboardView

    @NonNull
    public final KeyboardView keyboard1; // The KeyboardView for keyboard1

    @NonNull
    public final KeyboardView keyboard2; // The KeyboardView for keyboard2

    @NonNull
    public final KeyboardView keyboard3; // The KeyboardView for keyboard3

    @NonNull
    public final KeyboardView keyboard4; // The KeyboardView for keyboard4

    @NonNull
    public final KeyboardView keyboard5; // The KeyboardView for keyboard5

    /**
     * keyboardColors is the root ConstraintLayout itself, so this field and getRoot() return the
     * same object.
     */
    @NonNull
    public final ConstraintLayout keyboardColors; // The container for keyboard colors

    @NonNull
    public final RecyclerView rv; // The RecyclerView for dynamic content

    @NonNull
    public final ImageView themeBtn; // The ImageView for changing themes

    /**
     * Constructs an instance of KeyboardBinding with the specified root view and views.
     *
     * @param rootView          The root view of the layout.
     * @param addContainer      The container for adding dynamic views.
     * @param keyboard          The main KeyboardView.
     * @param keyboard1         The KeyboardView for keyboard1.
     * @param keyboard2         The KeyboardView for keyboard2.
     * @param keyboard3         The KeyboardView for keyboard3.
     * @param keyboard4         The KeyboardView for keyboard4.
     * @param keyboard5         The KeyboardView for keyboard5.
     * @param keyboardColors    The container for keyboard colors.
     * @param rv                The RecyclerView for dynamic content.
     * @param themeBtn          The ImageView for changing themes.
     */
    private KeyboardBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull FrameLayout addContainer,
            @NonNull KeyboardView keyboard,
            @NonNull KeyboardView keyboard1,
            @NonNull KeyboardView keyboard2,
            @NonNull KeyboardView keyboard3,
            @NonNull KeyboardView keyboard4,
            @NonNull KeyboardView keyboard5,
            @NonNull ConstraintLayout keyboardColors,
            @NonNull RecyclerView rv,
            @NonNull ImageView themeBtn
    ) {
        this.rootView = rootView;
        this.addContainer = addContainer;
        this.keyboard = keyboard;
        this.keyboard1 = keyboard1;
        this.keyboard2 = keyboard2;
        this.keyboard3 = keyboard3;
        this.keyboard4 = keyboard4;
        this.keyboard5 = keyboard5;
        this.keyboardColors = keyboardColors;
        this.rv = rv;
        this.themeBtn = themeBtn;
    }

    /**
     * Inflates the layout resource {@code keyboard.xml} and binds the views to an instance of KeyboardBinding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of KeyboardBinding representing the inflated layout.
     */
    @NonNull
    public static KeyboardBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code keyboard.xml} and binds the views to an instance of KeyboardBinding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of KeyboardBinding representing the inflated layout.
     */
    @NonNull
    public static KeyboardBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.keyboard, parent, false);
        // Inflating unattached and then calling addView keeps the returned view as the inflated
        // root rather than the parent. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of KeyboardBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of KeyboardBinding representing the bound views.
     */
    @NonNull
    public static KeyboardBinding bind(@NonNull View rootView) {
        // Find and bind the views using their IDs.
        FrameLayout addContainer = (FrameLayout) ViewBindings.findChildViewById(rootView, R.id.addContainer);

        // ID of the missing view, used for the error message
        int missingId;

        // Check if all required views are found
        if (addContainer == null) {
            // Views are looked up in a fixed order, and only the first absent one is reported.
            // Every path that does not return assigns missingId, so the throw at the end always
            // has an ID to name.
            missingId = R.id.addContainer;
        } else {
            // Each cast throws ClassCastException if the view found under that ID has a different
            // type.
            KeyboardView keyboard = (KeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard);
            if (keyboard == null) {
                missingId = R.id.keyboard;
            } else {
                KeyboardView keyboard1 = (KeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard1);
                if (keyboard1 == null) {
                    missingId = R.id.keyboard1;
                } else {
                    KeyboardView keyboard2 = (KeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard2);
                    if (keyboard2 == null) {
                        missingId = R.id.keyboard2;
                    } else {
                        KeyboardView keyboard3 = (KeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard3);
                        if (keyboard3 == null) {
                            missingId = R.id.keyboard3;
                        } else {
                            KeyboardView keyboard4 = (KeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard4);
                            if (keyboard4 == null) {
                                missingId = R.id.keyboard4;
                            } else {
                                KeyboardView keyboard5 = (KeyboardView) ViewBindings.findChildViewById(rootView, R.id.keyboard5);
                                if (keyboard5 == null) {
                                    missingId = R.id.keyboard5;
                                } else {
                                    // The root layout doubles as the keyboardColors container.
                                    ConstraintLayout keyboardColors = (ConstraintLayout) rootView;

                                    // findChildViewById never matches the root itself, so
                                    // keyboardColors is taken by casting the root rather than by
                                    // lookup. That cast throws if the root is not a
                                    // ConstraintLayout.
                                    RecyclerView rv = (RecyclerView) ViewBindings.findChildViewById(rootView, R.id.rv);
                                    if (rv == null) {
                                        missingId = R.id.rv;
                                    } else {
                                        ImageView themeBtn = (ImageView) ViewBindings.findChildViewById(rootView, R.id.themeBtn);
                                        if (themeBtn == null) {
                                            missingId = R.id.themeBtn;
                                        } else {
                                            // keyboardColors is passed twice, once as the root and
                                            // once as its own field.
                                            return new KeyboardBinding(keyboardColors, addContainer,
                                                    keyboard, keyboard1, keyboard2, keyboard3, keyboard4, keyboard5,
                                                    keyboardColors, rv, themeBtn);
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Throw an error if any required view is missing
        String missingErrorMessage = rootView.getResources().getResourceName(missingId);
        // This line is reached only when a lookup returned null. getResourceName gives the full
        // package-qualified name of that first missing ID.
        throw new NullPointerException("Missing required view with ID: " + missingErrorMessage);
    }
}
