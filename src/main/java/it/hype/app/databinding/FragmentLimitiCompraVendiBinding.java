/*
 * Binds the fragment_limiti_compra_vendi layout, whose root is a LinearLayout, to five typed
 * children: three text views, an app bar and a RecyclerView. Both inflate overloads inflate
 * without attaching, optionally add the view to the parent, and pass it to bind. bind looks the
 * children up in a fixed order and returns an instance only if all five are found, otherwise it
 * throws, naming the first absent id.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

public final class FragmentLimitiCompraVendiBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final HypeTextView titleLimiti;

  /**
   * Private, so only bind creates instances, always with every view non-null.
   */
  private FragmentLimitiCompraVendiBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView link,
      @NonNull RecyclerView recycler, @NonNull HypeTextView titleLimiti) {
    this.rootView = rootView;
    this.body = body;
    this.hypeappbar = hypeappbar;
    this.link = link;
    this.recycler = recycler;
    this.titleLimiti = titleLimiti;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentLimitiCompraVendiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentLimitiCompraVendiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false returns the inflated root itself, not parent; parent only provides layout
    // params.
    View root = inflater.inflate(R.layout.fragment_limiti_compra_vendi, parent, false);
    // parent must be non-null when attachToParent is true, since addView is called on it
    // unchecked.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentLimitiCompraVendiBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // Order is body, hypeappbar, link, recycler, title_limiti; if only title_limiti is absent, the
    // first four lookups succeed, id becomes R.id.title_limiti, and the message ends in
    // id/title_limiti.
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

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = ViewBindings.findChildViewById(rootView, id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.title_limiti;
      HypeTextView titleLimiti = ViewBindings.findChildViewById(rootView, id);
      if (titleLimiti == null) {
        break missingId;
      }

      // The cast requires a LinearLayout root; any other root type throws ClassCastException after
      // all five lookups succeed.
      return new FragmentLimitiCompraVendiBinding((LinearLayout) rootView, body, hypeappbar, link,
          recycler, titleLimiti);
    }
    // id here is always the one whose lookup returned null, turned into its package:type/entry
    // name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
