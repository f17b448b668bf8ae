/*
 * Gives typed access to the views of the fragment_cashback_info layout: a button named annulla,
 * the annulla_panel frame, an app bar and a recycler. The inflate overloads build the view tree
 * and always delegate to bind. bind fetches each view by id from the root and either returns a
 * binding holding them all or throws naming the first id it could not find.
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

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentCashbackInfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton annulla;

  @NonNull
  public final FrameLayout annullaPanel;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView recycler;

  private FragmentCashbackInfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton annulla, @NonNull FrameLayout annullaPanel,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView recycler) {
    this.rootView = rootView;
    this.annulla = annulla;
    this.annullaPanel = annullaPanel;
    this.hypeappbar = hypeappbar;
    this.recycler = recycler;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentCashbackInfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Passes a null parent, so the inflated root gets no layout parameters from a parent and is
    // not attached anywhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentCashbackInfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_cashback_info, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentCashbackInfoBinding bind(@NonNull View rootView) {
    // Required views are looked up in order; the first missing one is reported.
    int id;
    // Each failed lookup breaks out of this labeled block with id still set to that view's id. For
    // example, if annulla is present but annulla_panel is not, id holds R.id.annulla_panel and the
    // code after the block reports it.
    missingId: {
      id = R.id.annulla;
      HypeButton annulla = ViewBindings.findChildViewById(rootView, id);
      if (annulla == null) {
        break missingId;
      }

      id = R.id.annulla_panel;
      FrameLayout annullaPanel = ViewBindings.findChildViewById(rootView, id);
      if (annullaPanel == null) {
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

      return new FragmentCashbackInfoBinding((ConstraintLayout) rootView, annulla, annullaPanel,
          hypeappbar, recycler);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // reads for example Missing required view with ID: package:id/annulla_panel.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
