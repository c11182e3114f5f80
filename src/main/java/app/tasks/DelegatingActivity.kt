package app.tasks

/** An activity whose work is handed to its compat delegate. */
typealias DelegatingActivity = androidx.appcompat.app.AppCompatActivity
