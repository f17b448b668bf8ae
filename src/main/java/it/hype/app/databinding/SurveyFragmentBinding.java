/*
 * Binds the survey_fragment layout to typed view fields. inflate builds the view tree and passes
 * its root to bind. bind looks up five required children by ID and stores them with the root in an
 * immutable holder, and it also works on a tree inflated elsewhere. A missing child stops
 * construction with an exception that names its resource ID.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;
import it.hype.app.components.dls.HypeTitle;
import it.hype.components.views.HypeTextView;

public final class SurveyFragmentBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RecyclerView questions;

  @NonNull
  public final HypeTextView subtitle;

  @NonNull
  public final HypeTitle titleRenouncing;

  private SurveyFragmentBinding(@NonNull ConstraintLayout rootView,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeAppBar hypeappbar,
      @NonNull RecyclerView questions, @NonNull HypeTextView subtitle,
      @NonNull HypeTitle titleRenouncing) {
    this.rootView = rootView;
    this.btnProsegui = btnProsegui;
    this.hypeappbar = hypeappbar;
    this.questions = questions;
    this.subtitle = subtitle;
    this.titleRenouncing = titleRenouncing;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root gets no container layout params and stays detached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static SurveyFragmentBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Passing parent lets the inflater give the root matching layout params, while attachment is
    // done by hand below. If attachToParent is true, parent must not be null.
    View root = inflater.inflate(R.layout.survey_fragment, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static SurveyFragmentBinding bind(@NonNull View rootView) {
    // Look up each required child in turn; the first missing one is reported.
    int id;
    // id is set before each lookup, so a break leaves it on the child just found missing. If both
    // hypeappbar and subtitle are absent, the message names hypeappbar.
    missingId: {
      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = ViewBindings.findChildViewById(rootView, id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = ViewBindings.findChildViewById(rootView, id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.questions;
      RecyclerView questions = ViewBindings.findChildViewById(rootView, id);
      if (questions == null) {
        break missingId;
      }

      id = R.id.subtitle;
      HypeTextView subtitle = ViewBindings.findChildViewById(rootView, id);
      if (subtitle == null) {
        break missingId;
      }

      id = R.id.titleRenouncing;
      HypeTitle titleRenouncing = ViewBindings.findChildViewById(rootView, id);
      if (titleRenouncing == null) {
        break missingId;
      }

      // The root must be a ConstraintLayout, otherwise this cast throws ClassCastException.
      return new SurveyFragmentBinding((ConstraintLayout) rootView, btnProsegui, hypeappbar,
          questions, subtitle, titleRenouncing);
    }
    // The numeric ID becomes a name of the form package:id/entry, such as one ending in
    // id/questions.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
