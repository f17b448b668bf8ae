/*
 * Maps a category name to a themed icon drawable in two steps. getDrawable picks a number from the
 * prefix of the lowercased name. getImage turns that number into a drawable resource and passes it
 * to getHypeDrawable along with R.color.spyro_blue. The helper holds only the Context it was built
 * with.
 */
package it.hype.app.mvp.statistics

import android.content.Context
import android.graphics.drawable.Drawable
import it.hype.app.R
import it.hype.app.util.getHypeDrawable
import it.hype.core.generics.hypeLocale

class CategoryImageHelper private constructor(val context: Context) {
    companion object {
        /**
         * Builds a fresh helper on every call; nothing is shared between instances.
         */
        fun get(context: Context) = CategoryImageHelper(context)
    }

    /**
     * The first matching prefix wins, so a new prefix that begins another one would shadow it. For
     * example, "Casa e condominio" lowercases to "casa e condominio" and returns getImage(6). An
     * empty or unmatched name falls to else and returns getImage(1).
     */
    internal fun getDrawable(categoryName: String): Drawable? {
        // Lowercasing with hypeLocale lets upper-case names such as "ABBIGLIAMENTO" match the
        // lowercase prefixes.
        val category = categoryName.lowercase(hypeLocale)
        return when {
            /** ABBIGLIAMENTO */
            category.startsWith("abbi") -> getImage(1)
            /** ALIMENTAZIONE */
            category.startsWith("alim") -> getImage(2)
            /** ANIMALI */
            category.startsWith("ani") -> getImage(3)
            /** ASSICURAZIONI */
            category.startsWith("assi") -> getImage(4)
            /** BOLLETTE BOLLETTINI */
            category.startsWith("boll") -> getImage(5)
            /** CASA E CONDOMINIO */
            category.startsWith("casa") -> getImage(6)
            /** CURA DEL CORPO */
            category.startsWith("cur") -> getImage(7)
            /** ELETTRONICA */
            category.startsWith("ele") -> getImage(8)
            /** FIGLI */
            category.startsWith("fig") -> getImage(9)
            /** FINANZIAMENTI E RATE */
            category.startsWith("fina") -> getImage(10)
            /** INTRATTENIMENTO */
            category.startsWith("intr") -> getImage(11)
            /** INVESTIMENTI */
            category.startsWith("inv") -> getImage(12)
            /** ISTRUZIONE */
            category.startsWith("istr") -> getImage(13)
            /** LAVORO E STIPENDIO */
            category.startsWith("lavo") -> getImage(14)
            /** INVITA AMICI */
            category.startsWith("reg") -> getImage(15)
            /** RENDITE E GUADAGNI */
            category.startsWith("ren") -> getImage(16)
            /** RIMBORSI */
            category.startsWith("rim") -> getImage(17)
            /** RISTORANTI E BAR */
            category.startsWith("rist") -> getImage(18)
            /** SALUTE E BENESSERE */
            category.startsWith("sal") -> getImage(19)
            /** SPORT E TEMPO LIBERO */
            category.startsWith("spo") -> getImage(20)
            /** TASSE E COMMISSIONI */
            category.startsWith("tas") -> getImage(21)
            /** VEICOLI E TRASPORTI */
            category.startsWith("veic") -> getImage(22)
            /** VENDITE */
            category.startsWith("vend") -> getImage(23)
            /** VIAGGI */
            category.startsWith("via") -> getImage(24)
            /** VARIE */
            category.startsWith("var") -> getImage(25)
            /** RICARICA CELLULARE */
            category.startsWith("ric") -> getImage(26)
            /** UNKNOWN */
            else -> getImage(1)
        }
    }

    /**
     * Numbers 1 and 3 through 26 each have their own icon. Number 2 has no branch, so like any
     * other unlisted value it falls through to icon_alimentare, which is what the "alim" prefix
     * relies on.
     */
    internal fun getImage(x: Int): Drawable? {
        // The chosen resource id and the color resource both go to getHypeDrawable, and its
        // nullable result is returned as is.
        return getHypeDrawable(
                when (x) {
                    1 -> R.drawable.icon_abbigliamento
                    3 -> R.drawable.icon_animali
                    4 -> R.drawable.icon_insurance
                    5 -> R.drawable.icon_bollettino
                    6 -> R.drawable.icon_casa
                    7 -> R.drawable.icon_body
                    8 -> R.drawable.icon_elettronica
                    9 -> R.drawable.icon_figli
                    10 -> R.drawable.icon_finanziamenti
                    11 -> R.drawable.icon_intrattenimento
                    12 -> R.drawable.icon_investimenti
                    13 -> R.drawable.icon_istruzione
                    14 -> R.drawable.icon_lavoro_stipendio
                    15 -> R.drawable.icon_invita_amici
                    16 -> R.drawable.icon_rendite
                    17 -> R.drawable.icon_rimborsi
                    18 -> R.drawable.icon_caffe
                    19 -> R.drawable.icon_salute
                    20 -> R.drawable.icon_sport
                    21 -> R.drawable.icon_tasse_commissioni
                    22 -> R.drawable.icon_veicoli_trasporti
                    23 -> R.drawable.icon_vendite
                    24 -> R.drawable.icon_viaggi
                    25 -> R.drawable.icon_varie
                    26 -> R.drawable.icon_ricarica_cellulare
                    else -> R.drawable.icon_alimentare
                },
                R.color.spyro_blue)
    }
}
