/*
 * Wraps the root of the dashboard_wolf_prospect_hint layout, a CardView with no bound children, so
 * callers get it typed through getRoot. Both inflate overloads end in bind, which checks the view
 * for null and casts it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class DashboardWolfProspectHintBinding implements ViewBinding {
  @NonNull
  private final CardView rootView;

  private DashboardWolfProspectHintBinding(@NonNull CardView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public CardView getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardWolfProspectHintBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardWolfProspectHintBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only to supply layout parameters, and attaching is left to the next
    // step, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_wolf_prospect_hint, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardWolfProspectHintBinding bind(@NonNull View rootView) {
    if (rootView == null) {
      throw new NullPointerException("rootView");
    }

    // A root that is not a CardView fails here with a ClassCastException rather than a
    // missing-view error.
    return new DashboardWolfProspectHintBinding((CardView) rootView);
  }
}
