package com.google.tagmanager;

import java.util.List;

/**
 * Used to translate a list of function call properties.
 */
interface FunctionListTranslator {
  /**
   * Translates the given function call properties and adds them.
   * @param functionCallTranslations The list of translations to be translated.
   */
  void translateAndAddAll(List<FunctionCallProperties> functionCallTranslations, List<String> errors);
}
