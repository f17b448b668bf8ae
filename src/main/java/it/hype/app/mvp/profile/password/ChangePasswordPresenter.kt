/*
 * Connects the view and ChangePasswordLogic. changePassword shows the loader, subscribes to the
 * logic's Observable and forwards success or error to whichever view is attached.
 */
package it.hype.app.mvp.profile.password

import io.reactivex.disposables.Disposable

class ChangePasswordPresenter(
	private val logic: ChangePasswordLogic
){
	private var subscription: Disposable? = null
	private var view: ChangePasswordView? = null


	fun changePassword(actualPassword: String?, newPassword: String?, newPasswordRepeated: String?) {
		view?.showLoader()

		// Each call overwrites the stored Disposable, so unsubscribe disposes only the latest
		// request.
		subscription = logic.changePassword(actualPassword, newPassword, newPasswordRepeated).subscribe(
			{
				view?.showLoader(false)
				view?.passwordChanged()
			},
			{
				view?.showLoader(false)
				view?.showError(it)

			}
		)
	}

	fun subscribe(view: ChangePasswordView) {
		this.view = view
	}

	fun unsubscribe() {
		subscription?.dispose()
		this.view = null
	}

}
