/*
 * Holds a process-wide, initially null list of user data records.
 */
package it.hype.app.mvp.insurance.auto.recap

import it.hype.core.model.vo.insurance.auto.UserData

object SessionDatiPersonali {
    var listDettaglio: List<UserData>? = null
}
