package app.altaza

/** The visit baseline the activity level screen publishes ([ActivityLevelViewModel.visitBaseLine]). */
class VisitBaseLineData
