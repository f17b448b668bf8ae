/*
 * Binds the nine required views of the fragment_dashboard layout, rooted in a CoordinatorLayout,
 * to typed final fields. inflate builds the view tree and hands it to bind, and bind can also wrap
 * a tree inflated elsewhere. Every lookup must succeed before the private constructor runs, so a
 * built instance never holds a null view.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;

import com.google.android.material.appbar.AppBarLayout;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

import net.opacapp.multilinecollapsingtoolbar.CollapsingToolbarLayout;

public final class FragmentDashboardBinding implements ViewBinding {
  /**
   * Typed as CoordinatorLayout because bind casts the passed root to it, and getRoot returns it
   * with that type.
   */
  @NonNull
  private final CoordinatorLayout rootView;

  @NonNull
  public final Toolbar animToolbar;

  /**
   * avvio is the multiline CollapsingToolbarLayout from the net.opacapp library, not the Material
   * one.
   */
  @NonNull
  public final CollapsingToolbarLayout avvio;

  @NonNull
  public final RecyclerView recycler;

  @NonNull
  public final ImageButton ricarica;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final HypeTextView title2;

  @NonNull
  public final HypeTextView title3;

  /**
   * The field named toolbar holds an AppBarLayout; the Toolbar widget itself is animToolbar, so
   * code that needs Toolbar methods must use animToolbar.
   */
  @NonNull
  public final AppBarLayout toolbar;

  @NonNull
  public final HypeTextView vediDettagli;

  private FragmentDashboardBinding(@NonNull CoordinatorLayout rootView,
      @NonNull Toolbar animToolbar, @NonNull CollapsingToolbarLayout avvio,
      @NonNull RecyclerView recycler, @NonNull ImageButton ricarica,
      @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull HypeTextView title2,
      @NonNull HypeTextView title3, @NonNull AppBarLayout toolbar,
      @NonNull HypeTextView vediDettagli) {
    this.rootView = rootView;
    this.animToolbar = animToolbar;
    this.avvio = avvio;
    this.recycler = recycler;
    this.ricarica = ricarica;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.title2 = title2;
    this.title3 = title3;
    this.toolbar = toolbar;
    this.vediDettagli = vediDettagli;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater) {
    // Same as the three-argument overload, with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentDashboardBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflates with attachToRoot false so the returned view is the layout root, which is what bind
    // expects and what gets added to parent below.
    View root = inflater.inflate(R.layout.fragment_dashboard, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentDashboardBinding bind(@NonNull View rootView) {
    // A missing view breaks out with its id, which the error below reports.
    int id;
    // Each lookup sets id before it searches, so a break leaves id on the view that failed, and
    // the code after the block reports it.
    missingId: {
      id = R.id.anim_toolbar;
      Toolbar animToolbar = rootView.findViewById(id);
      if (animToolbar == null) {
        break missingId;
      }

      id = R.id.avvio;
      CollapsingToolbarLayout avvio = rootView.findViewById(id);
      if (avvio == null) {
        break missingId;
      }

      id = R.id.recycler;
      RecyclerView recycler = rootView.findViewById(id);
      if (recycler == null) {
        break missingId;
      }

      id = R.id.ricarica;
      ImageButton ricarica = rootView.findViewById(id);
      if (ricarica == null) {
        break missingId;
      }

      // This id is in camel case, unlike the snake-case ids around it, so its R.id name is
      // swipeRefreshLayout.
      id = R.id.swipeRefreshLayout;
      SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(id);
      if (swipeRefreshLayout == null) {
        break missingId;
      }

      id = R.id.title2;
      HypeTextView title2 = rootView.findViewById(id);
      if (title2 == null) {
        break missingId;
      }

      id = R.id.title3;
      HypeTextView title3 = rootView.findViewById(id);
      if (title3 == null) {
        break missingId;
      }

      id = R.id.toolbar;
      AppBarLayout toolbar = rootView.findViewById(id);
      if (toolbar == null) {
        break missingId;
      }

      id = R.id.vedi_dettagli;
      HypeTextView vediDettagli = rootView.findViewById(id);
      if (vediDettagli == null) {
        break missingId;
      }

      return new FragmentDashboardBinding((CoordinatorLayout) rootView, animToolbar, avvio,
          recycler, ricarica, swipeRefreshLayout, title2, title3, toolbar, vediDettagli);
    }
    // Reached only through a break; e.g. a layout lacking vedi_dettagli passes every earlier check
    // and reports R.id.vedi_dettagli.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
