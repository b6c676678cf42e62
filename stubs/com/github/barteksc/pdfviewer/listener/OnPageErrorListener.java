// Stands in for the PDF viewer library's page-error listener.
package com.github.barteksc.pdfviewer.listener;

/**
 * Marks a document viewer's page-error listener; nothing reports page errors, so it has no members.
 */
public interface OnPageErrorListener {
}
