/*
 * Wraps the fragment_privacy_consents layout so callers reach its subtitle text, app bar, privacy
 * policy row and consents list through typed fields instead of repeated id lookups. Both inflate
 * overloads end in bind, which looks up each required child by id in a fixed order and either
 * builds the holder or throws, naming the first absent view. Every field is final and set once by
 * the private constructor.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;

public final class FragmentPrivacyConsentsBinding implements ViewBinding {
  /**
   * Exposed only through getRoot; bind fills it by casting the view it was given, so it is the
   * same object the caller passed in.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final TextView consentsSubtitle;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeRow privacyPolicyRow;

  @NonNull
  public final RecyclerView recyclerViewConsents;

  private FragmentPrivacyConsentsBinding(@NonNull ConstraintLayout rootView,
      @NonNull TextView consentsSubtitle, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeRow privacyPolicyRow, @NonNull RecyclerView recyclerViewConsents) {
    this.rootView = rootView;
    this.consentsSubtitle = consentsSubtitle;
    this.hypeappbar = hypeappbar;
    this.privacyPolicyRow = privacyPolicyRow;
    this.recyclerViewConsents = recyclerViewConsents;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentPrivacyConsentsBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no parent-derived layout params and is attached nowhere.
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent lets the inflater build layout params suited to it, while attachToRoot false
   * makes inflate return the layout's own root rather than the parent, which is what bind must
   * receive. A true attachToParent with a null parent throws NullPointerException at addView.
   */
  @NonNull
  public static FragmentPrivacyConsentsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_privacy_consents, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentPrivacyConsentsBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.consents_subtitle;
      TextView consentsSubtitle = ViewBindings.findChildViewById(rootView, id);
      if (consentsSubtitle == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.privacy_policy_row;
      HypeRow privacyPolicyRow = ViewBindings.findChildViewById(rootView, id);
      if (privacyPolicyRow == null) {
        break missingId;
      }

      id = R.id.recycler_view_consents;
      RecyclerView recyclerViewConsents = ViewBindings.findChildViewById(rootView, id);
      if (recyclerViewConsents == null) {
        break missingId;
      }

      // The cast assumes the layout root is a ConstraintLayout; any other root type throws
      // ClassCastException here.
      return new FragmentPrivacyConsentsBinding((ConstraintLayout) rootView, consentsSubtitle,
          hypeappbar, privacyPolicyRow, recyclerViewConsents);
    }
    // Reached only through a break, so id is the first lookup that came back null. If the subtitle
    // is found but hypeappbar is not, the message names hypeappbar's resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
