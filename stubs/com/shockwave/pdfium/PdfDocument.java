// Stands in for the PDF library's document: only its outline entry (bookmark).
package com.shockwave.pdfium;

import java.util.ArrayList;
import java.util.List;

public class PdfDocument {

    public static class Bookmark {
        public final List<Bookmark> children = new ArrayList<>();
        public String title;
        // page index, from 0
        public long pageIdx;
    }
}
