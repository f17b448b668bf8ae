/*
 * Wraps the fragment_p2_psend_new layout in an object whose fifteen public final fields hold its
 * child views, next to a private ConstraintLayout root. Both inflate overloads end in bind, and
 * bind can also be called on a tree that is already inflated. bind looks up each child by id in a
 * fixed order and builds the instance only when all fifteen are found. Otherwise it throws before
 * any instance exists, so a constructed binding never holds a null view. The fields are set once
 * in the private constructor and never reassigned.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;
import com.google.android.material.imageview.ShapeableImageView;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentP2PsendNewBinding implements ViewBinding {
  /**
   * Private and reached through getRoot, whose return type narrows ViewBinding's View to
   * ConstraintLayout.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ImageView arrowImage;

  @NonNull
  public final HypeButton confirmButton;

  @NonNull
  public final RecyclerView horizontalRecyclerview;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final LinearLayout llR;

  @NonNull
  public final LinearLayout llS;

  @NonNull
  public final HypeTextView nameR;

  @NonNull
  public final HypeTextView nameS;

  @NonNull
  public final FrameLayout panelLoginButton;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final HypeTextView puoiSpendere;

  @NonNull
  public final ShapeableImageView receiver;

  @NonNull
  public final ScrollView scrollView5;

  @NonNull
  public final ShapeableImageView sender;

  @NonNull
  public final HypeTextView sum;

  /**
   * Private so that instances come only from bind, which has already checked every argument
   * against null.
   */
  private FragmentP2PsendNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ImageView arrowImage, @NonNull HypeButton confirmButton,
      @NonNull RecyclerView horizontalRecyclerview, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayout llR, @NonNull LinearLayout llS, @NonNull HypeTextView nameR,
      @NonNull HypeTextView nameS, @NonNull FrameLayout panelLoginButton,
      @NonNull CircularProgressView progressView, @NonNull HypeTextView puoiSpendere,
      @NonNull ShapeableImageView receiver, @NonNull ScrollView scrollView5,
      @NonNull ShapeableImageView sender, @NonNull HypeTextView sum) {
    this.rootView = rootView;
    this.arrowImage = arrowImage;
    this.confirmButton = confirmButton;
    this.horizontalRecyclerview = horizontalRecyclerview;
    this.hypeappbar = hypeappbar;
    this.llR = llR;
    this.llS = llS;
    this.nameR = nameR;
    this.nameS = nameS;
    this.panelLoginButton = panelLoginButton;
    this.progressView = progressView;
    this.puoiSpendere = puoiSpendere;
    this.receiver = receiver;
    this.scrollView5 = scrollView5;
    this.sender = sender;
    this.sum = sum;
  }

  /**
   * Returns the same root object on every call; the binding keeps no other state.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as the three-argument form with a null parent and attachToParent false, so the root gets
   * no layout params from a container and stays detached.
   */
  @NonNull
  public static FragmentP2PsendNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentP2PsendNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent while attachToRoot is false lets the inflater build the root's LayoutParams
    // from the parent without attaching it. The inflater therefore returns the layout's own root
    // rather than the parent, which is the view bind expects.
    View root = inflater.inflate(R.layout.fragment_p2_psend_new, parent, false);
    // A true attachToParent requires a non-null parent, because addView is called on it directly;
    // with a null parent this line throws a NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    // Attaching happens before the lookups, so the view is already in the parent's hierarchy even
    // if bind then throws.
    return bind(root);
  }

  /**
   * rootView must be the root of this layout and a ConstraintLayout, or the cast in the final
   * constructor call throws a ClassCastException.
   */
  @NonNull
  public static FragmentP2PsendNewBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    // Each step writes the id before its lookup, which lets the code after the block name the
    // failing view; views are checked in field order.
    missingId: {
      id = R.id.arrow_image;
      // findChildViewById searches rootView's whole subtree by id and returns null when nothing
      // matches, which sends control past the block to the throw.
      ImageView arrowImage = ViewBindings.findChildViewById(rootView, id);
      if (arrowImage == null) {
        break missingId;
      }

      id = R.id.confirm_button;
      HypeButton confirmButton = ViewBindings.findChildViewById(rootView, id);
      if (confirmButton == null) {
        break missingId;
      }

      id = R.id.horizontal_recyclerview;
      RecyclerView horizontalRecyclerview = ViewBindings.findChildViewById(rootView, id);
      if (horizontalRecyclerview == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.llR;
      LinearLayout llR = ViewBindings.findChildViewById(rootView, id);
      if (llR == null) {
        break missingId;
      }

      id = R.id.llS;
      LinearLayout llS = ViewBindings.findChildViewById(rootView, id);
      if (llS == null) {
        break missingId;
      }

      id = R.id.nameR;
      HypeTextView nameR = ViewBindings.findChildViewById(rootView, id);
      if (nameR == null) {
        break missingId;
      }

      id = R.id.nameS;
      HypeTextView nameS = ViewBindings.findChildViewById(rootView, id);
      if (nameS == null) {
        break missingId;
      }

      id = R.id.panel_login_button;
      FrameLayout panelLoginButton = ViewBindings.findChildViewById(rootView, id);
      if (panelLoginButton == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.puoi_spendere;
      HypeTextView puoiSpendere = ViewBindings.findChildViewById(rootView, id);
      if (puoiSpendere == null) {
        break missingId;
      }

      id = R.id.receiver;
      ShapeableImageView receiver = ViewBindings.findChildViewById(rootView, id);
      if (receiver == null) {
        break missingId;
      }

      id = R.id.scrollView5;
      ScrollView scrollView5 = ViewBindings.findChildViewById(rootView, id);
      if (scrollView5 == null) {
        break missingId;
      }

      id = R.id.sender;
      ShapeableImageView sender = ViewBindings.findChildViewById(rootView, id);
      if (sender == null) {
        break missingId;
      }

      id = R.id.sum;
      HypeTextView sum = ViewBindings.findChildViewById(rootView, id);
      if (sum == null) {
        break missingId;
      }

      // Reached only when all fifteen lookups returned a view.
      return new FragmentP2PsendNewBinding((ConstraintLayout) rootView, arrowImage, confirmButton,
          horizontalRecyclerview, hypeappbar, llR, llS, nameR, nameS, panelLoginButton, progressView,
          puoiSpendere, receiver, scrollView5, sender, sum);
    }
    // getResourceName turns the numeric id into a name of the form package:id/entry; a missing sum
    // view, for example, is reported with the entry sum.
    String missingId = rootView.getResources().getResourceName(id);
    // Callers therefore see a NullPointerException carrying the resource name, not a null field
    // later on.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
