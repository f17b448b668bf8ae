/*
 * Checked exception with a fixed message saying that a zero-amount goal cannot be completed.
 */
package it.hype.core.model.vo.exceptions

class GoalZeroCompletedException : Exception("Goal with zero amount can't be set COMPLETED")
