package it.hype.app.model.rx

/** State of the user session found on resume: still alive, to verify, or to end. */
class StatusSession {

    enum class Status { ALIVE, NOT_TO_KILL, TO_KILL }

    var status: Status = Status.TO_KILL
}
