/*
 * Binds one ShopDiscoverViewModel as the receiver of a one-argument callable, so invoking it with
 * a TransactionDialog runs onDialog on that view model, while the overrides describe that target
 * to Kotlin reflection.
 */
package com.prilelin.features.main.shop.discover

import kotlin.jvm.internal.FunctionReference
import kotlin.jvm.internal.Reflection
import kotlin.reflect.KDeclarationContainer

/**
 *  Function reference to [ShopDiscoverViewModel.onDialog].
 */
internal class OnDialogReference(viewModel: ShopDiscoverViewModel) :
        FunctionReference(1,
                viewModel), Function1<ShopDiscoverMVVM.TransactionDialog, Unit> {

    override fun getName(): String {
        return "onDialog"
    }

    override fun getOwner(): KDeclarationContainer {
        return Reflection.getOrCreateKotlinClass(ShopDiscoverViewModel::class.java)
    }

    /**
     * JVM descriptor for one TransactionDialog parameter and a void return.
     */
    override fun getSignature(): String {
        return "onDialog(Lcom/prilelin/features/main/shop/discover/ShopDiscoverMVVM\$TransactionDialog;)V"
    }

    /**
     * The receiver is the view model passed to the constructor, so this cast holds for every
     * instance.
     */
    override fun invoke(dialog: ShopDiscoverMVVM.TransactionDialog) {
        (this.receiver as ShopDiscoverViewModel).onDialog(dialog)
    }
}
