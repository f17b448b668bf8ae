/*
 * Binds the fragment_login layout through eight public references. Seven are found by id among the
 * root's descendants, and one, container, is the root view itself. Both inflate overloads build
 * the tree and pass it to bind. Bind returns a complete instance or throws with the resource name
 * of the first child not found. The instance keeps no state beyond these references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentLoginBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton accediButton;

  /**
   * Same object as rootView and getRoot(), not a separate child, so changes made through either
   * reference affect a single view.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final HypeButton diventaHypeButton;

  @NonNull
  public final ImageView environment;

  @NonNull
  public final LinearLayout firstAccessCreaPswFa;

  @NonNull
  public final HypeTextView hypeTextView19;

  @NonNull
  public final HypeTextView hypeTextView5;

  @NonNull
  public final ImageView imageView7;

  /**
   * Receives the root view twice, once as rootView and once as container, because bind passes the
   * same object for both.
   */
  private FragmentLoginBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton accediButton, @NonNull ConstraintLayout container,
      @NonNull HypeButton diventaHypeButton, @NonNull ImageView environment,
      @NonNull LinearLayout firstAccessCreaPswFa, @NonNull HypeTextView hypeTextView19,
      @NonNull HypeTextView hypeTextView5, @NonNull ImageView imageView7) {
    this.rootView = rootView;
    this.accediButton = accediButton;
    this.container = container;
    this.diventaHypeButton = diventaHypeButton;
    this.environment = environment;
    this.firstAccessCreaPswFa = firstAccessCreaPswFa;
    this.hypeTextView19 = hypeTextView19;
    this.hypeTextView5 = hypeTextView5;
    this.imageView7 = imageView7;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * With no parent, the root's XML layout attributes yield no LayoutParams until the caller
   * attaches it somewhere.
   */
  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLoginBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view the layout root, which bind
    // requires. When attachToParent is true, parent must be non-null.
    View root = inflater.inflate(R.layout.fragment_login, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLoginBinding bind(@NonNull View rootView) {
    // Each lookup leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // accedi_button is checked first, so its id is the one reported when it is missing together
      // with others.
      id = R.id.accedi_button;
      HypeButton accediButton = ViewBindings.findChildViewById(rootView, id);
      if (accediButton == null) {
        break missingId;
      }

      // container comes from rootView without a lookup, so it can never break out of the block.
      // The cast here throws ClassCastException before the remaining lookups if the root is not a
      // ConstraintLayout.
      ConstraintLayout container = (ConstraintLayout) rootView;

      id = R.id.diventa_hype_button;
      HypeButton diventaHypeButton = ViewBindings.findChildViewById(rootView, id);
      if (diventaHypeButton == null) {
        break missingId;
      }

      id = R.id.environment;
      ImageView environment = ViewBindings.findChildViewById(rootView, id);
      if (environment == null) {
        break missingId;
      }

      id = R.id.first_access_crea_psw_fa;
      LinearLayout firstAccessCreaPswFa = ViewBindings.findChildViewById(rootView, id);
      if (firstAccessCreaPswFa == null) {
        break missingId;
      }

      id = R.id.hypeTextView19;
      HypeTextView hypeTextView19 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView19 == null) {
        break missingId;
      }

      id = R.id.hypeTextView5;
      HypeTextView hypeTextView5 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView5 == null) {
        break missingId;
      }

      id = R.id.imageView7;
      ImageView imageView7 = ViewBindings.findChildViewById(rootView, id);
      if (imageView7 == null) {
        break missingId;
      }

      return new FragmentLoginBinding((ConstraintLayout) rootView, accediButton, container,
          diventaHypeButton, environment, firstAccessCreaPswFa, hypeTextView19, hypeTextView5,
          imageView7);
    }
    // id can only hold one of the seven looked-up ids here, never one belonging to container.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
