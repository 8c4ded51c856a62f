/*
 * Regex predicate used as the matches hook of StringComparisonFunction: it reports whether the
 * pattern in the second string is found in the first, optionally ignoring case.
 */
package com.google.tagmanager;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.containertag.common.Key;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * This macro implements regex matching.
 */
class RegexFunction extends StringComparisonFunction {

  public static String getFunctionId() {
    return ID;
  }

  public static String getIgnoreCaseKey() {
    return ignoreCaseKey;
  }

  private static final String ID = FunctionType.REGEX.toString();
  private static final String ignoreCaseKey = Key.IGNORE_CASE.toString();

  public RegexFunction() {
    super(ID);
  }

  @Override
  protected boolean matches(String arg0, String arg1,
      Map<String, com.google.analytics.a.a.a.b> parameters) {
    // UNICODE_CASE alone changes nothing; it makes CASE_INSENSITIVE fold non-ASCII letters too, so
    // É matches é when case is ignored.
    int flags = Pattern.UNICODE_CASE;
    boolean ignoreCase = ValueConverter.valueToBoolean(parameters.get(ignoreCaseKey)).booleanValue();
    if (ignoreCase) {
      flags |= Pattern.CASE_INSENSITIVE;
    }

    try {
      Pattern pattern = Pattern.compile(arg1, flags);
      Matcher matcher = pattern.matcher(arg0);
      // find, not matches, so a partial hit counts: pattern "b+" is found in "abbc". An invalid
      // pattern such as "(" gives false instead of throwing.
      return matcher.find();
    } catch (PatternSyntaxException e) {
      return false;
    }
  }
}
