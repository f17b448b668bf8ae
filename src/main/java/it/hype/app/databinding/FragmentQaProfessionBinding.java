/*
 * Gives typed access to the fragment_qa_profession layout: a button, a frame, the app bar, the
 * questionsProfession list and a page title. Callers inflate through either overload, which always
 * ends in bind, or call bind on an existing root. bind checks each required child in declaration
 * order and throws a NullPointerException naming the first missing one, so any instance it returns
 * has all fields set.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeButton;

public final class FragmentQaProfessionBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final LinearLayoutCompat frame;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView questionsProfession;

  @NonNull
  public final HypeTitle titlePage;

  /**
   * Reachable only from bind, which supplies every argument after a null check.
   */
  private FragmentQaProfessionBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull LinearLayoutCompat frame,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView questionsProfession,
      @NonNull HypeTitle titlePage) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.hypeappbar = hypeappbar;
    this.questionsProfession = questionsProfession;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaProfessionBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates detached and with no parent, so the root's layout params come only from the layout
    // itself.
    return inflate(inflater, null, false);
  }

  /**
   * The inflater never attaches; addView does it afterwards, so bind sees the layout root and not
   * the parent. A true attachToParent with a null parent throws NullPointerException.
   */
  @NonNull
  public static FragmentQaProfessionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qa_profession, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookup order is button, frame, hypeappbar, questionsProfession, titlePage; if both frame and
   * titlePage are missing, only frame is reported.
   */
  @NonNull
  public static FragmentQaProfessionBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.frame;
      LinearLayoutCompat frame = ViewBindings.findChildViewById(rootView, id);
      if (frame == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.questionsProfession;
      RecyclerView questionsProfession = ViewBindings.findChildViewById(rootView, id);
      if (questionsProfession == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTitle titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, or this cast throws ClassCastException.
      return new FragmentQaProfessionBinding((ConstraintLayout) rootView, button, frame, hypeappbar,
          questionsProfession, titlePage);
    }
    // id is the last value assigned before the break, that is, the first view found missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
