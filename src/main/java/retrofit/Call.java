/*
 * A cancellable, cloneable call handle whose enqueue takes a k_2 callback and whose timeout
 * returns an okio Timeout.
 */
package retrofit;

import retrofit.k_2;

public interface Call<T> extends Cloneable {
   void cancel();

   Call clone();

   void enqueue(k_2 callback);

   boolean isCanceled();

   okio.Timeout timeout();
}
