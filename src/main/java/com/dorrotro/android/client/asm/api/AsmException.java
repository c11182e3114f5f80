/*
 * Carries an Outcome code through ASM processing as an unchecked exception. Optional details and
 * extension lists can be chained onto it after construction.
 */
package com.dorrotro.android.client.asm.api;

import com.dorrotro.android.client.asm.api.uaf.json.Extension;
import com.dorrotro.android.client.utils.Outcome;

import java.util.List;

public class AsmException extends RuntimeException {
    final public Outcome outcome;
    public String details;
    public List<Extension> extensions = null;

    public AsmException(Outcome outcome) {
        super(outcome.name());
        this.outcome = outcome;
    }

    public AsmException(Outcome outcome, Throwable ex) {
        super(outcome.name(), ex);
        this.outcome = outcome;
    }

    /**
     * The details argument only shapes the message, e.g. PROTOCOL_ERROR with "bad tag" gives
     * "PROTOCOL_ERROR (bad tag)". The details field stays null until setDetails is called.
     */
    public AsmException(Outcome outcome, String details) {
        super(outcome.name() + ((details != null) ? " (" + details + ")" : ""));
        this.outcome = outcome;
    }

    public AsmException(Outcome outcome, String details, Throwable ex) {
        super(outcome.name() + ((details != null) ? " (" + details + ")" : ""), ex);
        this.outcome = outcome;
    }

    public Outcome error() {
        return outcome;
    }

    /**
     * Returns this so that calls can be chained onto a throw expression.
     */
    public AsmException setDetails(String details) {
        this.details = details;
        return this;
    }

    public String getDetails() {
        return details;
    }

    public AsmException setExtensions(List<Extension> extensions) {
        this.extensions = extensions;
        return this;
    }

    public List<Extension> getExtensions() {
        return extensions;
    }
}
