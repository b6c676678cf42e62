// Stands in for the PDF viewer library's view. Nothing is rendered: it reads the document it is
// given (pages and outline found by a plain scan of the file's text), reports them to the load
// listener, shows the default page first and reports each page change.
package com.github.barteksc.pdfviewer;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.FrameLayout;

import com.shockwave.pdfium.PdfDocument;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import app.dispatch.SwitchedHandler;
import app.pdf.GestureHandler;
import app.pdfscroll.PageScrollHandle;
import com.github.barteksc.pdfviewer.listener.OnLoadCompleteListener;
import com.github.barteksc.pdfviewer.listener.OnPageChangeListener;

public class PDFView extends FrameLayout {
    public final GestureHandler gestureHandler;
    public boolean annotationRendering, antialiasing;
    public boolean swipeVertical;
    public int spacing, defaultPage, currentPage, pageCount;
    public OnLoadCompleteListener loadListener;
    public OnPageChangeListener pageListener;
    public PageScrollHandle scrollHandle;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        gestureHandler = new GestureHandler(this);
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        return gestureHandler.gestureDetector.onTouchEvent(event);
    }

    // Forgets the document shown.
    public void recycle() {
        pageCount = 0;
        currentPage = 0;
    }

    // Draw, tap, scroll, render and error listeners and the night mode: the app keeps the defaults.
    public static void a(PDFView view) {}
    public static void c(PDFView view) {}
    public static void d(PDFView view) {}
    public static void f(PDFView view) {}
    public static void g(PDFView view) {}
    public static void h(PDFView view) {}

    public static void setSpacing(PDFView view, int spacing) {
        view.spacing = spacing;
    }

    public static void setLoadListener(PDFView view, OnLoadCompleteListener listener) {
        view.loadListener = listener;
    }

    public static void setPageListener(PDFView view, OnPageChangeListener listener) {
        view.pageListener = listener;
    }

    public static void setDefaultPage(PDFView view, int page) {
        view.defaultPage = page;
    }

    public static void setScrollHandle(PDFView view, PageScrollHandle handle) {
        view.scrollHandle = handle;
    }

    public void setSwipeVertical(boolean vertical) {
        swipeVertical = vertical;
    }

    /**
     * Unlike the library, which opens the document with Pdfium, this stub finds pages and outline
     * by a regex scan of the raw text. Objects kept in compressed object streams are missed, and a
     * file whose pages all sit there is dropped as having no pages.
     */
    public void load(SwitchedHandler source) {
        String text;
        try (InputStream in = source.open()) {
            text = new String(in.readAllBytes(), StandardCharsets.ISO_8859_1);
        } catch (IOException e) {
            Log.e("PDFView", "load pdf error", e);
            return;
        }
        List<String> pages = new ArrayList<>();
        Map<String, PdfDocument.Bookmark> marks = new HashMap<>();
        Map<String, String> parents = new HashMap<>();
        Map<String, String> dests = new HashMap<>();
        List<String> order = new ArrayList<>();
        Matcher obj = Pattern.compile("(\\d+) 0 obj(.*?)endobj", Pattern.DOTALL).matcher(text);
        while (obj.find()) {
            String body = obj.group(2);
            if (Pattern.compile("/Type\\s*/Page(?![A-Za-z])").matcher(body).find()) pages.add(obj.group(1));
            Matcher title = Pattern.compile("/Title\\s*\\((.*?)\\)").matcher(body);
            if (title.find()) {
                PdfDocument.Bookmark mark = new PdfDocument.Bookmark();
                mark.title = title.group(1);
                Matcher dest = Pattern.compile("/Dest\\s*\\[\\s*(\\d+) 0 R").matcher(body);
                if (dest.find()) dests.put(obj.group(1), dest.group(1));
                Matcher parent = Pattern.compile("/Parent\\s*(\\d+) 0 R").matcher(body);
                if (parent.find()) parents.put(obj.group(1), parent.group(1));
                marks.put(obj.group(1), mark);
                order.add(obj.group(1));
            }
        }
        if (!text.startsWith("%PDF") || pages.isEmpty()) {
            Log.e("PDFView", "load pdf error: no pages");
            return;
        }
        // Pages are counted in file order; an entry whose parent is an entry becomes its child.
        List<PdfDocument.Bookmark> tree = new ArrayList<>();
        for (String id : order) {
            marks.get(id).pageIdx = pages.indexOf(dests.get(id));
            PdfDocument.Bookmark parent = marks.get(parents.get(id));
            (parent != null ? parent.children : tree).add(marks.get(id));
        }
        pageCount = pages.size();
        if (loadListener != null) loadListener.loadComplete(pageCount, tree);
        if (scrollHandle != null && scrollHandle.getParent() == null) addView(scrollHandle);
        jumpTo(defaultPage);
    }

    public void jumpTo(int page) {
        currentPage = Math.max(0, Math.min(page, pageCount - 1));
        if (scrollHandle != null) scrollHandle.setPageNum(currentPage + 1);
        if (pageListener != null) pageListener.onPageChanged(currentPage, pageCount);
    }
}
