/*
 * Declares how to get a fresh builder and set the enabled functions.
 */
package com.google.tagmanager;

import java.util.Set;

interface RuleResolver {
    ed createResolvedRuleBuilder();

    void setEnabledFunctions(Set<eo> set);
}
