/*
 * Empty final class: it declares no fields or methods.
 */
package app.engine;

public final class EngineConfig {
}
