/*
 * Wraps a ShopDiscoverViewModel as the bound receiver of a callable taking a LoadListingsEvent,
 * and forwards each invocation to that view model's onLoadListingsEvent. Its name, owner and
 * signature tell Kotlin reflection which member it stands for.
 */
package com.prilelin.features.main.shop.discover

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to [ShopDiscoverViewModel.onLoadListingsEvent].
 */
internal class OnLoadListingsEventReference(viewModel: ShopDiscoverViewModel) :
        FunctionReference(1, viewModel), Function1<ShopDiscoverViewModel.LoadListingsEvent, Unit> {

    override fun getName(): String {
        return "onLoadListingsEvent"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ShopDiscoverViewModel::class.java)
    }

    /**
     * The parameter type is the LoadListingsEvent nested in ShopDiscoverViewModel, and V marks a
     * void return.
     */
    override fun getSignature(): String {
        return "onLoadListingsEvent(Lcom/prilelin/features/main/shop/discover/ShopDiscoverViewModel\$LoadListingsEvent;)V"
    }

    /**
     * Works only on the view model given at construction, which is stored as the receiver.
     */
    override fun invoke(event: ShopDiscoverViewModel.LoadListingsEvent) {
        (this.receiver as ShopDiscoverViewModel).onLoadListingsEvent(event)
    }
}
