/*
 * Binds the fragment_lista_risparmi layout, including two nested empty-state layouts, to typed
 * fields. inflate builds the views and calls bind, which looks up fourteen children by id in a
 * fixed order. Most lookups store the view directly. The emptyState and filter_empty_state views
 * are instead wrapped in their own EmptyStateLayoutBinding, so callers reach their inner views
 * through that nested binding. The first child that cannot be found ends bind with an exception
 * naming it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.Chip;
import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentListaRisparmiBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final Chip all;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final RecyclerView boxesList;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final ChipGroup chips;

  @NonNull
  public final HorizontalScrollView chipsLayout;

  @NonNull
  public final Chip completed;

  /**
   * Holds a nested binding, not a raw view; its root is the view found under R.id.emptyState.
   */
  @NonNull
  public final EmptyStateLayoutBinding emptyState;

  /**
   * A second binding of the same EmptyStateLayoutBinding type with its own root view, so the two
   * empty states can be driven independently.
   */
  @NonNull
  public final EmptyStateLayoutBinding filterEmptyState;

  @NonNull
  public final HypeTextView haiRisparmiato;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final Chip inProgress;

  @NonNull
  public final NestedScrollView listaRisparmiCactusEmptyStateScroll;

  @NonNull
  public final ComposeView promoBannerGimmi5;

  /**
   * Private, so bindings come only from bind, with the two empty-state arguments already wrapped
   * as nested bindings.
   */
  private FragmentListaRisparmiBinding(@NonNull ConstraintLayout rootView, @NonNull Chip all,
      @NonNull HypeTextView amount, @NonNull RecyclerView boxesList, @NonNull HypeButton button,
      @NonNull ChipGroup chips, @NonNull HorizontalScrollView chipsLayout,
      @NonNull Chip completed, @NonNull EmptyStateLayoutBinding emptyState,
      @NonNull EmptyStateLayoutBinding filterEmptyState, @NonNull HypeTextView haiRisparmiato,
      @NonNull HypeAppBar hypeAppBar, @NonNull Chip inProgress,
      @NonNull NestedScrollView listaRisparmiCactusEmptyStateScroll,
      @NonNull ComposeView promoBannerGimmi5) {
    this.rootView = rootView;
    this.all = all;
    this.amount = amount;
    this.boxesList = boxesList;
    this.button = button;
    this.chips = chips;
    this.chipsLayout = chipsLayout;
    this.completed = completed;
    this.emptyState = emptyState;
    this.filterEmptyState = filterEmptyState;
    this.haiRisparmiato = haiRisparmiato;
    this.hypeAppBar = hypeAppBar;
    this.inProgress = inProgress;
    this.listaRisparmiCactusEmptyStateScroll = listaRisparmiCactusEmptyStateScroll;
    this.promoBannerGimmi5 = promoBannerGimmi5;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Delegates with a null parent and without attaching.
   */
  @NonNull
  public static FragmentListaRisparmiBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListaRisparmiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot stays false so that inflate returns this layout's root rather than the parent;
    // a given parent only supplies layout params.
    View root = inflater.inflate(R.layout.fragment_lista_risparmi, parent, false);
    // With attachToParent true, parent must be non-null, since addView is called on it.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListaRisparmiBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id names it in the error.
    int id;
    missingId: {
      // The lookup reaches views at any depth under rootView, not only direct children, so each
      // Chip is found by its own id rather than through the chips group.
      id = R.id.all;
      Chip all = ViewBindings.findChildViewById(rootView, id);
      if (all == null) {
        break missingId;
      }

      id = R.id.amount;
      HypeTextView amount = ViewBindings.findChildViewById(rootView, id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.boxes_list;
      RecyclerView boxesList = ViewBindings.findChildViewById(rootView, id);
      if (boxesList == null) {
        break missingId;
      }

      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.chips;
      ChipGroup chips = ViewBindings.findChildViewById(rootView, id);
      if (chips == null) {
        break missingId;
      }

      id = R.id.chips_layout;
      HorizontalScrollView chipsLayout = ViewBindings.findChildViewById(rootView, id);
      if (chipsLayout == null) {
        break missingId;
      }

      id = R.id.completed;
      Chip completed = ViewBindings.findChildViewById(rootView, id);
      if (completed == null) {
        break missingId;
      }

      id = R.id.emptyState;
      // Looked up as a plain View because only the include's root is needed here; the typed
      // wrapper comes from the next step.
      View emptyState = ViewBindings.findChildViewById(rootView, id);
      if (emptyState == null) {
        break missingId;
      }
      // The nested bind runs right after its view is found, before the remaining lookups, and its
      // result, not the raw view, goes into the constructor.
      EmptyStateLayoutBinding binding_emptyState = EmptyStateLayoutBinding.bind(emptyState);

      id = R.id.filter_empty_state;
      View filterEmptyState = ViewBindings.findChildViewById(rootView, id);
      if (filterEmptyState == null) {
        break missingId;
      }
      // Same wrapping as emptyState, but with a separate root, so the two nested bindings never
      // share views.
      EmptyStateLayoutBinding binding_filterEmptyState = EmptyStateLayoutBinding.bind(filterEmptyState);

      id = R.id.haiRisparmiato;
      HypeTextView haiRisparmiato = ViewBindings.findChildViewById(rootView, id);
      if (haiRisparmiato == null) {
        break missingId;
      }

      // R.id.hypeAppBar differs in case from the R.id.hypeappbar used by the other list layouts;
      // resource names are case-sensitive, so these are two distinct ids.
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.in_progress;
      Chip inProgress = ViewBindings.findChildViewById(rootView, id);
      if (inProgress == null) {
        break missingId;
      }

      id = R.id.lista_risparmi_cactus_empty_state_scroll;
      NestedScrollView listaRisparmiCactusEmptyStateScroll = ViewBindings.findChildViewById(rootView, id);
      if (listaRisparmiCactusEmptyStateScroll == null) {
        break missingId;
      }

      id = R.id.promoBannerGimmi5;
      ComposeView promoBannerGimmi5 = ViewBindings.findChildViewById(rootView, id);
      if (promoBannerGimmi5 == null) {
        break missingId;
      }

      // Reached only after all fourteen lookups and both nested binds have run; the cast throws
      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentListaRisparmiBinding((ConstraintLayout) rootView, all, amount, boxesList,
          button, chips, chipsLayout, completed, binding_emptyState, binding_filterEmptyState,
          haiRisparmiato, hypeAppBar, inProgress, listaRisparmiCactusEmptyStateScroll,
          promoBannerGimmi5);
    }
    // id still holds the value from the failed lookup; for example, a missing chips_layout leaves
    // R.id.chips_layout here, and getResourceName gives its full name.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view always ends in this exception, never in a partly filled binding.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
