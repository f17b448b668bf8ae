/*
 * Catches upstream exceptions and emits each one as a value, so the flow completes normally.
 */
package it.hype.core.generics

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch

fun <T> Flow<Throwable>.handleErrors(): Flow<Throwable> =
    this.catch { e -> emit(e) }
