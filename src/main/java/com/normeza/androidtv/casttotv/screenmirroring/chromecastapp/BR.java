/*
 * Holds the variable ids the mappers use; InnerBrLookup in the app mapper turns these same numbers
 * back into names.
 */
package com.normeza.androidtv.casttotv.screenmirroring.chromecastapp;

/**
 * Ids of the data-binding variables, as the data-binding compiler numbers them: _all is 0, the
 * variable names follow in alphabetical order.
 */
public class BR {
  public static final int _all = 0;

  public static final int queryString = 1;

  public static final int viewModel = 2;
}
