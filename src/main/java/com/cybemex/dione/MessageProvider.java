/*
 * Contract for supplying a route string and a title computed with a Context.
 */
package com.cybemex.dione;

import android.content.Context;

public interface MessageProvider {
  String getRoute();

  String getTitle(Context context);
}
