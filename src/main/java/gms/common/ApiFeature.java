package gms.common;

/**
 * A feature of a service that a call may require.
 */
public final class ApiFeature {
}
