package review.service;

/**
 * A step run on the review service connection's handler thread.
 */
public abstract class ServiceAction {
    public abstract void run() throws Exception;
}
