/*
 * Binds the fragment_qa_profile layout to typed fields: a button, a frame, the app bar, two
 * question lists (questionsProfile and questionsScope) and two titles (titlePage and titlePage2).
 * Each inflate overload funnels into bind. bind looks up the seven children in a fixed order and
 * either builds the holder or throws NullPointerException with the resource name of the first one
 * absent. The private constructor is only called from bind, so every field of a returned instance
 * is non-null.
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

public final class FragmentQaProfileBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final LinearLayoutCompat frame;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView questionsProfile;

  @NonNull
  public final RecyclerView questionsScope;

  @NonNull
  public final HypeTitle titlePage;

  /**
   * Distinct from titlePage; each title is found by its own id.
   */
  @NonNull
  public final HypeTitle titlePage2;

  /**
   * Called only from bind once all seven lookups have succeeded.
   */
  private FragmentQaProfileBinding(@NonNull ConstraintLayout rootView, @NonNull HypeButton button,
      @NonNull LinearLayoutCompat frame, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView questionsProfile, @NonNull RecyclerView questionsScope,
      @NonNull HypeTitle titlePage, @NonNull HypeTitle titlePage2) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.hypeappbar = hypeappbar;
    this.questionsProfile = questionsProfile;
    this.questionsScope = questionsScope;
    this.titlePage = titlePage;
    this.titlePage2 = titlePage2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaProfileBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so the root is neither attached nor given parent-derived layout
    // params.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot false makes inflate return the layout root; any attaching is done by the later
   * addView, which throws on a null parent.
   */
  @NonNull
  public static FragmentQaProfileBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qa_profile, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Lookups stop at the first miss. With questionsScope and titlePage2 both absent, the message
   * names questionsScope, because it is checked earlier.
   */
  @NonNull
  public static FragmentQaProfileBinding bind(@NonNull View rootView) {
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

      id = R.id.questionsProfile;
      RecyclerView questionsProfile = ViewBindings.findChildViewById(rootView, id);
      if (questionsProfile == null) {
        break missingId;
      }

      id = R.id.questionsScope;
      RecyclerView questionsScope = ViewBindings.findChildViewById(rootView, id);
      if (questionsScope == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTitle titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // titlePage2 is checked last, so its absence is reported only when every earlier view was
      // found.
      id = R.id.titlePage2;
      HypeTitle titlePage2 = ViewBindings.findChildViewById(rootView, id);
      if (titlePage2 == null) {
        break missingId;
      }

      // ClassCastException if the root is not a ConstraintLayout.
      return new FragmentQaProfileBinding((ConstraintLayout) rootView, button, frame, hypeappbar,
          questionsProfile, questionsScope, titlePage, titlePage2);
    }
    // Resolves the failing id to its resource name for the message; an id unknown to these
    // resources throws Resources.NotFoundException here.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
