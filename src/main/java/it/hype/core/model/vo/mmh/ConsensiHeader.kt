/*
 * Header data: a title, optional content, and an optional menu defaulting to null.
 */
package it.hype.core.model.vo.mmh

import it.hype.core.model.vo.movement.Right

data class ConsensiHeader (
        val title:String,
        val content:String?,
        val optionMenu : Right?= null,
        )
