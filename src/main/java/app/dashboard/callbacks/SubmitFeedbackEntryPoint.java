/*
 * Empty interface; SubmitFeedbackHiltBase casts its resolved component to this type during attach.
 */
package app.dashboard.callbacks;

public interface SubmitFeedbackEntryPoint {

}
