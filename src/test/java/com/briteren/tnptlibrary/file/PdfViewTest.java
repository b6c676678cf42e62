package com.briteren.tnptlibrary.file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import backend.BackendServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class PdfViewTest {

    static ActivityController<pdfView> open() throws InterruptedException {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pdfView.class)
                .putExtra("File URL", "http://localhost:8765/sample.pdf").putExtra("File Name", "Notes.pdf");
        ActivityController<pdfView> c = Robolectric.buildActivity(pdfView.class, intent).setup();
        // The download runs on a background thread; the viewer loads again once it is done.
        for (int i = 0; i < 250 && c.get().pdfViewer.pageCount != 3; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return c;
    }

    @Test
    public void downloadedPdfOpensAtFirstPageThenAtTheLastPageShown() throws Exception {
        BackendServer server = BackendServer.start(8765);
        try {
            ActivityController<pdfView> first = open();
            assertEquals(3, first.get().pdfViewer.pageCount);
            assertEquals(0, first.get().pdfViewer.currentPage);
            assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                    .anyMatch(l -> l.msg.equals("-- Section 1.1, p 1")));
            first.get().pdfViewer.jumpTo(2);
            first.pause().stop().destroy();
            pdfView second = open().get();
            assertEquals(2, second.pdfViewer.currentPage);
            assertEquals(2, (int) second.pageNumber);
        } finally {
            server.stop();
        }
    }
}
