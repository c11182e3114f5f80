@file:JvmName("ContentConfigKt")

package com.cybemex.dione.common.data

import com.cybemex.dione.common.data.model.PageTargetContent
import com.cybemex.dione.common.data.model.Rule

/**
 * check if any Rule values matches to the passed filterProps map
 */
fun Rule.isMatch(filterProps: Map<String, String>): Boolean {
    // If the prop is null then it is not a match.
    if (prop.isNullOrEmpty())
        // A null or empty prop never matches, even when its values hold "*".
        return false
    // if the filterProps does not have the prop key then it is not a match.
    if (!filterProps.containsKey(prop))
        // The key must be present in filterProps even for the "*" wildcard. Values are compared
        // against mappedValues, which stays empty until setContentConfig copies them in, and an
        // empty set matches nothing.
        return false
    // Then check if provided filter contains the value as one of the values or an asterisk (wildcard) for all values
    // If so its a match.
    return mappedValues.contains("*") || mappedValues.contains(filterProps[prop])
}

/**
 * Check if all rules in PageTargetContent matches with the provided filters
 */
fun PageTargetContent.isMatch(filterProps: Map<String, String>) : Boolean {
    // The Rules must not be null.
    // The rule list count must match the provided filter count.
    // Lastly, all the rules need to match against the provided filters
    return target != null &&
            !target.isNullOrEmpty() &&
            target.size == filterProps.size &&     // strict mode. If a filter has no rule for it, it is not a match.
            target.all { rule -> rule.isMatch(filterProps) }
}
