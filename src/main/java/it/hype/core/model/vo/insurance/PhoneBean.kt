/*
 * Describes a phone by its name and so value. isMine defaults to false.
 */
package it.hype.core.model.vo.insurance

class PhoneBean(val name: String, val so: String, val isMine: Boolean = false)
