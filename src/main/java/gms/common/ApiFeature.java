package gms.common;

/**
 * A named, versioned feature of a service.
 */
public final class ApiFeature {

    public final String name;
    public final long version;

    public ApiFeature(String name, long version) {
        this.name = name;
        this.version = version;
    }
}
