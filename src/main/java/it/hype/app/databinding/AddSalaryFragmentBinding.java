/*
 * Binds the add_salary_fragment layout under a ConstraintLayout root to typed fields: four text
 * views, an app bar, a LinearLayout and a button. inflate builds the tree and calls bind, and bind
 * can also wrap a tree inflated elsewhere. bind resolves all seven children in a fixed order and
 * constructs the binding only when every one of them is present. The first missing child stops the
 * process with a NullPointerException that names it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class AddSalaryFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView body;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout linearLayout3;

  @NonNull
  public final HypeButton share;

  @NonNull
  public final HypeTextView subject;

  @NonNull
  public final HypeTextView titolo;

  private AddSalaryFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView body, @NonNull HypeTextView description,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout linearLayout3,
      @NonNull HypeButton share, @NonNull HypeTextView subject, @NonNull HypeTextView titolo) {
    this.rootView = rootView;
    this.body = body;
    this.description = description;
    this.hypeappbar = hypeappbar;
    this.linearLayout3 = linearLayout3;
    this.share = share;
    this.subject = subject;
    this.titolo = titolo;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AddSalaryFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AddSalaryFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false so that inflate returns the layout root rather than parent. Attaching
    // is then done explicitly, which requires parent to be non-null when attachToParent is true.
    View root = inflater.inflate(R.layout.add_salary_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AddSalaryFragmentBinding bind(@NonNull View rootView) {
    int id;
    // Children are looked up in order body, description, hypeappbar, linearLayout3, share,
    // subject, titolo. For example, if share is absent, the block is left with id equal to
    // R.id.share, and subject and titolo are never checked.
    missingId: {
      id = R.id.body;
      HypeTextView body = ViewBindings.findChildViewById(rootView, id);
      if (body == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.linearLayout3;
      LinearLayout linearLayout3 = ViewBindings.findChildViewById(rootView, id);
      if (linearLayout3 == null) {
        break missingId;
      }

      id = R.id.share;
      HypeButton share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.subject;
      HypeTextView subject = ViewBindings.findChildViewById(rootView, id);
      if (subject == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = ViewBindings.findChildViewById(rootView, id);
      if (titolo == null) {
        break missingId;
      }

      // Every lookup has succeeded when this runs. The root is cast to ConstraintLayout, which
      // throws ClassCastException if the layout's top view has another type.
      return new AddSalaryFragmentBinding((ConstraintLayout) rootView, body, description,
          hypeappbar, linearLayout3, share, subject, titolo);
    }
    // getResourceName maps the failing numeric ID to its resource name for the message. It would
    // itself throw Resources.NotFoundException for an ID the resources do not contain.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
