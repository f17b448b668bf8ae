/*
 * String keys for passing or identifying simple messages and card-sending cases.
 */
package it.hype.app.mvp.model.simplemessages;

public class SimpleMessagesConstants {

    public static final String SIMPLE_MESSAGE_KEY = "s_m_k";
    public static final String SEND_CARD_TOTAL = "send_card_total";
    public static final String SEND_CARD = "send_card";
}
