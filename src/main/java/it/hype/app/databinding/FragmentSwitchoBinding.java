/*
 * Binds the fragment_switcho layout: a ConstraintLayout root with an app bar, a NestedScrollView,
 * header and presentation texts, a logo, titles, two RecyclerViews for cards and description rows,
 * a bottom button and a splash container. Both inflate overloads end in bind, which looks up all
 * eleven children by id and throws a NullPointerException naming the first missing one. The
 * binding keeps final references to the views found at bind time, so it has to be rebuilt whenever
 * the layout is inflated anew.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class FragmentSwitchoBinding implements ViewBinding {
  /**
   * Root cast to ConstraintLayout in bind, so a root of another type fails there with
   * ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton button;

  @NonNull
  public final RecyclerView cards;

  @NonNull
  public final HypeTitle description;

  @NonNull
  public final RecyclerView descriptionRows;

  @NonNull
  public final HypeTextView header;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final HypeTitle presentation;

  @NonNull
  public final HypeTextView presentationDesc;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout splashContainer;

  /**
   * Private, so every instance comes from bind with all eleven views already checked for null.
   */
  private FragmentSwitchoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton button, @NonNull RecyclerView cards,
      @NonNull HypeTitle description, @NonNull RecyclerView descriptionRows,
      @NonNull HypeTextView header, @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull HypeTitle presentation, @NonNull HypeTextView presentationDesc,
      @NonNull NestedScrollView scroll, @NonNull ConstraintLayout splashContainer) {
    this.rootView = rootView;
    this.button = button;
    this.cards = cards;
    this.description = description;
    this.descriptionRows = descriptionRows;
    this.header = header;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.presentation = presentation;
    this.presentationDesc = presentationDesc;
    this.scroll = scroll;
    this.splashContainer = splashContainer;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSwitchoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentSwitchoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent only shapes the root's layout params here. Attachment, if any, happens in the
    // next step.
    View root = inflater.inflate(R.layout.fragment_switcho, parent, false);
    // Requires a non-null parent whenever attachToParent is true, since addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Returns a binding only when every required view is present. There is no partial result.
   */
  @NonNull
  public static FragmentSwitchoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before each search, so a break leaves it holding the missing view's id. For
    // example, if presentation is absent, the seven earlier lookups succeed and the message names
    // presentation.
    missingId: {
      id = R.id.button;
      HypeBottomButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.cards;
      RecyclerView cards = ViewBindings.findChildViewById(rootView, id);
      if (cards == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTitle description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.description_rows;
      RecyclerView descriptionRows = ViewBindings.findChildViewById(rootView, id);
      if (descriptionRows == null) {
        break missingId;
      }

      id = R.id.header;
      HypeTextView header = ViewBindings.findChildViewById(rootView, id);
      if (header == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.presentation;
      HypeTitle presentation = ViewBindings.findChildViewById(rootView, id);
      if (presentation == null) {
        break missingId;
      }

      id = R.id.presentation_desc;
      HypeTextView presentationDesc = ViewBindings.findChildViewById(rootView, id);
      if (presentationDesc == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      // This id is written in camel case, unlike the others, and the reference here must match the
      // layout's id exactly as declared.
      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      // Reached only after all eleven lookups returned non-null.
      return new FragmentSwitchoBinding((ConstraintLayout) rootView, button, cards, description,
          descriptionRows, header, hypeappbar, logo, presentation, presentationDesc, scroll,
          splashContainer);
    }
    // Resolves the numeric id to its resource name so the thrown message names the absent view
    // rather than a bare number.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
