/*
 * Each helper makes a fresh builder, runs the caller's lambda on it as receiver, then returns its
 * build result.
 */
package it.hype.core.model.vo.insurance.auto

internal fun guarantee(action: GuaranteeBuilder.() -> Unit): Guarantee {
    val builder = GuaranteeBuilder()
    builder.action()
    return builder.build()
}

internal fun option(action: OptionBuilder.() -> Unit): Option {
    val builder = OptionBuilder()
    builder.action()
    return builder.build()
}
