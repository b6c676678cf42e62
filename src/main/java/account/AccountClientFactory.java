package account;

/** Builds the work-account API's clients; kind picks which. */
public final class AccountClientFactory {

    public AccountClientFactory(int kind) {
    }
}
