package it.hype.core.model.vo.incassa

/**
 * Errore nel caso in cui /system/available/cashrecharge restituisca una lista vuota
 */
class CashRechargeUnavailableException : Exception("/system/available/cashrecharge return an empty list")
