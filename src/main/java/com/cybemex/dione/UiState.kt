package com.cybemex.dione

/**
 * Where a request a page started stands: nothing under way yet ([idle]), answered ([Success]) or
 * failed ([Error]).
 */
sealed class UiState {
    object idle : UiState()

    object Success : UiState()

    object Error : UiState()
}
