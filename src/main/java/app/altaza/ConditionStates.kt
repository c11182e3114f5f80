package app.altaza

/** The activity tab's state as the dashboard combines it. */
typealias ActivityState = Activity

/** The history tab's state as the dashboard combines it. */
typealias HistoryState = History

/** The settings tab's state as the dashboard combines it. */
typealias SettingsState = Settings
