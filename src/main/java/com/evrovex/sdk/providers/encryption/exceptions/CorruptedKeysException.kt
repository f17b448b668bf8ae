/*
 * Unchecked exception with a fixed message, signalling that saved keys are corrupted.
 */
package com.evrovex.sdk.providers.encryption.exceptions

class CorruptedKeysException: RuntimeException("Your saved keys are corrupted")
