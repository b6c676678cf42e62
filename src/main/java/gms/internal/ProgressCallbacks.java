/*
 * One callback receiving the outcome of a service binding report.
 */
package gms.internal;

import gms.common.ConnectionOutcome;

public interface ProgressCallbacks {
    void onReportServiceBinding(ConnectionOutcome result);
}
