/*
 * Binds the content_pago_pa layout to typed fields: two HypeInputField, a DateHypeInputField and a
 * RecyclerView, all found under a LinearLayout root. Both inflate overloads end in bind. bind
 * checks the ids in the order codice_avviso, date, ente_beneficiario, enti_list. It either passes
 * all four views to the private constructor or throws for the first one absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeInputField;

public final class ContentPagoPaBinding implements ViewBinding {
  /**
   * Set only from bind's cast, so the root must be a LinearLayout or binding throws
   * ClassCastException.
   */
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeInputField codiceAvviso;

  @NonNull
  public final DateHypeInputField date;

  @NonNull
  public final HypeInputField enteBeneficiario;

  @NonNull
  public final RecyclerView entiList;

  private ContentPagoPaBinding(@NonNull LinearLayout rootView,
      @NonNull HypeInputField codiceAvviso, @NonNull DateHypeInputField date,
      @NonNull HypeInputField enteBeneficiario, @NonNull RecyclerView entiList) {
    this.rootView = rootView;
    this.codiceAvviso = codiceAvviso;
    this.date = date;
    this.enteBeneficiario = enteBeneficiario;
    this.entiList = entiList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentPagoPaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating with no parent and no attachment.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ContentPagoPaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is always passed as false and done by addView instead, so root is the layout's own
    // root. parent may be null only when attachToParent is false.
    View root = inflater.inflate(R.layout.content_pago_pa, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ContentPagoPaBinding bind(@NonNull View rootView) {
    // Each lookup records its id so that the first missing view can be reported.
    int id;
    // A break from any check skips the constructor and reaches the throw with id still holding the
    // failed lookup. If ente_beneficiario is missing, codice_avviso and date have already been
    // found, enti_list is never searched, and the message names ente_beneficiario.
    missingId: {
      id = R.id.codice_avviso;
      HypeInputField codiceAvviso = ViewBindings.findChildViewById(rootView, id);
      if (codiceAvviso == null) {
        break missingId;
      }

      id = R.id.date;
      DateHypeInputField date = ViewBindings.findChildViewById(rootView, id);
      if (date == null) {
        break missingId;
      }

      id = R.id.ente_beneficiario;
      HypeInputField enteBeneficiario = ViewBindings.findChildViewById(rootView, id);
      if (enteBeneficiario == null) {
        break missingId;
      }

      id = R.id.enti_list;
      // The list is only located here; no adapter or layout manager is set, so callers must
      // configure it after binding.
      RecyclerView entiList = ViewBindings.findChildViewById(rootView, id);
      if (entiList == null) {
        break missingId;
      }

      // Reached only after all four lookups succeed; the argument order must match the
      // constructor.
      return new ContentPagoPaBinding((LinearLayout) rootView, codiceAvviso, date,
          enteBeneficiario, entiList);
    }
    // Converts the last attempted id into its resource name for the exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
