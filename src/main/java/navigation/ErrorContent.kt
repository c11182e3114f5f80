package navigation

/**
 * Marks a navigation destination that shows an error rather than a screen of its own, so code
 * that looks back through the back stack for a real screen passes over it.
 */
interface ErrorContent
