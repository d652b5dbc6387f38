/*
 * Provides static hooks around connection start, request and response that currently pass values
 * through unchanged.
 */
package unnamed;

import androidx.annotation.NonNull;

import okhttp3.Request;
import okhttp3.Response;

public final class RequestHooks {
   /**
    * Takes no action for any arguments.
    */
   public static void onConnectionStart(NetworkCall call, @androidx.annotation.NonNull RequestContext route, @NonNull ConnectionInfo connection, @NonNull PooledConnection pooledConnection) {
   }

   @NonNull
   public static Response onResponse(NetworkCall call, RequestContext request, Response chain) {
      // Returns the Response passed as chain without changes.
      return chain;
   }

   @NonNull
   public static Request onRequest(NetworkCall call, @androidx.annotation.NonNull RequestContext chain, @NonNull Request request) {
      // Returns the given request unchanged, ignoring call and chain.
      return request;
   }
}
