/*
 * Builds the dashboard's top bar in Compose. DashboardAppBar observes four LiveData streams from
 * DashboardViewModel and passes their current values down to three icon composables: the profile
 * button, the notification bell and the eye toggle. It does not handle clicks itself; each click
 * goes to a lambda supplied by the caller. The preview wires those lambdas to toasts.
 */
package it.hype.app.ui.dashboard

import android.content.Context
import android.graphics.Bitmap
import androidx.compose.animation.Crossfade
import androidx.compose.foundation.Image
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.aspectRatio
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.asImageBitmap
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.tooling.preview.Preview
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import com.airbnb.lottie.compose.LottieAnimation
import com.airbnb.lottie.compose.LottieCompositionSpec
import com.airbnb.lottie.compose.rememberLottieComposition
import it.hype.app.R
import it.hype.app.components.compose.HypeTextBodyMedium
import it.hype.app.components.compose.HypeTheme
import it.hype.app.components.compose.themeColors
import it.hype.app.components.isDarkTheme
import it.hype.app.generics.biometric.BiometricHelper
import it.hype.app.util.showToast

@Composable
internal fun DashboardAppBar(
	model: DashboardViewModel = viewModel(),
	subtitle: String? = "",
	showActions: Boolean = true,
	onProfileButtonClick: () -> Unit,
	onNotificationActionClick: () -> Unit,
	onEyeActionClick: () -> Unit
) {
	// Each stream with an initial value of false shows the open eye and no bell on the first
	// frame, before the LiveData has emitted anything.
	val isBlurred by model.blurLiveData.observeAsState(false)
	// There is no initial value, so profileImage is null until the model emits a bitmap, and
	// ProfileIconButton shows the placeholder until then.
	val profileImage by model.profileImageBitmapLiveData.observeAsState()
	val isNotificationServiceAvailable by model.isNotificationServiceAvailableLiveData.observeAsState(false)
	val hasNotification by model.hasNotificationLiveData.observeAsState(false)
	HypeTheme(resources = false) {
		Box(
			modifier = Modifier
				.padding(8.dp),
			contentAlignment = Alignment.TopStart,
		) {
			// A null or empty subtitle gives an empty title. The eye action always appears, even
			// when showActions is false. The bell appears only when showActions is true and the
			// notification service is available.
			TopAppBar(
				title = {
					HypeTextBodyMedium(text = subtitle.orEmpty())
				},
				modifier = Modifier
					.height(56.dp)
					.fillMaxWidth(),
				navigationIcon = {
					if (showActions)
						ProfileIconButton(
							bitmap = profileImage,
							onClick = onProfileButtonClick,
						)
				},
				actions = {
					if (showActions && isNotificationServiceAvailable)
						NotificationAction(
							showPendingAnimation = hasNotification,
							onClick = onNotificationActionClick
						)
					EyeAction(
						isEyeClosed = isBlurred == true,
						onClick = onEyeActionClick
					)
				},
				backgroundColor = themeColors.backgroundSecondary,
				elevation = 0.dp
			)
		}
	}
}

@Preview
@Composable
fun DashboardAppBarPreview() {
	DashboardAppBar(
		showActions = true,
		onProfileButtonClick = { showPreviewToast("profile click") },
		onNotificationActionClick = { showPreviewToast("notification click") },
		onEyeActionClick = { showPreviewToast("eye click") }
	)
}

private fun showPreviewToast(message: String) {
	// The Context comes from the Koin container rather than LocalContext, because this runs inside
	// a click lambda, outside composition, where LocalContext.current cannot be read.
	val context: Context = BiometricHelper.getKoin().get()
	context.showToast(message)
}

@Composable
internal fun EyeAction(isEyeClosed: Boolean, onClick: () -> Unit) {
	IconButton(onClick = onClick) {
		// When isEyeClosed is true (the dashboard is blurred), this shows the closed-eye drawable.
		// Otherwise it shows the open-eye drawable.
		Icon(
			painter = painterResource(
				id = if (isEyeClosed) R.drawable.ic_occhiochiuso else R.drawable.ic_occhioaperto
			),
			contentDescription = "",
			modifier = Modifier.size(24.dp),
			tint = themeColors.greyscale100
		)
	}
}

@Composable
internal fun NotificationAction(showPendingAnimation: Boolean = false, onClick: () -> Unit) {
	IconButton(onClick = onClick) {
		// The raw Lottie resource is chosen by the current dark-theme check. The composition loads
		// asynchronously, so its value stays null and nothing is drawn until loading finishes.
		val notificationIcon = rememberLottieComposition(
			LottieCompositionSpec.RawRes(
				if (isDarkTheme(LocalContext.current))
					R.raw.campanella_bianca
				else
					R.raw.campanella
			)
		)
		// The bell animates only while showPendingAnimation, which is hasNotification, is true.
		// Otherwise it stays paused.
		LottieAnimation(
			composition = notificationIcon.value,
			modifier = Modifier.size(24.dp),
			isPlaying = showPendingAnimation
		)
	}
}

@Composable
internal fun ProfileIconButton(
	bitmap: Bitmap?,
	onClick: () -> Unit
) {
	IconButton(onClick = onClick) {
		// When the bitmap changes, for example from null to a loaded image, Crossfade animates
		// between the placeholder and the photo.
		Crossfade(targetState = bitmap) { profileImageBitmap ->
			//Adapt image to screen density
			val maxSize = 38.dp
			// The 38 dp value is converted through its Int form and the px extension back to dp.
			// aspectRatio(1f) keeps the result square.
			val modifier =
				Modifier
					.size(maxSize.value.toInt().px.dp)
					.aspectRatio(1f)
					.clipWithRoundedCorner(BorderRoundness.NONE)
			// A null bitmap falls back to the ic_user drawable, drawn with the same modifier and
			// scaling.
			if (profileImageBitmap != null)
				Image(
					bitmap = profileImageBitmap.asImageBitmap(),
					modifier = modifier,
					//Profile image scaletype is set to fit center
					contentScale = ContentScale.Fit,
					contentDescription = ""
				)
			else
				Image(
					painter = painterResource(id = R.drawable.ic_user),
					modifier = modifier,
					//Profile image scaletype is set to fit center
					contentScale = ContentScale.Fit,
					contentDescription = ""
				)
		}
	}
}
