// Stand-in for android-pdfview's load listener (com.joanzapata.pdfview, not served), written from the app's callers.
package com.joanzapata.pdfview.listener;

public interface OnLoadCompleteListener {
    void loadComplete(int nbPages);
}
