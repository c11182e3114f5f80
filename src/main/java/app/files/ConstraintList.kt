/*
 * Holds FileResolver constraints in a public mutable list, kept in insertion order.
 */
package app.files

class ConstraintList {
  val constraints = ArrayList<FileResolver>()

  fun addConstraint(constraint: FileResolver) {
    constraints += constraint
  }
}
