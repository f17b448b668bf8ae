/*
 * Exposes the twenty-nine child views of a ConstraintLayout screen as public final fields, so
 * callers can fill them in without repeated ID lookups. Several entries come in pairs of a
 * LinearLayout and a HypeTextView, such as iban and ibanText. Each member of a pair is searched
 * for from the root, so the binding does not require one to sit inside the other. Both inflate
 * overloads lead to bind, which checks each ID in turn. bind builds the object only if every view
 * is present; otherwise it throws, naming the first absent ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentBonPerMovementLayoutBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView amount;

  @NonNull
  public final ImageView arrow;

  /**
   * Paired with beneficiarioText, but both are found from the root independently, so moving the
   * text out of this container would still bind.
   */
  @NonNull
  public final LinearLayout beneficiario;

  @NonNull
  public final HypeTextView beneficiarioText;

  @NonNull
  public final HypeButton category;

  @NonNull
  public final LinearLayout causale;

  @NonNull
  public final HypeTextView causaleText;

  @NonNull
  public final LinearLayout effettuati;

  @NonNull
  public final HypeTextView effettuatiText;

  @NonNull
  public final LinearLayout end;

  @NonNull
  public final HypeTextView endText;

  @NonNull
  public final LinearLayout frequenza;

  @NonNull
  public final HypeTextView frequenzaText;

  @NonNull
  public final HypeTextView hypeTextView22;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout iban;

  @NonNull
  public final HypeTextView ibanText;

  @NonNull
  public final ImageView imageMovement;

  @NonNull
  public final HypeTextView introMessage;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final LinearLayout next;

  @NonNull
  public final HypeTextView nextText;

  @NonNull
  public final FrameLayout panel;

  /**
   * Typed as ConstraintLayout, so the layout element with this ID must be a ConstraintLayout or a
   * subclass, or the cast in bind fails.
   */
  @NonNull
  public final ConstraintLayout pdf;

  @NonNull
  public final ImageView pdfIcon;

  /**
   * The layout must declare this library class, or a subclass of it, under progress_view for the
   * implicit cast in bind to succeed.
   */
  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final ConstraintLayout state;

  @NonNull
  public final HypeTextView stateText;

  @NonNull
  public final HypeTextView titlePage;

  /**
   * Private and called only from bind with views already checked. Many adjacent parameters share a
   * type, so swapping two arguments would still compile but would put views into the wrong fields;
   * keep the argument order in bind matching this list.
   */
  private FragmentBonPerMovementLayoutBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView amount, @NonNull ImageView arrow, @NonNull LinearLayout beneficiario,
      @NonNull HypeTextView beneficiarioText, @NonNull HypeButton category,
      @NonNull LinearLayout causale, @NonNull HypeTextView causaleText,
      @NonNull LinearLayout effettuati, @NonNull HypeTextView effettuatiText,
      @NonNull LinearLayout end, @NonNull HypeTextView endText, @NonNull LinearLayout frequenza,
      @NonNull HypeTextView frequenzaText, @NonNull HypeTextView hypeTextView22,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout iban, @NonNull HypeTextView ibanText,
      @NonNull ImageView imageMovement, @NonNull HypeTextView introMessage,
      @NonNull FrameLayout loaderView, @NonNull LinearLayout next, @NonNull HypeTextView nextText,
      @NonNull FrameLayout panel, @NonNull ConstraintLayout pdf, @NonNull ImageView pdfIcon,
      @NonNull CircularProgressView progressView, @NonNull ConstraintLayout state,
      @NonNull HypeTextView stateText, @NonNull HypeTextView titlePage) {
    this.rootView = rootView;
    this.amount = amount;
    this.arrow = arrow;
    this.beneficiario = beneficiario;
    this.beneficiarioText = beneficiarioText;
    this.category = category;
    this.causale = causale;
    this.causaleText = causaleText;
    this.effettuati = effettuati;
    this.effettuatiText = effettuatiText;
    this.end = end;
    this.endText = endText;
    this.frequenza = frequenza;
    this.frequenzaText = frequenzaText;
    this.hypeTextView22 = hypeTextView22;
    this.hypeappbar = hypeappbar;
    this.iban = iban;
    this.ibanText = ibanText;
    this.imageMovement = imageMovement;
    this.introMessage = introMessage;
    this.loaderView = loaderView;
    this.next = next;
    this.nextText = nextText;
    this.panel = panel;
    this.pdf = pdf;
    this.pdfIcon = pdfIcon;
    this.progressView = progressView;
    this.state = state;
    this.stateText = stateText;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentBonPerMovementLayoutBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, layout parameters declared on the root element are not resolved against any
    // container, and the view comes back unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentBonPerMovementLayoutBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so inflate returns the inflated root itself rather than the
    // parent, which is what bind expects.
    View root = inflater.inflate(R.layout.fragment_bon_per_movement_layout, parent, false);
    // A true attachToParent needs a non-null parent, otherwise addView throws
    // NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentBonPerMovementLayoutBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      // findViewById checks rootView itself and then its descendants, so if an ID is duplicated in
      // the tree, the view bound is whichever match the search reaches first.
      id = R.id.amount;
      HypeTextView amount = rootView.findViewById(id);
      if (amount == null) {
        break missingId;
      }

      id = R.id.arrow;
      ImageView arrow = rootView.findViewById(id);
      if (arrow == null) {
        break missingId;
      }

      id = R.id.beneficiario;
      LinearLayout beneficiario = rootView.findViewById(id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.beneficiario_text;
      HypeTextView beneficiarioText = rootView.findViewById(id);
      if (beneficiarioText == null) {
        break missingId;
      }

      id = R.id.category;
      // The assignment casts the found view to HypeButton. A view with this ID but an unrelated
      // class throws ClassCastException here rather than taking the missing-ID path.
      HypeButton category = rootView.findViewById(id);
      if (category == null) {
        break missingId;
      }

      id = R.id.causale;
      LinearLayout causale = rootView.findViewById(id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.causale_text;
      HypeTextView causaleText = rootView.findViewById(id);
      if (causaleText == null) {
        break missingId;
      }

      id = R.id.effettuati;
      LinearLayout effettuati = rootView.findViewById(id);
      if (effettuati == null) {
        break missingId;
      }

      id = R.id.effettuati_text;
      HypeTextView effettuatiText = rootView.findViewById(id);
      if (effettuatiText == null) {
        break missingId;
      }

      id = R.id.end;
      LinearLayout end = rootView.findViewById(id);
      if (end == null) {
        break missingId;
      }

      id = R.id.end_text;
      HypeTextView endText = rootView.findViewById(id);
      if (endText == null) {
        break missingId;
      }

      id = R.id.frequenza;
      LinearLayout frequenza = rootView.findViewById(id);
      if (frequenza == null) {
        break missingId;
      }

      id = R.id.frequenza_text;
      HypeTextView frequenzaText = rootView.findViewById(id);
      if (frequenzaText == null) {
        break missingId;
      }

      // The checks follow ID-name order, in which hypeTextView22 precedes hypeappbar because
      // uppercase letters sort before lowercase. When several views are missing, the earliest in
      // this order is the one reported.
      id = R.id.hypeTextView22;
      HypeTextView hypeTextView22 = rootView.findViewById(id);
      if (hypeTextView22 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.iban;
      LinearLayout iban = rootView.findViewById(id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.iban_text;
      HypeTextView ibanText = rootView.findViewById(id);
      if (ibanText == null) {
        break missingId;
      }

      id = R.id.image_movement;
      ImageView imageMovement = rootView.findViewById(id);
      if (imageMovement == null) {
        break missingId;
      }

      id = R.id.intro_message;
      HypeTextView introMessage = rootView.findViewById(id);
      if (introMessage == null) {
        break missingId;
      }

      id = R.id.loader_view;
      // Finding the loader does not cover the progress view; progress_view is still checked on its
      // own further down.
      FrameLayout loaderView = rootView.findViewById(id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.next;
      LinearLayout next = rootView.findViewById(id);
      if (next == null) {
        break missingId;
      }

      id = R.id.next_text;
      HypeTextView nextText = rootView.findViewById(id);
      if (nextText == null) {
        break missingId;
      }

      id = R.id.panel;
      FrameLayout panel = rootView.findViewById(id);
      if (panel == null) {
        break missingId;
      }

      id = R.id.pdf;
      // A view found under pdf but declared with a different class breaks the cast, not the null
      // check.
      ConstraintLayout pdf = rootView.findViewById(id);
      if (pdf == null) {
        break missingId;
      }

      id = R.id.pdf_icon;
      ImageView pdfIcon = rootView.findViewById(id);
      if (pdfIcon == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = rootView.findViewById(id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.state;
      ConstraintLayout state = rootView.findViewById(id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_text;
      HypeTextView stateText = rootView.findViewById(id);
      if (stateText == null) {
        break missingId;
      }

      // Last check; getting past it means all twenty-nine references are non-null, which matches
      // the @NonNull annotations on the fields.
      id = R.id.title_page;
      HypeTextView titlePage = rootView.findViewById(id);
      if (titlePage == null) {
        break missingId;
      }

      // rootView is cast only now, so a root of the wrong type shows up as ClassCastException
      // after every lookup has passed, not as the missing-view error.
      return new FragmentBonPerMovementLayoutBinding((ConstraintLayout) rootView, amount, arrow,
          beneficiario, beneficiarioText, category, causale, causaleText, effettuati,
          effettuatiText, end, endText, frequenza, frequenzaText, hypeTextView22, hypeappbar, iban,
          ibanText, imageMovement, introMessage, loaderView, next, nextText, panel, pdf, pdfIcon,
          progressView, state, stateText, titlePage);
    }
    // Reached only through a break, with id left at the failing lookup. If every view before
    // loader_view exists but loader_view does not, id equals R.id.loader_view and the message
    // names package:id/loader_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
