package scope

/** The qualifier that names a dependency scope. */
typealias ScopeQualifier = org.koin.core.qualifier.Qualifier
