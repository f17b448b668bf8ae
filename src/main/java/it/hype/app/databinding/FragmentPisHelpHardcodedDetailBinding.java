/*
 * Holds typed references to the views of the fragment_pis_help_hardcoded_detail layout. These are
 * an app bar and three groups, Accettato, InAttesa and Rifiutato, each made of a text, a
 * container, a description and an icon. A caller either uses inflate, which builds the layout and
 * hands its root to bind, or calls bind on a root it already has. bind looks up the thirteen child
 * views by id in a fixed order and builds the binding only when all are found; the first one
 * missing ends the lookup with a NullPointerException naming its id. The binding keeps no state
 * beyond these references, and getRoot returns the root ConstraintLayout for the fragment to use.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.components.views.HypeTextView;

/**
 * A view binding that provides property access to the layout.
 */
public final class FragmentPisHelpHardcodedDetailBinding implements ViewBinding {
  /**
   * The layout's root, returned by getRoot; bind casts the view it is given to this type, so a
   * root of another type fails there with a ClassCastException.
   */
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeAppBar pisDetailHelpHypeappbar;

  /**
   * First view of the Accettato group; its container, description and icon follow, and the
   * InAttesa and Rifiutato groups below repeat the same four-view shape.
   */
  @NonNull
  public final HypeTextView pisHelpDetailAccettato;

  @NonNull
  public final LinearLayoutCompat pisHelpDetailAccettatoContainer;

  @NonNull
  public final HypeTextView pisHelpDetailAccettatoDescription;

  @NonNull
  public final ImageView pisHelpDetailAccettatoIcon;

  @NonNull
  public final HypeTextView pisHelpDetailInAttesa;

  @NonNull
  public final LinearLayoutCompat pisHelpDetailInAttesaContainer;

  @NonNull
  public final HypeTextView pisHelpDetailInAttesaDescription;

  @NonNull
  public final ImageView pisHelpDetailInAttesaIcon;

  @NonNull
  public final HypeTextView pisHelpDetailRifiutato;

  @NonNull
  public final LinearLayoutCompat pisHelpDetailRifiutatoContainer;

  @NonNull
  public final HypeTextView pisHelpDetailRifiutatoDescription;

  @NonNull
  public final ImageView pisHelpDetailRifiutatoIcon;

  /**
   * Private so that instances come only from bind, which has already checked that every view is
   * non-null; it only stores the references and performs no lookups.
   */
  private FragmentPisHelpHardcodedDetailBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeAppBar pisDetailHelpHypeappbar, @NonNull HypeTextView pisHelpDetailAccettato,
      @NonNull LinearLayoutCompat pisHelpDetailAccettatoContainer,
      @NonNull HypeTextView pisHelpDetailAccettatoDescription,
      @NonNull ImageView pisHelpDetailAccettatoIcon, @NonNull HypeTextView pisHelpDetailInAttesa,
      @NonNull LinearLayoutCompat pisHelpDetailInAttesaContainer,
      @NonNull HypeTextView pisHelpDetailInAttesaDescription,
      @NonNull ImageView pisHelpDetailInAttesaIcon, @NonNull HypeTextView pisHelpDetailRifiutato,
      @NonNull LinearLayoutCompat pisHelpDetailRifiutatoContainer,
      @NonNull HypeTextView pisHelpDetailRifiutatoDescription,
      @NonNull ImageView pisHelpDetailRifiutatoIcon) {
    this.rootView = rootView;
    this.pisDetailHelpHypeappbar = pisDetailHelpHypeappbar;
    this.pisHelpDetailAccettato = pisHelpDetailAccettato;
    this.pisHelpDetailAccettatoContainer = pisHelpDetailAccettatoContainer;
    this.pisHelpDetailAccettatoDescription = pisHelpDetailAccettatoDescription;
    this.pisHelpDetailAccettatoIcon = pisHelpDetailAccettatoIcon;
    this.pisHelpDetailInAttesa = pisHelpDetailInAttesa;
    this.pisHelpDetailInAttesaContainer = pisHelpDetailInAttesaContainer;
    this.pisHelpDetailInAttesaDescription = pisHelpDetailInAttesaDescription;
    this.pisHelpDetailInAttesaIcon = pisHelpDetailInAttesaIcon;
    this.pisHelpDetailRifiutato = pisHelpDetailRifiutato;
    this.pisHelpDetailRifiutatoContainer = pisHelpDetailRifiutatoContainer;
    this.pisHelpDetailRifiutatoDescription = pisHelpDetailRifiutatoDescription;
    this.pisHelpDetailRifiutatoIcon = pisHelpDetailRifiutatoIcon;
  }

  /**
   * Returns the same view that was passed to bind, typed as ConstraintLayout so callers need no
   * cast.
   */
  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  /**
   * Calls the three-argument form with no parent, so no container supplies layout params for the
   * root and the view is left unattached.
   */
  @NonNull
  public static FragmentPisHelpHardcodedDetailBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentPisHelpHardcodedDetailBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is false even when attaching is requested, so inflate returns the layout's own
    // root rather than the parent; a non-null parent only supplies layout params here, and
    // attaching is done by hand below.
    View root = inflater.inflate(R.layout.fragment_pis_help_hardcoded_detail, parent, false);
    // The root is added to parent only when attachToParent is true, so parent must be non-null in
    // that case.
    if (attachToParent) {
      parent.addView(root);
    }
    // bind runs after any attaching, so if a view is missing the exception is thrown with the root
    // already added to parent.
    return bind(root);
  }

  /**
   * Resolves the required views in field order and returns a binding only when all are present;
   * rootView must be a ConstraintLayout. For example, if pis_help_detail_accettato_icon is absent,
   * the first four lookups succeed, id still holds R.id.pis_help_detail_accettato_icon at the
   * break, and the method throws with that id's resource name.
   */
  @NonNull
  public static FragmentPisHelpHardcodedDetailBinding bind(@NonNull View rootView) {
    // A missing view breaks out of the block with its id kept for the error message.
    int id;
    missingId: {
      id = R.id.pis_detail_help_hypeappbar;
      HypeAppBar pisDetailHelpHypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (pisDetailHelpHypeappbar == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_accettato;
      HypeTextView pisHelpDetailAccettato = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailAccettato == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_accettato_container;
      LinearLayoutCompat pisHelpDetailAccettatoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailAccettatoContainer == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_accettato_description;
      HypeTextView pisHelpDetailAccettatoDescription = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailAccettatoDescription == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_accettato_icon;
      ImageView pisHelpDetailAccettatoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailAccettatoIcon == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_in_attesa;
      HypeTextView pisHelpDetailInAttesa = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailInAttesa == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_in_attesa_container;
      LinearLayoutCompat pisHelpDetailInAttesaContainer = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailInAttesaContainer == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_in_attesa_description;
      HypeTextView pisHelpDetailInAttesaDescription = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailInAttesaDescription == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_in_attesa_icon;
      ImageView pisHelpDetailInAttesaIcon = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailInAttesaIcon == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_rifiutato;
      HypeTextView pisHelpDetailRifiutato = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailRifiutato == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_rifiutato_container;
      LinearLayoutCompat pisHelpDetailRifiutatoContainer = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailRifiutatoContainer == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_rifiutato_description;
      HypeTextView pisHelpDetailRifiutatoDescription = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailRifiutatoDescription == null) {
        break missingId;
      }

      id = R.id.pis_help_detail_rifiutato_icon;
      ImageView pisHelpDetailRifiutatoIcon = ViewBindings.findChildViewById(rootView, id);
      if (pisHelpDetailRifiutatoIcon == null) {
        break missingId;
      }

      // Reached only when all thirteen lookups returned non-null; this cast is where a root that
      // is not a ConstraintLayout fails.
      return new FragmentPisHelpHardcodedDetailBinding((ConstraintLayout) rootView,
          pisDetailHelpHypeappbar, pisHelpDetailAccettato, pisHelpDetailAccettatoContainer,
          pisHelpDetailAccettatoDescription, pisHelpDetailAccettatoIcon, pisHelpDetailInAttesa,
          pisHelpDetailInAttesaContainer, pisHelpDetailInAttesaDescription, pisHelpDetailInAttesaIcon,
          pisHelpDetailRifiutato, pisHelpDetailRifiutatoContainer, pisHelpDetailRifiutatoDescription,
          pisHelpDetailRifiutatoIcon);
    }
    // Reached only through a break; getResourceName turns the numeric id into its
    // package:type/entry name, so the message reads like "Missing required view with ID:
    // <package>:id/pis_help_detail_rifiutato_icon".
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
