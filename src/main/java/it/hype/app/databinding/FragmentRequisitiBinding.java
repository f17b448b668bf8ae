/*
 * Binds the requisites screen layout, holding its root ConstraintLayout, a bottom button, a title,
 * a description, an app bar and a RecyclerView list as final fields. The inflate overloads inflate
 * the layout and delegate to bind, and bind can also be used on an already inflated root. bind
 * finds each child by id in a fixed order and constructs the binding once all are present. If any
 * is absent, it throws a NullPointerException carrying that child's resource name.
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

public final class FragmentRequisitiBinding implements ViewBinding {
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
  public final RecyclerView list;

  private FragmentRequisitiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeTextView description,
      @NonNull HypeTitle hypeTitle, @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView list) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.description = description;
    this.hypeTitle = hypeTitle;
    this.hypeappbar = hypeappbar;
    this.list = list;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentRequisitiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, so the root gets no layout params from a
    // container until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentRequisitiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater is told not to attach, so it returns the layout root. When attachToParent is
    // true the root is added afterwards, once it has layout params built from parent.
    View root = inflater.inflate(R.layout.fragment_requisiti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentRequisitiBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first required view that is missing.
    int id;
    // The labelled block lets any failed lookup jump past the constructor call to the error path.
    // id always holds the last id tried, which is the missing one.
    missingId: {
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

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      // This is reached only when all five lookups returned a view. The cast requires the layout
      // root to be a ConstraintLayout.
      return new FragmentRequisitiBinding((ConstraintLayout) rootView, btnProsegui, description,
          hypeTitle, hypeappbar, list);
    }
    // The resource name, not the raw integer, goes into the message, so the failure reads as the
    // view's id name.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
