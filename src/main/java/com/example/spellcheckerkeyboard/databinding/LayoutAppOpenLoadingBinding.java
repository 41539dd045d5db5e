package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import com.example.spellcheckerkeyboard.R;

/**
 * A view binding class for the layout resource {@code layout_app_open_loading.xml}.
 * This class simplifies the process of working with views in the defined layout.
 */
public final class LayoutAppOpenLoadingBinding implements ViewBinding {
    /**
     * This layout binds no child views, so the root is the only field.
     */
    @NonNull
    private final LinearLayout rootView; // The root view of the layout

    /**
     * The view binding instance for the root view of the layout.
     *
     * @return The root view binding instance.
     */
    @NonNull
    @Override
    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Constructs an instance of LayoutAppOpenLoadingBinding with the specified root view.
     *
     * @param rootView The root view of the layout.
     */
    private LayoutAppOpenLoadingBinding(
            @NonNull LinearLayout rootView
    ) {
        this.rootView = rootView;
    }

    /**
     * Inflates the layout resource {@code layout_app_open_loading.xml} and binds the views to an instance of LayoutAppOpenLoadingBinding.
     *
     * @param inflater The layout inflater to inflate the layout.
     * @return An instance of LayoutAppOpenLoadingBinding representing the inflated layout.
     */
    @NonNull
    public static LayoutAppOpenLoadingBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the root is inflated without layout params from a parent and is left
        // unattached.
        return inflate(inflater, null, false);
    }

    /**
     * Inflates the layout resource {@code layout_app_open_loading.xml} and binds the views to an instance of LayoutAppOpenLoadingBinding.
     *
     * @param inflater    The layout inflater to inflate the layout.
     * @param parent      The parent ViewGroup to which the root view will be added.
     * @param attachToParent Whether the inflated layout will be attached to the parent ViewGroup.
     * @return An instance of LayoutAppOpenLoadingBinding representing the inflated layout.
     */
    @NonNull
    public static LayoutAppOpenLoadingBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent,
            boolean attachToParent
    ) {
        // Inflate the layout and attach it to the parent ViewGroup if specified.
        View root = inflater.inflate(R.layout.layout_app_open_loading, parent, false);
        // Inflating unattached and then calling addView keeps the returned view as the
        // LinearLayout root. When attachToParent is true, parent must be non-null.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Binds the view references to the corresponding field references in an instance of LayoutAppOpenLoadingBinding.
     *
     * @param rootView The root view of the layout.
     * @return An instance of LayoutAppOpenLoadingBinding representing the bound views.
     */
    @NonNull
    public static LayoutAppOpenLoadingBinding bind(@NonNull View rootView) {
        // If rootView is not provided, throw an exception.
        if (rootView == null) {
            // This check runs even though the parameter is @NonNull, because the annotation is not
            // enforced at runtime. After it, the cast throws ClassCastException if the root is not
            // a LinearLayout.
            throw new NullPointerException("rootView");
        }

        // Create an instance of LayoutAppOpenLoadingBinding.
        return new LayoutAppOpenLoadingBinding((LinearLayout) rootView);
    }
}
