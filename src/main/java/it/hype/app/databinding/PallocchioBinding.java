/*
 * Wraps the views of the pallocchio layout so callers reach its image and two text views through
 * typed fields instead of repeated lookups. Both inflate overloads end in bind, and callers with
 * an already inflated root can call bind directly. bind resolves every child by id once and builds
 * the object only if all are present, so the fields are non-null afterwards.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class PallocchioBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView alertConsent;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTextView title;

  private PallocchioBinding(@NonNull LinearLayout rootView, @NonNull ImageView alertConsent,
      @NonNull HypeTextView subtitle, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.alertConsent = alertConsent;
    this.subtitle = subtitle;
    this.title = title;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static PallocchioBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PallocchioBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is passed only so the root gets layout parameters suited to it. Attaching stays
    // false here because inflate would otherwise return the parent rather than the layout root
    // that bind needs.
    View root = inflater.inflate(R.layout.pallocchio, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PallocchioBinding bind(@NonNull View rootView) {
    int id;
    missingId: {
      // id always holds the lookup just tried, so a break reports the first missing child in the
      // order alert_consent, subtitle, title.
      id = R.id.alert_consent;
      ImageView alertConsent = ViewBindings.findChildViewById(rootView, id);
      if (alertConsent == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      return new PallocchioBinding((LinearLayout) rootView, alertConsent, subtitle, title);
    }
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
