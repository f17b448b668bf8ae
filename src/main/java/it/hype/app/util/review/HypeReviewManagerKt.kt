/*
 * Koin module that provides one shared Play ReviewManager, built from the Context that get()
 * resolves.
 */
@file:JvmName("HypeReviewManagerKt")

package it.hype.app.util.review

import com.google.android.play.core.review.ReviewManagerFactory
import org.koin.dsl.module

val reviewModule = module {
    single { ReviewManagerFactory.create(get()) }
}
