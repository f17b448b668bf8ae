/*
 * Gives typed access to the views of the fragment_phone_insurance_new layout, whose header is a
 * single app bar view instead of a collapsing toolbar with an included toolbar. Both inflate
 * overloads lead into bind. bind looks up the four required views in a fixed order and either
 * builds the binding or throws, naming the first id it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;

public final class FragmentPhoneInsuranceNewBinding implements ViewBinding {
  /**
   * Private root, returned by getRoot typed as a RelativeLayout.
   */
  @NonNull
  private final RelativeLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final FrameLayout containerPopup;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView image;

  private FragmentPhoneInsuranceNewBinding(@NonNull RelativeLayout rootView,
      @NonNull HypeButton btnProsegui, @NonNull FrameLayout containerPopup,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView image) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.containerPopup = containerPopup;
    this.hypeappbar = hypeappbar;
    this.image = image;
  }

  @Override
  @NonNull
  public RelativeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPhoneInsuranceNewBinding inflate(@NonNull LayoutInflater inflater) {
    // No parent and no attach, so the returned root has no layout params until it is added to some
    // container.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPhoneInsuranceNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attachment is never left to the inflater; the addView below does it, and a null parent with
    // attachToParent true fails at that call.
    View root = inflater.inflate(R.layout.fragment_phone_insurance_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPhoneInsuranceNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one leaves the block with its id.
    int id;
    missingId: {
      id = R.id.btn_prosegui;
      // Lookup order decides which id is reported when several are absent: btn_prosegui is checked
      // first and image last.
      HypeButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.container_popup;
      FrameLayout containerPopup = rootView.findViewById(id);
      if (containerPopup == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      // Every field is non-null at this point; the cast requires the view passed to bind to be a
      // RelativeLayout.
      return new FragmentPhoneInsuranceNewBinding((RelativeLayout) rootView, btnProsegui,
          containerPopup, hypeappbar, image);
    }
    // getResourceName turns the numeric id into its package:id/name form, so the exception names
    // the view rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
