/*
 * Repository contract for legal documents; it adds nothing beyond LegalDocumentApi.
 */
package com.prilelin.repos.legal;

import com.prilelin.api.apis.LegalDocumentApi;

public interface LegalDocumentRepo extends LegalDocumentApi {

}
