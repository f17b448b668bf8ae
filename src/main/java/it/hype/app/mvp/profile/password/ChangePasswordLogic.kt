/*
 * Validates the three password inputs and, if they pass, sends them to the server in a PUT
 * request, reporting the outcome through an Observable. The work waits until subscription, runs on
 * the io scheduler and delivers on the Android main thread. Each failed check or server error
 * becomes one of the password exceptions, so callers branch only on the exception type.
 */
package it.hype.app.mvp.profile.password

import io.reactivex.Observable
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import it.hype.core.model.util.exception.GeneralException
import it.hype.core.model.util.exception.InternalServerException
import it.hype.core.model.vo.profile.ChangePasswordDto
import it.hype.core.oldcore.data.Bundle
import it.hype.core.oldcore.data.core.HypeDataManager

class ChangePasswordLogic {

	/**
	 * The only allowed chars:
	 * 	- ABCDEFGHIJKLMNOPQRSTUVWXYZ
	 * 	- abcdefghijklmnopqrstuvwxyz
	 * 	- 0123456789
	 * 	- \\|!\"£$%&/()=?^,;.:-_<>*+
	 */
	val checkPassword = """[A-Za-z0-9\\|!"£$%&/()=?^,;.:\-_<>*+]+""".toRegex()


	/**
	 * New password requirements:
	 * 	- at least 8 characters
	 * 	- may not contain blank spaces
	 *
	 *
	 * 	The only allowed chars:
	 * 	- ABCDEFGHIJKLMNOPQRSTUVWXYZ
	 * 	- abcdefghijklmnopqrstuvwxyz
	 * 	- 0123456789
	 * 	- \\|!\"£$%&/()=?^,;.:-_<>*+
	 *
	 */
	fun changePassword(actualPassword: String?, newPassword: String?, newPasswordRepeated: String?): Observable<Boolean> {


		checkPassword.findAll("gnufgnuf")

		// defer postpones validation and the network call until subscribe, so each new
		// subscription repeats both.
		return Observable.defer {
				when {

					// The checks run in this order and the first failure wins. For example, new
					// "abcdefg" (7 chars) fails the length rule with field NEW before the
					// confirmation is looked at.
					actualPassword.isNullOrBlank() || actualPassword.isEmpty() -> Observable.error(EmptyPasswordException(PasswordField.OLD))
					newPassword.isNullOrBlank() || newPassword.isEmpty() || newPassword.length < 8 -> Observable.error(EmptyPasswordException(PasswordField.NEW))
					// matches needs the whole string to fit the class, so "abcd 1234" (9 chars)
					// fails here because of the space.
					!checkPassword.matches(newPassword) -> Observable.error(WrongPasswordException("Sono ammessi solo i seguenti caratteri speciali: |!\\\"£\$%&/()=?^,;.:-_<>*+"))
					newPasswordRepeated.isNullOrBlank() || newPasswordRepeated.isEmpty() -> Observable.error(EmptyPasswordException(PasswordField.CONFIRM))
					newPassword != newPasswordRepeated -> Observable.error(NewPasswordAndConfirmNotEqualsException())

					else -> {
						val body = ChangePasswordDto(
							oldPassword = actualPassword,
							newPassword = newPassword,
							confirmPassword = newPasswordRepeated
						)

						// The result is read right after the call returns, so the request
						// completes on the io thread before anything is emitted.
						val apiResponse = HypeDataManager.put(
							path = "/user/password",
							bundle = Bundle(body),
							resultClazz = Any::class.java
						)

						// An InternalServerException is shown as a wrong current password. A
						// GeneralException passes on the server's motivation text, or an empty
						// string if there is none.
						apiResponse.exception?.let {
							return@defer Observable.error(when (it) {
								is InternalServerException -> WrongOldPasswordException()
								is GeneralException -> WrongPasswordException(it.generalError.motivation ?: "")
								else -> it
							})
						}

						Observable.just(true)
					}
				}
			}
			.subscribeOn(Schedulers.io())
			.observeOn(AndroidSchedulers.mainThread())
	}
}
