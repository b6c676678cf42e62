/*
 * Holds only a type number, fixed at construction, for subclasses to extend.
 */
package gms.api;

/**
 * A call of a given type made through the manager.
 */
public abstract class ApiFeatureCall {

    public final int type;

    public ApiFeatureCall(int type) {
        this.type = type;
    }
}
