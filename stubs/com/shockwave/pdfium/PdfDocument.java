/*
 * Stand-in for PDFium's Android binding (native, can't load on the JVM): an open document, held
 * by PDFBox. Metadata, bookmarks and links are not read, so Meta, Bookmark and Link stay empty.
 */
package com.shockwave.pdfium;

import org.apache.pdfbox.pdmodel.PDDocument;
import org.apache.pdfbox.rendering.PDFRenderer;

public class PdfDocument {

    final PDDocument document;
    final PDFRenderer renderer;

    PdfDocument(PDDocument document) {
        this.document = document;
        this.renderer = new PDFRenderer(document);
    }

    public static class Meta {
    }

    public static class Bookmark {
    }

    public static class Link {
    }
}
