/*
 * Gives typed access to the activity_simple_message layout, whose root is a ConstraintLayout
 * holding a CheckBox, a ScrollView and an included transparent toolbar, among other views.
 * Inflation goes through inflate and ends in bind. bind checks the nine ids in a fixed order and
 * throws a NullPointerException naming the first missing one. The toolbar include is found as a
 * plain view, wrapped in its own ToolbarDefaultTrasparentBinding and exposed as toolbarActionbar.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class ActivitySimpleMessageBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final HypeTextView divisionText;

  @NonNull
  public final ImageView imageConfirm;

  @NonNull
  public final LinearLayout linearLayout7;

  @NonNull
  public final HypeTextView puoiSpendere;

  @NonNull
  public final ScrollView scroll;

  @NonNull
  public final HypeTextView title;

  /**
   * Nested binding for the included toolbar; its child views are reached through this field, not
   * through this class's other fields.
   */
  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  /**
   * Called only from bind, once each of its arguments is known to be non-null.
   */
  private ActivitySimpleMessageBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull CheckBox check, @NonNull HypeTextView divisionText,
      @NonNull ImageView imageConfirm, @NonNull LinearLayout linearLayout7,
      @NonNull HypeTextView puoiSpendere, @NonNull ScrollView scroll, @NonNull HypeTextView title,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.button = button;
    this.check = check;
    this.divisionText = divisionText;
    this.imageConfirm = imageConfirm;
    this.linearLayout7 = linearLayout7;
    this.puoiSpendere = puoiSpendere;
    this.scroll = scroll;
    this.title = title;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivitySimpleMessageBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivitySimpleMessageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with attachToRoot false so that the returned view is the layout root. A given
    // parent only supplies layout params until the addView below attaches the root.
    View root = inflater.inflate(R.layout.activity_simple_message, parent, false);
    // If this flag is true and the parent is null, the call fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivitySimpleMessageBinding bind(@NonNull View rootView) {
    int id;
    // A break jumps to the error path with id still holding the id whose lookup failed.
    missingId: {
      id = R.id.button;
      HypeButton button = (HypeButton) rootView.findViewById(id);
      if (button == null) {
        break missingId;
      }

      id = R.id.check;
      // A view under this id that is not a CheckBox throws ClassCastException here, not the
      // missing-view error.
      CheckBox check = (CheckBox) rootView.findViewById(id);
      if (check == null) {
        break missingId;
      }

      id = R.id.division_text;
      HypeTextView divisionText = (HypeTextView) rootView.findViewById(id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.image_confirm;
      ImageView imageConfirm = (ImageView) rootView.findViewById(id);
      if (imageConfirm == null) {
        break missingId;
      }

      id = R.id.linearLayout7;
      LinearLayout linearLayout7 = (LinearLayout) rootView.findViewById(id);
      if (linearLayout7 == null) {
        break missingId;
      }

      id = R.id.puoi_spendere;
      HypeTextView puoiSpendere = (HypeTextView) rootView.findViewById(id);
      if (puoiSpendere == null) {
        break missingId;
      }

      id = R.id.scroll;
      ScrollView scroll = (ScrollView) rootView.findViewById(id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = (HypeTextView) rootView.findViewById(id);
      if (title == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // Kept as a plain View, since only the nested binding types the include's children.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      // The include is bound last, so any exception it raises comes only after all the other views
      // were found.
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // The root is cast to ConstraintLayout only on this success path.
      return new ActivitySimpleMessageBinding((ConstraintLayout) rootView, button, check,
          divisionText, imageConfirm, linearLayout7, puoiSpendere, scroll, title,
          binding_toolbarActionbar);
    }
    // Translates the numeric id into its resource name so the exception message says which view is
    // missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
