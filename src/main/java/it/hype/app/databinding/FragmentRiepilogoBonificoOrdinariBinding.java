/*
 * Gives typed access to the five child views of the layout fragment_riepilogo_bonifico_ordinari,
 * one of them a RecyclerView, through final fields of one object. Both inflate methods inflate
 * that layout without attaching, add it to a parent if asked, and pass the root to bind. bind
 * finds each view by id and either builds the object or throws, naming the first id it could not
 * find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;

public final class FragmentRiepilogoBonificoOrdinariBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnConferma;

  @NonNull
  public final FrameLayout confermaLayout;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recycler;

  /**
   * Private, so instances come only from bind, after all five views have been checked against
   * null.
   */
  private FragmentRiepilogoBonificoOrdinariBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnConferma, @NonNull FrameLayout confermaLayout,
      @NonNull HypeAppBar hypeappbar, @NonNull CircularProgressView progressView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.btnConferma = btnConferma;
    this.confermaLayout = confermaLayout;
    this.hypeappbar = hypeappbar;
    this.progressView = progressView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRiepilogoBonificoOrdinariBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRiepilogoBonificoOrdinariBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so the inflater returns the layout root itself; the parent, if any,
    // only supplies layout parameters.
    View root = inflater.inflate(R.layout.fragment_riepilogo_bonifico_ordinari, parent, false);
    // A true attachToParent with a null parent fails here, at addView, with a
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRiepilogoBonificoOrdinariBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // If any of the five lookups returns null, break leaves this block with id still set to that
    // view's id, skipping the constructor call.
    missingId: {
      id = R.id.btn_conferma;
      HypeBottomButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.conferma_layout;
      FrameLayout confermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaLayout == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      // All five views are non-null at this point; a root that is not a ConstraintLayout fails
      // this cast with a ClassCastException.
      return new FragmentRiepilogoBonificoOrdinariBinding((ConstraintLayout) rootView, btnConferma,
          confermaLayout, hypeappbar, progressView, recycler);
    }
    // The message carries the full resource name, so a missing recycler is reported with a name
    // ending in id/recycler.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
