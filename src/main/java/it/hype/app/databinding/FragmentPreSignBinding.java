/*
 * Gives typed access to the fragment_pre_sign layout: a button, two titles, two RecyclerViews, a
 * description text, an app bar, a logo image, a NestedScrollView and a nested ConstraintLayout.
 * inflate builds the layout, using an optional parent for layout params, and passes the root to
 * bind. bind checks the ten ids in order and only then calls the private constructor, so every
 * public field of a returned binding is set. A missing view ends bind with a NullPointerException
 * naming that view's resource id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * A view binding that provides property access to the layout.
 */
public final class FragmentPreSignBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to this type.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final HypeTitle consents;

  @NonNull
  public final RecyclerView consentsList;

  @NonNull
  public final HypeTitle docPreSign;

  @NonNull
  public final HypeTextView docPreSignDesc;

  @NonNull
  public final RecyclerView docsList;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView scroll;

  /**
   * A second ConstraintLayout found by id under the root, separate from rootView.
   */
  @NonNull
  public final ConstraintLayout splashContainer;

  private FragmentPreSignBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton button,
      @NonNull HypeTitle consents, @NonNull RecyclerView consentsList,
      @NonNull HypeTitle docPreSign, @NonNull HypeTextView docPreSignDesc,
      @NonNull RecyclerView docsList, @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull NestedScrollView scroll, @NonNull ConstraintLayout splashContainer) {
    this.rootView = rootView;
    this.button = button;
    this.consents = consents;
    this.consentsList = consentsList;
    this.docPreSign = docPreSign;
    this.docPreSignDesc = docPreSignDesc;
    this.docsList = docsList;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.scroll = scroll;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPreSignBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent, so the root is neither attached nor given layout params from a
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPreSignBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value as the layout root; the parent, when non-null, only
    // supplies layout params.
    View root = inflater.inflate(R.layout.fragment_pre_sign, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Resolves the ten views in field order, button first and splashContainer last; the first id not
   * found stops the lookup and is reported in the exception.
   */
  @NonNull
  public static FragmentPreSignBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.consents;
      HypeTitle consents = ViewBindings.findChildViewById(rootView, id);
      if (consents == null) {
        break missingId;
      }

      id = R.id.consents_list;
      RecyclerView consentsList = ViewBindings.findChildViewById(rootView, id);
      if (consentsList == null) {
        break missingId;
      }

      id = R.id.doc_pre_sign;
      HypeTitle docPreSign = ViewBindings.findChildViewById(rootView, id);
      if (docPreSign == null) {
        break missingId;
      }

      id = R.id.doc_pre_sign_desc;
      HypeTextView docPreSignDesc = ViewBindings.findChildViewById(rootView, id);
      if (docPreSignDesc == null) {
        break missingId;
      }

      id = R.id.docs_list;
      RecyclerView docsList = ViewBindings.findChildViewById(rootView, id);
      if (docsList == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the other ids here, and the lookup uses it
      // exactly as written.
      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Reached only when all ten lookups succeeded; a root that is not a ConstraintLayout fails
      // at this cast.
      return new FragmentPreSignBinding((ConstraintLayout) rootView, button, consents,
          consentsList, docPreSign, docPreSignDesc, docsList, hypeappbar, logo, scroll,
          splashContainer);
    }
    // For example, if scroll is missing, the first eight lookups succeed, id holds R.id.scroll,
    // and the thrown message ends with that id's resource name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
