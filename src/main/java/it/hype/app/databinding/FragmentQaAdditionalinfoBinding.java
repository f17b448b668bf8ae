/*
 * Binds the fragment_qa_additionalinfo layout, which holds a button, a frame, the app bar, a page
 * title and four separate RecyclerView question lists, to typed fields. inflate always hands its
 * result to bind. bind looks up the eight children in a fixed order and either returns a fully
 * populated holder or throws NullPointerException naming the first view it could not find. Fields
 * are final and set only by the private constructor, so a holder never has a null view.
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

public final class FragmentQaAdditionalinfoBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final LinearLayoutCompat frame;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView questionsAssFond;

  @NonNull
  public final RecyclerView questionsCrypto;

  @NonNull
  public final RecyclerView questionsPolitical;

  @NonNull
  public final RecyclerView questionsPoliticalRelationship;

  @NonNull
  public final HypeTitle titlePage;

  /**
   * Private constructor; bind is the only caller and passes each view only after its null check.
   */
  private FragmentQaAdditionalinfoBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull LinearLayoutCompat frame,
      @NonNull HypeAppBar hypeappbar, @NonNull RecyclerView questionsAssFond,
      @NonNull RecyclerView questionsCrypto, @NonNull RecyclerView questionsPolitical,
      @NonNull RecyclerView questionsPoliticalRelationship, @NonNull HypeTitle titlePage) {
    this.rootView = rootView;
    this.button = button;
    this.frame = frame;
    this.hypeappbar = hypeappbar;
    this.questionsAssFond = questionsAssFond;
    this.questionsCrypto = questionsCrypto;
    this.questionsPolitical = questionsPolitical;
    this.questionsPoliticalRelationship = questionsPoliticalRelationship;
    this.titlePage = titlePage;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentQaAdditionalinfoBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent, so no layout params are derived and nothing is attached.
    return inflate(inflater, null, false);
  }

  /**
   * attachToRoot is always false so the return value is the layout root; any attaching is done
   * afterwards by addView, which needs a non-null parent when attachToParent is true.
   */
  @NonNull
  public static FragmentQaAdditionalinfoBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.fragment_qa_additionalinfo, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each step sets id before its lookup so that a break leaves id pointing at the failing view.
   */
  @NonNull
  public static FragmentQaAdditionalinfoBinding bind(@NonNull View rootView) {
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

      // The four question lists are checked one after another in this order. If questionsCrypto
      // and titlePage are both absent, the exception names questionsCrypto.
      id = R.id.questionsAssFond;
      RecyclerView questionsAssFond = ViewBindings.findChildViewById(rootView, id);
      if (questionsAssFond == null) {
        break missingId;
      }

      id = R.id.questionsCrypto;
      RecyclerView questionsCrypto = ViewBindings.findChildViewById(rootView, id);
      if (questionsCrypto == null) {
        break missingId;
      }

      id = R.id.questionsPolitical;
      RecyclerView questionsPolitical = ViewBindings.findChildViewById(rootView, id);
      if (questionsPolitical == null) {
        break missingId;
      }

      id = R.id.questionsPoliticalRelationship;
      RecyclerView questionsPoliticalRelationship = ViewBindings.findChildViewById(rootView, id);
      if (questionsPoliticalRelationship == null) {
        break missingId;
      }

      id = R.id.titlePage;
      HypeTitle titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      // Throws ClassCastException if the bound root is not a ConstraintLayout.
      return new FragmentQaAdditionalinfoBinding((ConstraintLayout) rootView, button, frame,
          hypeappbar, questionsAssFond, questionsCrypto, questionsPolitical,
          questionsPoliticalRelationship, titlePage);
    }
    // Only reached by a break; getResourceName throws Resources.NotFoundException if id is not a
    // resource of this view.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
