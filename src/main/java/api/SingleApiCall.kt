/*
 * Runs an API block once, with no retry, and maps it to ApiSuccess or ApiError; unlike
 * retryingApiCall, the error code is the HTTP status, and any thrown exception is logged under the
 * LogService tag and returned with code 0.
 */
package api

import setting.AppLogger

internal suspend fun singleApiCall(block: suspend () -> ApiResponse): ApiResult {
    return try {
        val result = block()
        with(result) {
            if (response.isSuccessful) {
                body?.let {
                    ApiSuccess(it)
                } ?: ApiError(
                    code = response.code,
                    exception = Exception(response.message)
                )
            } else {
                ApiError(
                    code = response.code,
                    exception = Exception(response.message)
                )
            }
        }
    } catch (e: Exception) {
        val message = "end api call ${System.currentTimeMillis()}"
        AppLogger.tag("LogService")
        AppLogger.debug(message)
        AppLogger.error(e)
        ApiError(
            code = 0,
            exception = e
        )
    }
}
