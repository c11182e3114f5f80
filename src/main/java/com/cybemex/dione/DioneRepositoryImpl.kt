package com.cybemex.dione

/** The implementation of [DioneRepository]: one class, [FeedbackRepository]. */
typealias DioneRepositoryImpl = FeedbackRepository
