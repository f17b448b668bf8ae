/*
 * Binds the views of the dls_hype_row_detail layout, whose root is a ConstraintLayout, to typed
 * public fields so callers skip repeated lookups. Callers either inflate the layout through one of
 * the two inflate methods, which both end in bind, or pass an already inflated root straight to
 * bind. bind resolves every required id in a fixed order and builds the object only when all of
 * them are present. The first absent id is turned into its resource name and thrown as a
 * NullPointerException. Once built, the fields never change, and all of them point into the one
 * tree that getRoot returns.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.google.android.material.imageview.ShapeableImageView;

import it.hype.app.R;
import it.hype.app.components.views.EnhancedSwitch;
import it.hype.components.views.HypeTextView;

/**
 * Every view field is final and NonNull. Instances come only from bind, through the private
 * constructor, so a binding never holds a null view.
 */
public final class DlsHypeRowDetailBinding implements ViewBinding {
  /**
   * Root of the tree. It is handed out only through getRoot and is the same object as row.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final LinearLayout attachment;

  @NonNull
  public final ConstraintLayout attachmentCounter;

  @NonNull
  public final HypeTextView counter;

  @NonNull
  public final ShapeableImageView counterImage;

  @NonNull
  public final ImageView imageLinkIcon;

  @NonNull
  public final ImageView imageState;

  @NonNull
  public final ImageView imageStateMovement;

  @NonNull
  public final LinearLayout imageText;

  @NonNull
  public final ImageView imageTextImage;

  @NonNull
  public final HypeTextView imageTextText;

  @NonNull
  public final ImageView imageView3;

  @NonNull
  public final HypeTextView link;

  @NonNull
  public final LinearLayout linkIcon;

  @NonNull
  public final RecyclerView listTag;

  @NonNull
  public final ConstraintLayout margin24;

  @NonNull
  public final HypeTextView note;

  @NonNull
  public final HypeTextView percentage;

  @NonNull
  public final ProgressBar progressBar;

  @NonNull
  public final ConstraintLayout progressPanel;

  /**
   * Holds the root ConstraintLayout itself, not a child, so row and getRoot() are one view and a
   * change made through either shows in both.
   */
  @NonNull
  public final ConstraintLayout row;

  @NonNull
  public final View separator;

  @NonNull
  public final HypeTextView standard;

  @NonNull
  public final LinearLayout state;

  @NonNull
  public final LinearLayout stateMovement;

  @NonNull
  public final EnhancedSwitch switchS;

  @NonNull
  public final HypeTextView textLinkIcon;

  @NonNull
  public final HypeTextView textState;

  @NonNull
  public final HypeTextView textStateMovement;

  @NonNull
  public final HypeTextView title;

  /**
   * Stores each view unchanged. Only bind calls it, and bind passes the cast root twice: once as
   * rootView and once as row.
   */
  private DlsHypeRowDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull LinearLayout attachment, @NonNull ConstraintLayout attachmentCounter,
      @NonNull HypeTextView counter, @NonNull ShapeableImageView counterImage,
      @NonNull ImageView imageLinkIcon, @NonNull ImageView imageState,
      @NonNull ImageView imageStateMovement, @NonNull LinearLayout imageText,
      @NonNull ImageView imageTextImage, @NonNull HypeTextView imageTextText,
      @NonNull ImageView imageView3, @NonNull HypeTextView link, @NonNull LinearLayout linkIcon,
      @NonNull RecyclerView listTag, @NonNull ConstraintLayout margin24, @NonNull HypeTextView note,
      @NonNull HypeTextView percentage, @NonNull ProgressBar progressBar,
      @NonNull ConstraintLayout progressPanel, @NonNull ConstraintLayout row,
      @NonNull View separator, @NonNull HypeTextView standard, @NonNull LinearLayout state,
      @NonNull LinearLayout stateMovement, @NonNull EnhancedSwitch switchS,
      @NonNull HypeTextView textLinkIcon, @NonNull HypeTextView textState,
      @NonNull HypeTextView textStateMovement, @NonNull HypeTextView title) {
    this.rootView = rootView;
    this.attachment = attachment;
    this.attachmentCounter = attachmentCounter;
    this.counter = counter;
    this.counterImage = counterImage;
    this.imageLinkIcon = imageLinkIcon;
    this.imageState = imageState;
    this.imageStateMovement = imageStateMovement;
    this.imageText = imageText;
    this.imageTextImage = imageTextImage;
    this.imageTextText = imageTextText;
    this.imageView3 = imageView3;
    this.link = link;
    this.linkIcon = linkIcon;
    this.listTag = listTag;
    this.margin24 = margin24;
    this.note = note;
    this.percentage = percentage;
    this.progressBar = progressBar;
    this.progressPanel = progressPanel;
    this.row = row;
    this.separator = separator;
    this.standard = standard;
    this.state = state;
    this.stateMovement = stateMovement;
    this.switchS = switchS;
    this.textLinkIcon = textLinkIcon;
    this.textState = textState;
    this.textStateMovement = textStateMovement;
    this.title = title;
  }

  /**
   * Returns the ConstraintLayout at the head of the tree: the view inflate produced, or the one
   * given to bind.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Same as inflate(inflater, null, false). With no parent, the root's layout_ attributes get no
   * parent layout params, and the caller must add getRoot() to a container itself.
   */
  @NonNull
  public static DlsHypeRowDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  /**
   * Inflates the layout and wraps it. Passing true for attachToParent requires a non-null parent,
   * because parent.addView is then called on it.
   */
  @NonNull
  public static DlsHypeRowDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent with false still lets the inflater build layout params that match the
    // parent's type. For example, a RecyclerView adapter can pass its parent and false and leave
    // adding the row to the list.
    View root = inflater.inflate(R.layout.dls_hype_row_detail, parent, false);
    // Adding after inflation, rather than inside the inflate call, keeps the inflated root as the
    // value handed to bind. With attach true, inflate would return the parent instead, and bind
    // would then search the wrong tree.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Wraps a tree that already exists. Its root must be a ConstraintLayout. Lookups run one after
   * another, so a tree lacking both counter and title reports only counter, because counter is
   * checked first.
   */
  @NonNull
  public static DlsHypeRowDetailBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first view that is not found.
    int id;
    // The labeled block lets one throw after it serve every check: break skips the constructor
    // call and lands on the error path with id still holding the failed lookup.
    missingId: {
      // id is assigned before each lookup so that, if that lookup fails, the message below names
      // exactly this view.
      id = R.id.attachment;
      // findChildViewById is generic, so the cast to each field's type happens on assignment. A
      // view that exists with this id but has another class fails with ClassCastException, not the
      // missing-id error.
      LinearLayout attachment = ViewBindings.findChildViewById(rootView, id);
      if (attachment == null) {
        break missingId;
      }

      id = R.id.attachment_counter;
      ConstraintLayout attachmentCounter = ViewBindings.findChildViewById(rootView, id);
      if (attachmentCounter == null) {
        break missingId;
      }

      id = R.id.counter;
      HypeTextView counter = ViewBindings.findChildViewById(rootView, id);
      if (counter == null) {
        break missingId;
      }

      id = R.id.counterImage;
      ShapeableImageView counterImage = ViewBindings.findChildViewById(rootView, id);
      if (counterImage == null) {
        break missingId;
      }

      id = R.id.imageLinkIcon;
      ImageView imageLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (imageLinkIcon == null) {
        break missingId;
      }

      id = R.id.imageState;
      ImageView imageState = ViewBindings.findChildViewById(rootView, id);
      if (imageState == null) {
        break missingId;
      }

      id = R.id.imageStateMovement;
      ImageView imageStateMovement = ViewBindings.findChildViewById(rootView, id);
      if (imageStateMovement == null) {
        break missingId;
      }

      id = R.id.image_text;
      LinearLayout imageText = ViewBindings.findChildViewById(rootView, id);
      if (imageText == null) {
        break missingId;
      }

      id = R.id.image_text_image;
      ImageView imageTextImage = ViewBindings.findChildViewById(rootView, id);
      if (imageTextImage == null) {
        break missingId;
      }

      id = R.id.image_text_text;
      HypeTextView imageTextText = ViewBindings.findChildViewById(rootView, id);
      if (imageTextText == null) {
        break missingId;
      }

      id = R.id.imageView3;
      ImageView imageView3 = ViewBindings.findChildViewById(rootView, id);
      if (imageView3 == null) {
        break missingId;
      }

      id = R.id.link;
      HypeTextView link = ViewBindings.findChildViewById(rootView, id);
      if (link == null) {
        break missingId;
      }

      id = R.id.link_icon;
      LinearLayout linkIcon = ViewBindings.findChildViewById(rootView, id);
      if (linkIcon == null) {
        break missingId;
      }

      id = R.id.list_tag;
      // Only the RecyclerView is fetched here. Nothing in this binding sets an adapter or layout
      // manager on it.
      RecyclerView listTag = ViewBindings.findChildViewById(rootView, id);
      if (listTag == null) {
        break missingId;
      }

      id = R.id.margin24;
      ConstraintLayout margin24 = ViewBindings.findChildViewById(rootView, id);
      if (margin24 == null) {
        break missingId;
      }

      id = R.id.note;
      HypeTextView note = ViewBindings.findChildViewById(rootView, id);
      if (note == null) {
        break missingId;
      }

      id = R.id.percentage;
      HypeTextView percentage = ViewBindings.findChildViewById(rootView, id);
      if (percentage == null) {
        break missingId;
      }

      id = R.id.progressBar;
      ProgressBar progressBar = ViewBindings.findChildViewById(rootView, id);
      if (progressBar == null) {
        break missingId;
      }

      id = R.id.progress_panel;
      ConstraintLayout progressPanel = ViewBindings.findChildViewById(rootView, id);
      if (progressPanel == null) {
        break missingId;
      }

      // The root is not searched for; it is cast directly. A root of another type throws
      // ClassCastException at this point, after all earlier lookups have passed.
      ConstraintLayout row = (ConstraintLayout) rootView;

      id = R.id.separator;
      // Declared as a plain View, so any view class carrying this id is accepted.
      View separator = ViewBindings.findChildViewById(rootView, id);
      if (separator == null) {
        break missingId;
      }

      id = R.id.standard;
      HypeTextView standard = ViewBindings.findChildViewById(rootView, id);
      if (standard == null) {
        break missingId;
      }

      id = R.id.state;
      LinearLayout state = ViewBindings.findChildViewById(rootView, id);
      if (state == null) {
        break missingId;
      }

      id = R.id.state_movement;
      LinearLayout stateMovement = ViewBindings.findChildViewById(rootView, id);
      if (stateMovement == null) {
        break missingId;
      }

      id = R.id.switchS;
      EnhancedSwitch switchS = ViewBindings.findChildViewById(rootView, id);
      if (switchS == null) {
        break missingId;
      }

      id = R.id.textLinkIcon;
      HypeTextView textLinkIcon = ViewBindings.findChildViewById(rootView, id);
      if (textLinkIcon == null) {
        break missingId;
      }

      id = R.id.textState;
      HypeTextView textState = ViewBindings.findChildViewById(rootView, id);
      if (textState == null) {
        break missingId;
      }

      id = R.id.textStateMovement;
      HypeTextView textStateMovement = ViewBindings.findChildViewById(rootView, id);
      if (textStateMovement == null) {
        break missingId;
      }

      id = R.id.title;
      HypeTextView title = ViewBindings.findChildViewById(rootView, id);
      if (title == null) {
        break missingId;
      }

      // Reached only when every lookup returned non-null. rootView is cast again for the rootView
      // slot, which gives the same object as row.
      return new DlsHypeRowDetailBinding((ConstraintLayout) rootView, attachment,
          attachmentCounter, counter, counterImage, imageLinkIcon, imageState, imageStateMovement,
          imageText, imageTextImage, imageTextText, imageView3, link, linkIcon, listTag, margin24,
          note, percentage, progressBar, progressPanel, row, separator, standard, state,
          stateMovement, switchS, textLinkIcon, textState, textStateMovement, title);
    }
    // getResourceName turns the integer id into its package:type/name form, so the message names
    // the view. For example, it ends in id/counter when counter was missing.
    String missingId = rootView.getResources().getResourceName(id);
    // Throwing here, instead of returning null, means a layout variant that drops any one of these
    // ids fails at bind time rather than later at first use.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
