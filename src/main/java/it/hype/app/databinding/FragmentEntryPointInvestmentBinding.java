/*
 * Gives typed access to the twelve required views of the fragment_entry_point_investment layout.
 * Among them are a RecyclerView, three HypeTitle views, two HypeTextView views and a
 * HypeBinaryRadioInputField. Both inflate overloads end in bind, which looks up every child in
 * turn. bind either returns an instance whose fields are all set or throws, naming the first ID it
 * could not find.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeTitle;
import it.hype.app.components.views.hypetextfield.HypeBinaryRadioInputField;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

public final class FragmentEntryPointInvestmentBinding implements ViewBinding {
  /**
   * The root is private and reached only through getRoot; bind casts it to ConstraintLayout before
   * storing it.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton button;

  @NonNull
  public final RecyclerView docsList;

  @NonNull
  public final HypeTitle founds;

  @NonNull
  public final HypeTextView foundsDesc;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final ImageView logo;

  @NonNull
  public final NestedScrollView scroll;

  @NonNull
  public final ConstraintLayout splashContainer;

  @NonNull
  public final HypeTitle what;

  @NonNull
  public final HypeBinaryRadioInputField whatRadio;

  @NonNull
  public final HypeTitle who;

  @NonNull
  public final HypeTextView whoDesc;

  /**
   * Private, so bind is the only way to get an instance; it receives the root plus twelve views,
   * each already checked for null.
   */
  private FragmentEntryPointInvestmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton button, @NonNull RecyclerView docsList, @NonNull HypeTitle founds,
      @NonNull HypeTextView foundsDesc, @NonNull HypeAppBar hypeappbar, @NonNull ImageView logo,
      @NonNull NestedScrollView scroll, @NonNull ConstraintLayout splashContainer,
      @NonNull HypeTitle what, @NonNull HypeBinaryRadioInputField whatRadio,
      @NonNull HypeTitle who, @NonNull HypeTextView whoDesc) {
    this.rootView = rootView;
    this.button = button;
    this.docsList = docsList;
    this.founds = founds;
    this.foundsDesc = foundsDesc;
    this.hypeappbar = hypeappbar;
    this.logo = logo;
    this.scroll = scroll;
    this.splashContainer = splashContainer;
    this.what = what;
    this.whatRadio = whatRadio;
    this.who = who;
    this.whoDesc = whoDesc;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEntryPointInvestmentBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as inflate(inflater, null, false): the layout is built without a container, so the
    // caller must add getRoot to a view tree itself.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEntryPointInvestmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only to derive layout params, since attach is false here. Attaching
    // happens through addView when requested, which means a null parent together with
    // attachToParent true cannot be attached.
    View root = inflater.inflate(R.layout.fragment_entry_point_investment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs right after a fresh inflate, so a layout missing any of the twelve IDs fails at
    // creation rather than later, on first use of a field.
    return bind(root);
  }

  @NonNull
  public static FragmentEntryPointInvestmentBinding bind(@NonNull View rootView) {
    // id keeps the first view that could not be found, for the error below.
    int id;
    // Twelve lookups follow, in the same order as the constructor parameters. Each failure breaks
    // straight out, so the views after it are not searched and the locals found so far are
    // discarded.
    missingId: {
      id = R.id.button;
      HypeButton button = ViewBindings.findChildViewById(rootView, id);
      if (button == null) {
        break missingId;
      }

      id = R.id.docs_list;
      RecyclerView docsList = ViewBindings.findChildViewById(rootView, id);
      if (docsList == null) {
        break missingId;
      }

      id = R.id.founds;
      HypeTitle founds = ViewBindings.findChildViewById(rootView, id);
      if (founds == null) {
        break missingId;
      }

      id = R.id.founds_desc;
      HypeTextView foundsDesc = ViewBindings.findChildViewById(rootView, id);
      if (foundsDesc == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.logo;
      ImageView logo = ViewBindings.findChildViewById(rootView, id);
      if (logo == null) {
        break missingId;
      }

      id = R.id.scroll;
      NestedScrollView scroll = ViewBindings.findChildViewById(rootView, id);
      if (scroll == null) {
        break missingId;
      }

      id = R.id.splashContainer;
      ConstraintLayout splashContainer = ViewBindings.findChildViewById(rootView, id);
      if (splashContainer == null) {
        break missingId;
      }

      id = R.id.what;
      HypeTitle what = ViewBindings.findChildViewById(rootView, id);
      if (what == null) {
        break missingId;
      }

      id = R.id.whatRadio;
      HypeBinaryRadioInputField whatRadio = ViewBindings.findChildViewById(rootView, id);
      if (whatRadio == null) {
        break missingId;
      }

      id = R.id.who;
      HypeTitle who = ViewBindings.findChildViewById(rootView, id);
      if (who == null) {
        break missingId;
      }

      id = R.id.who_desc;
      HypeTextView whoDesc = ViewBindings.findChildViewById(rootView, id);
      if (whoDesc == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout for this cast; the twelve children keep the types
      // found by the lookups above.
      return new FragmentEntryPointInvestmentBinding((ConstraintLayout) rootView, button, docsList,
          founds, foundsDesc, hypeappbar, logo, scroll, splashContainer, what, whatRadio, who,
          whoDesc);
    }
    // If every view up to splashContainer is found but what is absent, id equals R.id.what. The
    // message then ends with that ID's full resource name in package:type/entry form.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
