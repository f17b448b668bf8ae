/*
 * Binds a LinearLayout page with a loader frame, a progress spinner, a RecyclerView for choosing a
 * device, a page title and an included toolbar layout. inflate creates the tree and hands it to
 * bind, which checks five ids in a fixed order and throws a NullPointerException naming the first
 * absent one. The toolbar is exposed as its own ToolbarDefaultTrasparentBinding, so its children
 * are reached through that object rather than through this class.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.github.rahatarmanahmed.cpv.CircularProgressView;

import it.hype.app.R;
import it.hype.components.views.HypeTextView;

public final class ActivityAddInsuranceBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final FrameLayout loaderView;

  @NonNull
  public final CircularProgressView progressView;

  @NonNull
  public final RecyclerView selectDevice;

  @NonNull
  public final HypeTextView titlePage;

  @NonNull
  public final ToolbarDefaultTrasparentBinding toolbarActionbar;

  private ActivityAddInsuranceBinding(@NonNull LinearLayout rootView,
      @NonNull FrameLayout loaderView, @NonNull CircularProgressView progressView,
      @NonNull RecyclerView selectDevice, @NonNull HypeTextView titlePage,
      @NonNull ToolbarDefaultTrasparentBinding toolbarActionbar) {
    this.rootView = rootView;
    this.loaderView = loaderView;
    this.progressView = progressView;
    this.selectDevice = selectDevice;
    this.titlePage = titlePage;
    this.toolbarActionbar = toolbarActionbar;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAddInsuranceBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityAddInsuranceBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating against the parent without attaching gives the root layout params suited to that
    // parent. The root joins the parent only if attachToParent is true, and then a null parent
    // throws.
    View root = inflater.inflate(R.layout.activity_add_insurance, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityAddInsuranceBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block, leaving its id for the error below.
    int id;
    missingId: {
      id = R.id.loader_view;
      FrameLayout loaderView = ViewBindings.findChildViewById(rootView, id);
      if (loaderView == null) {
        break missingId;
      }

      id = R.id.progress_view;
      CircularProgressView progressView = ViewBindings.findChildViewById(rootView, id);
      if (progressView == null) {
        break missingId;
      }

      id = R.id.select_device;
      RecyclerView selectDevice = ViewBindings.findChildViewById(rootView, id);
      if (selectDevice == null) {
        break missingId;
      }

      id = R.id.title_page;
      HypeTextView titlePage = ViewBindings.findChildViewById(rootView, id);
      if (titlePage == null) {
        break missingId;
      }

      id = R.id.toolbar_actionbar;
      // This is looked up as a plain View because it is only the root of the included toolbar,
      // whose own binding is built just below.
      View toolbarActionbar = ViewBindings.findChildViewById(rootView, id);
      if (toolbarActionbar == null) {
        break missingId;
      }
      ToolbarDefaultTrasparentBinding binding_toolbarActionbar = ToolbarDefaultTrasparentBinding.bind(toolbarActionbar);

      // Casting to LinearLayout fails with ClassCastException if bind is given another kind of
      // root.
      return new ActivityAddInsuranceBinding((LinearLayout) rootView, loaderView, progressView,
          selectDevice, titlePage, binding_toolbarActionbar);
    }
    // id holds whichever lookup broke out of the block. For example, a layout lacking only
    // title_page yields a message ending in its resource name, id/title_page.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
