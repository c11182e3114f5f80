package lambdas

/**
 * A composable lambda held by the lowered composable-singleton tables: the runtime's
 * ComposableLambda under the name those tables use.
 */
interface ActionLambda : androidx.compose.runtime.internal.ComposableLambda
