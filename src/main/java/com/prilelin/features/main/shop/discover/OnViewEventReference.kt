/*
 * Turns a bound ShopDiscoverViewModel into a callable that accepts a ShopDiscoverMVVM.Event and
 * hands it to that view model's onViewEvent. Reflection metadata names that member.
 */
package com.prilelin.features.main.shop.discover

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 * Function reference to [ShopDiscoverViewModel.onViewEvent].
 */
internal class OnViewEventReference(viewModel: ShopDiscoverViewModel) :
        FunctionReference(1, viewModel), Function1<ShopDiscoverMVVM.Event, Unit> {

    override fun getName(): String {
        return "onViewEvent"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ShopDiscoverViewModel::class.java)
    }

    /**
     * Descriptor for one ShopDiscoverMVVM.Event argument and no return value.
     */
    override fun getSignature(): String {
        return "onViewEvent(Lcom/prilelin/features/main/shop/discover/ShopDiscoverMVVM\$Event;)V"
    }

    /**
     * Casts the receiver stored by the constructor back to the view model before forwarding.
     */
    override fun invoke(event: ShopDiscoverMVVM.Event) {
        (this.receiver as ShopDiscoverViewModel).onViewEvent(event)
    }
}
