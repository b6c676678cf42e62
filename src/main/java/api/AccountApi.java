/*
 * Only the name is kept; the factory and builder handed to the constructor are not stored.
 */
package api;

import account.AccountClientFactory;

/** A named API, built from its client factory and client builder. */
public final class AccountApi {
    public final String name;

    public AccountApi(String name, AccountClientFactory factory, AccountClientBuilder builder) {
        this.name = name;
    }
}
