/*
 * Regex capture function: evaluate searches the first argument for the pattern in the second and
 * returns the text of one capture group, group 1 unless a group key is given. A missing or default
 * argument, a rejected group index, an invalid pattern, no match, or a group that captured nothing
 * all give ValueConverter's default value. Results are reported cacheable.
 */
package com.google.tagmanager;

import com.google.analytics.containertag.common.FunctionType;
import com.google.analytics.containertag.common.Key;

import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.regex.PatternSyntaxException;

/**
 * This macro implements regex capturing.
 */
class RegexGroupFunction extends BaseFunction {

  public static String getFunctionId() {
    return ID;
  }

  private static final String ID = FunctionType.REGEX_GROUP.toString();
  private static final String arg0Key = Key.ARG0.toString();
  private static final String arg1Key = Key.ARG1.toString();
  private static final String ignoreCaseKey = Key.IGNORE_CASE.toString();
  private static final String groupKey = Key.GROUP.toString();

  public RegexGroupFunction() {
    super(ID, arg0Key, arg1Key);
  }

  @Override
  public boolean isCacheable() {
    return true;
  }

  @Override
  public com.google.analytics.a.a.a.b evaluate(
      Map<String, com.google.analytics.a.a.a.b> parameters) {
    com.google.analytics.a.a.a.b arg0 = parameters.get(arg0Key);
    com.google.analytics.a.a.a.b arg1 = parameters.get(arg1Key);

    // These checks compare by identity, so only that exact default instance counts as absent.
    if (arg0 == null || arg0 == ValueConverter.getDefaultValue()
        || arg1 == null || arg1 == ValueConverter.getDefaultValue()) {
      return ValueConverter.getDefaultValue();
    }

    int flags = Pattern.UNICODE_CASE;
    boolean ignoreCase = ValueConverter.valueToBoolean(parameters.get(ignoreCaseKey));
    if (ignoreCase) {
      flags |= Pattern.CASE_INSENSITIVE;
    }

    int group;
    com.google.analytics.a.a.a.b groupPropertyValue = parameters.get(groupKey);
    if (groupPropertyValue != null) {
      Long groupIndex = ValueConverter.valueToInt64(groupPropertyValue);
      // A group value equal to the default Int64 is rejected, as is a negative index; group 0 is
      // allowed and returns the whole match.
      if (groupIndex == ValueConverter.getDefaultInt64()) {
        return ValueConverter.getDefaultValue();
      }
      group = groupIndex.intValue();
      if (group < 0) {
        return ValueConverter.getDefaultValue();
      }
    } else {
      // With no group key the first group is used: regex "id=(\d+)" on "x id=42" gives "42".
      group = 1;
    }

    String result;
    try {
      String input = ValueConverter.valueToString(arg0);
      String regex = ValueConverter.valueToString(arg1);
      Pattern pattern = Pattern.compile(regex, flags);
      Matcher matcher = pattern.matcher(input);
      result = null;
      // Checking groupCount first keeps group() from throwing for an index past the pattern's
      // groups; only the first match is examined.
      if (matcher.find() && matcher.groupCount() >= group) {
        result = matcher.group(group);
      }
    } catch (PatternSyntaxException e) {
      return ValueConverter.getDefaultValue();
    }

    // result stays null when nothing matched, the index was too large, or the group did not take
    // part in the match.
    return result == null ? ValueConverter.getDefaultValue()
        : ValueConverter.objectToValue(result);
  }
}
