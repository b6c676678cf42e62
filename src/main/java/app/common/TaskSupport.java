package app.common;

// The checks and complete tasks of common.Preconditions, under the name that DispatchHolder uses.
public final class TaskSupport extends common.Preconditions {
}
