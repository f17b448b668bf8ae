/*
 * Wraps the bank_account_row_layout layout, whose ConstraintLayout root must contain one required
 * ImageView with id bank_image. Both inflate overloads end in bind, which throws a
 * NullPointerException naming bank_image if that view is absent.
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

public final class BankAccountRowLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView bankImage;

  private BankAccountRowLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView bankImage) {
    this.rootView = rootView;
    this.bankImage = bankImage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static BankAccountRowLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static BankAccountRowLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to build the root's layout params, so the row can size itself
    // against that container. Attaching is left to addView below.
    View root = inflater.inflate(R.layout.bank_account_row_layout, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static BankAccountRowLayoutBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    missingId: {
      id = R.id.bank_image;
      ImageView bankImage = ViewBindings.findChildViewById(rootView, id);
      if (bankImage == null) {
        break missingId;
      }

      // With a single lookup, bank_image is the only id a failure can report. The ConstraintLayout
      // cast runs only once that lookup has succeeded.
      return new BankAccountRowLayoutBinding((ConstraintLayout) rootView, bankImage);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
