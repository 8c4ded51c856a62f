/*
 * Collects the parts of a rule in ten lists through chained add calls, each of which returns this
 * builder, and build then hands all ten lists to a single es constructor.
 */
package com.google.tagmanager;

import java.util.ArrayList;
import java.util.List;

public class RuleSetBuilder {
    private final List<eo> addMacros = new ArrayList<>();
    private final List<String> addMacroRuleNames = new ArrayList<>();
    private final List<eo> addTags = new ArrayList<>();
    private final List<String> addTagRuleNames = new ArrayList<>();
    private final List<eo> negativePredicates = new ArrayList<>();
    private final List<eo> positivePredicates = new ArrayList<>();
    private final List<eo> removeMacros = new ArrayList<>();
    private final List<String> removeMacroRuleNames = new ArrayList<>();
    private final List<eo> removeTags = new ArrayList<>();
    private final List<String> removeTagRuleNames = new ArrayList<>();

    /**
     * The constructor is package-private, so code outside this package cannot create a builder
     * directly even though the class is public.
     */
    RuleSetBuilder() {
    }

    /**
     * Positive and negative predicates go to separate lists, and every call appends, so duplicates
     * are kept in call order.
     */
    public RuleSetBuilder addPositivePredicate(eo functionCallProperties) {
        this.positivePredicates.add(functionCallProperties);
        return this;
    }

    public RuleSetBuilder addNegativePredicate(eo functionCallProperties) {
        this.negativePredicates.add(functionCallProperties);
        return this;
    }

    public RuleSetBuilder addAddTag(eo functionCallProperties) {
        this.addTags.add(functionCallProperties);
        return this;
    }

    /**
     * This appends to a list kept apart from addTags, and each of the two lists grows only when
     * its own method is called.
     */
    public RuleSetBuilder addAddTagRuleName(String ruleName) {
        this.addTagRuleNames.add(ruleName);
        return this;
    }

    public RuleSetBuilder addRemoveTag(eo functionCallProperties) {
        this.removeTags.add(functionCallProperties);
        return this;
    }

    public RuleSetBuilder addRemoveTagRuleName(String ruleName) {
        this.removeTagRuleNames.add(ruleName);
        return this;
    }

    public RuleSetBuilder addAddMacro(eo functionCallProperties) {
        this.addMacros.add(functionCallProperties);
        return this;
    }

    public RuleSetBuilder addAddMacroRuleName(String ruleName) {
        this.addMacroRuleNames.add(ruleName);
        return this;
    }

    public RuleSetBuilder addRemoveMacro(eo functionCallProperties) {
        this.removeMacros.add(functionCallProperties);
        return this;
    }

    public RuleSetBuilder addRemoveMacroRuleName(String ruleName) {
        this.removeMacroRuleNames.add(ruleName);
        return this;
    }

    public es build() {
        // The builder's own lists are passed, not copies made here. The function lists come tags
        // first and then macros, while the name lists come macros first and then tags.
        return new es(this.positivePredicates, this.negativePredicates, this.addTags, this.removeTags, this.addMacros, this.removeMacros, this.addMacroRuleNames, this.removeMacroRuleNames, this.addTagRuleNames, this.removeTagRuleNames);
    }
}
