/*
 * Exception with a fixed message, signalling that an inflated view lacks selectability.
 */
package it.hype.app.components.views

class IsNotSelectableException : Exception("The view inflated not implemented ISelectedView")
