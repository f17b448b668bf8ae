/*
 * Builds a typed handle over the view tree of layout fragment_chiudiconto_insoluti: the
 * ConstraintLayout root plus seven required descendants. Either inflate overload inflates that
 * layout and passes the root to bind, and bind can also be called alone on a root that is already
 * inflated. bind resolves the ids one after another and gives up at the first absent view. Because
 * of that, a returned binding has every field non-null. The fields are final and set once in the
 * private constructor, so the references never change after binding.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class FragmentChiudicontoInsolutiBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot, so callers attach or return this view instead
   * of reaching for a field.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView attenzione;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeTitle hypeTitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow insolutoRow;

  @NonNull
  public final HypeTextView proseguire;

  private FragmentChiudicontoInsolutiBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView attenzione, @NonNull HypeBottomButton btnProsegui,
      @NonNull HypeTextView description, @NonNull HypeTitle hypeTitle,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeRow insolutoRow,
      @NonNull HypeTextView proseguire) {
    this.rootView = rootView;
    this.attenzione = attenzione;
    this.btnProsegui = btnProsegui;
    this.description = description;
    this.hypeTitle = hypeTitle;
    this.hypeappbar = hypeappbar;
    this.insolutoRow = insolutoRow;
    this.proseguire = proseguire;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentChiudicontoInsolutiBinding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has nothing to build LayoutParams from, so layout_
    // attributes on the root element are not applied until the view is added to a container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentChiudicontoInsolutiBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is always false here so the inflater returns the inflated root itself rather than
    // the parent; a non-null parent still lends its LayoutParams type.
    View root = inflater.inflate(R.layout.fragment_chiudiconto_insoluti, parent, false);
    if (attachToParent) {
      // Runs only when attachToParent is true, and then parent must be non-null or addView cannot
      // be called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentChiudicontoInsolutiBinding bind(@NonNull View rootView) {
    // Tracks the id being looked up so a missing view can be reported by name.
    int id;
    // On a null lookup, break leaves id holding the first view not found. For example, if both
    // btn_prosegui and description are absent, the search stops at btn_prosegui and only that name
    // is reported.
    missingId: {
      id = R.id.attenzione;
      HypeTextView attenzione = ViewBindings.findChildViewById(rootView, id);
      if (attenzione == null) {
        break missingId;
      }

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

      id = R.id.insolutoRow;
      HypeRow insolutoRow = ViewBindings.findChildViewById(rootView, id);
      if (insolutoRow == null) {
        break missingId;
      }

      id = R.id.proseguire;
      HypeTextView proseguire = ViewBindings.findChildViewById(rootView, id);
      if (proseguire == null) {
        break missingId;
      }

      // Reached only after all seven lookups succeed; a root that is not a ConstraintLayout still
      // fails here with ClassCastException.
      return new FragmentChiudicontoInsolutiBinding((ConstraintLayout) rootView, attenzione,
          btnProsegui, description, hypeTitle, hypeappbar, insolutoRow, proseguire);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
