/*
 * Binds the fragment_rating_credit_boost layout by resolving six required views: a bottom button,
 * a title, an app bar, two text views and a RecyclerView. bind looks them up in a fixed order,
 * stops at the first one that is absent and throws with that view's resource name; otherwise it
 * builds the instance with all six. The inflate overloads only create the view tree and hand it to
 * bind, so a binding obtained either way has the same guarantees.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class FragmentRatingCreditBoostBinding implements ViewBinding {
  /**
   * Kept private and reachable only through getRoot.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTitle hypeTitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HypeTextView support;

  private FragmentRatingCreditBoostBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeTextView description,
      @NonNull HypeTitle hypeTitle, @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView recycler,
      @NonNull HypeTextView support) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.description = description;
    this.hypeTitle = hypeTitle;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
    this.support = support;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRatingCreditBoostBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRatingCreditBoostBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_rating_credit_boost, parent, false);
    // Attaching happens before bind, so if a required view is missing, the root is already in
    // parent when the exception propagates.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRatingCreditBoostBinding bind(@NonNull View rootView) {
    // Each lookup records its ID first, so the first missing view can be reported by name.
    int id;
    missingId: {
      // The lookup order matches the constructor parameters. With btn_prosegui present but
      // description absent, the exception names description and the four later views are never
      // searched.
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeTitle;
      HypeTitle hypeTitle = ViewBindings.findChildViewById(rootView, id);
      if (hypeTitle == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.support;
      HypeTextView support = ViewBindings.findChildViewById(rootView, id);
      if (support == null) {
        break missingId;
      }

      // All six lookups run before this cast, so a root that has every child but is not a
      // ConstraintLayout fails with a ClassCastException rather than the missing-view error.
      return new FragmentRatingCreditBoostBinding((ConstraintLayout) rootView, btnProsegui,
          description, hypeTitle, hypeappbar, recycler, support);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
