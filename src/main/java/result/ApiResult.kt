package result

/**
 * One answer of a call, as BaseObserver reads it: data when the call got an answer, error when it
 * did not (transport failure, bad HTTP status, unreadable body).
 */
class ApiResult<R>(val data: R?, val error: Throwable?)
