package com.google.firebase.database.core.view;

// Stands in for the database's query parameters: the default (unfiltered) ones.
public class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
}
