package tracking

/** The analytics of one screen: the same type as [app.constants2.AnalyticsTracker]. */
typealias ScreenAnalytics = app.constants2.AnalyticsTracker
