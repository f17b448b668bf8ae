/*
 * Declares an empty class with no members or behavior.
 */
package com.evrovex.sdk.services

class OperationExecutorKt
