/*
 * Handles a passed rule by looking up, in four maps handed in through the constructor, the macros
 * that rule adds and removes and their matching names. Each list found is merged into the caller's
 * added or removed set and then given, with its names, to the builder's matching function list.
 */
package com.google.tagmanager;

import java.util.List;
import java.util.Map;
import java.util.Set;

class RulePassedListener implements fa {
    final ev cache;
    final Map<es, List<eo>> addedMacrosByRule;
    final Map<es, List<String>> addedMacroNamesByRule;
    final Map<es, List<eo>> removedMacrosByRule;
    final Map<es, List<String>> removedMacroNamesByRule;

    RulePassedListener(ev cache, Map<es, List<eo>> addedMacrosByRule, Map<es, List<String>> addedMacroNamesByRule, Map<es, List<eo>> removedMacrosByRule, Map<es, List<String>> removedMacroNamesByRule) {
        this.cache = cache;
        this.addedMacrosByRule = addedMacrosByRule;
        this.addedMacroNamesByRule = addedMacroNamesByRule;
        this.removedMacrosByRule = removedMacrosByRule;
        this.removedMacroNamesByRule = removedMacroNamesByRule;
    }

    // Records the macros the passed rule adds or removes, together with their rule names.
    @Override
    public void rulePassed(es rule, Set<eo> addedMacroSet, Set<eo> removedMacroSet, ed builder) {
        List<eo> added = this.addedMacrosByRule.get(rule);
        List<String> addedNames = this.addedMacroNamesByRule.get(rule);
        // A rule missing from the macro map is skipped even if names exist for it, while the names
        // list is looked up separately and may be null here.
        if (added != null) {
            addedMacroSet.addAll(added);
            builder.getAddedMacroFunctions().translateAndAddAll(added, addedNames);
        }
        List<eo> removed = this.removedMacrosByRule.get(rule);
        List<String> removedNames = this.removedMacroNamesByRule.get(rule);
        if (removed != null) {
            removedMacroSet.addAll(removed);
            builder.getRemovedMacroFunctions().translateAndAddAll(removed, removedNames);
        }
    }
}
