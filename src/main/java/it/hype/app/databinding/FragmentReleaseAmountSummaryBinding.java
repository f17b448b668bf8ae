/*
 * Wraps the inflated release-amount summary layout, exposing its root ConstraintLayout and six
 * child views as final fields so callers avoid repeated view lookups. Either inflate overload
 * inflates the layout and hands the root to bind, and bind can also be called directly on a view
 * already inflated from this layout. bind resolves each required child by id, then either builds
 * the object through the private constructor or throws, naming the first id it could not find.
 * Fields are set once and never reassigned, so an instance stays tied to the view tree it was
 * bound to.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentReleaseAmountSummaryBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnRelease;

  @NonNull
  public final DateHypeInputField dataEsecuzione;

  @NonNull
  public final HypeTextView depositWarning;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final HypeOutputField where;

  private FragmentReleaseAmountSummaryBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton btnRelease, @NonNull DateHypeInputField dataEsecuzione,
      @NonNull HypeTextView depositWarning, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeCurrencyOutputField importo, @NonNull HypeOutputField where) {
    this.rootView = rootView;
    this.btnRelease = btnRelease;
    this.dataEsecuzione = dataEsecuzione;
    this.depositWarning = depositWarning;
    this.hypeappbar = hypeappbar;
    this.importo = importo;
    this.where = where;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentReleaseAmountSummaryBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater has no container from which to build the root's layout params.
    // Use the three-argument form when the view will sit inside a known ViewGroup.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentReleaseAmountSummaryBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here, so the inflater returns the layout root rather than the
    // parent. The parent is still passed so that layout params are generated for the root, and
    // attaching is done by hand below only when it is requested.
    View root = inflater.inflate(R.layout.fragment_release_amount_summary, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentReleaseAmountSummaryBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // Each step sets id before searching, so a break leaves id holding exactly the id that failed.
    // Lookups run in field order: if btn_release and where are both missing, btn_release is the
    // one reported.
    missingId: {
      id = R.id.btn_release;
      HypeButton btnRelease = ViewBindings.findChildViewById(rootView, id);
      if (btnRelease == null) {
        break missingId;
      }

      id = R.id.data_esecuzione;
      DateHypeInputField dataEsecuzione = ViewBindings.findChildViewById(rootView, id);
      if (dataEsecuzione == null) {
        break missingId;
      }

      id = R.id.deposit_warning;
      HypeTextView depositWarning = ViewBindings.findChildViewById(rootView, id);
      if (depositWarning == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.where;
      HypeOutputField where = ViewBindings.findChildViewById(rootView, id);
      if (where == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout. Binding a view of another type
      // fails here with a ClassCastException rather than the missing-view error.
      return new FragmentReleaseAmountSummaryBinding((ConstraintLayout) rootView, btnRelease,
          dataEsecuzione, depositWarning, hypeappbar, importo, where);
    }
    // Reached only through a break. getResourceName turns the numeric id into its
    // package:type/name form so the message names the view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
