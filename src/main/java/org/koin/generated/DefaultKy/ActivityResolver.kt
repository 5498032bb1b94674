/*
 * Finds the FragmentActivity behind a Context by recursively unwrapping ContextWrapper base
 * contexts, returning null when none is found.
 */
package org.koin.generated.DefaultKy

import android.content.Context
import android.content.ContextWrapper

import androidx.appcompat.app.AppCompatActivity
import androidx.fragment.app.FragmentActivity

internal fun findActivity(
    context: Context,
): FragmentActivity? {

    // The activity branches must come before ContextWrapper, because every activity is also a
    // ContextWrapper.
    val activity = when (context) {
        is AppCompatActivity -> context
        is FragmentActivity -> context
        is ContextWrapper -> findActivity(
            context = context.baseContext,
        )

        else -> null
    }

    return activity
}
