/*
 * Binds the fragment_verify_your_address layout. It exposes an app bar, three text views, a
 * button, a RecyclerView and one included row, which is wrapped in its own CheckRowH66Binding
 * rather than held as a plain view. inflate produces the tree and delegates to bind, which
 * resolves the children in a fixed order and builds the nested binding as soon as its root is
 * found. The constructor runs only after every check passes, so each public field, including the
 * nested binding, is non-null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentVerifyYourAddressBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Holds the nested binding for the included row rather than the row's View, so the row's own
   * children are reached through this object.
   */
  @NonNull
  public final CheckRowH66Binding insertedAddress;

  @NonNull
  public final HypeTextView insertedAddressTitle;

  @NonNull
  public final HypeButton saveAddress;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final RecyclerView suggestedAddress;

  @NonNull
  public final HypeTextView suggestedAddressTitle;

  private FragmentVerifyYourAddressBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar hypeappbar, @NonNull CheckRowH66Binding insertedAddress,
      @NonNull HypeTextView insertedAddressTitle, @NonNull HypeButton saveAddress,
      @NonNull HypeTextView subtitle, @NonNull RecyclerView suggestedAddress,
      @NonNull HypeTextView suggestedAddressTitle) {
    this.rootView = rootView;
    this.hypeappbar = hypeappbar;
    this.insertedAddress = insertedAddress;
    this.insertedAddressTitle = insertedAddressTitle;
    this.saveAddress = saveAddress;
    this.subtitle = subtitle;
    this.suggestedAddress = suggestedAddress;
    this.suggestedAddressTitle = suggestedAddressTitle;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentVerifyYourAddressBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentVerifyYourAddressBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_verify_your_address, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentVerifyYourAddressBinding bind(@NonNull View rootView) {
    int id;
    // A missing view breaks out with id naming it. If saveAddress and subtitle are both absent,
    // saveAddress is reported because it is checked first.
    missingId: {
      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.insertedAddress;
      // Looked up as a plain View because only its id is needed here; the typed wrapper comes from
      // the nested bind call.
      View insertedAddress = ViewBindings.findChildViewById(rootView, id);
      if (insertedAddress == null) {
        break missingId;
      }
      // The nested bind runs at once, before the remaining ids are checked, so whatever it does
      // with the row happens ahead of any report about later missing views.
      CheckRowH66Binding binding_insertedAddress = CheckRowH66Binding.bind(insertedAddress);

      id = R.id.insertedAddressTitle;
      HypeTextView insertedAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (insertedAddressTitle == null) {
        break missingId;
      }

      id = R.id.saveAddress;
      HypeButton saveAddress = ViewBindings.findChildViewById(rootView, id);
      if (saveAddress == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.suggestedAddress;
      RecyclerView suggestedAddress = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAddress == null) {
        break missingId;
      }

      id = R.id.suggestedAddressTitle;
      HypeTextView suggestedAddressTitle = ViewBindings.findChildViewById(rootView, id);
      if (suggestedAddressTitle == null) {
        break missingId;
      }

      // The constructor receives the nested binding, not the raw row view, for insertedAddress.
      return new FragmentVerifyYourAddressBinding((ConstraintLayout) rootView, hypeappbar,
          binding_insertedAddress, insertedAddressTitle, saveAddress, subtitle, suggestedAddress,
          suggestedAddressTitle);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
