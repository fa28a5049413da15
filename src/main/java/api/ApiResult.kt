package api

import okhttp3.Response

/** The outcome of an API call. */
abstract class ApiResult {
    open class Success(val value: Any?) : ApiResult()
}

/**
 * body and value hold the same object; the type parameter only narrows body.
 */
class ApiSuccess<out T>(val body: T) : ApiResult.Success(body)

/** 1400 bad response or unexpected error, 1500 timeout or refused connection, 1600 host or TLS failure, else the HTTP status. */
class ApiError(
    val code: Int,
    val exception: Exception,
    val statusCode: Int? = null,
    val retryAfter: Int? = null,
) : ApiResult()

/** An HTTP response and its body, parsed when the call succeeded. */
class ApiResponse(val response: Response, val body: Any?)
