package taskresults;

// The complete tasks of common.Preconditions, under the name that SwitchingHandler uses.
public final class TaskResults extends common.Preconditions {
}
