package com.prilelin.test;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.prilelin.R;
import com.prilelin.base.BaseRxActivity;

/**
 * Class that does nothing other than set a layout.
 * Also extends BaseRxActivity.
 */

public class ViewTesterActivity extends BaseRxActivity {

  /**
   * Sets the no-toolbar layout and nothing else. All other behaviour comes from BaseRxActivity.
   */
  @Override
  protected void onCreate(@Nullable Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    setContentView(R.layout.activity_no_toolbar);
  }
}
