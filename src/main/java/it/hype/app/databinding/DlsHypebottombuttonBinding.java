/*
 * Holds typed references to the nine views of the dls_hypebottombutton layout, which is inflated
 * straight into a caller's container instead of into a root view of its own. inflate adds the
 * layout's views to the given parent and then passes that same parent to bind, so getRoot returns
 * the caller's ViewGroup. bind looks each view up by id in a fixed order. It either builds the
 * binding with all nine views or throws, naming the first one it could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class DlsHypebottombuttonBinding implements ViewBinding {
  /**
   * The view handed to bind. When the binding comes from inflate, this is the caller's parent,
   * which is why it is typed as plain View.
   */
  @NonNull
  private final View rootView;

  @NonNull
  public final HypeButton btnBlue;

  @NonNull
  public final CheckBox check;

  @NonNull
  public final ConstraintLayout contButton;

  @NonNull
  public final HypeTextView description;

  @NonNull
  public final LinearLayout layoutCheck;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final CircularProgressView loaderCenter;

  @NonNull
  public final CircularProgressView loaderRight;

  @NonNull
  public final HypeTextView titleCheck;

  private DlsHypebottombuttonBinding(@NonNull View rootView, @NonNull HypeButton btnBlue,
      @NonNull CheckBox check, @NonNull ConstraintLayout contButton,
      @NonNull HypeTextView description, @NonNull LinearLayout layoutCheck,
      @NonNull HypeTextView link, @NonNull CircularProgressView loaderCenter,
      @NonNull CircularProgressView loaderRight, @NonNull HypeTextView titleCheck) {
    this.rootView = rootView;
    this.btnBlue = btnBlue;
    this.check = check;
    this.contButton = contButton;
    this.description = description;
    this.layoutCheck = layoutCheck;
    this.link = link;
    this.loaderCenter = loaderCenter;
    this.loaderRight = loaderRight;
    this.titleCheck = titleCheck;
  }

  @Override
  @NonNull
  public View getRoot() {
    return rootView;
  }

  @NonNull
  public static DlsHypebottombuttonBinding inflate(@NonNull LayoutInflater inflater,
      @NonNull ViewGroup parent) {
    // The @NonNull annotation is not enforced at runtime, so a null parent is rejected here.
    // Without a parent there would be nothing for the inflated views to be added to or searched
    // in.
    if (parent == null) {
      throw new NullPointerException("parent");
    }
    // The two-argument inflate attaches the new views to parent. Its returned view is not kept,
    // because bind searches parent itself.
    inflater.inflate(R.layout.dls_hypebottombutton, parent);
    return bind(parent);
  }

  @NonNull
  public static DlsHypebottombuttonBinding bind(@NonNull View rootView) {
    // id holds the view currently looked up, so a missing one can be named in the exception.
    int id;
    // A lookup that finds nothing breaks out of this block with id still set to that view's id,
    // skipping the constructor. Order decides the message: if both check and link are absent, the
    // search stops at check and the exception names check.
    missingId: {
      id = R.id.btn_blue;
      HypeButton btnBlue = ViewBindings.findChildViewById(rootView, id);
      if (btnBlue == null) {
        break missingId;
      }

      id = R.id.check;
      CheckBox check = ViewBindings.findChildViewById(rootView, id);
      if (check == null) {
        break missingId;
      }

      id = R.id.contButton;
      ConstraintLayout contButton = ViewBindings.findChildViewById(rootView, id);
      if (contButton == null) {
        break missingId;
      }

      id = R.id.description;
      HypeTextView description = ViewBindings.findChildViewById(rootView, id);
      if (description == null) {
        break missingId;
      }

      id = R.id.layout_check;
      LinearLayout layoutCheck = ViewBindings.findChildViewById(rootView, id);
      if (layoutCheck == null) {
        break missingId;
      }

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.loader_center;
      CircularProgressView loaderCenter = ViewBindings.findChildViewById(rootView, id);
      if (loaderCenter == null) {
        break missingId;
      }

      id = R.id.loader_right;
      CircularProgressView loaderRight = ViewBindings.findChildViewById(rootView, id);
      if (loaderRight == null) {
        break missingId;
      }

      id = R.id.title_check;
      HypeTextView titleCheck = ViewBindings.findChildViewById(rootView, id);
      if (titleCheck == null) {
        break missingId;
      }

      return new DlsHypebottombuttonBinding(rootView, btnBlue, check, contButton, description,
          layoutCheck, link, loaderCenter, loaderRight, titleCheck);
    }
    // getResourceName turns the numeric id into a readable name of the form package:type/entry.
    // For example, the name ends in id/btn_blue when the very first lookup failed.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
