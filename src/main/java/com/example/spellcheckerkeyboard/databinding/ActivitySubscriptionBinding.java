/*
 * Checks that every child of the activity_subscription layout that the fields name is present, and
 * holds those children in public final fields for callers. inflate creates the tree and passes its
 * root to bind, or a caller hands bind an existing root. bind looks up thirty-five child ids one
 * after another in a fixed order; the first absent one ends the search and is reported by resource
 * name in a NullPointerException. Only a complete set reaches the private constructor, and getRoot
 * returns the root ConstraintLayout, which is also stored in the public main field.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;
import com.google.android.material.button.MaterialButton;

public final class ActivitySubscriptionBinding implements ViewBinding {
  /**
   * The root of the inflated layout, kept private and returned by getRoot; the public main field
   * refers to the same object.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView closeSubscription;

  @NonNull
  public final ConstraintLayout containerFeatures;

  @NonNull
  public final ConstraintLayout containerMonthlyPackage;

  @NonNull
  public final ConstraintLayout containerPlans;

  @NonNull
  public final ConstraintLayout containerWeeklyPackage;

  @NonNull
  public final ConstraintLayout containerYearlyPackage;

  @NonNull
  public final ImageView dash1;

  /**
   * A Guideline is an invisible positioning helper of ConstraintLayout, yet it is still looked up
   * like any other child, so removing it from the layout makes bind throw.
   */
  @NonNull
  public final Guideline guideline1;

  @NonNull
  public final Guideline guideline2;

  @NonNull
  public final ImageView imageSubscriptionTop;

  @NonNull
  public final ImageView ivDocScanner;

  @NonNull
  public final ImageView ivNoAds;

  /**
   * Typed as plain View, so callers get only View methods unless they cast; the lookup accepts
   * whatever view class sits under this id.
   */
  @NonNull
  public final View lineDividerMonthly;

  @NonNull
  public final View lineDividerWeekly;

  @NonNull
  public final View lineDividerYearly;

  /**
   * Not found by a lookup: bind stores the cast root here, so main and getRoot() return one and
   * the same instance.
   */
  @NonNull
  public final ConstraintLayout main;

  @NonNull
  public final MaterialButton subcriptionBtn;

  @NonNull
  public final ImageView tick1;

  @NonNull
  public final ImageView tick2;

  @NonNull
  public final ImageView tick3;

  @NonNull
  public final TextView tv1;

  @NonNull
  public final TextView tv2;

  @NonNull
  public final TextView tvBASIC;

  @NonNull
  public final TextView tvCancelSubscription;

  @NonNull
  public final TextView tvMonthly;

  /**
   * Named after the id tv_PREMIUM; each field name drops underscores and capitalises the letter
   * after them, so close_subscription becomes closeSubscription and iv_noAds becomes ivNoAds.
   * Search the layout by the id form when tracing a field.
   */
  @NonNull
  public final TextView tvPREMIUM;

  @NonNull
  public final TextView tvPriceMonthly;

  @NonNull
  public final TextView tvPriceWeekly;

  @NonNull
  public final TextView tvPriceYearly;

  @NonNull
  public final TextView tvPrivacy;

  @NonNull
  public final TextView tvSelectPlan;

  @NonNull
  public final TextView tvStartLikeAPro;

  @NonNull
  public final TextView tvUnlockFeature;

  @NonNull
  public final TextView tvWeekly;

  @NonNull
  public final TextView tvYearly;

  @NonNull
  public final TextView tvtrialText;

  /**
   * Private, so instances come only from bind, which calls this only once every one of the
   * thirty-five lookups has returned a view.
   */
  private ActivitySubscriptionBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView closeSubscription, @NonNull ConstraintLayout containerFeatures,
      @NonNull ConstraintLayout containerMonthlyPackage, @NonNull ConstraintLayout containerPlans,
      @NonNull ConstraintLayout containerWeeklyPackage, @NonNull ConstraintLayout containerYearlyPackage,
      @NonNull ImageView dash1, @NonNull Guideline guideline1, @NonNull Guideline guideline2,
      @NonNull ImageView imageSubscriptionTop, @NonNull ImageView ivDocScanner,
      @NonNull ImageView ivNoAds, @NonNull View lineDividerMonthly, @NonNull View lineDividerWeekly,
      @NonNull View lineDividerYearly, @NonNull ConstraintLayout main,
      @NonNull MaterialButton subcriptionBtn, @NonNull ImageView tick1, @NonNull ImageView tick2,
      @NonNull ImageView tick3, @NonNull TextView tv1, @NonNull TextView tv2, @NonNull TextView tvBASIC,
      @NonNull TextView tvCancelSubscription, @NonNull TextView tvMonthly,
      @NonNull TextView tvPREMIUM, @NonNull TextView tvPriceMonthly,
      @NonNull TextView tvPriceWeekly, @NonNull TextView tvPriceYearly,
      @NonNull TextView tvPrivacy, @NonNull TextView tvSelectPlan,
      @NonNull TextView tvStartLikeAPro, @NonNull TextView tvUnlockFeature,
      @NonNull TextView tvWeekly, @NonNull TextView tvYearly, @NonNull TextView tvtrialText) {
    this.rootView = rootView;
    this.closeSubscription = closeSubscription;
    this.containerFeatures = containerFeatures;
    this.containerMonthlyPackage = containerMonthlyPackage;
    this.containerPlans = containerPlans;
    this.containerWeeklyPackage = containerWeeklyPackage;
    this.containerYearlyPackage = containerYearlyPackage;
    this.dash1 = dash1;
    this.guideline1 = guideline1;
    this.guideline2 = guideline2;
    this.imageSubscriptionTop = imageSubscriptionTop;
    this.ivDocScanner = ivDocScanner;
    this.ivNoAds = ivNoAds;
    this.lineDividerMonthly = lineDividerMonthly;
    this.lineDividerWeekly = lineDividerWeekly;
    this.lineDividerYearly = lineDividerYearly;
    this.main = main;
    this.subcriptionBtn = subcriptionBtn;
    this.tick1 = tick1;
    this.tick2 = tick2;
    this.tick3 = tick3;
    this.tv1 = tv1;
    this.tv2 = tv2;
    this.tvBASIC = tvBASIC;
    this.tvCancelSubscription = tvCancelSubscription;
    this.tvMonthly = tvMonthly;
    this.tvPREMIUM = tvPREMIUM;
    this.tvPriceMonthly = tvPriceMonthly;
    this.tvPriceWeekly = tvPriceWeekly;
    this.tvPriceYearly = tvPriceYearly;
    this.tvPrivacy = tvPrivacy;
    this.tvSelectPlan = tvSelectPlan;
    this.tvStartLikeAPro = tvStartLikeAPro;
    this.tvUnlockFeature = tvUnlockFeature;
    this.tvWeekly = tvWeekly;
    this.tvYearly = tvYearly;
    this.tvtrialText = tvtrialText;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no LayoutParams from a container; use the
   * three-argument overload when the view is going into one.
   */
  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySubscriptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is given only so the inflater can build matching LayoutParams; false prevents
    // attaching here, so root is always the layout's own root and the cast in bind sees a
    // ConstraintLayout.
    View root = inflater.inflate(R.layout.activity_subscription, parent, false);
    // Requires a non-null parent when attachToParent is true, because addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any root whose tree holds all the ids below, whether inflated here or elsewhere; the
   * root must itself be a ConstraintLayout, since it is cast once to fill main and again for the
   * constructor.
   */
  @NonNull
  public static ActivitySubscriptionBinding bind(@NonNull View rootView) {
    // A missing child view breaks out of the block, keeping its id for the error message.
    int id;
    // Every lookup writes its id into id before searching, so on a break id names exactly the view
    // that was not found; the order below decides which absent view is reported when several are
    // missing.
    missingId: {
      id = R.id.close_subscription;
      ImageView closeSubscription = ViewBindings.findChildViewById(rootView, id);
      if (closeSubscription == null) {
        break missingId;
      }

      id = R.id.containerFeatures;
      ConstraintLayout containerFeatures = ViewBindings.findChildViewById(rootView, id);
      if (containerFeatures == null) {
        break missingId;
      }

      id = R.id.containerMonthlyPackage;
      ConstraintLayout containerMonthlyPackage = ViewBindings.findChildViewById(rootView, id);
      if (containerMonthlyPackage == null) {
        break missingId;
      }

      id = R.id.containerPlans;
      ConstraintLayout containerPlans = ViewBindings.findChildViewById(rootView, id);
      if (containerPlans == null) {
        break missingId;
      }

      id = R.id.containerWeeklyPackage;
      ConstraintLayout containerWeeklyPackage = ViewBindings.findChildViewById(rootView, id);
      if (containerWeeklyPackage == null) {
        break missingId;
      }

      id = R.id.containerYearlyPackage;
      ConstraintLayout containerYearlyPackage = ViewBindings.findChildViewById(rootView, id);
      if (containerYearlyPackage == null) {
        break missingId;
      }

      id = R.id.dash1;
      ImageView dash1 = ViewBindings.findChildViewById(rootView, id);
      if (dash1 == null) {
        break missingId;
      }

      id = R.id.guideline1;
      Guideline guideline1 = ViewBindings.findChildViewById(rootView, id);
      if (guideline1 == null) {
        break missingId;
      }

      id = R.id.guideline2;
      Guideline guideline2 = ViewBindings.findChildViewById(rootView, id);
      if (guideline2 == null) {
        break missingId;
      }

      id = R.id.image_subscription_top;
      ImageView imageSubscriptionTop = ViewBindings.findChildViewById(rootView, id);
      if (imageSubscriptionTop == null) {
        break missingId;
      }

      id = R.id.iv_docScanner;
      ImageView ivDocScanner = ViewBindings.findChildViewById(rootView, id);
      if (ivDocScanner == null) {
        break missingId;
      }

      id = R.id.iv_noAds;
      ImageView ivNoAds = ViewBindings.findChildViewById(rootView, id);
      if (ivNoAds == null) {
        break missingId;
      }

      id = R.id.lineDividerMonthly;
      View lineDividerMonthly = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerMonthly == null) {
        break missingId;
      }

      id = R.id.lineDividerWeekly;
      View lineDividerWeekly = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerWeekly == null) {
        break missingId;
      }

      id = R.id.lineDividerYearly;
      View lineDividerYearly = ViewBindings.findChildViewById(rootView, id);
      if (lineDividerYearly == null) {
        break missingId;
      }

      // The root is cast here rather than looked up by id, so it can never be reported missing; a
      // root of another class throws a ClassCastException at this point, after the first fifteen
      // lookups have already succeeded.
      ConstraintLayout main = (ConstraintLayout) rootView;

      id = R.id.subcriptionBtn;
      MaterialButton subcriptionBtn = ViewBindings.findChildViewById(rootView, id);
      if (subcriptionBtn == null) {
        break missingId;
      }

      id = R.id.tick1;
      ImageView tick1 = ViewBindings.findChildViewById(rootView, id);
      if (tick1 == null) {
        break missingId;
      }

      id = R.id.tick2;
      ImageView tick2 = ViewBindings.findChildViewById(rootView, id);
      if (tick2 == null) {
        break missingId;
      }

      id = R.id.tick3;
      ImageView tick3 = ViewBindings.findChildViewById(rootView, id);
      if (tick3 == null) {
        break missingId;
      }

      id = R.id.tv1;
      TextView tv1 = ViewBindings.findChildViewById(rootView, id);
      if (tv1 == null) {
        break missingId;
      }

      id = R.id.tv2;
      TextView tv2 = ViewBindings.findChildViewById(rootView, id);
      if (tv2 == null) {
        break missingId;
      }

      id = R.id.tvBASIC;
      TextView tvBASIC = ViewBindings.findChildViewById(rootView, id);
      if (tvBASIC == null) {
        break missingId;
      }

      id = R.id.tvCancelSubscription;
      TextView tvCancelSubscription = ViewBindings.findChildViewById(rootView, id);
      if (tvCancelSubscription == null) {
        break missingId;
      }

      id = R.id.tvMonthly;
      TextView tvMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvMonthly == null) {
        break missingId;
      }

      // The id and the field differ in form (tv_PREMIUM against tvPREMIUM), so renaming the id in
      // the layout means renaming it here and in the field as well.
      id = R.id.tv_PREMIUM;
      TextView tvPREMIUM = ViewBindings.findChildViewById(rootView, id);
      if (tvPREMIUM == null) {
        break missingId;
      }

      id = R.id.tvPriceMonthly;
      TextView tvPriceMonthly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceMonthly == null) {
        break missingId;
      }

      id = R.id.tvPriceWeekly;
      TextView tvPriceWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceWeekly == null) {
        break missingId;
      }

      id = R.id.tvPriceYearly;
      TextView tvPriceYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvPriceYearly == null) {
        break missingId;
      }

      id = R.id.tvPrivacy;
      TextView tvPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (tvPrivacy == null) {
        break missingId;
      }

      id = R.id.tv_selectPlan;
      TextView tvSelectPlan = ViewBindings.findChildViewById(rootView, id);
      if (tvSelectPlan == null) {
        break missingId;
      }

      id = R.id.tv_start_like_a_pro;
      TextView tvStartLikeAPro = ViewBindings.findChildViewById(rootView, id);
      if (tvStartLikeAPro == null) {
        break missingId;
      }

      id = R.id.tv_unlock_feature;
      TextView tvUnlockFeature = ViewBindings.findChildViewById(rootView, id);
      if (tvUnlockFeature == null) {
        break missingId;
      }

      id = R.id.tvWeekly;
      TextView tvWeekly = ViewBindings.findChildViewById(rootView, id);
      if (tvWeekly == null) {
        break missingId;
      }

      id = R.id.tvYearly;
      TextView tvYearly = ViewBindings.findChildViewById(rootView, id);
      if (tvYearly == null) {
        break missingId;
      }

      // The last of the thirty-five lookups; passing it means every required child exists.
      id = R.id.tvtrialText;
      TextView tvtrialText = ViewBindings.findChildViewById(rootView, id);
      if (tvtrialText == null) {
        break missingId;
      }

      // The argument order must match the constructor's parameter order exactly, since many
      // arguments share the type TextView or ImageView and a swap would still compile yet put the
      // wrong view in a field.
      return new ActivitySubscriptionBinding((ConstraintLayout) rootView, closeSubscription,
          containerFeatures, containerMonthlyPackage, containerPlans, containerWeeklyPackage,
          containerYearlyPackage, dash1, guideline1, guideline2, imageSubscriptionTop, ivDocScanner,
          ivNoAds, lineDividerMonthly, lineDividerWeekly, lineDividerYearly, main, subcriptionBtn,
          tick1, tick2, tick3, tv1, tv2, tvBASIC, tvCancelSubscription, tvMonthly, tvPREMIUM,
          tvPriceMonthly, tvPriceWeekly, tvPriceYearly, tvPrivacy, tvSelectPlan, tvStartLikeAPro,
          tvUnlockFeature, tvWeekly, tvYearly, tvtrialText);
    }
    // For example, if every view up to tv2 exists but tvBASIC is missing, id holds R.id.tvBASIC
    // here and the message ends with a name of the form package:id/tvBASIC; the later ids, such as
    // tvtrialText, are never checked.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
