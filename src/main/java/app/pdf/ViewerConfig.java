/*
 * Pairs a PDFView with its SwitchedHandler source, both fixed at construction, and keeps mutable
 * settings filled in before loading: load and page listeners, annotation rendering, a scroll
 * handle, spacing, the default page and a PdfLoadCallback. DocumentLoadTask reads only view and
 * source.
 */
package app.pdf;

import com.github.barteksc.pdfviewer.PDFView;

import app.dispatch.SwitchedHandler;
import app.pdfload.PdfLoadCallback;
import app.pdfscroll.PageScrollHandle;

import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

/**
 * What a viewer is set up with before its document loads.
 */
public final class ViewerConfig {
    public final PDFView view;
    public final SwitchedHandler source;
    public OnLoadCompleteListener loadListener;
    public OnPageChangeListener pageListener;
    public boolean annotationRendering;
    public PageScrollHandle scrollHandle;
    public int spacing;
    public int defaultPage;
    public PdfLoadCallback renderCallback;

    public ViewerConfig(PDFView view, SwitchedHandler source) {
        this.view = view;
        this.source = source;
    }
}
