/*
 * Binds the preventivi layout to eleven typed view fields: three HypeButtons, a RecyclerView list,
 * an empty-state ScrollView, a loader FrameLayout with a CircularProgressView, and others.
 * Creation always goes from inflate to bind to the private constructor, so a binding exists only
 * once every required view has been found. The root and the constraintlayout field are both
 * ConstraintLayouts, but the root comes from the cast in bind, while the field is found by id
 * among the root's children.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class PreventiviBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton btnAnnulla;

  @NonNull
  public final HypeButton btnEliminaBlu;

  @NonNull
  public final HypeButton btnEliminaRed;

  /**
   * Found by id under the root, so it is a nested layout, not the object getRoot returns.
   */
  @NonNull
  public final ConstraintLayout constraintlayout;

  @NonNull
  public final ScrollView emptystate;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView imageView18;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView textView2;

  /**
   * Stores the views exactly as bind resolved them; being private, it cannot be given nulls from
   * outside this class.
   */
  private PreventiviBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton btnAnnulla,
      @NonNull HypeButton btnEliminaBlu, @NonNull HypeButton btnEliminaRed,
      @NonNull ConstraintLayout constraintlayout, @NonNull ScrollView emptystate,
      @NonNull HypeAppBar hypeappbar, @NonNull ImageView imageView18, @NonNull RecyclerView list,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull HypeTextView textView2) {
    this.rootView = rootView;
    this.btnAnnulla = btnAnnulla;
    this.btnEliminaBlu = btnEliminaBlu;
    this.btnEliminaRed = btnEliminaRed;
    this.constraintlayout = constraintlayout;
    this.emptystate = emptystate;
    this.hypeappbar = hypeappbar;
    this.imageView18 = imageView18;
    this.list = list;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.textView2 = textView2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Equivalent to the three-argument form with a null parent and attachToParent false, so the
   * result is left detached.
   */
  @NonNull
  public static PreventiviBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static PreventiviBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Keeping attachToRoot false makes inflate return the layout's own root rather than the
    // parent, which bind needs for its cast.
    View root = inflater.inflate(R.layout.preventivi, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PreventiviBinding bind(@NonNull View rootView) {
    // Any missing view breaks out of the block and reports its id below.
    int id;
    // Each lookup assigns id first and breaks on null, so the first missing view in this order
    // decides the error; e.g. a layout without loader_view passes the eight finds before it and
    // fails with id equal to R.id.loader_view.
    missingId: {
      id = R.id.btn_annulla;
      HypeButton btnAnnulla = ViewBindings.findChildViewById(rootView, id);
      if (btnAnnulla == null) {
        break missingId;
      }

      id = R.id.btn_elimina_blu;
      HypeButton btnEliminaBlu = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminaBlu == null) {
        break missingId;
      }

      id = R.id.btn_elimina_red;
      HypeButton btnEliminaRed = ViewBindings.findChildViewById(rootView, id);
      if (btnEliminaRed == null) {
        break missingId;
      }

      id = R.id.constraintlayout;
      ConstraintLayout constraintlayout = ViewBindings.findChildViewById(rootView, id);
      if (constraintlayout == null) {
        break missingId;
      }

      id = R.id.emptystate;
      ScrollView emptystate = ViewBindings.findChildViewById(rootView, id);
      if (emptystate == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.imageView18;
      ImageView imageView18 = ViewBindings.findChildViewById(rootView, id);
      if (imageView18 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.textView2;
      HypeTextView textView2 = ViewBindings.findChildViewById(rootView, id);
      if (textView2 == null) {
        break missingId;
      }

      // All eleven lookups returned non-null to get here; the root cast throws ClassCastException
      // if the inflated root is not a ConstraintLayout.
      return new PreventiviBinding((ConstraintLayout) rootView, btnAnnulla, btnEliminaBlu,
          btnEliminaRed, constraintlayout, emptystate, hypeappbar, imageView18, list, loaderView,
          progressView, textView2);
    }
    // Converts the id left by the failed lookup into its resource entry name, for a readable
    // exception message.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
