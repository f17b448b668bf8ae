/*
 * Checked exception with a fixed message saying that a matrix code does not follow the format.
 */
package it.hype.core.model.vo.exceptions

class DataMatrixWrongFormatException : Exception("Matrix code don't respect the specifics")
