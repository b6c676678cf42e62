// Stands in for the PDF viewer library's load-complete listener.
package com.github.barteksc.pdfviewer.listener;

import com.shockwave.pdfium.PdfDocument;

import java.util.List;

/**
 * Told when a document has loaded: its page count and its bookmark tree.
 */
public interface OnLoadCompleteListener {
    /**
     * The library's listener is given only the page count.
     */
    void loadComplete(int pageCount, List<PdfDocument.Bookmark> bookmarks);
}
