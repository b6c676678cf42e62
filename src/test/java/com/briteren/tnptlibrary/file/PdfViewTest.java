/*
 * Robolectric tests for the PDF viewer activity. build() launches it with a file URL on a local
 * server at port 8765 and a file name. open() also waits until the viewer reports three pages,
 * sleeping and draining the main looper. The first test serves sample.pdf from BackendServer and
 * opens it at page 0. It then moves to page 2, destroys the activity and expects a second instance
 * to reopen at page 2. The second test serves only half the file and expects the dialog closed and
 * no local file left. Each test stops its server in finally, so port 8765 is free for the next
 * test.
 */
package com.briteren.tnptlibrary.file;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;


import backend.BackendServer;
import com.briteren.tnptlibrary.FrontActivityTest;
import com.sun.net.httpserver.HttpServer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

import java.io.File;
import java.io.IOException;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
public class PdfViewTest {

    /**
     * setup() drives the activity through create, start and resume, so whatever the activity does
     * on creation has already begun when this returns.
     */
    static ActivityController<pdfView> build() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), pdfView.class)
                .putExtra("File URL", "http://localhost:8765/sample.pdf").putExtra("File Name", "Notes.pdf");
        return Robolectric.buildActivity(pdfView.class, intent).setup();
    }

    static ActivityController<pdfView> open() throws InterruptedException {
        ActivityController<pdfView> c = build();
        // The download runs on a background thread; the viewer loads again once it is done.
        for (int i = 0; i < 250 && c.get().pdfViewer.pageCount != 3; i++) {
            Thread.sleep(20);
            // Robolectric's paused main looper runs posted work only when idled. Without this
            // call, anything the background download posts back to the main thread would never
            // run.
            shadowOf(Looper.getMainLooper()).idle();
        }
        return c;
    }

    @Test
    public void downloadedPdfOpensAtFirstPageThenAtTheLastPageShown() throws Exception {
        // The launch intent points at port 8765, so the server must be listening there before
        // open() is called.
        BackendServer server = BackendServer.start(8765);
        try {
            ActivityController<pdfView> first = open();
            assertEquals(3, first.get().pdfViewer.pageCount);
            assertEquals(0, first.get().pdfViewer.currentPage);
            assertTrue(ShadowLog.getLogsForTag("FirebaseMessaging").stream()
                    .anyMatch(l -> l.msg.equals("-- Section 1.1, p 1")));
            // Page indexes start at 0, so 2 is the third and last page of the sample.
            first.get().pdfViewer.jumpTo(2);
            // The second open() is expected to start at page 2, so the page reached must survive
            // pause, stop and destroy of the first instance.
            first.pause().stop().destroy();
            pdfView second = open().get();
            assertEquals(2, second.pdfViewer.currentPage);
            assertEquals(2, (int) second.pageNumber);
        } finally {
            server.stop();
        }
    }

    @Test
    public void droppedDownloadClosesItsDialogAndKeepsNoPartOfTheFile() throws Exception {
        // This reads the same sample.pdf that BackendServer serves, from its folder stubs/backend.
        byte[] pdf = Files.readAllBytes(new File(BackendServer.folder(), "sample.pdf").toPath());
        // A raw HttpServer is used on the same loopback port so that the response can be cut
        // short.
        HttpServer server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 8765), 0);
        // the connection drops after half of the file
        server.createContext("/", exchange -> {
            // A response length of 0 makes HttpServer send a chunked body of unknown length, so
            // nothing in the headers tells the client the body is short.
            exchange.sendResponseHeaders(200, 0);
            exchange.getResponseBody().write(pdf, 0, pdf.length / 2);
            exchange.getResponseBody().flush();
            throw new IOException("dropped");
        });
        server.start();
        try {
            pdfView a = build().get();
            FrontActivityTest.finishTasks();
            assertFalse(ShadowDialog.getLatestDialog().isShowing());
            // No partly written copy of the download may remain after the failure.
            assertFalse(a.localFile.exists());
        } finally {
            server.stop(0);
        }
    }
}
