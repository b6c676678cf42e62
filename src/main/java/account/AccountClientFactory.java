/*
 * Stateless: the constructor's int is dropped, so all instances behave alike.
 */
package account;

/** The client factory that the work-account API is built with; it builds nothing and keeps no kind. */
public final class AccountClientFactory {

    public AccountClientFactory(int kind) {
    }
}
