/*
 * Callback interface that receives the View once that view has been created.
 */
package com.prilelin.features.refi;

import android.view.View;

public interface OnViewCreatedListener {
   void onViewCreated(View view);
}
