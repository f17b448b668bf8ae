/*
 * Binds the fragment_evrovex_checkemail layout, giving callers typed access to its views through
 * public fields. inflate creates the tree and passes its root to bind. bind finds five children by
 * id in order and throws a NullPointerException naming the first one that is missing. container is
 * found by its own id rather than being the root view cast.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Holds the views of fragment_evrovex_checkemail. Every field is non-null once built through bind.
 */
public final class FragmentEvrovexCheckemailBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView close;

  /**
   * Filled by an id lookup in bind, not by casting the root.
   */
  @NonNull
  public final ConstraintLayout container;

  @NonNull
  public final ImageView imageView14;

  @NonNull
  public final HypeButton mail;

  @NonNull
  public final HypeTextView textView21;

  private FragmentEvrovexCheckemailBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView close, @NonNull ConstraintLayout container, @NonNull ImageView imageView14,
      @NonNull HypeButton mail, @NonNull HypeTextView textView21) {
    this.rootView = rootView;
    this.close = close;
    this.container = container;
    this.imageView14 = imageView14;
    this.mail = mail;
    this.textView21 = textView21;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvrovexCheckemailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Attaching happens through addView after inflation, and only when attachToParent is true, which
   * then requires a non-null parent.
   */
  @NonNull
  public static FragmentEvrovexCheckemailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_evrovex_checkemail, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentEvrovexCheckemailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view for the error message.
    int id;
    missingId: {
      id = R.id.close;
      ImageView close = ViewBindings.findChildViewById(rootView, id);
      if (close == null) {
        break missingId;
      }

      // A null here stops bind before imageView14, mail and textView21 are looked up, and the
      // error then names container.
      id = R.id.container;
      ConstraintLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.imageView14;
      ImageView imageView14 = ViewBindings.findChildViewById(rootView, id);
      if (imageView14 == null) {
        break missingId;
      }

      id = R.id.mail;
      HypeButton mail = ViewBindings.findChildViewById(rootView, id);
      if (mail == null) {
        break missingId;
      }

      id = R.id.textView21;
      HypeTextView textView21 = ViewBindings.findChildViewById(rootView, id);
      if (textView21 == null) {
        break missingId;
      }

      // rootView is cast to ConstraintLayout for the root field, kept apart from the container
      // view found above.
      return new FragmentEvrovexCheckemailBinding((ConstraintLayout) rootView, close, container,
          imageView14, mail, textView21);
    }
    // getResourceName turns the stored id into its resource name, so a missing textView21 yields a
    // message ending in id/textView21.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
