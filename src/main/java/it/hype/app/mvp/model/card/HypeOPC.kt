package it.hype.app.mvp.model.card

data class HypeOPC(
    // The OPC data in base64 format.
    val base64Data: String
) {
    // The base64 string as UTF-8 bytes (not decoded).
    fun toArray(): ByteArray {
        // Base64 is ASCII, so each character becomes exactly one byte.
        return base64Data.toByteArray()
    }
}
