package com.google.firebase.database.core.utilities;

// Stands in for the database's predicate interface.
public interface Predicate<T> {
    boolean evaluate(T object);
}
