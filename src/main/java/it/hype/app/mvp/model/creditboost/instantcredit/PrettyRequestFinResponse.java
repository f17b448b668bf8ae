/*
 * Plain result holder with a numeric status, a title and a message, all public and unset until
 * assigned.
 */
package it.hype.app.mvp.model.creditboost.instantcredit;

public class PrettyRequestFinResponse {

    public int status;
    public String title;
    public String message;
}
