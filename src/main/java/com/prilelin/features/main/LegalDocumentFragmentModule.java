/*
 * Abstract method whose return type names LegalDocumentFragment for injection.
 */
package com.prilelin.features.main;

import com.prilelin.features.legal.LegalDocumentFragment;

public abstract class LegalDocumentFragmentModule {

  public abstract LegalDocumentFragment contributeLegalDocumentFragment();
}
