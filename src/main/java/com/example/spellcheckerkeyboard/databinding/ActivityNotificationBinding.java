/*
 * Holds typed references to eight views of activity_notification under its LinearLayout root.
 * inflate builds the tree and passes it to bind, which resolves each id in field order. The
 * binding is constructed only when all eight are present; otherwise bind throws with the missing
 * id's resource name.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityNotificationBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout adFrame;

  @NonNull
  public final ImageView arrowBack;

  @NonNull
  public final TextView body;

  @NonNull
  public final ImageView copy;

  @NonNull
  public final ImageView emptyNotificationImg;

  @NonNull
  public final CardView notifications;

  @NonNull
  public final ImageView share;

  @NonNull
  public final TextView title;

  /**
   * Private; bind is the only caller, so every field is non-null by construction.
   */
  private ActivityNotificationBinding(@NonNull LinearLayout rootView, @NonNull FrameLayout adFrame,
      @NonNull ImageView arrowBack, @NonNull TextView body, @NonNull ImageView copy,
      @NonNull ImageView emptyNotificationImg, @NonNull CardView notifications,
      @NonNull ImageView share, @NonNull TextView title) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.arrowBack = arrowBack;
    this.body = body;
    this.copy = copy;
    this.emptyNotificationImg = emptyNotificationImg;
    this.notifications = notifications;
    this.share = share;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument form with no parent, so the returned tree is not attached
    // anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityNotificationBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which bind needs
    // in order to cast it to LinearLayout.
    View root = inflater.inflate(R.layout.activity_notification, parent, false);
    if (attachToParent) {
      // A true attachToParent with a null parent fails here with NullPointerException.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityNotificationBinding bind(@NonNull View rootView) {
    int id;
    // The labeled block lets any failed lookup jump straight to the error path below, with id set
    // to that lookup's id.
    missingId: {
      id = R.id.ad_frame;
      FrameLayout adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      id = R.id.body;
      TextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.copy;
      ImageView copy = ViewBindings.findChildViewById(rootView, id);
      if (copy == null) {
        break missingId;
      }

      id = R.id.emptyNotificationImg;
      ImageView emptyNotificationImg = ViewBindings.findChildViewById(rootView, id);
      if (emptyNotificationImg == null) {
        break missingId;
      }

      id = R.id.notifications;
      // A view with this id but a class other than CardView throws ClassCastException at this
      // assignment rather than reaching the break.
      CardView notifications = ViewBindings.findChildViewById(rootView, id);
      if (notifications == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.title;
      TextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new ActivityNotificationBinding((LinearLayout) rootView, adFrame, arrowBack, body,
          copy, emptyNotificationImg, notifications, share, title);
    }
    // getResourceName returns package:type/entry, so a missing title reads ...:id/title in the
    // message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
