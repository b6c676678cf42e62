/*
 * Guards for work done for the MeasurementService: checkOnWorkerThread throws unless the caller
 * runs on the thread passed at construction, and checkInitialized throws until the public
 * initialized field is set to true.
 */
package app.measurement;

// A part of the measurement service that runs on its worker thread once initialized.
public final class SessionComponent {
   public final MeasurementService service;
   public final Thread worker;
   public boolean initialized;

   public SessionComponent(MeasurementService service, Thread worker) {
      this.service = service;
      this.worker = worker;
   }

   public void checkOnWorkerThread() {
      if (Thread.currentThread() != worker) throw new IllegalStateException("Call expected from worker thread");
   }

   public void checkInitialized() {
      if (!initialized) throw new IllegalStateException("Not initialized");
   }
}
