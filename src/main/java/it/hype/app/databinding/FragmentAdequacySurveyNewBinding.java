/*
 * Holds the views of a screen with two RadioGroup questions, each with one RadioButton kept next
 * to it, plus an app bar and a bottom button. Both inflate overloads end in bind. bind finds every
 * view by ID under the given root and calls the private constructor only when all six are present,
 * so no instance exists with a view missing.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;
import it.hype.app.components.dls.HypeAppBar;
import it.hype.app.components.dls.HypeBottomButton;

public final class FragmentAdequacySurveyNewBinding implements ViewBinding {
  @NonNull
  private final ConstraintLayout rootView;

  @NonNull
  public final RadioButton answer1yes;

  @NonNull
  public final RadioButton answer2yes;

  @NonNull
  public final HypeBottomButton btnProsegui;

  @NonNull
  public final HypeAppBar hypeappbar;

  @NonNull
  public final RadioGroup question1;

  @NonNull
  public final RadioGroup question2;

  /**
   * Private, so instances come only from bind, which passes views it has already checked for null.
   */
  private FragmentAdequacySurveyNewBinding(@NonNull ConstraintLayout rootView,
      @NonNull RadioButton answer1yes, @NonNull RadioButton answer2yes,
      @NonNull HypeBottomButton btnProsegui, @NonNull HypeAppBar hypeappbar,
      @NonNull RadioGroup question1, @NonNull RadioGroup question2) {
    this.rootView = rootView;
    this.answer1yes = answer1yes;
    this.answer2yes = answer2yes;
    this.btnProsegui = btnProsegui;
    this.hypeappbar = hypeappbar;
    this.question1 = question1;
    this.question2 = question2;
  }

  @Override
  @NonNull
  public ConstraintLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdequacySurveyNewBinding inflate(@NonNull LayoutInflater inflater) {
    // A null parent means the root gets no layout parameters from a container and is returned
    // unattached.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdequacySurveyNewBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // attachToRoot is always false, so the inflater returns the inflated root rather than the
    // parent, and bind works on that root. When attachToParent is true, parent must be non-null or
    // addView throws NullPointerException.
    View root = inflater.inflate(R.layout.fragment_adequacy_survey_new, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdequacySurveyNewBinding bind(@NonNull View rootView) {
    // Each required view is looked up in turn; the first missing one is reported by its ID.
    int id;
    missingId: {
      id = R.id.answer1yes;
      RadioButton answer1yes = rootView.findViewById(id);
      if (answer1yes == null) {
        break missingId;
      }

      id = R.id.answer2yes;
      RadioButton answer2yes = rootView.findViewById(id);
      if (answer2yes == null) {
        break missingId;
      }

      id = R.id.btn_prosegui;
      HypeBottomButton btnProsegui = rootView.findViewById(id);
      if (btnProsegui == null) {
        break missingId;
      }

      id = R.id.hypeappbar;
      HypeAppBar hypeappbar = rootView.findViewById(id);
      if (hypeappbar == null) {
        break missingId;
      }

      id = R.id.question1;
      RadioGroup question1 = rootView.findViewById(id);
      if (question1 == null) {
        break missingId;
      }

      id = R.id.question2;
      RadioGroup question2 = rootView.findViewById(id);
      if (question2 == null) {
        break missingId;
      }

      // The root is cast only after all six lookups succeed, so a root that is not a
      // ConstraintLayout fails here with ClassCastException, not with the missing-view error.
      return new FragmentAdequacySurveyNewBinding((ConstraintLayout) rootView, answer1yes,
          answer2yes, btnProsegui, hypeappbar, question1, question2);
    }
    // Reached only through a break, with id still set to the lookup that failed; if question1 is
    // absent, the message ends with a name of the form package:id/question1.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
