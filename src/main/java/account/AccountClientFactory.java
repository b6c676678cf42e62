package account;

/** Builds the work-account API's clients; kind picks which. */
public final class AccountClientFactory {
    public final int kind;

    public AccountClientFactory(int kind) {
        this.kind = kind;
    }
}
