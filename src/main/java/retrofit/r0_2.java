package retrofit;

import okhttp3.FormBody;
import okhttp3.Headers;
import okhttp3.HttpUrl;

/**
 * Collects the parts of one request as the parameter handlers hand them in: query parameters on
 * the URL, headers, and form fields of the body.
 */
public final class r0_2 {
   public final HttpUrl.Builder urlBuilder;
   public final Headers.Builder headersBuilder = new Headers.Builder();
   public final FormBody.Builder formBuilder = new FormBody.Builder();

   public r0_2(HttpUrl baseUrl) {
      this.urlBuilder = baseUrl.newBuilder();
   }

   /** Adds a query parameter; an encoded one is taken as it is. */
   public void a(String name, String value, boolean encoded) {
      if (encoded) {
         urlBuilder.addEncodedQueryParameter(name, value);
      } else {
         urlBuilder.addQueryParameter(name, value);
      }
   }

   /** Adds a header. */
   public void b(String name, String value) {
      headersBuilder.add(name, value);
   }

   /** Adds a form field; an encoded one is taken as it is. */
   public void d(String name, String value, boolean encoded) {
      if (encoded) {
         formBuilder.addEncoded(name, value);
      } else {
         formBuilder.add(name, value);
      }
   }
}
