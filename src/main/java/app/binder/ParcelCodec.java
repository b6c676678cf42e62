/*
 * Its only member is a mutable static int, starting at zero.
 */
package app.binder;

// Parcel helpers of the service calls; reading initMarker makes sure this class is loaded first.
public final class ParcelCodec {
    public static int initMarker;
}
