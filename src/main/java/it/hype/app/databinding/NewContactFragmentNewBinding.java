/*
 * Binds the new_contact_fragment_new layout, a ConstraintLayout root with thirteen required
 * children. These are three HypeEditText inputs, six HypeTextView labels and error texts, a
 * CheckBox, a HypeBottomButton, a HypeAppBar and a LinearLayout panel. Both inflate overloads
 * create the tree and pass it to bind, and bind may also be called on an already inflated view.
 * bind looks up each child by ID in alphabetical ID order, reports the first missing one by name,
 * and otherwise builds a binding whose fields never change after the constructor runs.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class NewContactFragmentNewBinding implements ViewBinding {
  /**
   * Root of the layout, returned by getRoot and set only through bind's ConstraintLayout cast.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeEditText aliasEditText;

  @NonNull
  public final HypeTextView aliasError;

  @NonNull
  public final HypeTextView aliasLabel;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final CheckBox checkAddContact;

  @NonNull
  public final HypeEditText cognomeEditText;

  @NonNull
  public final HypeTextView cognomeLabel;

  @NonNull
  public final HypeTextView divisionText;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout listheaderPanel;

  @NonNull
  public final HypeEditText nomeEdittext;

  @NonNull
  public final HypeTextView nomeError;

  @NonNull
  public final HypeTextView nomeLabel;

  /**
   * The parameters follow the same alphabetical ID order as the lookups in bind. Many neighbours
   * share a type, such as the six HypeTextViews, so swapping two arguments would still compile but
   * bind the wrong views.
   */
  private NewContactFragmentNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeEditText aliasEditText, @NonNull HypeTextView aliasError,
      @NonNull HypeTextView aliasLabel, @NonNull HypeBottomButton btnProsegui,
      @NonNull CheckBox checkAddContact, @NonNull HypeEditText cognomeEditText,
      @NonNull HypeTextView cognomeLabel, @NonNull HypeTextView divisionText,
      @NonNull HypeAppBar hypeappbar, @NonNull LinearLayout listheaderPanel,
      @NonNull HypeEditText nomeEdittext, @NonNull HypeTextView nomeError,
      @NonNull HypeTextView nomeLabel) {
    this.rootView = rootView;
    this.aliasEditText = aliasEditText;
    this.aliasError = aliasError;
    this.aliasLabel = aliasLabel;
    this.btnProsegui = btnProsegui;
    this.checkAddContact = checkAddContact;
    this.cognomeEditText = cognomeEditText;
    this.cognomeLabel = cognomeLabel;
    this.divisionText = divisionText;
    this.hypeappbar = hypeappbar;
    this.listheaderPanel = listheaderPanel;
    this.nomeEdittext = nomeEdittext;
    this.nomeError = nomeError;
    this.nomeLabel = nomeLabel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static NewContactFragmentNewBinding inflate(@NonNull LayoutInflater inflater) {
    // Uses no parent and no attach, leaving the returned root detached and without parent layout
    // params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static NewContactFragmentNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false so the inflater returns the root rather than the parent. Attaching
    // happens only through addView below, which requires parent to be non-null when attachToParent
    // is true.
    View root = inflater.inflate(R.layout.new_contact_fragment_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static NewContactFragmentNewBinding bind(@NonNull View rootView) {
    int id;
    // Each of the thirteen steps sets id first, then looks up and breaks on null. For example, if
    // only division_text is absent, seven lookups succeed, id ends as R.id.division_text, and the
    // message names it.
    missingId: {
      id = R.id.alias_editText;
      HypeEditText aliasEditText = ViewBindings.findChildViewById(rootView, id);
      if (aliasEditText == null) {
        break missingId;
      }

      id = R.id.alias_error;
      HypeTextView aliasError = ViewBindings.findChildViewById(rootView, id);
      if (aliasError == null) {
        break missingId;
      }

      id = R.id.alias_label;
      HypeTextView aliasLabel = ViewBindings.findChildViewById(rootView, id);
      if (aliasLabel == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.check_add_contact;
      CheckBox checkAddContact = ViewBindings.findChildViewById(rootView, id);
      if (checkAddContact == null) {
        break missingId;
      }

      id = R.id.cognome_editText;
      HypeEditText cognomeEditText = ViewBindings.findChildViewById(rootView, id);
      if (cognomeEditText == null) {
        break missingId;
      }

      id = R.id.cognome_label;
      HypeTextView cognomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (cognomeLabel == null) {
        break missingId;
      }

      id = R.id.division_text;
      HypeTextView divisionText = ViewBindings.findChildViewById(rootView, id);
      if (divisionText == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.listheader_panel;
      LinearLayout listheaderPanel = ViewBindings.findChildViewById(rootView, id);
      if (listheaderPanel == null) {
        break missingId;
      }

      // The ID is spelled nome_edittext, with a lower-case t, unlike alias_editText and
      // cognome_editText. Lookups match IDs exactly, so the XML must keep this spelling.
      id = R.id.nome_edittext;
      HypeEditText nomeEdittext = ViewBindings.findChildViewById(rootView, id);
      if (nomeEdittext == null) {
        break missingId;
      }

      id = R.id.nome_error;
      HypeTextView nomeError = ViewBindings.findChildViewById(rootView, id);
      if (nomeError == null) {
        break missingId;
      }

      id = R.id.nome_label;
      HypeTextView nomeLabel = ViewBindings.findChildViewById(rootView, id);
      if (nomeLabel == null) {
        break missingId;
      }

      // Reached only when every one of the thirteen lookups returned a view; the cast requires a
      // ConstraintLayout root.
      return new NewContactFragmentNewBinding((ConstraintLayout) rootView, aliasEditText, aliasError,
          aliasLabel, btnProsegui, checkAddContact, cognomeEditText, cognomeLabel, divisionText,
          hypeappbar, listheaderPanel, nomeEdittext, nomeError, nomeLabel);
    }
    // Only the first missing ID appears in the message, so fixing it can reveal another missing
    // view on the next bind.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
