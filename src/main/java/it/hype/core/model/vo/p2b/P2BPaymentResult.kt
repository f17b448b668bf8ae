package it.hype.core.model.vo.p2b

/**
 * The body of a merchant payment's answer; callers only check that the payment succeeded.
 */
class P2BPaymentResult
