/*
 * Builds a SaveStateCollector over Compose mutable states, runs it in a runBlocking scope, and
 * then reads those states back. Each test sets uiState, and sometimes isSaving, before collecting,
 * because the collector's response depends on both.
 */
package com.cybemex.dione

import androidx.compose.runtime.mutableStateOf
import com.cybemex.dione.vds.utils.Surface
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test

/** Saving the Wi-Fi name and password: a failed save opens the retry message, other answers refresh the drafts. */
class SaveStateCollectorTest {

    private val uiState = mutableStateOf<AnimatedUiState>(IdleState)
    private val isSaving = mutableStateOf(false)
    private val draftTextState = mutableStateOf("old")
    private val titleState = mutableStateOf("oldTitle")
    private val messageState = mutableStateOf("")
    private val dialogState = mutableStateOf<Any?>(null)
    private val dialogVisible = mutableStateOf(false)

    /**
     * A new collector is built on each call, but it wraps the same fields, so state carries from
     * one call to the next within a test. The inline states are fixed: "typed" and "name" are the
     * values that a content state copies into the draft and the title.
     */
    private fun collect() = runBlocking {
        SaveStateCollector(
            uiState, isSaving, mutableStateOf("typed"), draftTextState, mutableStateOf("name"), titleState,
            mutableStateOf(false), mutableStateOf(true), mutableStateOf(true), messageState, {}, Surface.Light,
            dialogState, dialogVisible
        ).invoke(this)
    }

    @Test
    fun failedSaveOpensTheRetryMessage() {
        // isSaving true marks the error as the result of a save, which is the case that opens the
        // dialog.
        isSaving.value = true
        uiState.value = ErrorState(RequestFailedException())

        collect()

        assertFalse(isSaving.value)
        assertEquals("Please try saving your changes again.", messageState.value)
        assertTrue(dialogVisible.value)
        assertTrue(dialogState.value != null)
    }

    @Test
    fun errorOutsideASaveIsIgnoredAndContentRefreshesTheDrafts() {
        // isSaving is still false here, so this error must leave the dialog closed.
        uiState.value = ErrorState(RequestFailedException())
        collect()
        assertFalse(dialogVisible.value)
        assertNull(dialogState.value)

        uiState.value = ContentState("saved")
        collect()
        // The draft takes the typed text, and the title takes the name given to the collector.
        assertEquals("typed", draftTextState.value)
        assertEquals("name", titleState.value)
    }
}
