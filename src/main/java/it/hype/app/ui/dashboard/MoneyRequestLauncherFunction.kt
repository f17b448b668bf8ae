/*
 * Lets callers start a money request through the given activity result launcher as a plain
 * function. The outcome reaches the launcher's own registered callback.
 */
package it.hype.app.ui.dashboard

import androidx.activity.result.ActivityResultLauncher
import it.hype.core.model.vo.dashboard.Request2

private class MoneyRequestLauncherFunction(
    private val launcher: ActivityResultLauncher<Request2>
) : Function1<Request2, Unit> {
    override fun invoke(request: Request2) = launcher.launch(request)
}
