package it.hype.core.model.vo.goal

import com.google.gson.annotations.SerializedName
import it.hype.core.generics.hypeLocale
import java.text.SimpleDateFormat
import java.util.Date

/**
 * Rappresenta un oggetto necessario a salvare un nuovo salvadanaio
 */
@Deprecated("Sostituito con la nuova sezione Risparmi")
data class GoalAddingBean(

	@field:SerializedName("totalAmount")
	val totalAmount: Double? = 0.0,

	@field:SerializedName("endDate")
	val endDate: String? = "",

	@field:SerializedName("currentAmount")
	val currentAmount: Double? = 0.0,

	@field:SerializedName("title")
	val title: String? = "")
{
    /**
     * get turns GoalBundle amounts into Double and endDate into a date-only string.
     */
    companion object {

        /**
         * Formatta la data come anno, mese e giorno, scartando l’orario.
         */
        private fun getDate(dateMillis: Long): String{
            // The day comes from the device's default time zone, so the same millis can give
            // another day elsewhere. SimpleDateFormat is not thread-safe, so a new one is built
            // per call.
            val dateFormatter = SimpleDateFormat("yyyy-MM-dd", hypeLocale)
            return dateFormatter.format(Date(dateMillis))
        }

        /**
         * Prepara i parametri necessari per salvare un nuovo salvadanaio
         *
         * @param goal sono i dati poi popolati nel nuovo oggetto
         * @return il nuovo oggetto
         */
        fun get(goal: GoalBundle): GoalAddingBean = GoalAddingBean(goal.total.toDouble(),
            getDate(goal.endDate),
            goal.currentAmount.toDouble(),
            goal.title)
    }

}
