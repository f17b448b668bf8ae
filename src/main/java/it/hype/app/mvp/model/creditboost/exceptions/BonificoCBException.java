/*
 * Unchecked exception type that adds no fields or constructors of its own, so it can only be
 * created with the default constructor.
 */
package it.hype.app.mvp.model.creditboost.exceptions;

public class BonificoCBException extends RuntimeException {

}
