/*
 * Binds the fragment_ins_shop_code_new layout, whose root is a LinearLayout, to four typed fields:
 * a bottom button, an input field, an app bar and a text view. inflate builds the view tree and
 * always passes it to bind. bind looks the four views up by id in a fixed order and only then
 * calls the private constructor. Instances therefore exist only when all four views were found,
 * and the final fields keep pointing at that one tree.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.views.hypetextfield.HypeInputField;
import it.hype.components.views.HypeTextView;

public final class FragmentInsShopCodeNewBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeInputField codeToSearch;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final HypeTextView text;

  private FragmentInsShopCodeNewBinding(@NonNull LinearLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeInputField codeToSearch,
      @NonNull HypeAppBar hypeappbar, @NonNull HypeTextView text) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.codeToSearch = codeToSearch;
    this.hypeappbar = hypeappbar;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentInsShopCodeNewBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentInsShopCodeNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing false and adding the view afterwards makes root the inflated layout rather than
    // parent, so bind receives the layout itself; attachToParent true with a null parent throws at
    // addView.
    View root = inflater.inflate(R.layout.fragment_ins_shop_code_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentInsShopCodeNewBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block; id then names it in the error.
    int id;
    missingId: {
      // Lookups run in this order, and the first failure is the one reported: if both hypeappbar
      // and text are missing, the message names hypeappbar, because the block is left before text
      // is tried.
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.code_to_search;
      HypeInputField codeToSearch = ViewBindings.findChildViewById(rootView, id);
      if (codeToSearch == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.text;
      HypeTextView text = ViewBindings.findChildViewById(rootView, id);
      if (text == null) {
        break missingId;
      }

      return new FragmentInsShopCodeNewBinding((LinearLayout) rootView, btnProsegui, codeToSearch,
          hypeappbar, text);
    }
    // getResourceName gives the full package:type/entry form, so the message ends in something
    // like id/btn_prosegui and points at the exact layout id; an id absent from resources would
    // make this call throw instead.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
