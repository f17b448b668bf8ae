/*
 * Binds the conferma_pagamento_row layout, a LinearLayout root with one required HypeDetailRow
 * child, to a typed object; inflate hands the new root to bind, which finds the row or throws.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeDetailRow;

public final class ConfermaPagamentoRowBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeDetailRow row;

  private ConfermaPagamentoRowBinding(@NonNull LinearLayout rootView,
      @NonNull HypeDetailRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ConfermaPagamentoRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ConfermaPagamentoRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating unattached makes the result the row's own root; addView then attaches it, and with
    // attachToParent true it needs a non-null parent.
    View root = inflater.inflate(R.layout.conferma_pagamento_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ConfermaPagamentoRowBinding bind(@NonNull View rootView) {
    int id;
    // With only one lookup, the block has a single exit: when the exception is thrown, id can only
    // be R.id.row. The cast of the root to LinearLayout throws ClassCastException for any other
    // root type.
    missingId: {
      id = R.id.row;
      HypeDetailRow row = ViewBindings.findChildViewById(rootView, id);
      if (row == null) {
        break missingId;
      }

      return new ConfermaPagamentoRowBinding((LinearLayout) rootView, row);
    }
    throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
  }
}
