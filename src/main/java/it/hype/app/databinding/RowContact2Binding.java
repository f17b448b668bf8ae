/*
 * Gives typed, non-null handles to the views of the row_contact2 layout, whose root is a
 * SwipeLayout from the swipe library. Both inflate overloads inflate the layout and pass its root
 * to bind. bind can also be called on a view inflated elsewhere. bind checks each required child
 * id in a fixed order and stops at the first absent one with a NullPointerException naming it, so
 * a returned instance never holds a null field.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.daimajia.swipe.SwipeLayout;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class RowContact2Binding implements ViewBinding {
  @NonNull
  private final SwipeLayout rootView;

  @NonNull
  public final View contactSeparator;

  @NonNull
  public final ImageView deleteButton;

  @NonNull
  public final LinearLayout deleteLayout;

  /**
   * Not found by id: bind fills it with the root view itself, so it is the same object as
   * getRoot() and the private rootView field, not a nested swipe container.
   */
  @NonNull
  public final SwipeLayout element;

  @NonNull
  public final ImageView imageView;

  @NonNull
  public final FrameLayout mainRow;

  @NonNull
  public final HypeTextView middleText;

  @NonNull
  public final HypeTextView subtext;

  @NonNull
  public final HypeTextView textView;

  private RowContact2Binding(@NonNull SwipeLayout rootView, @NonNull View contactSeparator,
      @NonNull ImageView deleteButton, @NonNull LinearLayout deleteLayout,
      @NonNull SwipeLayout element, @NonNull ImageView imageView, @NonNull FrameLayout mainRow,
      @NonNull HypeTextView middleText, @NonNull HypeTextView subtext,
      @NonNull HypeTextView textView) {
    this.rootView = rootView;
    this.contactSeparator = contactSeparator;
    this.deleteButton = deleteButton;
    this.deleteLayout = deleteLayout;
    this.element = element;
    this.imageView = imageView;
    this.mainRow = mainRow;
    this.middleText = middleText;
    this.subtext = subtext;
    this.textView = textView;
  }

  @Override
  @NonNull
  public SwipeLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static RowContact2Binding inflate(@NonNull LayoutInflater inflater) {
    // With a null parent the inflater has no parent to build LayoutParams from, so the root's
    // layout_ attributes take effect only once it is added somewhere.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static RowContact2Binding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // False is passed even when attaching, so the inflater uses parent only to generate
    // LayoutParams and returns the layout root that bind needs; the add happens separately below.
    View root = inflater.inflate(R.layout.row_contact2, parent, false);
    // parent must be non-null whenever attachToParent is true, as addView is called on it
    // directly.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static RowContact2Binding bind(@NonNull View rootView) {
    // A missing child breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.contact_separator;
      View contactSeparator = ViewBindings.findChildViewById(rootView, id);
      if (contactSeparator == null) {
        break missingId;
      }

      id = R.id.delete_button;
      ImageView deleteButton = ViewBindings.findChildViewById(rootView, id);
      if (deleteButton == null) {
        break missingId;
      }

      id = R.id.delete_layout;
      LinearLayout deleteLayout = ViewBindings.findChildViewById(rootView, id);
      if (deleteLayout == null) {
        break missingId;
      }

      // This cast sits between the lookups, so a root that is not a SwipeLayout fails here with
      // ClassCastException, and only when the first three ids were found.
      SwipeLayout element = (SwipeLayout) rootView;

      id = R.id.imageView;
      ImageView imageView = ViewBindings.findChildViewById(rootView, id);
      if (imageView == null) {
        break missingId;
      }

      id = R.id.main_row;
      FrameLayout mainRow = ViewBindings.findChildViewById(rootView, id);
      if (mainRow == null) {
        break missingId;
      }

      id = R.id.middleText;
      HypeTextView middleText = ViewBindings.findChildViewById(rootView, id);
      if (middleText == null) {
        break missingId;
      }

      id = R.id.subtext;
      HypeTextView subtext = ViewBindings.findChildViewById(rootView, id);
      if (subtext == null) {
        break missingId;
      }

      id = R.id.textView;
      HypeTextView textView = ViewBindings.findChildViewById(rootView, id);
      if (textView == null) {
        break missingId;
      }

      // Reached only after all eight id lookups returned non-null views; the root is cast a second
      // time for the private field.
      return new RowContact2Binding((SwipeLayout) rootView, contactSeparator, deleteButton,
          deleteLayout, element, imageView, mainRow, middleText, subtext, textView);
    }
    // getResourceName yields a package:type/entry string, so a missing subtext gives a message
    // ending in id/subtext. When several ids are absent, only the first in check order is named.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
