/*
 * Gives a fragment typed access to the seventeen child views of the layout
 * fragment_riepilogo_bonifico through one object of final fields, so nothing has to be looked up
 * again by id. Callers either use one of the two inflate methods, which both end in bind, or pass
 * an already inflated view straight to bind. bind finds each child view by id and stops at the
 * first one it cannot find by throwing. Only when every view is present does it call the private
 * constructor, so each field of a returned object holds a view. The object keeps no other state,
 * and getRoot returns the ConstraintLayout the children were found under.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.DateHypeInputField;
import it.hype.app.components.views.hypetextfield.HypeCurrencyOutputField;
import it.hype.app.components.views.hypetextfield.HypeOutputField;

public final class FragmentRiepilogoBonificoBinding implements ViewBinding {
  /**
   * Exposed only through getRoot. bind casts the passed view to ConstraintLayout after all lookups
   * succeed, so a layout whose root is another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeOutputField amministratoreCondominio;

  @NonNull
  public final HypeOutputField beneficiario;

  @NonNull
  public final HypeBottomButton btnConferma;

  @NonNull
  public final HypeOutputField causale;

  @NonNull
  public final FrameLayout confermaLayout;

  @NonNull
  public final DateHypeInputField data;

  @NonNull
  public final HypeOutputField fruitore;

  @NonNull
  public final LinearLayout fruitoreLayout;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeOutputField iban;

  @NonNull
  public final HypeOutputField identificativo;

  @NonNull
  public final HypeOutputField identificativoFruitore;

  @NonNull
  public final LinearLayout identificativoLayout;

  @NonNull
  public final HypeCurrencyOutputField importo;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeOutputField tipologia;

  @NonNull
  public final LinearLayout tipologiaLayout;

  /**
   * Private, so bind is the only way to build an instance. bind passes only views it has already
   * checked against null, which is what keeps the NonNull annotations on the public fields true.
   */
  private FragmentRiepilogoBonificoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeOutputField amministratoreCondominio, @NonNull HypeOutputField beneficiario,
      @NonNull HypeBottomButton btnConferma, @NonNull HypeOutputField causale,
      @NonNull FrameLayout confermaLayout, @NonNull DateHypeInputField data,
      @NonNull HypeOutputField fruitore, @NonNull LinearLayout fruitoreLayout,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeOutputField iban,
      @NonNull HypeOutputField identificativo, @NonNull HypeOutputField identificativoFruitore,
      @NonNull LinearLayout identificativoLayout, @NonNull HypeCurrencyOutputField importo,
      @NonNull CircularProgressView progressView, @NonNull HypeOutputField tipologia,
      @NonNull LinearLayout tipologiaLayout) {
    this.rootView = rootView;
    this.amministratoreCondominio = amministratoreCondominio;
    this.beneficiario = beneficiario;
    this.btnConferma = btnConferma;
    this.causale = causale;
    this.confermaLayout = confermaLayout;
    this.data = data;
    this.fruitore = fruitore;
    this.fruitoreLayout = fruitoreLayout;
    this.hypeappbar = hypeappbar;
    this.iban = iban;
    this.identificativo = identificativo;
    this.identificativoFruitore = identificativoFruitore;
    this.identificativoLayout = identificativoLayout;
    this.importo = importo;
    this.progressView = progressView;
    this.tipologia = tipologia;
    this.tipologiaLayout = tipologiaLayout;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and no attaching. The caller gets a
   * detached root and must place it in a container itself.
   */
  @NonNull
  public static FragmentRiepilogoBonificoBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * When a parent is given, it is used during inflation only to supply layout parameters for the
   * root. Attaching is a separate, later step controlled by attachToParent.
   */
  @NonNull
  public static FragmentRiepilogoBonificoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is kept false so the inflater returns the layout's own root rather than the
    // parent, and that root is what bind needs as its argument.
    View root = inflater.inflate(R.layout.fragment_riepilogo_bonifico, parent, false);
    // If attachToParent is true and parent is null, addView is called on null and throws a
    // NullPointerException before bind runs.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Works on any view already inflated from this layout; each lookup searches the views under
   * rootView for the given id.
   */
  @NonNull
  public static FragmentRiepilogoBonificoBinding bind(@NonNull View rootView) {
    // The body of this method is generated in a way you would not otherwise write.
    int id;
    // id is set before every lookup, so when a lookup returns null and break leaves the labelled
    // block, id still holds the id of the missing view. The block is otherwise left only by the
    // return at its end.
    missingId: {
      // Lookups run in the order written, so when several views are absent only the first is
      // reported. For example, if both causale and iban are missing, the exception names causale.
      id = R.id.amministratore_condominio;
      HypeOutputField amministratoreCondominio = ViewBindings.findChildViewById(rootView, id);
      if (amministratoreCondominio == null) {
        break missingId;
      }

      id = R.id.beneficiario;
      HypeOutputField beneficiario = ViewBindings.findChildViewById(rootView, id);
      if (beneficiario == null) {
        break missingId;
      }

      id = R.id.btn_conferma;
      HypeBottomButton btnConferma = ViewBindings.findChildViewById(rootView, id);
      if (btnConferma == null) {
        break missingId;
      }

      id = R.id.causale;
      HypeOutputField causale = ViewBindings.findChildViewById(rootView, id);
      if (causale == null) {
        break missingId;
      }

      id = R.id.conferma_layout;
      FrameLayout confermaLayout = ViewBindings.findChildViewById(rootView, id);
      if (confermaLayout == null) {
        break missingId;
      }

      id = R.id.data;
      DateHypeInputField data = ViewBindings.findChildViewById(rootView, id);
      if (data == null) {
        break missingId;
      }

      id = R.id.fruitore;
      HypeOutputField fruitore = ViewBindings.findChildViewById(rootView, id);
      if (fruitore == null) {
        break missingId;
      }

      id = R.id.fruitore_layout;
      LinearLayout fruitoreLayout = ViewBindings.findChildViewById(rootView, id);
      if (fruitoreLayout == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.iban;
      HypeOutputField iban = ViewBindings.findChildViewById(rootView, id);
      if (iban == null) {
        break missingId;
      }

      id = R.id.identificativo;
      HypeOutputField identificativo = ViewBindings.findChildViewById(rootView, id);
      if (identificativo == null) {
        break missingId;
      }

      id = R.id.identificativo_fruitore;
      HypeOutputField identificativoFruitore = ViewBindings.findChildViewById(rootView, id);
      if (identificativoFruitore == null) {
        break missingId;
      }

      id = R.id.identificativo_layout;
      LinearLayout identificativoLayout = ViewBindings.findChildViewById(rootView, id);
      if (identificativoLayout == null) {
        break missingId;
      }

      id = R.id.importo;
      HypeCurrencyOutputField importo = ViewBindings.findChildViewById(rootView, id);
      if (importo == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.tipologia;
      HypeOutputField tipologia = ViewBindings.findChildViewById(rootView, id);
      if (tipologia == null) {
        break missingId;
      }

      id = R.id.tipologia_layout;
      LinearLayout tipologiaLayout = ViewBindings.findChildViewById(rootView, id);
      if (tipologiaLayout == null) {
        break missingId;
      }

      // Reached only when all seventeen lookups returned non-null views; the cast matches the
      // ConstraintLayout type that getRoot returns.
      return new FragmentRiepilogoBonificoBinding((ConstraintLayout) rootView,
          amministratoreCondominio, beneficiario, btnConferma, causale, confermaLayout, data,
          fruitore, fruitoreLayout, hypeappbar, iban, identificativo, identificativoFruitore,
          identificativoLayout, importo, progressView, tipologia, tipologiaLayout);
    }
    // getResourceName turns the numeric id into its full resource name, of the form
    // package:id/entry, so a missing causale shows up as a name ending in id/causale rather than
    // as a number.
    String missingId = rootView.getResources().getResourceName(id);
    // A missing view counts as a layout error. The exception reaches the caller of bind or
    // inflate, and no partly filled binding is ever returned.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
