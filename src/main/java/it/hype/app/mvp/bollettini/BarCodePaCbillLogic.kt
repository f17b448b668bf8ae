/*
 * Parses a pipe-separated data matrix string into a Bollettino. It emits
 * DataMatrixWrongFormatException when the field count or lengths are wrong, or when
 * BollettinoType.getIfPaOrCbill returns null for the first field.
 */
package it.hype.app.mvp.bollettini

import io.reactivex.Single
import io.reactivex.Single.defer
import io.reactivex.Single.error
import io.reactivex.Single.just
import it.hype.core.generics.hypeLocale
import it.hype.core.model.vo.bollettini.Bollettino
import it.hype.core.model.vo.bollettini.BollettinoType
import it.hype.core.model.vo.exceptions.DataMatrixWrongFormatException
import java.text.SimpleDateFormat
import java.util.Calendar

class BarCodePaCbillLogic {

    /**
     * defer runs the parsing again on each subscription and sends failures as error signals.
     */
    fun checkMatrix(matrixCode: String): Single<Bollettino> = defer {
        val dataMatrix: List<String> = matrixCode.split("|")

        // Needs exactly five fields, with field 1 three characters long, field 2 from 1 to 36,
        // field 4 at least 2, and field 3 either 5 or 11.
        fun List<String>.isMalformed(): Boolean = size != 5 ||
                get(1).length != 3 ||
                get(2).length !in 1..36 ||
                get(4).length < 2 ||
                (get(3).length != 5 && get(3).length != 11)

        when {
            dataMatrix.isMalformed() -> error(DataMatrixWrongFormatException())
            else -> {
                // Puts a dot before the last two digits, so "1050" becomes "10.50". A two-digit
                // "50" does not match the regex and stays "50".
                val amount: String = dataMatrix[4]
                    .replace("([0-9]+)([0-9]{2}$)".toRegex(), "$1.$2")
                // The date is the day of parsing in hypeLocale and does not come from the matrix.
                val dateNow = SimpleDateFormat("dd MMMM yyyy", hypeLocale).format(Calendar.getInstance().time)

                BollettinoType.getIfPaOrCbill(dataMatrix[0])?.let {
                    just(
                        Bollettino(
                            type = it,
                            codiceIdentificativo = dataMatrix[2],
                            contoCorrente = dataMatrix[3],
                            date = dateNow.toString(),
                            importo = amount
                        )
                    )
                } ?: error(DataMatrixWrongFormatException())
            }
        }
    }
}
