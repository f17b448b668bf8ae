/*
 * Binds the dls_movement_row layout, whose root is a ConstraintLayout holding four HypeTextViews,
 * two ImageViews, a HypeRowBottomBanner and a plain View. inflate builds the row detached, adds it
 * to the parent only when asked, and hands the new root to bind. bind resolves the eight child
 * views by id in a fixed sequence and throws on the first that is absent. As a result, a returned
 * binding never holds a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRowBottomBanner;
import it.hype.components.views.HypeTextView;

public final class DlsMovementRowBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amountText;

  @NonNull
  public final ImageView checkAccounted;

  @NonNull
  public final ImageView image;

  @NonNull
  public final HypeRowBottomBanner rowBottomBanner;

  /**
   * Typed only as View, so it can be any view class in the layout. Only View methods are available
   * on it without a cast.
   */
  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView sottotitolo;

  @NonNull
  public final HypeTextView titolo;

  @NonNull
  public final HypeTextView valuta;

  private DlsMovementRowBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amountText, @NonNull ImageView checkAccounted,
      @NonNull ImageView image, @NonNull HypeRowBottomBanner rowBottomBanner,
      @NonNull View separator, @NonNull HypeTextView sottotitolo, @NonNull HypeTextView titolo,
      @NonNull HypeTextView valuta) {
    this.rootView = rootView;
    this.amountText = amountText;
    this.checkAccounted = checkAccounted;
    this.image = image;
    this.rowBottomBanner = rowBottomBanner;
    this.separator = separator;
    this.sottotitolo = sottotitolo;
    this.titolo = titolo;
    this.valuta = valuta;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsMovementRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Equivalent to inflating with no parent: no layout parameters from a container are applied
    // and nothing is attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DlsMovementRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.dls_movement_row, parent, false);
    // parent may be null only when attachToParent is false; otherwise addView is called on null.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DlsMovementRowBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // The lookups run amount_text, check_accounted, image, rowBottomBanner, separator,
    // sottotitolo, titolo, valuta. A layout lacking both image and titolo reports image, because
    // it is checked earlier.
    missingId: {
      id = R.id.amount_text;
      HypeTextView amountText = ViewBindings.findChildViewById(rootView, id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.check_accounted;
      ImageView checkAccounted = ViewBindings.findChildViewById(rootView, id);
      if (checkAccounted == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = ViewBindings.findChildViewById(rootView, id);
      if (image == null) {
        break missingId;
      }

      id = R.id.rowBottomBanner;
      HypeRowBottomBanner rowBottomBanner = ViewBindings.findChildViewById(rootView, id);
      if (rowBottomBanner == null) {
        break missingId;
      }

      id = R.id.separator;
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.sottotitolo;
      HypeTextView sottotitolo = ViewBindings.findChildViewById(rootView, id);
      if (sottotitolo == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.valuta;
      HypeTextView valuta = ViewBindings.findChildViewById(rootView, id);
      if (valuta == null) {
        break missingId;
      }

      // The root is cast, not searched for. bind must therefore be given the row's
      // ConstraintLayout itself, not a container around it.
      return new DlsMovementRowBinding((ConstraintLayout) rootView, amountText, checkAccounted,
          image, rowBottomBanner, separator, sottotitolo, titolo, valuta);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
