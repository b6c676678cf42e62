// Stands in for the database's query parameters: the default (unfiltered) ones.
package com.google.firebase.database.core.view;

public class QueryParams {
    public static final QueryParams DEFAULT_PARAMS = new QueryParams();
}
