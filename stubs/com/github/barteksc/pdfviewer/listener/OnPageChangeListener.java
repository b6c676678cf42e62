// Stands in for the PDF viewer library's page-change listener.
package com.github.barteksc.pdfviewer.listener;

/**
 * Told the page shown (from 0) and the document's page count.
 */
public interface OnPageChangeListener {
    void onPageChanged(int page, int pageCount);
}
