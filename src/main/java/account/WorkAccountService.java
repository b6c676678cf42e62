package account;

/** The work-account service's binder interface. */
public interface WorkAccountService {
}
