/*
 * Builds Android string resources that describe a goal's progress, and unescapes goal titles in
 * place. The memo builders format amounts with getSum in hypeLocale and pass them as format
 * arguments to context.getString. A Boolean overload chooses between the two-argument completed
 * form and the three-argument form, which adds the end date. The title helpers change each Goal's
 * title directly instead of returning copies.
 */
package it.hype.core.model.vo.goal

import android.content.Context
import it.hype.core.generics.DateUtil
import it.hype.core.generics.getSum
import it.hype.core.generics.hypeLocale
import org.apache.commons.text.StringEscapeUtils
import java.util.Date

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun goalCompletedMemoFormatStringHtml(idString: Int, g: Goal?, context: Context): String {

    // The resource at idString must take two arguments, in this order: current amount, then total.
    // With a null goal, getSum receives null for both.
    val params = arrayOf(
        getSum(g?.currentAmount?.toString(), hypeLocale),
        getSum(g?.totalAmount?.toString(), hypeLocale)
    )

    return context.getString(idString, *params)
}

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun goalMemoFormatStringHtml(idString: Int, g: Goal?, context: Context): String {

    // The third argument is the end date as dd/MM/yyyy. It is an empty string when the goal or its
    // end date is null.
    val params = arrayOf(
        getSum(g?.currentAmount?.toString(), hypeLocale),
        getSum(g?.totalAmount?.toString(), hypeLocale),
        g?.endDate?.let { DateUtil.getDataString(Date(it), "dd/MM/yyyy") } ?: ""
    )

    return context.getString(idString, *params)
}

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun goalMemoFormatStringHtml(idString: Int, g: Goal?, context: Context, completed: Boolean): String {
    // completed selects the two-argument form, so idString must match the argument count of the
    // chosen branch.
    return if(completed){
        goalCompletedMemoFormatStringHtml(idString, g, context)
    } else {
        goalMemoFormatStringHtml(idString, g, context)
    }
}

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun List<Goal>?.unescapeGoalTitle() {
    this?.forEach { g ->
        g.unescapeTitle()
    }
}

@Deprecated(message = "Sostituito con la nuova sezione Risparmi")
fun Goal.unescapeTitle() {
    // unescapeJava turns escape sequences such as \n into real characters. If it throws, the
    // original title is kept.
    this.title = try {
        StringEscapeUtils.unescapeJava(this.title)
    } catch (e: Throwable) {
        this.title
    }
}
