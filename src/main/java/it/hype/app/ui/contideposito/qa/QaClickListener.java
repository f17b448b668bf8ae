/*
 * Click handler that keeps seven values captured at construction and, on each click, passes them
 * together with the clicked view to QaUtilityKt$qarAdapter$1.handleQuestionClick. It holds no
 * logic of its own, so what a click does depends entirely on that call.
 */
package it.hype.app.ui.contideposito.qa;

import android.app.DatePickerDialog;
import android.view.View;

import androidx.fragment.app.FragmentManager;

import it.hype.app.components.dls.bottomsheet.HypeBottomSheet;
import it.hype.app.databinding.OutputInputFieldBinding;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class QaClickListener implements View.OnClickListener {

    /**
     * Fields are public, final and set once in the constructor, so one instance always forwards
     * the same values. onChange and onConfirm are raw function types, so their argument types are
     * not checked here.
     */
    public final Object item;
    public final Function1 onChange;
    public final FragmentManager fragmentManager;
    public final DatePickerDialog datePicker;
    public final HypeBottomSheet bottomSheet;
    public final OutputInputFieldBinding binding;
    public final Function2 onConfirm;

    public QaClickListener(Object item, Function1 onChange, FragmentManager fragmentManager,
        DatePickerDialog datePicker, HypeBottomSheet bottomSheet,
        OutputInputFieldBinding binding, Function2 onConfirm) {
        this.item = item;
        this.onChange = onChange;
        this.fragmentManager = fragmentManager;
        this.datePicker = datePicker;
        this.bottomSheet = bottomSheet;
        this.binding = binding;
        this.onConfirm = onConfirm;
    }

    @Override
    public final void onClick(View it) {
        // Arguments are passed in constructor order with the clicked view last; that order must
        // match handleQuestionClick's parameters.
        QaUtilityKt$qarAdapter$1.handleQuestionClick(item, onChange, fragmentManager,
            datePicker, bottomSheet, binding, onConfirm, it);
    }
}
