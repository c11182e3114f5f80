package lambdas

/** One of a group of lambdas that share a class: [id] tells which one it is. */
class GroupedLambda(val id: Int)
