// Stands in for the PDF library's document: only its outline entry (bookmark).
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    public static class Bookmark {
        // children, title, page index (from 0)
        public final List<Bookmark> a = new ArrayList<>();
        public String b;
        public long c;
    }
}
