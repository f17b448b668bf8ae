/*
 * Binds a dialog layout that contains a button, an app bar, a linear container and four rows, so
 * callers can reach them as typed fields. inflate builds the view tree and passes its root to
 * bind. bind looks up all seven children by id within that root, in a fixed order, and stops at
 * the first one it cannot find. Every instance is made by bind through the private constructor, so
 * all seven fields and the root are non-null for as long as the binding exists. Ids such as button
 * or hypeappbar also appear in other layouts, but they cannot clash, because the search is limited
 * to this root.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.components.views.HypeButton;

public final class DialogIdCardBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeRow expireDate;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Found by its own id, just like the rows, so the binding does not depend on whether the rows
   * sit inside this container.
   */
  @NonNull
  public final LinearLayoutCompat idCardInfo;

  @NonNull
  public final HypeRow idNumber;

  @NonNull
  public final HypeRow issuePlace;

  @NonNull
  public final HypeRow releaseDate;

  private DialogIdCardBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton button,
      @NonNull HypeRow expireDate, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayoutCompat idCardInfo, @NonNull HypeRow idNumber,
      @NonNull HypeRow issuePlace, @NonNull HypeRow releaseDate) {
    this.rootView = rootView;
    this.button = button;
    this.expireDate = expireDate;
    this.hypeappbar = hypeappbar;
    this.idCardInfo = idCardInfo;
    this.idNumber = idNumber;
    this.issuePlace = issuePlace;
    this.releaseDate = releaseDate;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    // Returns the root passed to bind; calling it repeatedly yields the same instance.
    return rootView;
  }

  @NonNull
  public static DialogIdCardBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DialogIdCardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is fixed at false, so the returned view is always the layout root that bind
    // expects; with a parent, the root also gets that parent's layout params.
    View root = inflater.inflate(R.layout.dialog_id_card, parent, false);
    if (attachToParent) {
      // Attaching is done separately and only on request; passing true with a null parent throws
      // NullPointerException here.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DialogIdCardBinding bind(@NonNull View rootView) {
    // Track the id being looked up so a missing view can be reported by name.
    int id;
    // Lookups run in the order button, expireDate, hypeappbar, id_card_info, idNumber, issuePlace,
    // releaseDate. If both idNumber and releaseDate are missing, only idNumber is reported,
    // because the first break skips the remaining lookups.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.expireDate;
      HypeRow expireDate = ViewBindings.findChildViewById(rootView, id);
      if (expireDate == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.id_card_info;
      LinearLayoutCompat idCardInfo = ViewBindings.findChildViewById(rootView, id);
      if (idCardInfo == null) {
        break missingId;
      }

      id = R.id.idNumber;
      HypeRow idNumber = ViewBindings.findChildViewById(rootView, id);
      if (idNumber == null) {
        break missingId;
      }

      id = R.id.issuePlace;
      HypeRow issuePlace = ViewBindings.findChildViewById(rootView, id);
      if (issuePlace == null) {
        break missingId;
      }

      id = R.id.releaseDate;
      HypeRow releaseDate = ViewBindings.findChildViewById(rootView, id);
      if (releaseDate == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout only after all seven views are found; a layout with
      // another root type throws ClassCastException.
      return new DialogIdCardBinding((ConstraintLayout) rootView, button, expireDate, hypeappbar,
          idCardInfo, idNumber, issuePlace, releaseDate);
    }
    // id is the last value assigned before the break, so the message names the view that failed,
    // in the form package:id/name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
