/*
 * Suspend callable reading getFutureMovementsDashboard from remote config, needing no view model.
 */
package it.hype.app.ui.dashboard

import it.hype.app.util.RemoteConfigHelperImpl

private class FutureMovementsRowDeferred() {

    suspend operator fun invoke() = RemoteConfigHelperImpl.getFutureMovementsDashboard()
}
