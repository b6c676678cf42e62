/*
 * A ServiceCallback of kind 0, so success settles the result with null, while a nonzero error_code
 * fails it with an ExtractionException carrying the session id.
 */
package app.slices;

import app.tasks.PendingResult;

// The service's answer to notifyModuleCompleted; an error names the session and module.
public final class ModuleCompletedCallback extends ServiceCallback {
    public final int sessionId;
    public final String moduleName;
    public final int moduleId;

    public ModuleCompletedCallback(AssetPackServiceClient client, PendingResult result, int sessionId, String moduleName, int moduleId) {
        super(client, result, 0);
        this.sessionId = sessionId;
        this.moduleName = moduleName;
        this.moduleId = moduleId;
    }

    @Override
    protected Exception error(int errorCode) {
        // For module base, id 3, code -2 the message is "Module base (3) failed to complete, error
        // -2".
        return new ExtractionException("Module " + moduleName + " (" + moduleId + ") failed to complete, error " + errorCode, sessionId);
    }
}
