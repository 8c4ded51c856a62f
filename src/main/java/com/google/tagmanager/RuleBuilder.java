package com.google.tagmanager;

/**
 * Used to build a rule.
 */
interface RuleBuilder {
  /**
   * Sets the value of the rule.
   * @param value The value to set to the rule.
   */
  void setValue(com.google.analytics.a.a.a.b value);

  /** @return A builder for the positive predicate of the rule. */
  PredicateBuilder createPositivePredicate();

  /** @return A builder for the negative predicate of the rule. */
  PredicateBuilder createNegativePredicate();

  /** @return A translator to be used for creating properties of tag functions. */
  FunctionListTranslator getAddedTagFunctions();

  /** @return A translator to be used for creating properties of remove tag functions. */
  FunctionListTranslator getRemovedTagFunctions();

  /** @return A translator to be used for creating properties of macro functions. */
  FunctionListTranslator getAddedMacroFunctions();

  /** @return A translator to be used for creating properties of remove macro functions. */
  FunctionListTranslator getRemovedMacroFunctions();
}
