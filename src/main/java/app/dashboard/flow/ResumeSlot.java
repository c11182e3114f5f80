/*
 * A slot that a SharedFlowImpl pool uses for one collector. tryAllocate claims it by recording the
 * pool's current index and lowering the pool's minIndex to that index if needed. release frees it
 * and returns the continuations the pool gives back for that index.
 */
package app.dashboard.flow;

import app.coroutines.SuspendedContinuation;
import app.dashboard.flow.internal.AbstractSlot;
import app.dashboard.flow.internal.SlotPool;

import kotlin.coroutines.Continuation;

public final class ResumeSlot extends AbstractSlot {
    public SuspendedContinuation pendingContinuation;
    public long slotIndex;

    @Override
    public boolean tryAllocate(SlotPool pool) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) pool;
        long currentIndex = this.slotIndex;
        // A non-negative slotIndex marks the slot as held, so a second claim fails. release stores
        // -1 to mark it free again.
        if (currentIndex >= 0) {
            return false;
        }
        long index = sharedFlowImpl.index;
        if (index < sharedFlowImpl.minIndex) {
            sharedFlowImpl.minIndex = index;
        }
        this.slotIndex = index;
        return true;
    }

    @Override
    public Continuation[] release(SlotPool pool) {
        SharedFlowImpl sharedFlowImpl = (SharedFlowImpl) pool;
        // The index is read before the reset so the pool can still be asked about the position
        // this slot held.
        long releasedIndex = this.slotIndex;
        this.slotIndex = -1L;
        this.pendingContinuation = null;
        return sharedFlowImpl.takeContinuations(releasedIndex);
    }
}
