/*
 * Binds the fragment_insurance_detail_smartphone layout, rooted in a LinearLayout, to seventeen
 * typed final fields: text views, images, containers, two HypeOutputFields and two included
 * dividers. The inflate overloads both end in bind, which checks the ids one by one in field
 * order. Each included divider root is wrapped in a NewSimpleDividerBinding as soon as it is
 * found, and the private constructor runs only after the last id, title_scontrino, has been found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeTextView;

public final class FragmentInsuranceDetailSmartphoneBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView actions;

  @NonNull
  public final ImageView arrow;

  @NonNull
  public final HypeOutputField certificato;

  /**
   * dividerUnderAccident and dividerUnderReceipt share the NewSimpleDividerBinding type but wrap
   * two separate include roots, so each has its own view tree.
   */
  @NonNull
  public final NewSimpleDividerBinding dividerUnderAccident;

  @NonNull
  public final NewSimpleDividerBinding dividerUnderReceipt;

  @NonNull
  public final LinearLayout footer;

  @NonNull
  public final HypeTextView footerTelephone;

  @NonNull
  public final ImageView imgScontrino;

  @NonNull
  public final HypeOutputField imie;

  /**
   * loadReceipt is a ConstraintLayout, unlike the LinearLayout containers openAccident,
   * scontrinoSection and footer.
   */
  @NonNull
  public final ConstraintLayout loadReceipt;

  @NonNull
  public final LinearLayout openAccident;

  @NonNull
  public final LinearLayout scontrinoSection;

  @NonNull
  public final ImageView smallDescIcon;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView subtitleScontrino;

  @NonNull
  public final HypeTextView title;

  @NonNull
  public final HypeTextView titleScontrino;

  /**
   * Private, with eighteen arguments given in field order; bind is the only caller and passes them
   * in that order.
   */
  private FragmentInsuranceDetailSmartphoneBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView actions, @NonNull ImageView arrow,
      @NonNull HypeOutputField certificato, @NonNull NewSimpleDividerBinding dividerUnderAccident,
      @NonNull NewSimpleDividerBinding dividerUnderReceipt, @NonNull LinearLayout footer,
      @NonNull HypeTextView footerTelephone, @NonNull ImageView imgScontrino,
      @NonNull HypeOutputField imie, @NonNull ConstraintLayout loadReceipt,
      @NonNull LinearLayout openAccident, @NonNull LinearLayout scontrinoSection,
      @NonNull ImageView smallDescIcon, @NonNull HypeTextView subtitle,
      @NonNull HypeTextView subtitleScontrino, @NonNull HypeTextView title,
      @NonNull HypeTextView titleScontrino) {
    this.rootView = rootView;
    this.actions = actions;
    this.arrow = arrow;
    this.certificato = certificato;
    this.dividerUnderAccident = dividerUnderAccident;
    this.dividerUnderReceipt = dividerUnderReceipt;
    this.footer = footer;
    this.footerTelephone = footerTelephone;
    this.imgScontrino = imgScontrino;
    this.imie = imie;
    this.loadReceipt = loadReceipt;
    this.openAccident = openAccident;
    this.scontrinoSection = scontrinoSection;
    this.smallDescIcon = smallDescIcon;
    this.subtitle = subtitle;
    this.subtitleScontrino = subtitleScontrino;
    this.title = title;
    this.titleScontrino = titleScontrino;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsuranceDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsuranceDetailSmartphoneBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater returns the layout root because attachToRoot is false; parent only shapes its
    // layout params, and addView below does the attaching when asked.
    View root = inflater.inflate(R.layout.fragment_insurance_detail_smartphone, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsuranceDetailSmartphoneBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Lookups stop at the first null; e.g. if footer is absent, the divider bindings already built
    // are discarded and id holds R.id.footer when the block is left.
    missingId: {
      id = R.id.actions;
      HypeTextView actions = rootView.findViewById(id);
      if (actions == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.certificato;
      HypeOutputField certificato = rootView.findViewById(id);
      if (certificato == null) {
        break missingId;
      }

      id = R.id.divider_under_accident;
      // Fetched as a plain View, since only the NewSimpleDividerBinding built from it is kept.
      View dividerUnderAccident = rootView.findViewById(id);
      if (dividerUnderAccident == null) {
        break missingId;
      }
      // Built right after the null check and before the next lookup, so a divider is bound only
      // when its include root exists.
      NewSimpleDividerBinding binding_dividerUnderAccident = NewSimpleDividerBinding.bind(dividerUnderAccident);

      id = R.id.divider_under_receipt;
      // The second divider has its own id, so the two bindings never share a root.
      View dividerUnderReceipt = rootView.findViewById(id);
      if (dividerUnderReceipt == null) {
        break missingId;
      }
      NewSimpleDividerBinding binding_dividerUnderReceipt = NewSimpleDividerBinding.bind(dividerUnderReceipt);

      id = R.id.footer;
      LinearLayout footer = rootView.findViewById(id);
      if (footer == null) {
        break missingId;
      }

      id = R.id.footer_telephone;
      HypeTextView footerTelephone = rootView.findViewById(id);
      if (footerTelephone == null) {
        break missingId;
      }

      id = R.id.img_scontrino;
      ImageView imgScontrino = rootView.findViewById(id);
      if (imgScontrino == null) {
        break missingId;
      }

      // The id and the field are both spelled imie, and R.id.imie is the id that bind searches
      // for.
      id = R.id.imie;
      HypeOutputField imie = rootView.findViewById(id);
      if (imie == null) {
        break missingId;
      }

      id = R.id.load_receipt;
      ConstraintLayout loadReceipt = rootView.findViewById(id);
      if (loadReceipt == null) {
        break missingId;
      }

      id = R.id.open_accident;
      LinearLayout openAccident = rootView.findViewById(id);
      if (openAccident == null) {
        break missingId;
      }

      id = R.id.scontrino_section;
      LinearLayout scontrinoSection = rootView.findViewById(id);
      if (scontrinoSection == null) {
        break missingId;
      }

      id = R.id.small_desc_icon;
      ImageView smallDescIcon = rootView.findViewById(id);
      if (smallDescIcon == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = rootView.findViewById(id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.subtitle_scontrino;
      HypeTextView subtitleScontrino = rootView.findViewById(id);
      if (subtitleScontrino == null) {
        break missingId;
      }

      // title and subtitle are checked before their _scontrino counterparts, matching field order.
      id = R.id.title;
      HypeTextView title = rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.title_scontrino;
      HypeTextView titleScontrino = rootView.findViewById(id);
      if (titleScontrino == null) {
        break missingId;
      }

      // Arguments must follow the constructor's parameter order; the two NewSimpleDividerBinding
      // arguments, like the many HypeTextView ones, have matching types, so a swap between them
      // would still compile.
      return new FragmentInsuranceDetailSmartphoneBinding((LinearLayout) rootView, actions, arrow,
          certificato, binding_dividerUnderAccident, binding_dividerUnderReceipt, footer,
          footerTelephone, imgScontrino, imie, loadReceipt, openAccident, scontrinoSection,
          smallDescIcon, subtitle, subtitleScontrino, title, titleScontrino);
    }
    // Reached by any break; getResourceName gives the full name of the id left in id, and the
    // exception message ends with that name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
