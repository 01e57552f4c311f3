/*
 * Declares what a codec must do for one HTTP exchange: write request headers and body, flush and
 * finish the request, read response headers and body, report content length, and cancel.
 */
package app.http;

import okio.Sink;
import okio.Source;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.internal.connection.RealConnection;

public interface ExchangeCodec {
   void cancel();

   void finishRequest();

   void flushRequest();

   RealConnection connection();

   Source openResponseBody(Response response);

   Response.Builder readResponseHeaders(boolean expectContinue);

   long reportedContentLength(Response response);

   Sink createRequestBody(Request request, long contentLength);

   void writeRequestHeaders(Request request);
}
