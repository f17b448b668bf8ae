/*
 * Declares an empty final class with no fields, methods or constructors of its own.
 */
package com.zentavan.bobek.scanner.scanner;

public final class ScannerPlaceholder {
}
