package it.hype.core.model.util.exception

/**
 * Checked exception whose message is always the same fixed English sentence.
 */
class DataMatrixWrongFormatException : Exception("Matrix code don't respect the specifics")
