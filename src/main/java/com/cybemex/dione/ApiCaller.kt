package com.cybemex.dione

/** The repository whose calls go through callApi: FeedbackRepository, by this name. */
typealias ApiCaller = FeedbackRepository
