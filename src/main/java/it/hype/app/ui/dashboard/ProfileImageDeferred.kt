/*
 * Suspend callable fetching the user profile from the view model's user repository.
 */
package it.hype.app.ui.dashboard

private class ProfileImageDeferred(val viewModel: DashboardViewModel) {

    suspend operator fun invoke() = viewModel.userRepository.getUserProfile()
}
