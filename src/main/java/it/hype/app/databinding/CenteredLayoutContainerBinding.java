/*
 * Binds the centered container layout, whose root is a NestedScrollView holding one required Epoxy
 * Carousel. The inflate overloads build the tree and call bind. bind finds the carousel by id and
 * throws a NullPointerException with its resource name when it is missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.airbnb.epoxy.Carousel;

import it.hype.app.R;

public final class CenteredLayoutContainerBinding implements ViewBinding {
  @NonNull
  private final NestedScrollView rootView;

  @NonNull
  public final Carousel carousel;

  private CenteredLayoutContainerBinding(@NonNull NestedScrollView rootView,
      @NonNull Carousel carousel) {
    this.rootView = rootView;
    this.carousel = carousel;
  }

  @Override
  @NonNull
  public NestedScrollView getRoot() {
    return rootView;
  }

  @NonNull
  public static CenteredLayoutContainerBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CenteredLayoutContainerBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attaching is done separately below, so the parent only shapes layout params during
    // inflation; attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.centered_layout_container, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CenteredLayoutContainerBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      id = R.id.carousel;
      Carousel carousel = ViewBindings.findChildViewById(rootView, id);
      if (carousel == null) {
        break missingId;
      }

      // The root must be a NestedScrollView; the carousel is found by id among its descendants.
      return new CenteredLayoutContainerBinding((NestedScrollView) rootView, carousel);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
