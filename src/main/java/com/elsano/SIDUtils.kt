/*
 * Reads typed values out of a React Native ReadableMap and reports any read that throws through a
 * callback, as INVALID_PARAMS plus the key name. Both readers choose the getter from the reified
 * type. The nullable reader returns null after reporting, while the other reports and then throws.
 */
package com.elsano

import com.facebook.react.bridge.Callback
import com.facebook.react.bridge.ReadableMap

object SIDUtils {

    const val INVALID_PARAMS = "INVALID_PARAMS "

    inline fun <reified T> ReadableMap.getParamOrNull(param: String, promise: Callback): T? {
        val value = try {
            when(T::class) {
                String::class -> {
                    getString(param)
                }
                Int::class -> {
                    getInt(param)
                }
                Double::class -> {
                    getDouble(param)
                }
                Boolean::class -> {
                    getBoolean(param)
                }
                else -> null
            }
        } catch (e: Throwable) {
            sendMessageToPromise(param, promise)
            return null
        }
        // Types other than String, Int, Double and Boolean reach here as null through the else
        // branch, with no callback made.
        return value as? T
    }

    inline fun <reified T> ReadableMap.getParamOrException(param: String, promise: Callback): T {
        val value = try {
            when(T::class) {
                String::class -> {
                    getString(param)
                }
                Int::class -> {
                    getInt(param)
                }
                Double::class -> {
                    getDouble(param)
                }
                Boolean::class -> {
                    getBoolean(param)
                }
                else -> null
            }
        } catch (e: Throwable) {
            sendMessageToPromise(param, promise)
            // error throws IllegalStateException after the callback has already run, so the caller
            // sees both the callback and the exception.
            error(INVALID_PARAMS)
        }
        // An unsupported T leaves value null, and this reified cast then throws when T is non-null
        // but passes null through when T is nullable.
        return value as T
    }

    fun sendMessageToPromise(msg: String, promise: Callback) {
        promise.invoke(INVALID_PARAMS, msg)
    }
}
