package listener;

import com.shockwave.pdfium.PdfDocument;

import java.util.List;

/**
 * Told when a document has loaded: its page count and its bookmark tree.
 */
public interface OnLoadListener {
    void loadComplete(int pageCount, List<PdfDocument.Bookmark> bookmarks);
}
