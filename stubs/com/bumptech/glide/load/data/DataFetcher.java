// Stands in for Glide's data fetcher.
package com.bumptech.glide.load.data;

/**
 * This stub declares no methods, unlike Glide's generic DataFetcher with loadData, cleanup and
 * cancel.
 */
public interface DataFetcher {
}
