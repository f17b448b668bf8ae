/*
 * Plain holder of a status code, title and message, with no behaviour.
 */
package it.hype.core.model.vo.creditboost.instantcredit;

public class PrettyRequestFinResponse {
    public int status;
    public String title;
    public String message;
}
