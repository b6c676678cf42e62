/*
 * Holds the interface token that begins every parcel sent to this service.
 */
package app.binder;

// The store's asset-pack service, reached through a binder.
public interface PackService {
    String DESCRIPTOR = "com.google.android.play.core.assetpacks.protocol.IAssetModuleService";
}
