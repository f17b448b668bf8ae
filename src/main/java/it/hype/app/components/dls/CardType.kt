/*
 * Enumerates six constant card kinds; the constants carry no fields or behaviour.
 */
package it.hype.app.components.dls

enum class CardType {
    RECOVERY,
    INVITE_FRIENDS,
    RISPARMI,
    REMOTE,
    BE_DRIVEN,
    CRM
}
