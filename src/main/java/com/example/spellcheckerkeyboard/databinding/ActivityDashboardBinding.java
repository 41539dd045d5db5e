/*
 * Binds the dashboard layout to typed view references so activity code can reach its views without
 * repeated lookups. The two inflate overloads build the view tree from R.layout.activity_dashboard
 * and hand its root to bind. bind finds each required child by id in a fixed order and passes them
 * all to the private constructor. A binding therefore exists only when every looked-up view was
 * found; the first absent id stops the search and is reported by resource name in a
 * NullPointerException. The root must be a DrawerLayout, and it is exposed both through getRoot()
 * and as drawerLayout.
 */
package com.example.spellcheckerkeyboard.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatButton;
import androidx.appcompat.widget.Toolbar;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.example.spellcheckerkeyboard.R;
import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.navigation.NavigationView;

public final class ActivityDashboardBinding implements ViewBinding {
  /**
   * Root of the bound tree, returned by getRoot(); bind casts the same object to DrawerLayout and
   * also stores it in drawerLayout.
   */
  @NonNull
  private final DrawerLayout rootView;

  /**
   * Each public field is final and set once by the constructor to a view found under the root.
   * bind throws before construction when any lookup fails, so none of these fields is null on a
   * built binding.
   */
  @NonNull
  public final ImageView SubscribeBtn;

  @NonNull
  public final FrameLayout adView;

  @NonNull
  public final ImageView arrowforward;

  @NonNull
  public final ImageView copyBtn;

  @NonNull
  public final ImageView deleteBtn;

  @NonNull
  public final CardView dictionary;

  @NonNull
  public final TextView dictionaryTxt;

  /**
   * Not looked up by id: bind fills it with the root itself, so it is the same object as
   * getRoot().
   */
  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final ImageView keyboardImg;

  @NonNull
  public final CardView keyboardSetting;

  @NonNull
  public final TextView keyboardTxt;

  @NonNull
  public final ConstraintLayout moduleLayout;

  @NonNull
  public final ImageView moreimage;

  @NonNull
  public final TextView moretv;

  @NonNull
  public final NavigationView navView;

  @NonNull
  public final ImageView notification;

  @NonNull
  public final ImageView pronounCopyBtn;

  @NonNull
  public final ImageView pronounDeleteBtn;

  @NonNull
  public final ImageView pronounShareBtn;

  /**
   * pronounce and pronounce1 are separate views of different types (ConstraintLayout and
   * CardView), each with its own id; spellChecker and spellChecker1 differ in the same way.
   */
  @NonNull
  public final ConstraintLayout pronounce;

  @NonNull
  public final CardView pronounce1;

  @NonNull
  public final ImageView pronounceImg;

  @NonNull
  public final EditText pronounceTxt;

  @NonNull
  public final ConstraintLayout pronouncelayout;

  @NonNull
  public final AppCompatButton pronunciationChecker;

  @NonNull
  public final ScrollView scrollView;

  @NonNull
  public final ImageView setting;

  @NonNull
  public final ImageView setting1;

  @NonNull
  public final ImageView shareBtn;

  @NonNull
  public final ShimmerFrameLayout shimmerId;

  @NonNull
  public final CardView speakTranslate;

  @NonNull
  public final TextView speakTranslateTxt;

  @NonNull
  public final ImageView speakerImg;

  @NonNull
  public final AppCompatButton spellCheck;

  @NonNull
  public final EditText spellCheckTxt;

  @NonNull
  public final ConstraintLayout spellChecker;

  @NonNull
  public final CardView spellChecker1;

  @NonNull
  public final ConstraintLayout spellcheckerLayout;

  @NonNull
  public final Toolbar toolbar;

  @NonNull
  public final TextView toolbarTitle;

  @NonNull
  public final TextView translatorTxt;

  @NonNull
  public final ImageView trigram;

  @NonNull
  public final TextView txtPronounce;

  @NonNull
  public final TextView txtSpell;

  @NonNull
  public final CardView txtTranslator;

  /**
   * Private so that bind is the only way to build a binding; it stores the views it is given, in
   * the order bind passes them, with the root first.
   */
  private ActivityDashboardBinding(@NonNull DrawerLayout rootView, @NonNull ImageView SubscribeBtn,
      @NonNull FrameLayout adView, @NonNull ImageView arrowforward, @NonNull ImageView copyBtn,
      @NonNull ImageView deleteBtn, @NonNull CardView dictionary,
      @NonNull TextView dictionaryTxt, @NonNull DrawerLayout drawerLayout,
      @NonNull ImageView keyboardImg, @NonNull CardView keyboardSetting,
      @NonNull TextView keyboardTxt, @NonNull ConstraintLayout moduleLayout,
      @NonNull ImageView moreimage, @NonNull TextView moretv, @NonNull NavigationView navView,
      @NonNull ImageView notification, @NonNull ImageView pronounCopyBtn,
      @NonNull ImageView pronounDeleteBtn, @NonNull ImageView pronounShareBtn,
      @NonNull ConstraintLayout pronounce, @NonNull CardView pronounce1,
      @NonNull ImageView pronounceImg, @NonNull EditText pronounceTxt,
      @NonNull ConstraintLayout pronouncelayout, @NonNull AppCompatButton pronunciationChecker,
      @NonNull ScrollView scrollView, @NonNull ImageView setting, @NonNull ImageView setting1,
      @NonNull ImageView shareBtn, @NonNull ShimmerFrameLayout shimmerId,
      @NonNull CardView speakTranslate, @NonNull TextView speakTranslateTxt,
      @NonNull ImageView speakerImg, @NonNull AppCompatButton spellCheck,
      @NonNull EditText spellCheckTxt, @NonNull ConstraintLayout spellChecker,
      @NonNull CardView spellChecker1, @NonNull ConstraintLayout spellcheckerLayout,
      @NonNull Toolbar toolbar, @NonNull TextView toolbarTitle, @NonNull TextView translatorTxt,
      @NonNull ImageView trigram, @NonNull TextView txtPronounce, @NonNull TextView txtSpell,
      @NonNull CardView txtTranslator) {
    this.rootView = rootView;
    this.SubscribeBtn = SubscribeBtn;
    this.adView = adView;
    this.arrowforward = arrowforward;
    this.copyBtn = copyBtn;
    this.deleteBtn = deleteBtn;
    this.dictionary = dictionary;
    this.dictionaryTxt = dictionaryTxt;
    this.drawerLayout = drawerLayout;
    this.keyboardImg = keyboardImg;
    this.keyboardSetting = keyboardSetting;
    this.keyboardTxt = keyboardTxt;
    this.moduleLayout = moduleLayout;
    this.moreimage = moreimage;
    this.moretv = moretv;
    this.navView = navView;
    this.notification = notification;
    this.pronounCopyBtn = pronounCopyBtn;
    this.pronounDeleteBtn = pronounDeleteBtn;
    this.pronounShareBtn = pronounShareBtn;
    this.pronounce = pronounce;
    this.pronounce1 = pronounce1;
    this.pronounceImg = pronounceImg;
    this.pronounceTxt = pronounceTxt;
    this.pronouncelayout = pronouncelayout;
    this.pronunciationChecker = pronunciationChecker;
    this.scrollView = scrollView;
    this.setting = setting;
    this.setting1 = setting1;
    this.shareBtn = shareBtn;
    this.shimmerId = shimmerId;
    this.speakTranslate = speakTranslate;
    this.speakTranslateTxt = speakTranslateTxt;
    this.speakerImg = speakerImg;
    this.spellCheck = spellCheck;
    this.spellCheckTxt = spellCheckTxt;
    this.spellChecker = spellChecker;
    this.spellChecker1 = spellChecker1;
    this.spellcheckerLayout = spellcheckerLayout;
    this.toolbar = toolbar;
    this.toolbarTitle = toolbarTitle;
    this.translatorTxt = translatorTxt;
    this.trigram = trigram;
    this.txtPronounce = txtPronounce;
    this.txtSpell = txtSpell;
    this.txtTranslator = txtTranslator;
  }

  /**
   * Returns the root typed as DrawerLayout rather than plain View, so callers can use drawer
   * methods or pass it to setContentView without a cast.
   */
  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent and without attaching, so the root gets no layout params from a
   * parent, as for a view later handed to setContentView.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // With parent null and attachToParent false, the addView branch in the overload below is never
    // reached.
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the dashboard layout and binds it; parent, when given, supplies the layout params for
   * the root during inflation.
   */
  @NonNull
  public static ActivityDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false here and attaching by hand below keeps root pointing at the layout's own root;
    // with true, LayoutInflater would return the parent instead, and bind would search and cast
    // the wrong view.
    View root = inflater.inflate(R.layout.activity_dashboard, parent, false);
    // When attachToParent is true the caller must supply a non-null parent, which then owns the
    // inflated root.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves each required child under rootView in a fixed order and fails on the first one that
   * is absent, so a layout change that drops or renames an id surfaces here instead of as a later
   * null dereference.
   */
  @NonNull
  public static ActivityDashboardBinding bind(@NonNull View rootView) {
    // Any missing view leaves the block with its id kept for the error message.
    int id;
    // The labeled block lets every failed lookup jump to the same error code with one break
    // instead of repeating the throw 44 times; reaching the return inside the block means every
    // lookup succeeded.
    missingId: {
      // id is reassigned before each lookup so that, on a break, it still holds the id of the view
      // that was not found. Example: if SubscribeBtn is found but adView is not, id equals
      // R.id.adView when the block is left, and the message names adView.
      id = R.id.SubscribeBtn;
      // findChildViewById searches beneath rootView and returns null when no view carries the id;
      // the result is assigned to the declared type, so a view of another type under that id fails
      // with a ClassCastException rather than a null.
      ImageView SubscribeBtn = ViewBindings.findChildViewById(rootView, id);
      // A null result leaves the block at once, so later ids are not searched and no binding is
      // built.
      if (SubscribeBtn == null) {
        break missingId;
      }

      id = R.id.adView;
      FrameLayout adView = ViewBindings.findChildViewById(rootView, id);
      if (adView == null) {
        break missingId;
      }

      id = R.id.arrowforward;
      ImageView arrowforward = ViewBindings.findChildViewById(rootView, id);
      if (arrowforward == null) {
        break missingId;
      }

      id = R.id.copyBtn;
      ImageView copyBtn = ViewBindings.findChildViewById(rootView, id);
      if (copyBtn == null) {
        break missingId;
      }

      id = R.id.deleteBtn;
      ImageView deleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (deleteBtn == null) {
        break missingId;
      }

      id = R.id.dictionary;
      CardView dictionary = ViewBindings.findChildViewById(rootView, id);
      if (dictionary == null) {
        break missingId;
      }

      id = R.id.dictionaryTxt;
      TextView dictionaryTxt = ViewBindings.findChildViewById(rootView, id);
      if (dictionaryTxt == null) {
        break missingId;
      }

      // The root itself serves as the drawer layout, so it needs no lookup or null check; this
      // cast, and the one in the return below, throw ClassCastException if rootView is not a
      // DrawerLayout.
      DrawerLayout drawerLayout = (DrawerLayout) rootView;

      id = R.id.keyboardImg;
      ImageView keyboardImg = ViewBindings.findChildViewById(rootView, id);
      if (keyboardImg == null) {
        break missingId;
      }

      id = R.id.keyboardSetting;
      CardView keyboardSetting = ViewBindings.findChildViewById(rootView, id);
      if (keyboardSetting == null) {
        break missingId;
      }

      id = R.id.keyboardTxt;
      TextView keyboardTxt = ViewBindings.findChildViewById(rootView, id);
      if (keyboardTxt == null) {
        break missingId;
      }

      id = R.id.moduleLayout;
      ConstraintLayout moduleLayout = ViewBindings.findChildViewById(rootView, id);
      if (moduleLayout == null) {
        break missingId;
      }

      id = R.id.moreimage;
      ImageView moreimage = ViewBindings.findChildViewById(rootView, id);
      if (moreimage == null) {
        break missingId;
      }

      id = R.id.moretv;
      TextView moretv = ViewBindings.findChildViewById(rootView, id);
      if (moretv == null) {
        break missingId;
      }

      // Ids written with underscores in the layout, such as nav_view here and toolbar_title below,
      // map to camel-case field names.
      id = R.id.nav_view;
      NavigationView navView = ViewBindings.findChildViewById(rootView, id);
      if (navView == null) {
        break missingId;
      }

      id = R.id.notification;
      ImageView notification = ViewBindings.findChildViewById(rootView, id);
      if (notification == null) {
        break missingId;
      }

      id = R.id.pronounCopyBtn;
      ImageView pronounCopyBtn = ViewBindings.findChildViewById(rootView, id);
      if (pronounCopyBtn == null) {
        break missingId;
      }

      id = R.id.pronounDeleteBtn;
      ImageView pronounDeleteBtn = ViewBindings.findChildViewById(rootView, id);
      if (pronounDeleteBtn == null) {
        break missingId;
      }

      id = R.id.pronounShareBtn;
      ImageView pronounShareBtn = ViewBindings.findChildViewById(rootView, id);
      if (pronounShareBtn == null) {
        break missingId;
      }

      id = R.id.pronounce;
      ConstraintLayout pronounce = ViewBindings.findChildViewById(rootView, id);
      if (pronounce == null) {
        break missingId;
      }

      id = R.id.pronounce1;
      CardView pronounce1 = ViewBindings.findChildViewById(rootView, id);
      if (pronounce1 == null) {
        break missingId;
      }

      id = R.id.pronounceImg;
      ImageView pronounceImg = ViewBindings.findChildViewById(rootView, id);
      if (pronounceImg == null) {
        break missingId;
      }

      id = R.id.pronounceTxt;
      EditText pronounceTxt = ViewBindings.findChildViewById(rootView, id);
      if (pronounceTxt == null) {
        break missingId;
      }

      id = R.id.pronouncelayout;
      ConstraintLayout pronouncelayout = ViewBindings.findChildViewById(rootView, id);
      if (pronouncelayout == null) {
        break missingId;
      }

      id = R.id.pronunciationChecker;
      AppCompatButton pronunciationChecker = ViewBindings.findChildViewById(rootView, id);
      if (pronunciationChecker == null) {
        break missingId;
      }

      id = R.id.scrollView;
      ScrollView scrollView = ViewBindings.findChildViewById(rootView, id);
      if (scrollView == null) {
        break missingId;
      }

      id = R.id.setting;
      ImageView setting = ViewBindings.findChildViewById(rootView, id);
      if (setting == null) {
        break missingId;
      }

      id = R.id.setting1;
      ImageView setting1 = ViewBindings.findChildViewById(rootView, id);
      if (setting1 == null) {
        break missingId;
      }

      id = R.id.shareBtn;
      ImageView shareBtn = ViewBindings.findChildViewById(rootView, id);
      if (shareBtn == null) {
        break missingId;
      }

      // The shimmer container from the Facebook Shimmer library is found like any other view; no
      // shimmer animation is started here.
      id = R.id.shimmerId;
      ShimmerFrameLayout shimmerId = ViewBindings.findChildViewById(rootView, id);
      if (shimmerId == null) {
        break missingId;
      }

      id = R.id.speakTranslate;
      CardView speakTranslate = ViewBindings.findChildViewById(rootView, id);
      if (speakTranslate == null) {
        break missingId;
      }

      id = R.id.speakTranslateTxt;
      TextView speakTranslateTxt = ViewBindings.findChildViewById(rootView, id);
      if (speakTranslateTxt == null) {
        break missingId;
      }

      id = R.id.speakerImg;
      ImageView speakerImg = ViewBindings.findChildViewById(rootView, id);
      if (speakerImg == null) {
        break missingId;
      }

      id = R.id.spellCheck;
      AppCompatButton spellCheck = ViewBindings.findChildViewById(rootView, id);
      if (spellCheck == null) {
        break missingId;
      }

      id = R.id.spellCheckTxt;
      EditText spellCheckTxt = ViewBindings.findChildViewById(rootView, id);
      if (spellCheckTxt == null) {
        break missingId;
      }

      id = R.id.spellChecker;
      ConstraintLayout spellChecker = ViewBindings.findChildViewById(rootView, id);
      if (spellChecker == null) {
        break missingId;
      }

      id = R.id.spellChecker1;
      CardView spellChecker1 = ViewBindings.findChildViewById(rootView, id);
      if (spellChecker1 == null) {
        break missingId;
      }

      id = R.id.spellcheckerLayout;
      ConstraintLayout spellcheckerLayout = ViewBindings.findChildViewById(rootView, id);
      if (spellcheckerLayout == null) {
        break missingId;
      }

      id = R.id.toolbar;
      Toolbar toolbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.toolbar_title;
      TextView toolbarTitle = ViewBindings.findChildViewById(rootView, id);
      if (toolbarTitle == null) {
        break missingId;
      }

      id = R.id.translatorTxt;
      TextView translatorTxt = ViewBindings.findChildViewById(rootView, id);
      if (translatorTxt == null) {
        break missingId;
      }

      id = R.id.trigram;
      ImageView trigram = ViewBindings.findChildViewById(rootView, id);
      if (trigram == null) {
        break missingId;
      }

      id = R.id.txtPronounce;
      TextView txtPronounce = ViewBindings.findChildViewById(rootView, id);
      if (txtPronounce == null) {
        break missingId;
      }

      id = R.id.txtSpell;
      TextView txtSpell = ViewBindings.findChildViewById(rootView, id);
      if (txtSpell == null) {
        break missingId;
      }

      // Last lookup; getting past it means all 44 ids resolved.
      id = R.id.txtTranslator;
      CardView txtTranslator = ViewBindings.findChildViewById(rootView, id);
      if (txtTranslator == null) {
        break missingId;
      }

      // The root is passed twice, once as rootView and once as drawerLayout, which is why both
      // fields refer to one object.
      return new ActivityDashboardBinding((DrawerLayout) rootView, SubscribeBtn, adView,
          arrowforward, copyBtn, deleteBtn, dictionary, dictionaryTxt, drawerLayout, keyboardImg,
          keyboardSetting, keyboardTxt, moduleLayout, moreimage, moretv, navView, notification,
          pronounCopyBtn, pronounDeleteBtn, pronounShareBtn, pronounce, pronounce1, pronounceImg,
          pronounceTxt, pronouncelayout, pronunciationChecker, scrollView, setting, setting1,
          shareBtn, shimmerId, speakTranslate, speakTranslateTxt, speakerImg, spellCheck,
          spellCheckTxt, spellChecker, spellChecker1, spellcheckerLayout, toolbar, toolbarTitle,
          translatorTxt, trigram, txtPronounce, txtSpell, txtTranslator);
    }
    // getResourceName gives the package-qualified name, for example
    // com.example.spellcheckerkeyboard:id/adView, which reads more clearly in a crash log than the
    // raw integer id.
    String missingId = rootView.getResources().getResourceName(id);
    // The failure is an unchecked NullPointerException, so callers of bind and inflate are not
    // forced to catch it.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
