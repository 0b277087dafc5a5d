/*
 * Abstract base that joins RxAndroidLifecycleViewModel to the SelectAddressViewModel contract and
 * declares no members.
 */
package com.prilelin.features.todos.details.address.select;

import com.prilelin.common.viewmodel.RxAndroidLifecycleViewModel;

public abstract class AbstractSelectAddressViewModel extends RxAndroidLifecycleViewModel implements SelectAddressViewModel{
}
