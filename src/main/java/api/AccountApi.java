package api;

import account.AccountClientFactory;

/** A named API: its name, client factory and client builder. */
public final class AccountApi {
    public final String name;
    public final AccountClientFactory factory;
    public final AccountClientBuilder builder;

    public AccountApi(String name, AccountClientFactory factory, AccountClientBuilder builder) {
        this.name = name;
        this.factory = factory;
        this.builder = builder;
    }
}
