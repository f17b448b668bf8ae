/*
 * Pairs a nullable pending-fee amount with a nullable disclaimer key string.
 */
package it.hype.core.model.vo.chiusuraconto

data class Entrypoint(val pendingFees: Double?,
                      val disclaimerKey: String?)
