// Stand-in for the upload client's reply handler (c.a.a.a.a_2, extended by
// ShareOrderUploadResponseHandler). The client calls it on the main thread: a(bytesWritten,
// totalSize) as the request body goes out, then a(reply) for a 2xx reply or a(error, status,
// message) otherwise.
package c.a.a.a;

public abstract class a_2<T> {
    /** Upload progress. */
    public void a(long bytesWritten, long totalSize) {
    }

    /** The reply body of a successful request. */
    public void a(T reply) {
    }

    /** A failed request: the error, the HTTP status (0 without reply) and the reply or message. */
    public void a(Throwable error, int statusCode, String message) {
    }
}
