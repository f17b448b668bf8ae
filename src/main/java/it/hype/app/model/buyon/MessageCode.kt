package it.hype.app.model.buyon

/**
 * Messages for the internal error codes of a cashback request, named MSG_ plus the code. The
 * description of MSG_16 ends where the minimum amount is appended.
 */
enum class MessageCode(val description: String) {
    MSG_16("La richiesta di cashback non è disponibile: l'importo minimo è di "),
    MSG_20("La richiesta di cashback non è disponibile per questa transazione.")
}
