/*
 * Resolves seven required views of the auto_insurance_prima layout beneath its ConstraintLayout
 * root: two text views, an app bar, a loader frame, a logo image, a progress view and a
 * RecyclerView. Both inflate overloads inflate the layout and delegate to bind, so the same lookup
 * order and failure rule apply whether the view was inflated here or elsewhere. An instance exists
 * only when all seven lookups succeed. Otherwise bind throws a NullPointerException carrying the
 * resource name of the first absent id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class AutoInsurancePrimaBinding implements ViewBinding {
  /**
   * Private and returned unchanged by getRoot, so the ViewBinding contract hands back exactly the
   * view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTextView perSapere;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView recycler;

  private AutoInsurancePrimaBinding(@NonNull ConstraintLayout rootView, @NonNull HypeTextView body,
      @NonNull HypeAppBar hypeappbar, @NonNull FrameLayout loaderView, @NonNull ImageView logo,
      @NonNull HypeTextView perSapere, @NonNull CircularProgressView progressView,
      @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.body = body;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.logo = logo;
    this.perSapere = perSapere;
    this.progressView = progressView;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AutoInsurancePrimaBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the inflater creates no layout params for the root, so layout_ attributes on
    // it take no effect until the caller adds getRoot to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AutoInsurancePrimaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.auto_insurance_prima, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AutoInsurancePrimaBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // findChildViewById searches the subtrees of rootView's children and never matches the root
    // itself, so each of these ids must sit below the root.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.perSapere;
      HypeTextView perSapere = ViewBindings.findChildViewById(rootView, id);
      if (perSapere == null) {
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

      // Arguments follow the constructor's parameter order. body and perSapere are both
      // HypeTextView, so swapping them would still compile but would bind each field to the wrong
      // view.
      return new AutoInsurancePrimaBinding((ConstraintLayout) rootView, body, hypeappbar,
          loaderView, logo, perSapere, progressView, recycler);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
