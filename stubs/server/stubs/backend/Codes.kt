/*
 * Bank backend replacement (stubs/README.md): the bar codes and QR codes the backend hands out as PNG
 * images, drawn with ZXing (the app's own bar code library).
 */
package stubs.backend

import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import java.awt.image.BufferedImage
import java.io.ByteArrayOutputStream
import javax.imageio.ImageIO

/** The text as a bar code of this format, black on white, as a PNG image. */
fun codePng(text: String, format: BarcodeFormat, width: Int, height: Int): Binary {
    val matrix = MultiFormatWriter().encode(text, format, width, height)
    val image = BufferedImage(matrix.width, matrix.height, BufferedImage.TYPE_INT_RGB)
    for (x in 0 until matrix.width) for (y in 0 until matrix.height) {
        image.setRGB(x, y, if (matrix[x, y]) 0x000000 else 0xFFFFFF)
    }
    return Binary("image/png", ByteArrayOutputStream().also { ImageIO.write(image, "png", it) }.toByteArray())
}

/** The twelve digits with their EAN-13 check digit. */
fun ean13(digits: String): String {
    val sum = digits.mapIndexed { i, c -> (c - '0') * if (i % 2 == 0) 1 else 3 }.sum()
    return digits + (10 - sum % 10) % 10
}
