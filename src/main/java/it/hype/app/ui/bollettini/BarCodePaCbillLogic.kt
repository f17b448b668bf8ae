/*
 * Parses a pipe-separated data matrix string into a Bollettino and returns it as an RxJava Single.
 * checkMatrix splits the text and rejects it through isMalformed. It then turns the last field
 * into a decimal amount, stamps today's date and maps the first field to a BollettinoType. Any
 * rejection becomes DataMatrixWrongFormatException.
 */
package it.hype.app.ui.bollettini

import io.reactivex.Single
import it.hype.core.generics.hypeLocale
import it.hype.core.model.util.exception.DataMatrixWrongFormatException
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import java.text.SimpleDateFormat
import java.util.Calendar

class BarCodePaCbillLogic {

    /**
     * The size check comes first so the || chain stops before any index is read; with fewer than
     * five parts the later checks would throw.
     */
    private fun isMalformed(matrixCodeParts: List<String>) =
            ((matrixCodeParts.size != 5) || //l'array deve avere 5 elementi

                    matrixCodeParts[1].length != 3 || //il secondo elemento dev'essere di 3 caratteri

                    (matrixCodeParts[2].isEmpty() || matrixCodeParts[2].length >= 37) || //il terzo elemento deve avere tra 1 e 36 caratteri

                    matrixCodeParts[4].length < 2 ||

                    (matrixCodeParts[3].length != 5 && matrixCodeParts[3].length != 11)) //il quarto elemento dev'essere di 5 o 11 caratteri

    fun checkMatrix(matrixCode: String): Single<Bollettino> {
        // Deferring runs the parsing anew on each subscription rather than when checkMatrix is
        // called.
        return Single.defer {
            val matrixCodeParts = matrixCode.split("|")

            if (isMalformed(matrixCodeParts))
                return@defer Single.error(DataMatrixWrongFormatException())
            else {
                // Example: "12345" becomes "123.45". A two-digit value such as "05" has no digit
                // left for the first group, so it stays "05".
                val importo = matrixCodeParts[4]
                // inserisce il punto decimale prima delle ultime due cifre
                val amount = importo.replace(Regex("([0-9]+)([0-9]{2}$)"), "$1.$2")
                // The date is the current device date in hypeLocale, not a value read from the
                // matrix.
                val date = SimpleDateFormat("dd MMMM yyyy", hypeLocale).format(Calendar.getInstance().time)

                // An unrecognised first field gives null here and the same format error.
                with(BollettinoType.getIfPaOrCbill(matrixCodeParts[0])) {
                    return@defer if (this != null) Single.just(Bollettino(this,
                        matrixCodeParts[2],
                        amount,
                        date,
                        contoCorrente = matrixCodeParts[3])
                    ) else Single.error(DataMatrixWrongFormatException())
                }
            }
        }
    }

}
