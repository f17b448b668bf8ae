/*
 * Gives typed, non-null access to the views of the fragment_list_choose_string layout: a
 * RecyclerView and an included toolbar. An instance comes either from inflate, which builds the
 * tree and hands it to bind, or from bind called directly on a tree that already exists. bind
 * looks up the required ids in a fixed order and only constructs the object once every lookup has
 * succeeded, so the public fields are never null.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FragmentListChooseStringBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RecyclerView list;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private FragmentListChooseStringBinding(@NonNull LinearLayout rootView,
      @NonNull RecyclerView list, @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.list = list;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentListChooseStringBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentListChooseStringBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // With attachToRoot false the inflater returns the layout's own root rather than the parent,
    // so bind always receives the view it casts below.
    View root = inflater.inflate(R.layout.fragment_list_choose_string, parent, false);
    if (attachToParent) {
      // Callers that pass true must also pass a non-null parent, since addView is called on it.
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentListChooseStringBinding bind(@NonNull View rootView) {
    // Leaves the block with the id of the first missing view.
    int id;
    missingId: {
      id = R.id.list;
      RecyclerView list = rootView.findViewById(id);
      if (list == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // The included toolbar is fetched as a plain View and wrapped by its own binding instead of
      // being cast.
      View toolbarActionbar = rootView.findViewById(id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      return new FragmentListChooseStringBinding((LinearLayout) rootView, list,
          binding_toolbarActionbar);
    }
    // Example: if list is found but toolbar_actionbar is not, id still holds
    // R.id.toolbar_actionbar, so the message names that resource.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
