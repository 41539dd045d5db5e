/*
 * Binds the keyboard-settings screen layout to typed, non-null view references. A caller gets an
 * instance from inflate, which builds R.layout.activity_keyboard_setting and can add it to a
 * parent, or from bind on an existing tree. Both paths end in bind, which looks up 35 child views
 * by id in a fixed order. If every lookup succeeds, the private constructor stores the views in
 * public final fields. If any lookup fails, bind throws and names the first missing id, so a
 * returned binding never holds a null view, and getRoot gives back the root ConstraintLayout.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;

public final class ActivityKeyboardSettingBinding implements ViewBinding {
  /**
   * Holds the same object that was passed to bind, cast to ConstraintLayout, and getRoot returns
   * it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * Each public field below holds the view that bind found under the root by the matching R.id.
   * All are final and set once in the constructor, and bind will not build the binding if any
   * lookup comes back null, so callers can use them without null checks.
   */
  @NonNull
  public final CardView adFrame;

  @NonNull
  public final ImageView arrowBack;

  /**
   * The three dividers are typed as plain View, so only View methods are available on them without
   * a cast.
   */
  @NonNull
  public final View divider1;

  @NonNull
  public final View divider2;

  @NonNull
  public final View divider3;

  @NonNull
  public final ImageView keyboardImg;

  @NonNull
  public final CardView keyboardSettingBtn;

  @NonNull
  public final CardView keyboardSettings;

  @NonNull
  public final CardView keyboardTheme;

  @NonNull
  public final ImageView keyboardThemeImg;

  @NonNull
  public final TextView keyboardThemeTxt;

  @NonNull
  public final TextView keyboardTxt;

  /**
   * numberIcon, popupVisibility, voiceHigh and voiceSlash each get the same four views: an
   * ImageView, a RadioButton, a sub text and a main text, each looked up separately by its own id.
   */
  @NonNull
  public final ImageView numberIconImg;

  @NonNull
  public final RadioButton numberIconRadioBtn;

  @NonNull
  public final TextView numberIconSubTxt;

  @NonNull
  public final TextView numberIconTxt;

  /**
   * numbers, popup, sound and vibration are exposed as ConstraintLayouts, so ConstraintLayout
   * methods are available on them without casting.
   */
  @NonNull
  public final ConstraintLayout numbers;

  @NonNull
  public final ConstraintLayout popup;

  @NonNull
  public final ImageView popupVisibilityImg;

  @NonNull
  public final RadioButton popupVisibilityRadioBtn;

  @NonNull
  public final TextView popupVisibilitySubTxt;

  @NonNull
  public final TextView popupVisibilityTxt;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ConstraintLayout sound;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final ConstraintLayout vibration;

  @NonNull
  public final ImageView voiceHighImg;

  @NonNull
  public final RadioButton voiceHighRadioBtn;

  @NonNull
  public final TextView voiceHighSubTxt;

  @NonNull
  public final TextView voiceHighTxt;

  @NonNull
  public final ImageView voiceSlashImg;

  @NonNull
  public final RadioButton voiceSlashRadioBtn;

  @NonNull
  public final TextView voiceSlashSubTxt;

  @NonNull
  public final TextView voiceSlashTxt;

  /**
   * Private, so instances come only from bind, after every argument has been checked for null. The
   * argument order must match the call in bind, because many parameters share a type and a swapped
   * pair would still compile.
   */
  private ActivityKeyboardSettingBinding(@NonNull ConstraintLayout rootView,
      @NonNull CardView adFrame, @NonNull ImageView arrowBack, @NonNull View divider1,
      @NonNull View divider2, @NonNull View divider3, @NonNull ImageView keyboardImg,
      @NonNull CardView keyboardSettingBtn, @NonNull CardView keyboardSettings,
      @NonNull CardView keyboardTheme, @NonNull ImageView keyboardThemeImg,
      @NonNull TextView keyboardThemeTxt, @NonNull TextView keyboardTxt,
      @NonNull ImageView numberIconImg, @NonNull RadioButton numberIconRadioBtn,
      @NonNull TextView numberIconSubTxt, @NonNull TextView numberIconTxt,
      @NonNull ConstraintLayout numbers, @NonNull ConstraintLayout popup,
      @NonNull ImageView popupVisibilityImg, @NonNull RadioButton popupVisibilityRadioBtn,
      @NonNull TextView popupVisibilitySubTxt, @NonNull TextView popupVisibilityTxt,
      @NonNull ScrollView scrollView, @NonNull ConstraintLayout sound, @NonNull Toolbar toolbar,
      @NonNull TextView toolbarTitle, @NonNull ConstraintLayout vibration,
      @NonNull ImageView voiceHighImg, @NonNull RadioButton voiceHighRadioBtn,
      @NonNull TextView voiceHighSubTxt, @NonNull TextView voiceHighTxt,
      @NonNull ImageView voiceSlashImg, @NonNull RadioButton voiceSlashRadioBtn,
      @NonNull TextView voiceSlashSubTxt, @NonNull TextView voiceSlashTxt) {
    this.rootView = rootView;
    this.adFrame = adFrame;
    this.arrowBack = arrowBack;
    this.divider1 = divider1;
    this.divider2 = divider2;
    this.divider3 = divider3;
    this.keyboardImg = keyboardImg;
    this.keyboardSettingBtn = keyboardSettingBtn;
    this.keyboardSettings = keyboardSettings;
    this.keyboardTheme = keyboardTheme;
    this.keyboardThemeImg = keyboardThemeImg;
    this.keyboardThemeTxt = keyboardThemeTxt;
    this.keyboardTxt = keyboardTxt;
    this.numberIconImg = numberIconImg;
    this.numberIconRadioBtn = numberIconRadioBtn;
    this.numberIconSubTxt = numberIconSubTxt;
    this.numberIconTxt = numberIconTxt;
    this.numbers = numbers;
    this.popup = popup;
    this.popupVisibilityImg = popupVisibilityImg;
    this.popupVisibilityRadioBtn = popupVisibilityRadioBtn;
    this.popupVisibilitySubTxt = popupVisibilitySubTxt;
    this.popupVisibilityTxt = popupVisibilityTxt;
    this.scrollView = scrollView;
    this.sound = sound;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.vibration = vibration;
    this.voiceHighImg = voiceHighImg;
    this.voiceHighRadioBtn = voiceHighRadioBtn;
    this.voiceHighSubTxt = voiceHighSubTxt;
    this.voiceHighTxt = voiceHighTxt;
    this.voiceSlashImg = voiceSlashImg;
    this.voiceSlashRadioBtn = voiceSlashRadioBtn;
    this.voiceSlashSubTxt = voiceSlashSubTxt;
    this.voiceSlashTxt = voiceSlashTxt;
  }

  /**
   * Returns the stored root on every call and inflates nothing new.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false): with no parent, the root gets no parent layout params
   * and is not attached anywhere.
   */
  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates with attachToRoot fixed at false, so the inflater only uses parent to build layout
   * params, then adds the root itself when attachToParent is true. A parent is required in that
   * case, since addView is called on it. Either way the tree goes through bind, so a layout that
   * lacks one of the ids throws here.
   */
  @NonNull
  public static ActivityKeyboardSettingBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.activity_keyboard_setting, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Accepts any view tree that contains these ids, not only one just inflated by this class.
   */
  @NonNull
  public static ActivityKeyboardSettingBinding bind(@NonNull View rootView) {
    // id is written before each lookup, so when a lookup fails it still holds the id that was not
    // found. Every failure can then break out of the labeled block to the single error path at the
    // end instead of repeating the throw.
    int id;
    missingId: {
      // Lookups run in this fixed order and stop at the first null. For example, if both
      // keyboardTheme and voiceSlashTxt are absent, the exception names only keyboardTheme.
      id = R.id.ad_frame;
      CardView adFrame = ViewBindings.findChildViewById(rootView, id);
      if (adFrame == null) {
        break missingId;
      }

      id = R.id.arrow_back;
      ImageView arrowBack = ViewBindings.findChildViewById(rootView, id);
      if (arrowBack == null) {
        break missingId;
      }

      // Each result is assigned to a typed local, so a view of an unrelated class under a CardView
      // or ImageView id fails with ClassCastException rather than the missing-id error. These
      // View-typed lookups accept any view class.
      id = R.id.divider1;
      View divider1 = ViewBindings.findChildViewById(rootView, id);
      if (divider1 == null) {
        break missingId;
      }

      id = R.id.divider2;
      View divider2 = ViewBindings.findChildViewById(rootView, id);
      if (divider2 == null) {
        break missingId;
      }

      id = R.id.divider3;
      View divider3 = ViewBindings.findChildViewById(rootView, id);
      if (divider3 == null) {
        break missingId;
      }

      id = R.id.keyboardImg;
      ImageView keyboardImg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardImg == null) {
        break missingId;
      }

      id = R.id.keyboardSettingBtn;
      CardView keyboardSettingBtn = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSettingBtn == null) {
        break missingId;
      }

      id = R.id.keyboardSettings;
      CardView keyboardSettings = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSettings == null) {
        break missingId;
      }

      id = R.id.keyboardTheme;
      CardView keyboardTheme = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTheme == null) {
        break missingId;
      }

      id = R.id.keyboardThemeImg;
      ImageView keyboardThemeImg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardThemeImg == null) {
        break missingId;
      }

      id = R.id.keyboardThemeTxt;
      TextView keyboardThemeTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardThemeTxt == null) {
        break missingId;
      }

      id = R.id.keyboardTxt;
      TextView keyboardTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTxt == null) {
        break missingId;
      }

      id = R.id.numberIconImg;
      ImageView numberIconImg = ViewBindings.findChildViewById(rootView, id);
      if (numberIconImg == null) {
        break missingId;
      }

      id = R.id.numberIconRadioBtn;
      RadioButton numberIconRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (numberIconRadioBtn == null) {
        break missingId;
      }

      id = R.id.numberIconSubTxt;
      TextView numberIconSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberIconSubTxt == null) {
        break missingId;
      }

      id = R.id.numberIconTxt;
      TextView numberIconTxt = ViewBindings.findChildViewById(rootView, id);
      if (numberIconTxt == null) {
        break missingId;
      }

      id = R.id.numbers;
      ConstraintLayout numbers = ViewBindings.findChildViewById(rootView, id);
      if (numbers == null) {
        break missingId;
      }

      id = R.id.popup;
      ConstraintLayout popup = ViewBindings.findChildViewById(rootView, id);
      if (popup == null) {
        break missingId;
      }

      id = R.id.popupVisibilityImg;
      ImageView popupVisibilityImg = ViewBindings.findChildViewById(rootView, id);
      if (popupVisibilityImg == null) {
        break missingId;
      }

      id = R.id.popupVisibilityRadioBtn;
      RadioButton popupVisibilityRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (popupVisibilityRadioBtn == null) {
        break missingId;
      }

      id = R.id.popupVisibilitySubTxt;
      TextView popupVisibilitySubTxt = ViewBindings.findChildViewById(rootView, id);
      if (popupVisibilitySubTxt == null) {
        break missingId;
      }

      id = R.id.popupVisibilityTxt;
      TextView popupVisibilityTxt = ViewBindings.findChildViewById(rootView, id);
      if (popupVisibilityTxt == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.sound;
      ConstraintLayout sound = ViewBindings.findChildViewById(rootView, id);
      if (sound == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      // The id is toolbar_title with an underscore while the field is toolbarTitle; the id name is
      // what the lookup searches for.
      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.vibration;
      ConstraintLayout vibration = ViewBindings.findChildViewById(rootView, id);
      if (vibration == null) {
        break missingId;
      }

      id = R.id.voiceHighImg;
      ImageView voiceHighImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceHighImg == null) {
        break missingId;
      }

      id = R.id.voiceHighRadioBtn;
      RadioButton voiceHighRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceHighRadioBtn == null) {
        break missingId;
      }

      id = R.id.voiceHighSubTxt;
      TextView voiceHighSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceHighSubTxt == null) {
        break missingId;
      }

      id = R.id.voiceHighTxt;
      TextView voiceHighTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceHighTxt == null) {
        break missingId;
      }

      id = R.id.voiceSlashImg;
      ImageView voiceSlashImg = ViewBindings.findChildViewById(rootView, id);
      if (voiceSlashImg == null) {
        break missingId;
      }

      id = R.id.voiceSlashRadioBtn;
      RadioButton voiceSlashRadioBtn = ViewBindings.findChildViewById(rootView, id);
      if (voiceSlashRadioBtn == null) {
        break missingId;
      }

      id = R.id.voiceSlashSubTxt;
      TextView voiceSlashSubTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceSlashSubTxt == null) {
        break missingId;
      }

      id = R.id.voiceSlashTxt;
      TextView voiceSlashTxt = ViewBindings.findChildViewById(rootView, id);
      if (voiceSlashTxt == null) {
        break missingId;
      }

      // Reached only when all 35 lookups succeed. The cast assumes the root is a ConstraintLayout
      // and throws ClassCastException otherwise.
      return new ActivityKeyboardSettingBinding((ConstraintLayout) rootView, adFrame, arrowBack,
          divider1, divider2, divider3, keyboardImg, keyboardSettingBtn, keyboardSettings,
          keyboardTheme, keyboardThemeImg, keyboardThemeTxt, keyboardTxt, numberIconImg,
          numberIconRadioBtn, numberIconSubTxt, numberIconTxt, numbers, popup, popupVisibilityImg,
          popupVisibilityRadioBtn, popupVisibilitySubTxt, popupVisibilityTxt, scrollView, sound,
          toolbar, toolbarTitle, vibration, voiceHighImg, voiceHighRadioBtn, voiceHighSubTxt,
          voiceHighTxt, voiceSlashImg, voiceSlashRadioBtn, voiceSlashSubTxt, voiceSlashTxt);
    }
    // getResourceName turns the numeric id into its full package:type/entry name, so the message
    // shows the layout id rather than a raw number.
    String missingId = rootView.getResources().getResourceName(id);
    // The error is thrown rather than returned as null, so callers of inflate and bind never get a
    // partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
