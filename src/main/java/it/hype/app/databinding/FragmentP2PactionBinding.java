/*
 * Gives typed, non-null access to the fragment_p2_paction layout: two amount texts, a
 * RecyclerView, two FrameLayout overlays, a page title and an included toolbar. inflate creates
 * the tree and hands it to bind; bind can also be used on an existing tree. bind resolves the
 * seven ids in a fixed order and throws naming the first it cannot find, so a returned object has
 * every field set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class FragmentP2PactionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * deviRecuperare and deviRecuperareSaldo are separate text views with separate ids, both
   * required.
   */
  @NonNull
  public final HypeTextView deviRecuperare;

  @NonNull
  public final HypeTextView deviRecuperareSaldo;

  @NonNull
  public final RecyclerView list;

  /**
   * messageOver and saldoMessageOver are two distinct FrameLayouts; bind fails if either id is
   * absent.
   */
  @NonNull
  public final FrameLayout messageOver;

  @NonNull
  public final FrameLayout saldoMessageOver;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Nested binding of the included toolbar rather than a bare View.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentP2PactionBinding(@NonNull LinearLayout rootView,
      @NonNull HypeTextView deviRecuperare, @NonNull HypeTextView deviRecuperareSaldo,
      @NonNull RecyclerView list, @NonNull FrameLayout messageOver,
      @NonNull FrameLayout saldoMessageOver, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.deviRecuperare = deviRecuperare;
    this.deviRecuperareSaldo = deviRecuperareSaldo;
    this.list = list;
    this.messageOver = messageOver;
    this.saldoMessageOver = saldoMessageOver;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentP2PactionBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PactionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout resource is fragment_p2_paction; inflating with attachToRoot false returns its
    // root, which bind casts to LinearLayout.
    View root = inflater.inflate(R.layout.fragment_p2_paction, parent, false);
    if (attachToParent) {
      // A true attachToParent requires a non-null parent.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentP2PactionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Lookup order is devi_recuperare, devi_recuperare_saldo, list, message_over,
    // saldo_message_over, title_page, toolbar_actionbar; only the first missing id in that order
    // is reported.
    missingId: {
      id = R.id.devi_recuperare;
      HypeTextView deviRecuperare = rootView.findViewById(id);
      if (deviRecuperare == null) {
        break missingId;
      }

      id = R.id.devi_recuperare_saldo;
      HypeTextView deviRecuperareSaldo = rootView.findViewById(id);
      if (deviRecuperareSaldo == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.message_over;
      FrameLayout messageOver = rootView.findViewById(id);
      if (messageOver == null) {
        break missingId;
      }

      id = R.id.saldo_message_over;
      FrameLayout saldoMessageOver = rootView.findViewById(id);
      if (saldoMessageOver == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = rootView.findViewById(id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The included toolbar is found as a View and wrapped by its own binding instead of being
      // cast.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Throws ClassCastException if the root is not a LinearLayout.
      return new FragmentP2PactionBinding((LinearLayout) rootView, deviRecuperare,
          deviRecuperareSaldo, list, messageOver, saldoMessageOver, titlePage,
          binding_toolbarActionbar);
    }
    // Example: if the first four views are found but saldo_message_over is not, id holds
    // R.id.saldo_message_over, so the message names it and title_page and toolbar_actionbar are
    // never searched.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
