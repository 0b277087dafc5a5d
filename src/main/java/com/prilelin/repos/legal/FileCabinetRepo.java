/*
 * Repository contract for glove box documents; it adds nothing beyond FileCabinetApi.
 */
package com.prilelin.repos.legal;

import com.prilelin.api.apis.FileCabinetApi;

public interface FileCabinetRepo extends FileCabinetApi {

}
