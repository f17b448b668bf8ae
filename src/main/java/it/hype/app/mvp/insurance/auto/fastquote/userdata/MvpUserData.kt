/*
 * Age check on a dd/MM/yyyy string, relative to the current moment.
 */
package it.hype.app.mvp.insurance.auto.fastquote.userdata

import android.annotation.SuppressLint
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Date
import java.util.GregorianCalendar

@SuppressLint("SimpleDateFormat")
fun String.checkAge(years: Int): Boolean {
    val eighteen = GregorianCalendar()
    val birthdayDate = SimpleDateFormat("dd/MM/yyyy").parse(this)
    val birthday = Calendar.getInstance()
    birthday.time = birthdayDate ?: Date()
    // Rebuilds the birthday at midnight so the time of day plays no part.
    val birthCal =
        GregorianCalendar(
            birthday.get(Calendar.YEAR),
            birthday.get(Calendar.MONTH),
            birthday.get(Calendar.DATE)
        )

    eighteen.add(Calendar.YEAR, years)

    // With years = -18 this is true when the birthday falls after the moment eighteen years ago,
    // so the person is under eighteen.
    return eighteen.before(birthCal)
}
