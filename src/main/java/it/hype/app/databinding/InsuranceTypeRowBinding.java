/*
 * Wraps the insurance_type_row layout, whose root view is itself a HypeImageButton. bind therefore
 * does no child lookup: getRoot and element both return that one button. The inflate overloads
 * inflate the layout and hand its root to bind.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.views.HypeImageButton;

public final class InsuranceTypeRowBinding implements ViewBinding {
  @NonNull
  private final HypeImageButton rootView;

  @NonNull
  public final HypeImageButton element;

  private InsuranceTypeRowBinding(@NonNull HypeImageButton rootView,
      @NonNull HypeImageButton element) {
    this.rootView = rootView;
    this.element = element;
  }

  @Override
  @NonNull
  public HypeImageButton getRoot() {
    return rootView;
  }

  @NonNull
  public static InsuranceTypeRowBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static InsuranceTypeRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // parent supplies only layout params during inflation; attaching is done by addView.
    // attachToParent true with a null parent throws a NullPointerException there.
    View root = inflater.inflate(R.layout.insurance_type_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static InsuranceTypeRowBinding bind(@NonNull View rootView) {
    // bind never looks up an id, so it can fail in only two ways: a null view, or a root that is
    // not a HypeImageButton, which throws ClassCastException below.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    HypeImageButton view = (HypeImageButton) rootView;
    // rootView and element are the same object, so a change made through either one affects the
    // single button.
    return new InsuranceTypeRowBinding((HypeImageButton) rootView, view);
  }
}
