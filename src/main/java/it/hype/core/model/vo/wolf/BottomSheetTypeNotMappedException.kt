/*
 * Exception type that carries no message and no cause.
 */
package it.hype.core.model.vo.wolf

class BottomSheetTypeNotMappedException : Exception()
