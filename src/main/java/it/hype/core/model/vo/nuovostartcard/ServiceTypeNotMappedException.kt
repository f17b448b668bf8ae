/*
 * Plain exception subclass that carries no message or cause.
 */
package it.hype.core.model.vo.nuovostartcard

class ServiceTypeNotMappedException : Exception()
