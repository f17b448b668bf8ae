/*
 * Binds the compile_document_activity layout, exposing output fields, date and text input fields,
 * an app bar, a button, a divider, a CoordinatorLayout and a circular progress view through typed
 * fields, with a FrameLayout root. inflate creates the tree and passes its root to bind, which
 * looks up eleven children by id in a fixed order. On success every field is set; otherwise bind
 * throws naming the first id not found. The root is not looked up but reused as slidePane, so
 * slidePane and getRoot return the same view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;
import it.hype.components.views.HypeButton;

public final class CompileDocumentActivityBinding implements ViewBinding {

  /**
   * Same instance as slidePane; bind passes the root for both arguments.
   */
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final HypeOutputField comuneRilascio;

  /**
   * Found by id like the other children, so this CoordinatorLayout is a descendant of the root,
   * never the root itself.
   */
  @NonNull
  public final CoordinatorLayout content;

  /**
   * dateRilascio and dateScadenza share the DateHypeInputField type, and their fields are told
   * apart only by the ids they were found under.
   */
  @NonNull
  public final DateHypeInputField dateRilascio;

  @NonNull
  public final DateHypeInputField dateScadenza;

  @NonNull
  public final View destinationPanelDivider;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final HypeInputField numeroDocumento;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeButton proseguiButton;

  @NonNull
  public final HypeOutputField provinciaRilascio;

  @NonNull
  public final FrameLayout slidePane;

  /**
   * Thirteen references are stored: eleven children found by id plus the root twice, as rootView
   * and slidePane.
   */
  private CompileDocumentActivityBinding(@NonNull FrameLayout rootView,
      @NonNull HypeOutputField comuneRilascio, @NonNull CoordinatorLayout content,
      @NonNull DateHypeInputField dateRilascio, @NonNull DateHypeInputField dateScadenza,
      @NonNull View destinationPanelDivider, @NonNull HypeAppBar hypeappbar,
      @NonNull FrameLayout loaderView, @NonNull HypeInputField numeroDocumento,
      @NonNull CircularProgressView progressView, @NonNull HypeButton proseguiButton,
      @NonNull HypeOutputField provinciaRilascio, @NonNull FrameLayout slidePane) {
    this.rootView = rootView;
    this.comuneRilascio = comuneRilascio;
    this.content = content;
    this.dateRilascio = dateRilascio;
    this.dateScadenza = dateScadenza;
    this.destinationPanelDivider = destinationPanelDivider;
    this.hypeappbar = hypeappbar;
    this.loaderView = loaderView;
    this.numeroDocumento = numeroDocumento;
    this.progressView = progressView;
    this.proseguiButton = proseguiButton;
    this.provinciaRilascio = provinciaRilascio;
    this.slidePane = slidePane;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static CompileDocumentActivityBinding inflate(@NonNull LayoutInflater inflater) {
    // Delegates with no parent and no attach, so the returned root carries no container layout
    // params until the caller adds it somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static CompileDocumentActivityBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always false at the inflater; when attachToParent is true the root is added by
    // hand below, which requires a non-null parent.
    View root = inflater.inflate(R.layout.compile_document_activity, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static CompileDocumentActivityBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view, reported below.
    int id;
    // The eleven lookups are checked in declared order and the first null stops the block, so with
    // both date fields missing only date_rilascio is named.
    missingId: {
      id = R.id.comune_rilascio;
      HypeOutputField comuneRilascio = ViewBindings.findChildViewById(rootView, id);
      if (comuneRilascio == null) {
        break missingId;
      }

      id = R.id.content;
      CoordinatorLayout content = ViewBindings.findChildViewById(rootView, id);
      if (content == null) {
        break missingId;
      }

      id = R.id.date_rilascio;
      DateHypeInputField dateRilascio = ViewBindings.findChildViewById(rootView, id);
      if (dateRilascio == null) {
        break missingId;
      }

      id = R.id.date_scadenza;
      DateHypeInputField dateScadenza = ViewBindings.findChildViewById(rootView, id);
      if (dateScadenza == null) {
        break missingId;
      }

      id = R.id.destination_panel_divider;
      // Kept as a plain View, so any view type under this id is accepted.
      View destinationPanelDivider = ViewBindings.findChildViewById(rootView, id);
      if (destinationPanelDivider == null) {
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

      id = R.id.numero_documento;
      HypeInputField numeroDocumento = ViewBindings.findChildViewById(rootView, id);
      if (numeroDocumento == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.prosegui_button;
      HypeButton proseguiButton = ViewBindings.findChildViewById(rootView, id);
      if (proseguiButton == null) {
        break missingId;
      }

      id = R.id.provincia_rilascio;
      HypeOutputField provinciaRilascio = ViewBindings.findChildViewById(rootView, id);
      if (provinciaRilascio == null) {
        break missingId;
      }

      // Cast only after all eleven lookups succeed; a root that is not a FrameLayout throws
      // ClassCastException here rather than the missing-view exception.
      FrameLayout slidePane = (FrameLayout) rootView;

      return new CompileDocumentActivityBinding((FrameLayout) rootView, comuneRilascio, content,
          dateRilascio, dateScadenza, destinationPanelDivider, hypeappbar, loaderView,
          numeroDocumento, progressView, proseguiButton, provinciaRilascio, slidePane);
    }
    // Example: every view up to numero_documento found but progress_view absent leaves id at
    // R.id.progress_view, giving a message that ends with id/progress_view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
