// Stand-in for android-pdfview's PDFView (com.joanzapata.pdfview, not served), written from the app's callers: shows one page at a time with the framework's PdfRenderer; a swipe turns the page.
package com.joanzapata.pdfview;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.pdf.PdfRenderer;
import android.os.ParcelFileDescriptor;
import android.util.AttributeSet;
import android.util.Log;
import android.view.MotionEvent;
import android.widget.ImageView;

import com.joanzapata.pdfview.listener.OnLoadCompleteListener;

import java.io.File;
import java.io.IOException;

public class PDFView extends ImageView {
    private PdfRenderer renderer;
    private int currentPage;
    private boolean swipeEnabled = true;
    private float downX;

    public PDFView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setScaleType(ScaleType.FIT_CENTER);
    }

    public Configurator fromFile(File file) {
        return new Configurator(file);
    }

    /** Closes the document and clears the page. */
    public void recycle() {
        if (renderer != null) {
            renderer.close();
            renderer = null;
        }
        setImageBitmap(null);
    }

    /** Shows a page, counted from 1. */
    public void jumpTo(int page) {
        if (renderer == null || renderer.getPageCount() == 0) return;
        currentPage = Math.max(0, Math.min(page - 1, renderer.getPageCount() - 1));
        try (PdfRenderer.Page pdfPage = renderer.openPage(currentPage)) {
            int width = Math.max(getWidth(), getResources().getDisplayMetrics().widthPixels);
            Bitmap bitmap = Bitmap.createBitmap(width, width * pdfPage.getHeight() / pdfPage.getWidth(), Bitmap.Config.ARGB_8888);
            bitmap.eraseColor(Color.WHITE);
            pdfPage.render(bitmap, null, null, PdfRenderer.Page.RENDER_MODE_FOR_DISPLAY);
            setImageBitmap(bitmap);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!swipeEnabled || renderer == null) return super.onTouchEvent(event);
        if (event.getAction() == MotionEvent.ACTION_DOWN) {
            downX = event.getX();
        } else if (event.getAction() == MotionEvent.ACTION_UP && Math.abs(event.getX() - downX) > getWidth() / 5f) {
            // Each swipe wider than a fifth of the view turns exactly one page, with no drag
            // scrolling or zoom as in the library; currentPage counts from 0 and jumpTo from 1, so
            // from index 3 a leftward swipe asks for page 5 and a rightward one for page 3.
            jumpTo(currentPage + (event.getX() < downX ? 2 : 0));
        }
        return true;
    }

    public class Configurator {
        private final File file;
        private int defaultPage = 1;
        private OnLoadCompleteListener onLoadCompleteListener;

        private Configurator(File file) {
            this.file = file;
        }

        public Configurator defaultPage(int defaultPage) {
            this.defaultPage = defaultPage;
            return this;
        }

        /** This stand-in draws no minimap. */
        public Configurator showMinimap(boolean showMinimap) {
            return this;
        }

        public Configurator enableSwipe(boolean enableSwipe) {
            swipeEnabled = enableSwipe;
            return this;
        }

        public Configurator onLoad(OnLoadCompleteListener listener) {
            onLoadCompleteListener = listener;
            return this;
        }

        public void load() {
            recycle();
            try {
                renderer = new PdfRenderer(ParcelFileDescriptor.open(file, ParcelFileDescriptor.MODE_READ_ONLY));
                jumpTo(defaultPage);
            } catch (IOException | RuntimeException | LinkageError e) {
                // An unreadable file, or no PdfRenderer on this runtime (Robolectric has none): no pages.
                Log.e("PDFView", "Cannot show " + file, e);
                recycle();
            }
            // The page is rendered and the listener called on the calling thread before load
            // returns, whereas the library decodes in the background.
            if (onLoadCompleteListener != null) onLoadCompleteListener.loadComplete(renderer != null ? renderer.getPageCount() : 0);
        }
    }
}
