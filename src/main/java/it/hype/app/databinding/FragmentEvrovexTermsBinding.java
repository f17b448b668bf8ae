/*
 * Binds the views of fragment_evrovex_terms to twelve typed fields: accept and not-accept buttons,
 * an app bar, an info link card, a layouttac container, two link rows, a WrapContentViewPager,
 * three text views and a WebView. inflate builds the view tree and passes it to bind, which
 * resolves each id in turn and builds the binding only if all twelve are present. The first
 * missing id stops the lookups and becomes a NullPointerException carrying its resource name. This
 * layout's app bar uses the id R.id.hypeAppBar, a resource distinct from R.id.hypeappbar used by
 * the other bindings here, so the two names cannot be swapped.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeInfoLinkCardView;
import it.hype.app.components.dls.HypeRow;
import it.hype.app.mvp.evrovex.terms.WrapContentViewPager;
import it.hype.components.views.HypeButton;
import it.hype.components.views.HypeTextView;

/**
 * Typed references to the views of R.layout.fragment_evrovex_terms, rooted at a ConstraintLayout.
 * Instances are built only through bind(), so all twelve view fields are non-null.
 */
public final class FragmentEvrovexTermsBinding implements ViewBinding {
  /**
   * Typed as ConstraintLayout; bind() casts the raw root to this type once every child lookup has
   * passed.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeButton acceptTerms;

  @NonNull
  public final HypeAppBar hypeAppBar;

  @NonNull
  public final HypeInfoLinkCardView hypeInfoLinkCardView;

  @NonNull
  public final LinearLayoutCompat layouttac;

  @NonNull
  public final HypeRow linkPrivacy;

  @NonNull
  public final HypeRow linkTandC;

  @NonNull
  public final HypeButton notAcceptTerms;

  /**
   * Its class comes from the app's own evrovex terms package; if the layout declares another class
   * under this id, the typed assignment in bind() throws ClassCastException.
   */
  @NonNull
  public final WrapContentViewPager pager;

  @NonNull
  public final HypeTextView textView17;

  @NonNull
  public final HypeTextView textView18;

  @NonNull
  public final HypeTextView top;

  @NonNull
  public final WebView webView;

  /**
   * Assigns the twelve views and the root without checks; non-null fields depend on bind() being
   * the only caller.
   */
  private FragmentEvrovexTermsBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeButton acceptTerms, @NonNull HypeAppBar hypeAppBar,
      @NonNull HypeInfoLinkCardView hypeInfoLinkCardView,
      @NonNull LinearLayoutCompat layouttac, @NonNull HypeRow linkPrivacy,
      @NonNull HypeRow linkTandC, @NonNull HypeButton notAcceptTerms,
      @NonNull WrapContentViewPager pager, @NonNull HypeTextView textView17,
      @NonNull HypeTextView textView18, @NonNull HypeTextView top, @NonNull WebView webView) {
    this.rootView = rootView;
    this.acceptTerms = acceptTerms;
    this.hypeAppBar = hypeAppBar;
    this.hypeInfoLinkCardView = hypeInfoLinkCardView;
    this.layouttac = layouttac;
    this.linkPrivacy = linkPrivacy;
    this.linkTandC = linkTandC;
    this.notAcceptTerms = notAcceptTerms;
    this.pager = pager;
    this.textView17 = textView17;
    this.textView18 = textView18;
    this.top = top;
    this.webView = webView;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentEvrovexTermsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentEvrovexTermsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflating without attaching keeps the returned view as the layout root; attaching is done by
    // hand, so attachToParent true requires a non-null parent.
    View root = inflater.inflate(R.layout.fragment_evrovex_terms, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  /**
   * Each lookup overwrites id before it runs, so the exception below always names the view that
   * was being sought when a lookup came back null.
   */
  @NonNull
  public static FragmentEvrovexTermsBinding bind(@NonNull View rootView) {
    // Each lookup records its id so a missing view can be named in the exception below.
    int id;
    missingId: {
      id = R.id.accept_terms;
      HypeButton acceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (acceptTerms == null) {
        break missingId;
      }

      // Case matters: R.id.hypeAppBar is not the same resource as R.id.hypeappbar, and the layout
      // must use this exact id.
      id = R.id.hypeAppBar;
      HypeAppBar hypeAppBar = ViewBindings.findChildViewById(rootView, id);
      if (hypeAppBar == null) {
        break missingId;
      }

      id = R.id.hypeInfoLinkCardView;
      HypeInfoLinkCardView hypeInfoLinkCardView = ViewBindings.findChildViewById(rootView, id);
      if (hypeInfoLinkCardView == null) {
        break missingId;
      }

      id = R.id.layouttac;
      LinearLayoutCompat layouttac = ViewBindings.findChildViewById(rootView, id);
      if (layouttac == null) {
        break missingId;
      }

      id = R.id.linkPrivacy;
      HypeRow linkPrivacy = ViewBindings.findChildViewById(rootView, id);
      if (linkPrivacy == null) {
        break missingId;
      }

      id = R.id.linkTandC;
      HypeRow linkTandC = ViewBindings.findChildViewById(rootView, id);
      if (linkTandC == null) {
        break missingId;
      }

      id = R.id.not_accept_terms;
      HypeButton notAcceptTerms = ViewBindings.findChildViewById(rootView, id);
      if (notAcceptTerms == null) {
        break missingId;
      }

      // Only the id is checked here; the pager's content is not touched by the binding.
      id = R.id.pager;
      WrapContentViewPager pager = ViewBindings.findChildViewById(rootView, id);
      if (pager == null) {
        break missingId;
      }

      id = R.id.textView17;
      HypeTextView textView17 = ViewBindings.findChildViewById(rootView, id);
      if (textView17 == null) {
        break missingId;
      }

      id = R.id.textView18;
      HypeTextView textView18 = ViewBindings.findChildViewById(rootView, id);
      if (textView18 == null) {
        break missingId;
      }

      id = R.id.top;
      HypeTextView top = ViewBindings.findChildViewById(rootView, id);
      if (top == null) {
        break missingId;
      }

      // Last lookup, so a missing WebView is reported only when every earlier view was found.
      id = R.id.webView;
      WebView webView = ViewBindings.findChildViewById(rootView, id);
      if (webView == null) {
        break missingId;
      }

      // Reached only when all twelve lookups returned views.
      return new FragmentEvrovexTermsBinding((ConstraintLayout) rootView, acceptTerms, hypeAppBar,
          hypeInfoLinkCardView, layouttac, linkPrivacy, linkTandC, notAcceptTerms, pager,
          textView17, textView18, top, webView);
    }
    // id holds the failed lookup; if accept_terms is absent, for example, the message names that
    // resource and no binding is built.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
