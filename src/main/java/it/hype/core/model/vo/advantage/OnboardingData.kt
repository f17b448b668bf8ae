/*
 * Wraps a single nullable PostData value.
 */
package it.hype.core.model.vo.advantage

data class OnboardingData(
    val postData: PostData?
)
