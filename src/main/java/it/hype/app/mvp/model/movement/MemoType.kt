/*
 * Three memo modes. GeneralDetailMovement falls back to UNMUTABLE when none is given.
 */
package it.hype.app.mvp.model.movement

enum class MemoType {
    NOT_VISIBLE,
    UNMUTABLE,
    MUTABLE
}
