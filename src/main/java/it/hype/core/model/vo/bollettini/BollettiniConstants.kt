/*
 * Groups compile-time constants; its single value is marked as a request code.
 */
package it.hype.core.model.vo.bollettini

object BollettiniConstants {

    //Request
    const val BAR_CODE_REQUEST = 357
}
