/*
 * Maps the views of fragment_evrovex_settings onto sixteen typed fields: an address section with a
 * change text, QR and share images, three RecyclerViews each paired with a title, and three rows
 * named privacy, recovery_code and tac. inflate builds the view tree and passes it to bind, which
 * resolves the ids in a fixed order and stops at the first that is missing, throwing a
 * NullPointerException with its resource name. When every id is present, bind casts the root to
 * CoordinatorLayout and hands all views to the private constructor. The binding only holds
 * references; configuring the views is left to whoever uses it.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

/**
 * Typed references to the views of R.layout.fragment_evrovex_settings. Instances come only from
 * bind(), so every public field is non-null once built, and the root is a CoordinatorLayout.
 */
public final class FragmentEvrovexSettingsBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout, so getRoot() returns that type without a cast and bind() must cast
   * the raw root to it.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final ConstraintLayout addressSection;

  @NonNull
  public final HypeTextView change;

  @NonNull
  public final HypeTextView hypeTextView10;

  @NonNull
  public final HypeAppBar hypeappbar;

  /**
   * Found through the id R.id.layout; it is a child container inside the root, not the root
   * itself.
   */
  @NonNull
  public final LinearLayout layout;

  /**
   * The three lists and the three titles form numbered pairs; bind() looks up all lists before any
   * title, so a missing list is reported first.
   */
  @NonNull
  public final RecyclerView limitList1;

  @NonNull
  public final RecyclerView limitList2;

  @NonNull
  public final RecyclerView limitList3;

  @NonNull
  public final HypeRow privacy;

  @NonNull
  public final ImageView qr;

  @NonNull
  public final HypeRow recoveryCode;

  @NonNull
  public final ImageView share;

  @NonNull
  public final HypeRow tac;

  @NonNull
  public final HypeTitle title1;

  @NonNull
  public final HypeTitle title2;

  @NonNull
  public final HypeTitle title3;

  /**
   * Stores what bind() found without checks of its own; the non-null promise of every field rests
   * on bind() being its only caller.
   */
  private FragmentEvrovexSettingsBinding(@NonNull CoordinatorLayout rootView,
      @NonNull ConstraintLayout addressSection, @NonNull HypeTextView change,
      @NonNull HypeTextView hypeTextView10, @NonNull HypeAppBar hypeappbar,
      @NonNull LinearLayout layout, @NonNull RecyclerView limitList1,
      @NonNull RecyclerView limitList2, @NonNull RecyclerView limitList3,
      @NonNull HypeRow privacy, @NonNull ImageView qr, @NonNull HypeRow recoveryCode,
      @NonNull ImageView share, @NonNull HypeRow tac, @NonNull HypeTitle title1,
      @NonNull HypeTitle title2, @NonNull HypeTitle title3) {
    this.rootView = rootView;
    this.addressSection = addressSection;
    this.change = change;
    this.hypeTextView10 = hypeTextView10;
    this.hypeappbar = hypeappbar;
    this.layout = layout;
    this.limitList1 = limitList1;
    this.limitList2 = limitList2;
    this.limitList3 = limitList3;
    this.privacy = privacy;
    this.qr = qr;
    this.recoveryCode = recoveryCode;
    this.share = share;
    this.tac = tac;
    this.title1 = title1;
    this.title2 = title2;
    this.title3 = title3;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvrovexSettingsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvrovexSettingsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating with attachToRoot false keeps the returned view as the layout root; attaching is
    // done by hand, so attachToParent true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evrovex_settings, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Walks the sixteen ids in declaration order and builds the binding only if each one resolves;
   * the first null lookup breaks out and turns into the exception at the end.
   */
  @NonNull
  public static FragmentEvrovexSettingsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.address_section;
      ConstraintLayout addressSection = ViewBindings.findChildViewById(rootView, id);
      if (addressSection == null) {
        break missingId;
      }

      id = R.id.change;
      HypeTextView change = ViewBindings.findChildViewById(rootView, id);
      if (change == null) {
        break missingId;
      }

      id = R.id.hypeTextView10;
      HypeTextView hypeTextView10 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView10 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.layout;
      LinearLayout layout = ViewBindings.findChildViewById(rootView, id);
      if (layout == null) {
        break missingId;
      }

      // A view found under this id but of another class makes the typed assignment throw
      // ClassCastException, not the missing-view error below.
      id = R.id.limit_list1;
      RecyclerView limitList1 = ViewBindings.findChildViewById(rootView, id);
      if (limitList1 == null) {
        break missingId;
      }

      id = R.id.limit_list2;
      RecyclerView limitList2 = ViewBindings.findChildViewById(rootView, id);
      if (limitList2 == null) {
        break missingId;
      }

      id = R.id.limit_list3;
      RecyclerView limitList3 = ViewBindings.findChildViewById(rootView, id);
      if (limitList3 == null) {
        break missingId;
      }

      id = R.id.privacy;
      HypeRow privacy = ViewBindings.findChildViewById(rootView, id);
      if (privacy == null) {
        break missingId;
      }

      id = R.id.qr;
      ImageView qr = ViewBindings.findChildViewById(rootView, id);
      if (qr == null) {
        break missingId;
      }

      id = R.id.recovery_code;
      HypeRow recoveryCode = ViewBindings.findChildViewById(rootView, id);
      if (recoveryCode == null) {
        break missingId;
      }

      id = R.id.share;
      ImageView share = ViewBindings.findChildViewById(rootView, id);
      if (share == null) {
        break missingId;
      }

      id = R.id.tac;
      HypeRow tac = ViewBindings.findChildViewById(rootView, id);
      if (tac == null) {
        break missingId;
      }

      // Title lookups come last, so a layout missing both title1 and privacy reports privacy, the
      // earlier lookup.
      id = R.id.title1;
      HypeTitle title1 = ViewBindings.findChildViewById(rootView, id);
      if (title1 == null) {
        break missingId;
      }

      id = R.id.title2;
      HypeTitle title2 = ViewBindings.findChildViewById(rootView, id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      HypeTitle title3 = ViewBindings.findChildViewById(rootView, id);
      if (title3 == null) {
        break missingId;
      }

      // Reached only when all sixteen lookups succeeded; the root cast throws ClassCastException
      // if the layout root is not a CoordinatorLayout.
      return new FragmentEvrovexSettingsBinding((CoordinatorLayout) rootView, addressSection,
          change, hypeTextView10, hypeappbar, layout, limitList1, limitList2, limitList3, privacy,
          qr, recoveryCode, share, tac, title1, title2, title3);
    }
    // id still holds the failed lookup; if limit_list2 is absent, for example, the message names
    // that resource and no binding is returned.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
