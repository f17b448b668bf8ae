/*
 * Plain holder pairing a tag string with a title and an integer image.
 */
package it.hype.core.model.vo.insurance

class AddInsurance(
    val tag: String,
    val title: String,
    val image: Int
)
