/*
 * Reports the default display's size in pixels as "widthxheight", for example "1080x1920", read
 * again through the Context's window service on every evaluate call. Parameters are ignored and
 * results are marked cacheable.
 */
package com.google.tagmanager;

import android.content.Context;
import android.util.DisplayMetrics;
import android.view.WindowManager;

import com.google.analytics.containertag.common.FunctionType;

import java.util.Map;

/**
 * Provides the screen resolution of a device.
 */
class ResolutionFunction extends BaseFunction {
  private static final String ID = FunctionType.RESOLUTION.toString();
  private final Context mContext;

  public static String getFunctionId() {
    return ID;
  }

  public ResolutionFunction(Context context) {
    super(ID);
    mContext = context;
  }

  @Override
  public boolean isCacheable() {
    return true;
  }

  @Override
  public com.google.analytics.a.a.a.b evaluate(
      Map<String, com.google.analytics.a.a.a.b> parameters) {
    // getMetrics fills this object in place; its fields hold no display values before that call.
    DisplayMetrics metrics = new DisplayMetrics();
    ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE))
        .getDefaultDisplay().getMetrics(metrics);
    String resolution = metrics.widthPixels + "x" + metrics.heightPixels;
    return ValueConverter.objectToValue(resolution);
  }
}
