/*
 * Binds a title row whose ConstraintLayout root holds three text views: a title, a link and a
 * see-all text. Inflation goes through bind, which finds the three by id and throws a
 * NullPointerException naming the first one absent. The root itself fills both rootView and
 * element.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardTitoloBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final HypeTextView titolo;

  @NonNull
  public final HypeTextView vediTutti;

  private DashboardTitoloBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout element, @NonNull HypeTextView link, @NonNull HypeTextView titolo,
      @NonNull HypeTextView vediTutti) {
    this.rootView = rootView;
    this.element = element;
    this.link = link;
    this.titolo = titolo;
    this.vediTutti = vediTutti;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardTitoloBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: there is no parent, so no layout params come from one and nothing gets
    // attached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardTitoloBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that attaching happens only through the addView below, and a true
    // attachToParent therefore needs a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_titolo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DashboardTitoloBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // Cast before any lookup and without setting id, so a root of another type fails with
      // ClassCastException rather than the missing-view message. Every break comes after an id
      // assignment, which keeps id set whenever the code after the block runs.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.link;
      HypeTextView link = rootView.findViewById(id);
      if (link == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = rootView.findViewById(id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.vedi_tutti;
      HypeTextView vediTutti = rootView.findViewById(id);
      if (vediTutti == null) {
        break missingId;
      }

      // rootView and element refer to the same view, so getRoot and element can be used
      // interchangeably.
      return new DashboardTitoloBinding((ConstraintLayout) rootView, element, link, titolo,
          vediTutti);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
