/*
 * Holds typed references to the views of the fastquote_auto layout so callers can reach them
 * without repeated id lookups. inflate builds the view tree from R.layout.fastquote_auto,
 * optionally adds it to a parent, and hands the root to bind. bind resolves nineteen required
 * children by id and passes them, with the root, to the private constructor. Every instance
 * therefore has all fields set, and a missing child ends binding with a NullPointerException
 * instead of leaving a null field. No state is kept beyond these final references.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeInputRow;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FastquoteAutoBinding implements ViewBinding {
  /**
   * Private, so callers reach the root only through getRoot; its declared type matches the cast in
   * bind, so a layout whose root is another view class fails there.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnProsegui;

  @NonNull
  public final HypeInputRow cellulare;

  @NonNull
  public final ConstraintLayout contButton;

  @NonNull
  public final FrameLayout container;

  @NonNull
  public final DateHypeInputField dataNascita;

  @NonNull
  public final HypeInputRow email;

  @NonNull
  public final NestedScrollView fastQuote;

  @NonNull
  public final HypeTextView hypeTextView17;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeTextView occupazione;

  @NonNull
  public final HypeInputRow patente;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RadioButton radiobuttonNo;

  @NonNull
  public final RadioButton radiobuttonSi;

  @NonNull
  public final RadioGroup radiogroup;

  @NonNull
  public final View separator2;

  @NonNull
  public final HypeTextView statoCivile;

  @NonNull
  public final HypeInputRow targa;

  private FastquoteAutoBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton btnProsegui,
      @NonNull HypeInputRow cellulare, @NonNull ConstraintLayout contButton,
      @NonNull FrameLayout container, @NonNull DateHypeInputField dataNascita,
      @NonNull HypeInputRow email, @NonNull NestedScrollView fastQuote,
      @NonNull HypeTextView hypeTextView17, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull HypeTextView occupazione,
      @NonNull HypeInputRow patente, @NonNull CircularProgressView progressView,
      @NonNull RadioButton radiobuttonNo, @NonNull RadioButton radiobuttonSi,
      @NonNull RadioGroup radiogroup, @NonNull View separator2, @NonNull HypeTextView statoCivile,
      @NonNull HypeInputRow targa) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.cellulare = cellulare;
    this.contButton = contButton;
    this.container = container;
    this.dataNascita = dataNascita;
    this.email = email;
    this.fastQuote = fastQuote;
    this.hypeTextView17 = hypeTextView17;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.occupazione = occupazione;
    this.patente = patente;
    this.progressView = progressView;
    this.radiobuttonNo = radiobuttonNo;
    this.radiobuttonSi = radiobuttonSi;
    this.radiogroup = radiogroup;
    this.separator2 = separator2;
    this.statoCivile = statoCivile;
    this.targa = targa;
  }

  /**
   * Returns the same root object bind received, already narrowed to ConstraintLayout.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Inflates with no parent, so the root gets no layout params from a container and stays detached
   * until the caller adds it somewhere.
   */
  @NonNull
  public static FastquoteAutoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Passing parent with attachToRoot false lets the inflater build layout params for the root that
   * suit the parent's type, without attaching it. The root is added afterwards only when
   * attachToParent is true, so parent must be non-null in that case or addView throws a
   * NullPointerException.
   */
  @NonNull
  public static FastquoteAutoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fastquote_auto, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // Binding runs after any attach, so if bind throws, the root has already been added to parent.
    return bind(root);
  }

  /**
   * Works on any root, whether it was inflated here or elsewhere. Each lookup uses
   * ViewBindings.findChildViewById, which searches below the root and returns null when no
   * descendant has the id. A view found with the wrong class fails with ClassCastException at its
   * assignment, before the null check.
   */
  @NonNull
  public static FastquoteAutoBinding bind(@NonNull View rootView) {
    // Looks up each required child in turn; the first missing one is reported by its id.
    int id;
    // Each break skips the constructor call and leaves id holding the lookup that failed. For
    // example, if both email and targa are absent, id is still R.id.email when the break fires, so
    // email is the view named; the lookup order decides which id is reported.
    missingId: {
      id = R.id.btn_prosegui;
      HypeButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.cellulare;
      HypeInputRow cellulare = ViewBindings.findChildViewById(rootView, id);
      if (cellulare == null) {
        break missingId;
      }

      id = R.id.contButton;
      ConstraintLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.container;
      FrameLayout container = ViewBindings.findChildViewById(rootView, id);
      if (container == null) {
        break missingId;
      }

      id = R.id.data_nascita;
      DateHypeInputField dataNascita = ViewBindings.findChildViewById(rootView, id);
      if (dataNascita == null) {
        break missingId;
      }

      id = R.id.email;
      HypeInputRow email = ViewBindings.findChildViewById(rootView, id);
      if (email == null) {
        break missingId;
      }

      id = R.id.fastQuote;
      NestedScrollView fastQuote = ViewBindings.findChildViewById(rootView, id);
      if (fastQuote == null) {
        break missingId;
      }

      id = R.id.hypeTextView17;
      HypeTextView hypeTextView17 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView17 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.occupazione;
      HypeTextView occupazione = ViewBindings.findChildViewById(rootView, id);
      if (occupazione == null) {
        break missingId;
      }

      id = R.id.patente;
      HypeInputRow patente = ViewBindings.findChildViewById(rootView, id);
      if (patente == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.radiobutton_no;
      RadioButton radiobuttonNo = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonNo == null) {
        break missingId;
      }

      id = R.id.radiobutton_si;
      RadioButton radiobuttonSi = ViewBindings.findChildViewById(rootView, id);
      if (radiobuttonSi == null) {
        break missingId;
      }

      id = R.id.radiogroup;
      RadioGroup radiogroup = ViewBindings.findChildViewById(rootView, id);
      if (radiogroup == null) {
        break missingId;
      }

      id = R.id.separator2;
      View separator2 = ViewBindings.findChildViewById(rootView, id);
      if (separator2 == null) {
        break missingId;
      }

      id = R.id.stato_civile;
      HypeTextView statoCivile = ViewBindings.findChildViewById(rootView, id);
      if (statoCivile == null) {
        break missingId;
      }

      id = R.id.targa;
      HypeInputRow targa = ViewBindings.findChildViewById(rootView, id);
      if (targa == null) {
        break missingId;
      }

      // Reached only when all nineteen lookups succeed; the cast fails with ClassCastException if
      // the inflated root is not a ConstraintLayout.
      return new FastquoteAutoBinding((ConstraintLayout) rootView, btnProsegui, cellulare,
          contButton, container, dataNascita, email, fastQuote, hypeTextView17, hypeappbar,
          loaderView, occupazione, patente, progressView, radiobuttonNo, radiobuttonSi, radiogroup,
          separator2, statoCivile, targa);
    }
    // Turns the numeric id into its resource name, of the form package:id/entry, so the message
    // names the missing view in readable form.
    String missingId = rootView.getResources().getResourceName(id);
    // Thrown instead of returning a binding, so no caller ever receives an instance with an unset
    // field.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
