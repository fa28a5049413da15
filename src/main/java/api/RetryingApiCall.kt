/*
 * Runs an API block and turns its response or thrown exception into an ApiResult: a successful
 * response with a body becomes ApiSuccess, and everything else becomes an ApiError whose code
 * sorts the failure (1400 response or unexpected error, 1500 timeout or refused connection, 1600
 * host lookup or TLS failure).
 */
package api

import java.net.ConnectException
import java.net.SocketTimeoutException
import java.net.UnknownHostException
import javax.net.ssl.SSLException
import setting.AppLogger

internal suspend fun retryingApiCall(block: suspend () -> ApiResponse): ApiResult {
    // A socket timeout is retried once; every other failure returns at once.
    for (attempt in 0..1) {
        try {
            val result = block()
            return with(result) {
                // A successful response with a null body still counts as an error, and the HTTP
                // status is not kept.
                if (response.isSuccessful) {
                    body?.let {
                        ApiSuccess(it)
                    } ?: ApiError(
                        code = 1400,
                        exception = Exception(response.message)
                    )
                } else {
                    // Only this branch keeps the HTTP status; a missing or non-numeric retry-after
                    // header leaves retryAfter null.
                    ApiError(
                        code = 1400,
                        exception = Exception(response.message),
                        statusCode = response.code,
                        retryAfter = response.headers["retry-after"]?.toIntOrNull()
                    )
                }
            }
        } catch (e: SocketTimeoutException) {
            AppLogger.error(e)
            // On attempt 0 nothing is returned, so the loop runs the block again.
            if (attempt == 1) return ApiError(code = 1500, exception = e)
        } catch (e: UnknownHostException) {
            AppLogger.warn(e)
            return ApiError(code = 1600, exception = e)
        } catch (e: SSLException) {
            AppLogger.warn(e)
            return ApiError(code = 1600, exception = e)
        } catch (e: ConnectException) {
            AppLogger.warn(e)
            return ApiError(code = 1500, exception = e)
        } catch (e: Exception) {
            AppLogger.error(e)
            return ApiError(code = 1400, exception = e)
        }
    }
    val exception = Exception("Unable to execute api call")
    AppLogger.error(exception)
    return ApiError(
        code = 0,
        exception = Exception("Unable to execute api call")
    )
}
