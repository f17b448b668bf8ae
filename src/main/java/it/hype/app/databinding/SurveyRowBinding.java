/*
 * Binds the survey_row layout, whose root is itself the only bound view, so no child lookup can
 * fail.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeRow;

public final class SurveyRowBinding implements ViewBinding {
  @NonNull
  private final HypeRow rootView;

  @NonNull
  public final HypeRow row;

  private SurveyRowBinding(@NonNull HypeRow rootView, @NonNull HypeRow row) {
    this.rootView = rootView;
    this.row = row;
  }

  @Override
  @NonNull
  public HypeRow getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyRowBinding inflate(@NonNull LayoutInflater inflater) {
    // Shortcut for a detached root with no parent layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyRowBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.survey_row, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyRowBinding bind(@NonNull View rootView) {
    // The explicit check gives a null root a clear message before the cast.
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // The root must be a HypeRow or the cast throws ClassCastException. row and the root are the
    // same object, so getRoot and row are interchangeable.
    HypeRow row = (HypeRow) rootView;

    return new SurveyRowBinding((HypeRow) rootView, row);
  }
}
