/*
 * Binds a request row whose ConstraintLayout root holds text, image, container, divider and
 * progress views, exposing each as a typed final field. Inflating hands the new view to bind, and
 * callers can also bind a view they inflated themselves. bind finds the children by id in a fixed
 * order and stops at the first one absent, throwing a NullPointerException that carries that
 * view's resource name. Because the constructor is private and only bind calls it, every field of
 * a binding holds a view that was actually found.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class DashboardRichiestaBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeTextView accettaRichiesta;

  @NonNull
  public final HypeTextView amountText;

  @NonNull
  public final HypeTextView annullaRichiesta;

  @NonNull
  public final ImageView avatar;

  @NonNull
  public final ConstraintLayout bottoneAnnulla;

  @NonNull
  public final ConstraintLayout bottoniRichiesta;

  @NonNull
  public final ConstraintLayout containerRequest;

  @NonNull
  public final ConstraintLayout containerRequestResult;

  /**
   * This view is not found by id: bind stores the root view itself here, so element and getRoot
   * return the same object.
   */
  @NonNull
  public final ConstraintLayout element;

  @NonNull
  public final ImageView hyper;

  @NonNull
  public final ImageView image;

  @NonNull
  public final View lineaBottoneAnnulla;

  @NonNull
  public final View lineaBottoniRichiesti;

  @NonNull
  public final FrameLayout loaderPanelRequest;

  @NonNull
  public final HypeTextView piuAltri;

  @NonNull
  public final HypeTextView rifiutaRichiesta;

  @NonNull
  public final CircularProgressView rrcProgressView;

  @NonNull
  public final HypeTextView sottotitolo;

  @NonNull
  public final HypeTextView text;

  @NonNull
  public final HypeTextView tipo;

  @NonNull
  public final HypeTextView titolo;

  @NonNull
  public final View view3;

  /**
   * Private, so instances come only from bind and hold only views that the lookups returned.
   */
  private DashboardRichiestaBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeTextView accettaRichiesta, @NonNull HypeTextView amountText,
      @NonNull HypeTextView annullaRichiesta, @NonNull ImageView avatar,
      @NonNull ConstraintLayout bottoneAnnulla, @NonNull ConstraintLayout bottoniRichiesta,
      @NonNull ConstraintLayout containerRequest,
      @NonNull ConstraintLayout containerRequestResult, @NonNull ConstraintLayout element,
      @NonNull ImageView hyper, @NonNull ImageView image, @NonNull View lineaBottoneAnnulla,
      @NonNull View lineaBottoniRichiesti, @NonNull FrameLayout loaderPanelRequest,
      @NonNull HypeTextView piuAltri, @NonNull HypeTextView rifiutaRichiesta,
      @NonNull CircularProgressView rrcProgressView, @NonNull HypeTextView sottotitolo,
      @NonNull HypeTextView text, @NonNull HypeTextView tipo, @NonNull HypeTextView titolo,
      @NonNull View view3) {
    this.rootView = rootView;
    this.accettaRichiesta = accettaRichiesta;
    this.amountText = amountText;
    this.annullaRichiesta = annullaRichiesta;
    this.avatar = avatar;
    this.bottoneAnnulla = bottoneAnnulla;
    this.bottoniRichiesta = bottoniRichiesta;
    this.containerRequest = containerRequest;
    this.containerRequestResult = containerRequestResult;
    this.element = element;
    this.hyper = hyper;
    this.image = image;
    this.lineaBottoneAnnulla = lineaBottoneAnnulla;
    this.lineaBottoniRichiesti = lineaBottoniRichiesti;
    this.loaderPanelRequest = loaderPanelRequest;
    this.piuAltri = piuAltri;
    this.rifiutaRichiesta = rifiutaRichiesta;
    this.rrcProgressView = rrcProgressView;
    this.sottotitolo = sottotitolo;
    this.text = text;
    this.tipo = tipo;
    this.titolo = titolo;
    this.view3 = view3;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DashboardRichiestaBinding inflate(@NonNull LayoutInflater inflater) {
    // Shorthand for inflating detached: no parent, no layout params taken from one, and no
    // attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static DashboardRichiestaBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with attachToRoot false lets the inflater create layout params of the
    // parent's type without adding the view, and the explicit addView then attaches it, so
    // attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.dashboard_richiesta, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attach, so if a child is missing and bind throws, the root has already
    // been added to parent and stays there.
    return bind(root);
  }

  @NonNull
  public static DashboardRichiestaBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    // The labeled block turns every failed lookup into one exit: break leaves with id naming the
    // view that came back null, and the code after the block converts that id into the exception.
    missingId: {
      // findViewById checks the root and then its descendants, so if two views share an id, the
      // first one met in that walk is bound.
      id = R.id.accetta_richiesta;
      HypeTextView accettaRichiesta = rootView.findViewById(id);
      if (accettaRichiesta == null) {
        break missingId;
      }

      id = R.id.amount_text;
      HypeTextView amountText = rootView.findViewById(id);
      if (amountText == null) {
        break missingId;
      }

      id = R.id.annulla_richiesta;
      HypeTextView annullaRichiesta = rootView.findViewById(id);
      if (annullaRichiesta == null) {
        break missingId;
      }

      id = R.id.avatar;
      ImageView avatar = rootView.findViewById(id);
      if (avatar == null) {
        break missingId;
      }

      id = R.id.bottone_annulla;
      ConstraintLayout bottoneAnnulla = rootView.findViewById(id);
      if (bottoneAnnulla == null) {
        break missingId;
      }

      id = R.id.bottoni_richiesta;
      ConstraintLayout bottoniRichiesta = rootView.findViewById(id);
      if (bottoniRichiesta == null) {
        break missingId;
      }

      id = R.id.container_request;
      ConstraintLayout containerRequest = rootView.findViewById(id);
      if (containerRequest == null) {
        break missingId;
      }

      id = R.id.container_request_result;
      ConstraintLayout containerRequestResult = rootView.findViewById(id);
      if (containerRequestResult == null) {
        break missingId;
      }

      // The root doubles as element, so there is no lookup here and no break, and id still holds
      // the previous id. A root of any other type fails this cast with ClassCastException instead
      // of the missing-view message.
      ConstraintLayout element = (ConstraintLayout) rootView;

      id = R.id.hyper;
      ImageView hyper = rootView.findViewById(id);
      if (hyper == null) {
        break missingId;
      }

      id = R.id.image;
      ImageView image = rootView.findViewById(id);
      if (image == null) {
        break missingId;
      }

      id = R.id.linea_bottone_annulla;
      View lineaBottoneAnnulla = rootView.findViewById(id);
      if (lineaBottoneAnnulla == null) {
        break missingId;
      }

      id = R.id.linea_bottoni_richiesti;
      View lineaBottoniRichiesti = rootView.findViewById(id);
      if (lineaBottoniRichiesti == null) {
        break missingId;
      }

      id = R.id.loader_panel_request;
      FrameLayout loaderPanelRequest = rootView.findViewById(id);
      if (loaderPanelRequest == null) {
        break missingId;
      }

      id = R.id.piu_altri;
      HypeTextView piuAltri = rootView.findViewById(id);
      if (piuAltri == null) {
        break missingId;
      }

      id = R.id.rifiuta_richiesta;
      HypeTextView rifiutaRichiesta = rootView.findViewById(id);
      if (rifiutaRichiesta == null) {
        break missingId;
      }

      id = R.id.rrc_progress_view;
      CircularProgressView rrcProgressView = rootView.findViewById(id);
      if (rrcProgressView == null) {
        break missingId;
      }

      id = R.id.sottotitolo;
      HypeTextView sottotitolo = rootView.findViewById(id);
      if (sottotitolo == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = rootView.findViewById(id);
      if (text == null) {
        break missingId;
      }

      id = R.id.tipo;
      HypeTextView tipo = rootView.findViewById(id);
      if (tipo == null) {
        break missingId;
      }

      id = R.id.titolo;
      HypeTextView titolo = rootView.findViewById(id);
      if (titolo == null) {
        break missingId;
      }

      id = R.id.view3;
      View view3 = rootView.findViewById(id);
      if (view3 == null) {
        break missingId;
      }

      // Reached only when all 21 lookups succeeded, and the same root object is passed twice, once
      // as rootView and once as element.
      return new DashboardRichiestaBinding((ConstraintLayout) rootView, accettaRichiesta,
          amountText, annullaRichiesta, avatar, bottoneAnnulla, bottoniRichiesta, containerRequest,
          containerRequestResult, element, hyper, image, lineaBottoneAnnulla, lineaBottoniRichiesti,
          loaderPanelRequest, piuAltri, rifiutaRichiesta, rrcProgressView, sottotitolo, text, tipo,
          titolo, view3);
    }
    // getResourceName gives the full package:type/entry form, so a missing tipo view is reported
    // as the package name followed by id/tipo.
    String missingId = rootView.getResources().getResourceName(id);
    // Only the first absent view is reported, because the lookups after it never run, so a layout
    // missing several ids surfaces them one at a time as each is added back.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
