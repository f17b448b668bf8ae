/*
 * Binds the views of the fragment_conti_preventivatore layout to typed fields, so callers can
 * reach them without their own findViewById calls. Either inflate overload builds the layout and
 * hands its root to bind. bind looks up 33 required child views by id in a fixed order and, only
 * when all are found, passes them to the private constructor. A missing view stops the lookup and
 * raises a NullPointerException naming its resource id, so a built instance always has every field
 * set. The instance holds references only and sets no text, ranges or listeners.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.SeekBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

/**
 * Every field is final and written once by the constructor, so the references never change after
 * bind returns.
 */
public final class FragmentContiPreventivatoreBinding implements ViewBinding {
  /**
   * The layout's outermost view, kept private and exposed through getRoot; bind casts it to
   * ConstraintLayout, so a layout with any other root type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView amountMax;

  @NonNull
  public final HypeTextView amountMin;

  @NonNull
  public final HypeTextView amountNonS;

  @NonNull
  public final HypeTextView amountS;

  /**
   * Found through R.id.amount_seekbar; the binding sets no range, progress or listener on it, so
   * all of that is up to the code that uses this field.
   */
  @NonNull
  public final SeekBar amountSeekbar;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final CheckBox checkNonS;

  @NonNull
  public final CheckBox checkS;

  /**
   * A ComposeView shows nothing until its owner gives it content with setContent; this class only
   * holds the reference.
   */
  @NonNull
  public final ComposeView composeViewBanner;

  @NonNull
  public final ConstraintLayout const1;

  @NonNull
  public final ConstraintLayout const2;

  @NonNull
  public final LinearLayoutCompat contSvinc;

  @NonNull
  public final HypeTextView footer;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView labelImporto;

  @NonNull
  public final HypeTextView labelMesi;

  /**
   * Progress indicators from the CircularProgressView library; their visibility and animation are
   * left to whoever uses the binding.
   */
  @NonNull
  public final CircularProgressView littleProgressViewNonS;

  @NonNull
  public final CircularProgressView littleProgressViewS;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView monthMax;

  @NonNull
  public final HypeTextView monthMin;

  @NonNull
  public final HypeTextView months;

  /**
   * Like amountSeekbar, only looked up here, with no range or listener attached.
   */
  @NonNull
  public final SeekBar monthsSeekbar;

  @NonNull
  public final ConstraintLayout nonSContainer;

  @NonNull
  public final ConstraintLayout sContainer;

  @NonNull
  public final HypeTextView subNonS;

  @NonNull
  public final HypeTextView subS;

  @NonNull
  public final HypeTextView tLordoNonS;

  @NonNull
  public final HypeTextView tLordoS;

  @NonNull
  public final HypeTextView tassiDetail;

  @NonNull
  public final HypeTextView tassiDetailDescription;

  @NonNull
  public final HypeTextView titleCards;

  /**
   * Private, so bind is the only way to build an instance, which is what lets every parameter be
   * treated as non-null. Arguments must come in the order bind passes them: many share a type, so
   * a swap would still compile.
   */
  private FragmentContiPreventivatoreBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeTextView amountMax, @NonNull HypeTextView amountMin,
      @NonNull HypeTextView amountNonS, @NonNull HypeTextView amountS,
      @NonNull SeekBar amountSeekbar, @NonNull HypeBottomButton btnProsegui,
      @NonNull CheckBox checkNonS, @NonNull CheckBox checkS,
      @NonNull ComposeView composeViewBanner, @NonNull ConstraintLayout const1,
      @NonNull ConstraintLayout const2, @NonNull LinearLayoutCompat contSvinc,
      @NonNull HypeTextView footer, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView labelImporto, @NonNull HypeTextView labelMesi,
      @NonNull CircularProgressView littleProgressViewNonS,
      @NonNull CircularProgressView littleProgressViewS, @NonNull ImageView logo,
      @NonNull HypeTextView monthMax, @NonNull HypeTextView monthMin, @NonNull HypeTextView months,
      @NonNull SeekBar monthsSeekbar, @NonNull ConstraintLayout nonSContainer,
      @NonNull ConstraintLayout sContainer, @NonNull HypeTextView subNonS,
      @NonNull HypeTextView subS, @NonNull HypeTextView tLordoNonS, @NonNull HypeTextView tLordoS,
      @NonNull HypeTextView tassiDetail, @NonNull HypeTextView tassiDetailDescription,
      @NonNull HypeTextView titleCards) {
    this.rootView = rootView;
    this.amount = amount;
    this.amountMax = amountMax;
    this.amountMin = amountMin;
    this.amountNonS = amountNonS;
    this.amountS = amountS;
    this.amountSeekbar = amountSeekbar;
    this.btnProsegui = btnProsegui;
    this.checkNonS = checkNonS;
    this.checkS = checkS;
    this.composeViewBanner = composeViewBanner;
    this.const1 = const1;
    this.const2 = const2;
    this.contSvinc = contSvinc;
    this.footer = footer;
    this.hypeappbar = hypeappbar;
    this.labelImporto = labelImporto;
    this.labelMesi = labelMesi;
    this.littleProgressViewNonS = littleProgressViewNonS;
    this.littleProgressViewS = littleProgressViewS;
    this.logo = logo;
    this.monthMax = monthMax;
    this.monthMin = monthMin;
    this.months = months;
    this.monthsSeekbar = monthsSeekbar;
    this.nonSContainer = nonSContainer;
    this.sContainer = sContainer;
    this.subNonS = subNonS;
    this.subS = subS;
    this.tLordoNonS = tLordoNonS;
    this.tLordoS = tLordoS;
    this.tassiDetail = tassiDetail;
    this.tassiDetailDescription = tassiDetailDescription;
    this.titleCards = titleCards;
  }

  /**
   * Returns the same ConstraintLayout that was passed to bind, the view a host places in its
   * hierarchy; it cannot be null once an instance exists.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and is not
   * attached anywhere.
   */
  @NonNull
  public static FragmentContiPreventivatoreBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentContiPreventivatoreBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false, LayoutInflater returns the layout's own root rather than the
    // parent, which is what bind needs; the root still takes its layout params from parent when
    // one is given.
    View root = inflater.inflate(R.layout.fragment_conti_preventivatore, parent, false);
    // Attaching is done by hand afterwards, and attachToParent true needs a non-null parent, since
    // addView is called on it directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any already inflated view whose hierarchy matches this layout, not only on one from
   * inflate. Lookups run in field order, so when several views are missing the error names only
   * the first: with amount and amount_max present but amount_min and months absent, id is left at
   * R.id.amount_min.
   */
  @NonNull
  public static FragmentContiPreventivatoreBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.amount;
      // findChildViewById searches below rootView, so a view carrying the id on the root itself
      // does not satisfy a lookup.
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.amount_max;
      HypeTextView amountMax = ViewBindings.findChildViewById(rootView, id);
      if (amountMax == null) {
        break missingId;
      }

      id = R.id.amount_min;
      HypeTextView amountMin = ViewBindings.findChildViewById(rootView, id);
      if (amountMin == null) {
        break missingId;
      }

      // Some ids, such as amountNonS, are camel case in the layout and others, such as
      // amount_seekbar, snake case; each R.id name has to match the layout's spelling exactly.
      id = R.id.amountNonS;
      HypeTextView amountNonS = ViewBindings.findChildViewById(rootView, id);
      if (amountNonS == null) {
        break missingId;
      }

      id = R.id.amountS;
      HypeTextView amountS = ViewBindings.findChildViewById(rootView, id);
      if (amountS == null) {
        break missingId;
      }

      id = R.id.amount_seekbar;
      SeekBar amountSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (amountSeekbar == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.checkNonS;
      CheckBox checkNonS = ViewBindings.findChildViewById(rootView, id);
      if (checkNonS == null) {
        break missingId;
      }

      id = R.id.checkS;
      CheckBox checkS = ViewBindings.findChildViewById(rootView, id);
      if (checkS == null) {
        break missingId;
      }

      id = R.id.compose_view_banner;
      ComposeView composeViewBanner = ViewBindings.findChildViewById(rootView, id);
      if (composeViewBanner == null) {
        break missingId;
      }

      id = R.id.const1;
      ConstraintLayout const1 = ViewBindings.findChildViewById(rootView, id);
      if (const1 == null) {
        break missingId;
      }

      id = R.id.const2;
      ConstraintLayout const2 = ViewBindings.findChildViewById(rootView, id);
      if (const2 == null) {
        break missingId;
      }

      id = R.id.cont_svinc;
      LinearLayoutCompat contSvinc = ViewBindings.findChildViewById(rootView, id);
      if (contSvinc == null) {
        break missingId;
      }

      id = R.id.footer;
      HypeTextView footer = ViewBindings.findChildViewById(rootView, id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.label_importo;
      HypeTextView labelImporto = ViewBindings.findChildViewById(rootView, id);
      if (labelImporto == null) {
        break missingId;
      }

      id = R.id.label_mesi;
      HypeTextView labelMesi = ViewBindings.findChildViewById(rootView, id);
      if (labelMesi == null) {
        break missingId;
      }

      id = R.id.little_progress_view_non_s;
      CircularProgressView littleProgressViewNonS = ViewBindings.findChildViewById(rootView, id);
      if (littleProgressViewNonS == null) {
        break missingId;
      }

      id = R.id.little_progress_view_s;
      CircularProgressView littleProgressViewS = ViewBindings.findChildViewById(rootView, id);
      if (littleProgressViewS == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.month_max;
      HypeTextView monthMax = ViewBindings.findChildViewById(rootView, id);
      if (monthMax == null) {
        break missingId;
      }

      id = R.id.month_min;
      HypeTextView monthMin = ViewBindings.findChildViewById(rootView, id);
      if (monthMin == null) {
        break missingId;
      }

      id = R.id.months;
      HypeTextView months = ViewBindings.findChildViewById(rootView, id);
      if (months == null) {
        break missingId;
      }

      id = R.id.months_seekbar;
      SeekBar monthsSeekbar = ViewBindings.findChildViewById(rootView, id);
      if (monthsSeekbar == null) {
        break missingId;
      }

      id = R.id.nonSContainer;
      ConstraintLayout nonSContainer = ViewBindings.findChildViewById(rootView, id);
      if (nonSContainer == null) {
        break missingId;
      }

      id = R.id.sContainer;
      ConstraintLayout sContainer = ViewBindings.findChildViewById(rootView, id);
      if (sContainer == null) {
        break missingId;
      }

      id = R.id.subNonS;
      HypeTextView subNonS = ViewBindings.findChildViewById(rootView, id);
      if (subNonS == null) {
        break missingId;
      }

      id = R.id.subS;
      HypeTextView subS = ViewBindings.findChildViewById(rootView, id);
      if (subS == null) {
        break missingId;
      }

      id = R.id.t_lordo_non_s;
      HypeTextView tLordoNonS = ViewBindings.findChildViewById(rootView, id);
      if (tLordoNonS == null) {
        break missingId;
      }

      id = R.id.t_lordo_s;
      HypeTextView tLordoS = ViewBindings.findChildViewById(rootView, id);
      if (tLordoS == null) {
        break missingId;
      }

      id = R.id.tassi_detail;
      HypeTextView tassiDetail = ViewBindings.findChildViewById(rootView, id);
      if (tassiDetail == null) {
        break missingId;
      }

      id = R.id.tassi_detail_description;
      HypeTextView tassiDetailDescription = ViewBindings.findChildViewById(rootView, id);
      if (tassiDetailDescription == null) {
        break missingId;
      }

      id = R.id.titleCards;
      HypeTextView titleCards = ViewBindings.findChildViewById(rootView, id);
      if (titleCards == null) {
        break missingId;
      }

      // Reached only when no lookup broke out of the block, so every argument here is non-null.
      return new FragmentContiPreventivatoreBinding((ConstraintLayout) rootView, amount, amountMax,
          amountMin, amountNonS, amountS, amountSeekbar, btnProsegui, checkNonS, checkS,
          composeViewBanner, const1, const2, contSvinc, footer, hypeappbar, labelImporto,
          labelMesi, littleProgressViewNonS, littleProgressViewS, logo, monthMax, monthMin, months,
          monthsSeekbar, nonSContainer, sContainer, subNonS, subS, tLordoNonS, tLordoS, tassiDetail,
          tassiDetailDescription, titleCards);
    }
    // getResourceName turns the numeric id into its full package:type/entry name for the message,
    // for the case above a name ending in id/amount_min.
    String missingId = rootView.getResources().getResourceName(id);
    // The exception leaves bind and both inflate overloads; with attachToParent true the root has
    // already been added to parent by the time it is thrown.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
