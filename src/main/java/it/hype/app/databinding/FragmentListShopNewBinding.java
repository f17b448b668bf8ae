/*
 * Binds the fragment_list_shop_new layout to typed fields so callers reach its views without
 * looking them up by id. inflate builds the view tree and delegates to bind. bind checks fifteen
 * children in turn and throws on the first one it cannot find; otherwise it builds the binding
 * through the private constructor. The root is exposed only through getRoot, and each child is a
 * public final field fixed at construction.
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
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeEditText;
import it.hype.components.views.HypeTextView;

public final class FragmentListShopNewBinding implements ViewBinding {
  /**
   * Private root, returned unchanged by getRoot; it is the same view that bind received.
   */
  @NonNull
  private final ConstraintLayout rootView;

  /**
   * This child is itself a ConstraintLayout, separate from the root, and is looked up by its own
   * id like the others.
   */
  @NonNull
  public final ConstraintLayout emptyListView;

  @NonNull
  public final FrameLayout frameLayout;

  @NonNull
  public final ImageView geolocImage;

  @NonNull
  public final HypeTextView hypeTextView12;

  @NonNull
  public final HypeTextView hypeTextView8;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeButton inseCodButton;

  @NonNull
  public final HypeButton inseCodButton2;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final HypeTextView listempty;

  @NonNull
  public final NestedScrollView nestedScrollView;

  @NonNull
  public final HypeEditText searchEditText;

  @NonNull
  public final ImageView searchIcon;

  @NonNull
  public final LinearLayout searchll;

  @NonNull
  public final HypeButton tryAgainButton;

  /**
   * Only bind calls this, so every argument is non-null by the time it arrives; the parameter
   * order matches the field order.
   */
  private FragmentListShopNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull ConstraintLayout emptyListView, @NonNull FrameLayout frameLayout,
      @NonNull ImageView geolocImage, @NonNull HypeTextView hypeTextView12,
      @NonNull HypeTextView hypeTextView8, @NonNull HypeAppBar hypeappbar,
      @NonNull HypeButton inseCodButton, @NonNull HypeButton inseCodButton2,
      @NonNull RecyclerView list, @NonNull HypeTextView listempty,
      @NonNull NestedScrollView nestedScrollView, @NonNull HypeEditText searchEditText,
      @NonNull ImageView searchIcon, @NonNull LinearLayout searchll,
      @NonNull HypeButton tryAgainButton) {
    this.rootView = rootView;
    this.emptyListView = emptyListView;
    this.frameLayout = frameLayout;
    this.geolocImage = geolocImage;
    this.hypeTextView12 = hypeTextView12;
    this.hypeTextView8 = hypeTextView8;
    this.hypeappbar = hypeappbar;
    this.inseCodButton = inseCodButton;
    this.inseCodButton2 = inseCodButton2;
    this.list = list;
    this.listempty = listempty;
    this.nestedScrollView = nestedScrollView;
    this.searchEditText = searchEditText;
    this.searchIcon = searchIcon;
    this.searchll = searchll;
    this.tryAgainButton = tryAgainButton;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Shortcut for the three-argument inflate with a null parent and no attaching.
   */
  @NonNull
  public static FragmentListShopNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListShopNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false here: a true value would make inflate return the parent instead
    // of the layout root, and bind would then search the wrong tree. The parent, when given, still
    // supplies layout params for the root.
    View root = inflater.inflate(R.layout.fragment_list_shop_new, parent, false);
    // Attaching is done by hand after inflation; a true flag with a null parent fails at addView.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListShopNewBinding bind(@NonNull View rootView) {
    // The first missing child breaks out of the block; its id names it in the error.
    int id;
    missingId: {
      // Fifteen lookups follow in a fixed order, and the first null stops the block. For example,
      // if only inse_cod_button2 is absent, the first seven lookups succeed and id is
      // R.id.inse_cod_button2 when control breaks out.
      id = R.id.empty_list_view;
      ConstraintLayout emptyListView = ViewBindings.findChildViewById(rootView, id);
      if (emptyListView == null) {
        break missingId;
      }

      id = R.id.frameLayout;
      // The id resource is named frameLayout in camel case, unlike the snake-case ids around it;
      // the lookup uses the name exactly as declared.
      FrameLayout frameLayout = ViewBindings.findChildViewById(rootView, id);
      if (frameLayout == null) {
        break missingId;
      }

      id = R.id.geoloc_image;
      ImageView geolocImage = ViewBindings.findChildViewById(rootView, id);
      if (geolocImage == null) {
        break missingId;
      }

      id = R.id.hypeTextView12;
      HypeTextView hypeTextView12 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView12 == null) {
        break missingId;
      }

      id = R.id.hypeTextView8;
      HypeTextView hypeTextView8 = ViewBindings.findChildViewById(rootView, id);
      if (hypeTextView8 == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.inse_cod_button;
      HypeButton inseCodButton = ViewBindings.findChildViewById(rootView, id);
      if (inseCodButton == null) {
        break missingId;
      }

      id = R.id.inse_cod_button2;
      HypeButton inseCodButton2 = ViewBindings.findChildViewById(rootView, id);
      if (inseCodButton2 == null) {
        break missingId;
      }

      id = R.id.list;
      RecyclerView list = ViewBindings.findChildViewById(rootView, id);
      if (list == null) {
        break missingId;
      }

      id = R.id.listempty;
      HypeTextView listempty = ViewBindings.findChildViewById(rootView, id);
      if (listempty == null) {
        break missingId;
      }

      id = R.id.nestedScrollView;
      NestedScrollView nestedScrollView = ViewBindings.findChildViewById(rootView, id);
      if (nestedScrollView == null) {
        break missingId;
      }

      id = R.id.search_editText;
      HypeEditText searchEditText = ViewBindings.findChildViewById(rootView, id);
      if (searchEditText == null) {
        break missingId;
      }

      id = R.id.search_icon;
      ImageView searchIcon = ViewBindings.findChildViewById(rootView, id);
      if (searchIcon == null) {
        break missingId;
      }

      id = R.id.searchll;
      LinearLayout searchll = ViewBindings.findChildViewById(rootView, id);
      if (searchll == null) {
        break missingId;
      }

      id = R.id.try_again_button;
      HypeButton tryAgainButton = ViewBindings.findChildViewById(rootView, id);
      if (tryAgainButton == null) {
        break missingId;
      }

      // Runs only after all fifteen lookups found a view; casting rootView to ConstraintLayout
      // throws ClassCastException for any other root type.
      return new FragmentListShopNewBinding((ConstraintLayout) rootView, emptyListView, frameLayout,
          geolocImage, hypeTextView12, hypeTextView8, hypeappbar, inseCodButton, inseCodButton2,
          list, listempty, nestedScrollView, searchEditText, searchIcon, searchll, tryAgainButton);
    }
    // id is left at the failed lookup's value, and getResourceName converts it to a readable
    // package:type/entry name for the message.
    String missingId = rootView.getResources().getResourceName(id);
    // The binding is built whole or not at all; a missing view always ends in this exception.
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
