/*
 * Declares a single no-argument `run` callback for deferred service work.
 */
package app.service;

public interface ServiceTask {
    void run();
}
