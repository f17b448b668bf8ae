/*
 * Binds the views of the fragment_tag_note layout to typed fields, so callers reach them without
 * repeated lookups. A caller either inflates the layout through one of the two inflate methods,
 * both of which end in bind, or passes an already inflated root to bind directly. bind resolves
 * nine children by id and builds the object only when all nine are found. The fields are final and
 * never null once the object exists.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.chip.ChipGroup;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeButton;

public final class FragmentTagNoteBinding implements ViewBinding {
  /**
   * Held privately and exposed only through getRoot. Here it is the same object as baseLayout,
   * because bind casts the one root for both.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final ConstraintLayout baseLayout;

  @NonNull
  public final CardView fakeTags;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeInputField note;

  @NonNull
  public final CardView noteCard;

  @NonNull
  public final HypeButton save;

  @NonNull
  public final ChipGroup selectedTags;

  @NonNull
  public final RecyclerView tagList;

  @NonNull
  public final HypeInputField tags;

  /**
   * Typed as plain View, so bind accepts a view of any class under the tags_panel id.
   */
  @NonNull
  public final View tagsPanel;

  private FragmentTagNoteBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout baseLayout, @NonNull CardView fakeTags,
      @NonNull HypeAppBar hypeAppBar, @NonNull HypeInputField note, @NonNull CardView noteCard,
      @NonNull HypeButton save, @NonNull ChipGroup selectedTags, @NonNull RecyclerView tagList,
      @NonNull HypeInputField tags, @NonNull View tagsPanel) {
    this.rootView = rootView;
    this.baseLayout = baseLayout;
    this.fakeTags = fakeTags;
    this.hypeAppBar = hypeAppBar;
    this.note = note;
    this.noteCard = noteCard;
    this.save = save;
    this.selectedTags = selectedTags;
    this.tagList = tagList;
    this.tags = tags;
    this.tagsPanel = tagsPanel;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentTagNoteBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentTagNoteBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Attach is forced off even when parent is given, so the inflater uses parent only for layout
    // params and returns the layout root that bind needs. With attach on, it would return the
    // parent instead.
    View root = inflater.inflate(R.layout.fragment_tag_note, parent, false);
    // When attachToParent is true, parent must not be null. The one-argument inflate passes null
    // with false, so it never reaches addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentTagNoteBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      // The root cast comes before any lookup. A root that is not a ConstraintLayout therefore
      // fails with ClassCastException, not with a missing-view error.
      ConstraintLayout baseLayout = (ConstraintLayout) rootView;

      id = R.id.fake_tags;
      // findChildViewById searches below rootView, and its result is cast to the declared type on
      // assignment. A view with this id but another class throws ClassCastException here.
      CardView fakeTags = ViewBindings.findChildViewById(rootView, id);
      if (fakeTags == null) {
        break missingId;
      }

      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.note;
      HypeInputField note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.note_card;
      CardView noteCard = ViewBindings.findChildViewById(rootView, id);
      if (noteCard == null) {
        break missingId;
      }

      id = R.id.save;
      HypeButton save = ViewBindings.findChildViewById(rootView, id);
      if (save == null) {
        break missingId;
      }

      id = R.id.selected_tags;
      ChipGroup selectedTags = ViewBindings.findChildViewById(rootView, id);
      if (selectedTags == null) {
        break missingId;
      }

      id = R.id.tag_list;
      RecyclerView tagList = ViewBindings.findChildViewById(rootView, id);
      if (tagList == null) {
        break missingId;
      }

      id = R.id.tags;
      HypeInputField tags = ViewBindings.findChildViewById(rootView, id);
      if (tags == null) {
        break missingId;
      }

      id = R.id.tags_panel;
      View tagsPanel = ViewBindings.findChildViewById(rootView, id);
      if (tagsPanel == null) {
        break missingId;
      }

      // Reached only when all nine lookups succeeded. rootView is passed twice, once as root and
      // once as baseLayout.
      return new FragmentTagNoteBinding((ConstraintLayout) rootView, baseLayout, fakeTags,
          hypeAppBar, note, noteCard, save, selectedTags, tagList, tags, tagsPanel);
    }
    // Example: if fake_tags is found but hypeAppBar is not, id still holds R.id.hypeAppBar, and
    // the message ends with that id's full resource name. Later ids are never checked, so only the
    // first missing view is reported.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
