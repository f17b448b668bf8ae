/*
 * Binds a survey layout made of a LinearLayout root, two radio groups and two radio buttons, each
 * exposed as a typed final field. Callers either inflate the layout, which passes the new view to
 * bind, or bind a view they already have. bind finds the four views by id in a fixed order and
 * throws a NullPointerException naming the first one absent.
 */
package it.hype.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;

import it.hype.app.R;

public final class FragmentAdequacySurveyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final RadioButton answer1yes;

  @NonNull
  public final RadioButton answer2yes;

  @NonNull
  public final RadioGroup question1;

  @NonNull
  public final RadioGroup question2;

  private FragmentAdequacySurveyBinding(@NonNull LinearLayout rootView,
      @NonNull RadioButton answer1yes, @NonNull RadioButton answer2yes,
      @NonNull RadioGroup question1, @NonNull RadioGroup question2) {
    this.rootView = rootView;
    this.answer1yes = answer1yes;
    this.answer2yes = answer2yes;
    this.question1 = question1;
    this.question2 = question2;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentAdequacySurveyBinding inflate(@NonNull LayoutInflater inflater) {
    // Detached inflation: no parent, no layout params from one, and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static FragmentAdequacySurveyBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The parent is used only for layout params and addView attaches afterwards, so attachToParent
    // true needs a non-null parent.
    View root = inflater.inflate(R.layout.fragment_adequacy_survey, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static FragmentAdequacySurveyBinding bind(@NonNull View rootView) {
    // id holds the view being looked up, so a missing one can be reported by name.
    int id;
    missingId: {
      // The buttons are looked up before the groups, so a layout missing both answer1yes and
      // question1 reports answer1yes.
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

      // The root must be a LinearLayout, or this cast throws ClassCastException before any binding
      // is returned.
      return new FragmentAdequacySurveyBinding((LinearLayout) rootView, answer1yes, answer2yes,
          question1, question2);
    }
    // Names the one view that stopped the lookups, for example the package name followed by
    // id/question2 when only the second group is missing.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
