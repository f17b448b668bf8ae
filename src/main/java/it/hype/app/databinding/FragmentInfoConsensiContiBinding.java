/*
 * Gives typed access to the fragment_info_consensi_conti layout under a ConstraintLayout root. It
 * holds a consents RecyclerView, description and dichiarazioni texts, a bottom button with its
 * FrameLayout container, the info_precontrattuale FrameLayout and an app bar. Either inflate
 * overload produces the root and passes it to bind, which resolves the seven children in a fixed
 * order and only then builds the instance. Any absent child aborts binding with a
 * NullPointerException naming that child's resource, so a partly filled binding is never returned.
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
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeTextView;

public final class FragmentInfoConsensiContiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * btnProsegui and its container are looked up separately by their own ids; this class does not
   * link them, so finding one says nothing about the other.
   */
  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final FrameLayout btnProseguiContainer;

  @NonNull
  public final RecyclerView consensi;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTextView dichiarazioni;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Plain FrameLayout reference; nothing in this class places content into it.
   */
  @NonNull
  public final FrameLayout infoPrecontrattuale;

  private FragmentInfoConsensiContiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull FrameLayout btnProseguiContainer,
      @NonNull RecyclerView consensi, @NonNull HypeTextView description,
      @NonNull HypeTextView dichiarazioni, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout infoPrecontrattuale) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.btnProseguiContainer = btnProseguiContainer;
    this.consensi = consensi;
    this.description = description;
    this.dichiarazioni = dichiarazioni;
    this.hypeappbar = hypeappbar;
    this.infoPrecontrattuale = infoPrecontrattuale;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInfoConsensiContiBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with a null parent and false, leaving the root detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInfoConsensiContiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false returns the layout's own root, which bind must receive; a
    // parent, if any, only supplies layout params until addView below.
    View root = inflater.inflate(R.layout.fragment_info_consensi_conti, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInfoConsensiContiBinding bind(@NonNull View rootView) {
    // Each required child is looked up in turn; a missing one breaks out to the error below.
    int id;
    // id keeps the value of the last lookup, so the error names the first missing view in order;
    // for example, if both consensi and dichiarazioni are missing, the break at consensi leaves id
    // as R.id.consensi.
    missingId: {
      id = R.id.btn_prosegui;
      // A view found under this id but of another class fails the implicit cast with
      // ClassCastException instead of reaching the missing-view error.
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.btn_prosegui_container;
      FrameLayout btnProseguiContainer = ViewBindings.findChildViewById(rootView, id);
      if (btnProseguiContainer == null) {
        break missingId;
      }

      id = R.id.consensi;
      RecyclerView consensi = ViewBindings.findChildViewById(rootView, id);
      if (consensi == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.dichiarazioni;
      HypeTextView dichiarazioni = ViewBindings.findChildViewById(rootView, id);
      if (dichiarazioni == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.info_precontrattuale;
      FrameLayout infoPrecontrattuale = ViewBindings.findChildViewById(rootView, id);
      if (infoPrecontrattuale == null) {
        break missingId;
      }

      // The root is cast to ConstraintLayout, so bind must be given the root of this layout, not
      // one of its child views.
      return new FragmentInfoConsensiContiBinding((ConstraintLayout) rootView, btnProsegui,
          btnProseguiContainer, consensi, description, dichiarazioni, hypeappbar,
          infoPrecontrattuale);
    }
    String missingId = rootView.getResources().getResourceName(id);
    // Every missing view ends here with the same exception type; only the resolved name in the
    // message tells them apart.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
