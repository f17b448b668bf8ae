/*
 * Binds the footer_bundle layout, whose LinearLayout root is exposed twice, once through getRoot
 * and once as element, next to the one required child titolo. inflate creates the tree, bind does
 * the cast and the lookup, and the private constructor stores the three references.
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
import it.hype.components.views.HypeTextView;

public final class FooterBundleBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final LinearLayout element;

  @NonNull
  public final HypeTextView titolo;

  private FooterBundleBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout element,
      @NonNull HypeTextView titolo) {
    this.rootView = rootView;
    this.element = element;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FooterBundleBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * parent only shapes the root's layout params during inflation; it must be non-null when
   * attachToParent is true.
   */
  @NonNull
  public static FooterBundleBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.footer_bundle, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FooterBundleBinding bind(@NonNull View rootView) {
    // The root layout doubles as the "element" view.
    LinearLayout element = (LinearLayout) rootView;

    // With a single lookup no labelled block is needed; a missing titolo is reported by its
    // resource name straight away.
    int id = R.id.titolo;
    HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
    if (titolo == null) {
      String missingId = rootView.getResources().getResourceName(id);
      throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    // rootView and element are the same object cast twice; a root that is not a LinearLayout
    // already fails at the first cast, before titolo is looked up.
    return new FooterBundleBinding((LinearLayout) rootView, element, titolo);
  }
}
