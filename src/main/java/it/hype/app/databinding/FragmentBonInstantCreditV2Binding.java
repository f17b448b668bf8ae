/*
 * Gives typed access to the views of the fragment_bon_instant_credit_v2 layout. Both inflate
 * overloads expand that layout and pass its root to bind. bind looks up eleven required child
 * views by id in a fixed order and builds the holder only when every one is found. A missing view
 * ends the lookup with a NullPointerException, so an instance never exists with some fields unset.
 * getRoot returns the ConstraintLayout root for the fragment to show.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBonInstantCreditV2Binding implements ViewBinding {
  /**
   * Exposed only through getRoot, typed as ConstraintLayout because bind casts the passed root to
   * that class.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final HypeTextView date;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView importoError;

  @NonNull
  public final HypeTextView importoLabel;

  @NonNull
  public final HypeTextView labelData;

  @NonNull
  public final LinearLayout listheaderPanel;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView message;

  @NonNull
  public final HypeBottomButton proceedButton;

  @NonNull
  public final CircularProgressView progressView;

  private FragmentBonInstantCreditV2Binding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull HypeTextView date, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeTextView importoError, @NonNull HypeTextView importoLabel,
      @NonNull HypeTextView labelData, @NonNull LinearLayout listheaderPanel,
      @NonNull FrameLayout loaderView, @NonNull HypeTextView message,
      @NonNull HypeBottomButton proceedButton, @NonNull CircularProgressView progressView) {
    this.rootView = rootView;
    this.amount = amount;
    this.date = date;
    this.hypeappbar = hypeappbar;
    this.importoError = importoError;
    this.importoLabel = importoLabel;
    this.labelData = labelData;
    this.listheaderPanel = listheaderPanel;
    this.loaderView = loaderView;
    this.message = message;
    this.proceedButton = proceedButton;
    this.progressView = progressView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Passes a null parent and no attaching, so the root gets no layout params from a container; use
   * the three-argument form when those params matter.
   */
  @NonNull
  public static FragmentBonInstantCreditV2Binding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonInstantCreditV2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Always passes false and attaches by hand afterwards, so bind gets the layout root itself
    // rather than the parent the inflater would return on attaching; a non-null parent still
    // supplies the root's layout params.
    View root = inflater.inflate(R.layout.fragment_bon_instant_credit_v2, parent, false);
    // A true attachToParent needs a non-null parent, or addView throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonInstantCreditV2Binding bind(@NonNull View rootView) {
    // Stops at the first missing view and reports its id.
    int id;
    // Each failed lookup breaks out of this labelled block with id still set to the id just tried;
    // reaching the return means all eleven views were found.
    missingId: {
      id = R.id.amount;
      // findChildViewById returns null when no view with this id is found under rootView, and the
      // declared local type decides the view class expected for it.
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.date;
      HypeTextView date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.importo_error;
      HypeTextView importoError = ViewBindings.findChildViewById(rootView, id);
      if (importoError == null) {
        break missingId;
      }

      id = R.id.importo_label;
      HypeTextView importoLabel = ViewBindings.findChildViewById(rootView, id);
      if (importoLabel == null) {
        break missingId;
      }

      id = R.id.label_data;
      HypeTextView labelData = ViewBindings.findChildViewById(rootView, id);
      if (labelData == null) {
        break missingId;
      }

      id = R.id.listheader_panel;
      LinearLayout listheaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (listheaderPanel == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.message;
      HypeTextView message = ViewBindings.findChildViewById(rootView, id);
      if (message == null) {
        break missingId;
      }

      id = R.id.proceed_button;
      HypeBottomButton proceedButton = ViewBindings.findChildViewById(rootView, id);
      if (proceedButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      // The cast needs the layout root to be a ConstraintLayout; any other root class throws
      // ClassCastException here.
      return new FragmentBonInstantCreditV2Binding((ConstraintLayout) rootView, amount, date,
          hypeappbar, importoError, importoLabel, labelData, listheaderPanel, loaderView, message,
          proceedButton, progressView);
    }
    // Example: amount is found and date is missing, so id still holds R.id.date and the message
    // gives that id's name in getResourceName's package:type/entry form. The label and this local
    // can both be called missingId because Java keeps labels apart from variables.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
