package app.altaza

/** A visit the activity level screen publishes ([ActivityLevelViewModel.visit]). */
class VisitEntity
