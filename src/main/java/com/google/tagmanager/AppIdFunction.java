/*
 * Returns the package name of the Android Context given at construction, converted with
 * ValueConverter. Parameters are ignored.
 */
package com.google.tagmanager;

import android.content.Context;

import com.google.analytics.containertag.common.FunctionType;

import java.util.Map;

/**
 * Provides the application id of the package.
 */
class AppIdFunction extends BaseFunction {
  private static final String ID = FunctionType.APP_ID.toString();
  private final Context mContext;

  public static String getFunctionId() {
    return ID;
  }

  public AppIdFunction(Context context) {
    super(ID);
    this.mContext = context;
  }

  @Override
  public boolean isCacheable() {
    // Cacheable because the package name stays the same for the running app.
    return true;
  }

  @Override
  public com.google.analytics.a.a.a.b evaluate(
      Map<String, com.google.analytics.a.a.a.b> parameters) {
    return ValueConverter.objectToValue(mContext.getPackageName());
  }
}
