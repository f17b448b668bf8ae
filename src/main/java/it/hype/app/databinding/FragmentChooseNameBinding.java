/*
 * Binds layout fragment_choose_name: a CoordinatorLayout root, a button container, an input field,
 * a Material ChipGroup, a button and an app bar. inflate produces the root and defers to bind,
 * which must find all five ids before it builds the instance. The first missing id stops the
 * search and is raised as a NullPointerException naming that view. The constructor only stores the
 * references it receives. Once bound, the fields stay fixed.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;

public final class FragmentChooseNameBinding implements ViewBinding {
  @NonNull
  private final CoordinatorLayout rootView;

  /**
   * Found by its own id, separately from createBoxButton, so both the container and the button
   * inside it can be reached.
   */
  @NonNull
  public final FrameLayout chooseNameButtonContainer;

  @NonNull
  public final HypeInputField chooseNameRisparmiTitle;

  @NonNull
  public final ChipGroup chooseNameSelectionChips;

  @NonNull
  public final HypeButton createBoxButton;

  @NonNull
  public final HypeAppBar hypeappbar;

  private FragmentChooseNameBinding(@NonNull CoordinatorLayout rootView,
      @NonNull FrameLayout chooseNameButtonContainer,
      @NonNull HypeInputField chooseNameRisparmiTitle, @NonNull ChipGroup chooseNameSelectionChips,
      @NonNull HypeButton createBoxButton, @NonNull HypeAppBar hypeappbar) {
    this.rootView = rootView;
    this.chooseNameButtonContainer = chooseNameButtonContainer;
    this.chooseNameRisparmiTitle = chooseNameRisparmiTitle;
    this.chooseNameSelectionChips = chooseNameSelectionChips;
    this.createBoxButton = createBoxButton;
    this.hypeappbar = hypeappbar;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChooseNameBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attachment, which suits callers that add the root to a
    // container later themselves.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChooseNameBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false keeps the return value the inflated root; when attachToParent is true the root
    // is added below with a separate addView call.
    View root = inflater.inflate(R.layout.fragment_choose_name, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChooseNameBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // The five ids are checked top to bottom. If, say, choose_name_selection_chips and hypeappbar
    // are both absent, id still holds choose_name_selection_chips when the block is left.
    missingId: {
      id = R.id.choose_name_button_container;
      FrameLayout chooseNameButtonContainer = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameButtonContainer == null) {
        break missingId;
      }

      id = R.id.choose_name_risparmi_title;
      HypeInputField chooseNameRisparmiTitle = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameRisparmiTitle == null) {
        break missingId;
      }

      id = R.id.choose_name_selection_chips;
      ChipGroup chooseNameSelectionChips = ViewBindings.findChildViewById(rootView, id);
      if (chooseNameSelectionChips == null) {
        break missingId;
      }

      id = R.id.create_box_button;
      HypeButton createBoxButton = ViewBindings.findChildViewById(rootView, id);
      if (createBoxButton == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      // The root must be a CoordinatorLayout; the cast throws ClassCastException for any other
      // type, even when all five children were found.
      return new FragmentChooseNameBinding((CoordinatorLayout) rootView, chooseNameButtonContainer,
          chooseNameRisparmiTitle, chooseNameSelectionChips, createBoxButton, hypeappbar);
    }
    // Reached only through a break, so id is always the id whose lookup returned null.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
