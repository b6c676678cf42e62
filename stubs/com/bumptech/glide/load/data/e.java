// Stands in for Glide's data fetcher.
package com.bumptech.glide.load.data;

import java.io.IOException;

public interface e {
   Object open() throws IOException;
}
