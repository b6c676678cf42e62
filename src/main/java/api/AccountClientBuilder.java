package api;

/** Builds the clients of an AccountApi. */
public final class AccountClientBuilder {
}
