package gms.client;

/**
 * One API a client can use, known by name.
 */
public final class ApiDefinition {

    public final String name;

    public ApiDefinition(String name) {
        this.name = name;
    }
}
