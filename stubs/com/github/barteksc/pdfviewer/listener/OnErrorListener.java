// Stands in for the PDF viewer library's error listener.
package com.github.barteksc.pdfviewer.listener;

/**
 * Marks a document viewer's error listener; nothing reports document errors, so it has no members.
 */
public interface OnErrorListener {
}
