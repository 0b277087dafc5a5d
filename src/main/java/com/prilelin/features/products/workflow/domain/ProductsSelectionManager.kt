/*
 * keeps the state of a step-by-step product option selection in one behavior relay and exposes it
 * through the selector, fetcher and workflow interfaces. A fetch through the wrapped fetcher
 * resets the state on each successful emission, either to NothingToSelect or to a Selecting state
 * positioned on the first product. Selecting an option, rejecting or moving between products each
 * copies the current Selecting state and pushes the copy, so observers get a new immutable
 * snapshot every time. completeSelection submits the chosen option ids and forwards the mapped
 * results to a publish relay read through observeCompletions.
 */
package com.prilelin.features.products.workflow.domain

import arrow.core.Option
import com.prilelin.api.models.Product
import com.prilelin.mvi.AsyncResult
import com.prilelin.mvi.error
import com.prilelin.mvi.loading
import com.prilelin.mvi.success
import com.prilelin.util.OptionalUtils
import com.prilelin.features.products.workflow.domain.ProductSelector.RejectProductResult
import com.prilelin.features.products.workflow.domain.ProductSelector.SelectOptionResult
import com.prilelin.features.products.workflow.domain.ProductsFetcher.FetchProductsResult
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow.SelectionState
import com.jakewharton.rxrelay2.BehaviorRelay
import com.jakewharton.rxrelay2.PublishRelay
import io.andyfox.unions.Union3
import io.reactivex.Observable

/**
 * wrapper for [ProductsSelectionWorkflow.SelectionState] to allow making state transitions in the context of
 * an interface.
 *
 * to use state management functionality without the fetching portion, simply pass an implementation
 * of [ProductsFetcher] that does nothing.
 */
class ProductsSelectionManager(
  private val productsFetcher: ProductsFetcher,
  private val productsSubmitSelected: (List<Int>) -> Observable<AsyncResult<Any>>
) : ProductSelector, ProductsFetcher, ProductsSelectionWorkflow {

  /**
   * holds an empty Option from construction, so value!! never sees null here; an empty Option
   * means no fetch has produced state yet, or clear was called.
   */
  private val selectionStateRelay: BehaviorRelay<Option<ProductsSelectionWorkflow.SelectionState>>
        = (Option.empty<ProductsSelectionWorkflow.SelectionState>() as Option<ProductsSelectionWorkflow.SelectionState>?)?.let {
    BehaviorRelay.createDefault(it)
  } ?: BehaviorRelay.create()

  /**
   * only valid in the Selecting state; with NothingToSelect the cast fails.
   */
  override val product: Product get() =
      (OptionalUtils.getOrThrow(selectionStateRelay.value!!) as ProductsSelectionWorkflow.SelectionState.Selecting).product

  override fun selectOption(option: Product.Option): SelectOptionResult {
    val currentState = getSelectionStateOrThrow() as ProductsSelectionWorkflow.SelectionState.Selecting

    // the owning product is looked up by option rather than taken from the current product, so an
    // option of any product in allProducts can be selected; if several products contain an equal
    // option, the first in list order wins.
    val currentOptionProduct = currentState.allProducts.firstOrNull { it.options.contains(option) }
        ?: throw Exception("no product found with option: $option")

    var optionBeforeSelection: Product.Option? = null
    // replaces only the owning product's entry and records its previous option, which stays null
    // when the entry was unanswered or Rejected.
    val newSelections = currentState.productSelections.mapValues { entry ->
      if (entry.key == currentOptionProduct) {
        optionBeforeSelection = (entry.value as? ProductSelection.Selected)?.option
        ProductSelection.Selected(currentOptionProduct, option)
      }
      else {
        entry.value
      }
    }

    val newState = currentState.copy(productSelections = newSelections)
    pushNewSelectionState(newState)

    return SelectOptionResult(currentOptionProduct, optionBeforeSelection, option)
  }

  override fun reject(): RejectProductResult {
    val trackingState = getSelectionStateOrThrow() as ProductsSelectionWorkflow.SelectionState.Selecting

    val currentProduct = trackingState.product
    // relies on the current product being present in allProducts; otherwise the !! throws.
    val rejectedProductKey = trackingState.allProducts.find { it == currentProduct }!!

    var optionBeforeRejection: Product.Option? = null
    // as in selectOption, the previous option is kept only if the entry was Selected, so rejecting
    // an already rejected product reports null.
    val newSelections = trackingState.productSelections.mapValues { entry ->
      if (entry.key == currentProduct) {
        optionBeforeRejection = (entry.value as? ProductSelection.Selected)?.option
        ProductSelection.Rejected(currentProduct)
      }
      else {
        entry.value
      }
    }

    val newState = trackingState.copy(productSelections = newSelections)
    pushNewSelectionState(newState)

    return RejectProductResult(rejectedProductKey, optionBeforeRejection)
  }

  /**
   * null means the current product has neither a selected option nor a rejection yet.
   */
  override val selection: ProductSelection? get() {
    val trackingState = OptionalUtils.getOrThrow(selectionStateRelay.value!!) as ProductsSelectionWorkflow.SelectionState.Selecting
    return trackingState.productSelections[trackingState.product]
  }

  /**
   * clears all state, awaiting a subsequent call to [fetchProducts]
   */
  override fun clear() {
    // observeSelectionState filters this empty value out, so its subscribers keep the last real
    // state until the next fetch.
    this.selectionStateRelay.accept(Option.empty())
  }

  // region - ProductsFetch

  override val productsAvailabilityStatus: ProductsSelectionWorkflow.ProductsAvailabilityStatus get() {
    // an empty Option maps to Unknown, Selecting to ProductsAvailable, and NothingToSelect to
    // NoProducts.
    return when {
      selectionStateRelay.value!!.isEmpty() ->
        ProductsSelectionWorkflow.ProductsAvailabilityStatus.Unknown
      OptionalUtils.getOrThrow(selectionStateRelay.value!!) is SelectionState.Selecting ->
        ProductsSelectionWorkflow.ProductsAvailabilityStatus.ProductsAvailable
      else -> ProductsSelectionWorkflow.ProductsAvailabilityStatus.NoProducts
    }
  }

  private fun pushNewSelectionState(newState: ProductsSelectionWorkflow.SelectionState) {
    selectionStateRelay.accept(Option.just(newState))
  }

  private fun afterProductsFetch(
      fetch: Observable<AsyncResult<FetchProductsResult>>
  ): Observable<AsyncResult<FetchProductsResult>> {
    // the side effect runs before the map below, so by the time a success reaches subscribers the
    // selection state has already been reset; every success emission restarts selection from the
    // first product.
    return fetch.doOnNext { fetchProductsResult ->

      val result = when (val union = fetchProductsResult.union) {
        is Union3.First -> null
        is Union3.Second -> union.value
        is Union3.Third -> null
      }
      // only the Second case, a success, initializes state; loading and error leave the current
      // state untouched.
      result?.let { initializeProductSelections(it.products) }
    }.map { it ->
      when (val union = it.union) {
        is Union3.Third -> error<FetchProductsResult>(union.value)
        is Union3.Second -> {
          val result = union.value
          // the success is rebuilt from the same products and resourceId, and loading and error
          // are rewrapped with the same type.
          success(FetchProductsResult(result.products, result.resourceId))
        }
        is Union3.First -> loading<FetchProductsResult>()
      }
    }
  }

  override fun fetchProducts(): Observable<AsyncResult<FetchProductsResult>> {
    return productsFetcher.fetchProducts()
        .let { this.afterProductsFetch(it) }
  }

  private fun initializeProductSelections(products: List<Product>) {
    // for example, three products give product = products[0], productNumber = 1 and totalProducts
    // = 3, with all three entries mapped to null, meaning no answer yet.
    val newState = if (products.isEmpty()) {
        ProductsSelectionWorkflow.SelectionState.NothingToSelect
      } else {
        ProductsSelectionWorkflow.SelectionState.Selecting(
            product = products[0],
            productNumber = 1,
            totalProducts = products.size,
            allProducts = products,
            productSelections = products.associate { it to null }
        )
      }

      pushNewSelectionState(newState)
  }

  // endregion

  // region - ProductsSelectionFlow

  override fun observeSelectionState(): Observable<ProductsSelectionWorkflow.SelectionState> {
    // the relay replays its latest value, so a new subscriber immediately gets the current state
    // unless it is empty.
    return selectionStateRelay
        .filter { !it.isEmpty() }
        .map { OptionalUtils.getOrThrow(it) }
  }

  override val selectionState: ProductsSelectionWorkflow.SelectionState get() =
      getSelectionStateOrThrow()

  private fun getSelectionStateOrThrow(): ProductsSelectionWorkflow.SelectionState {
    if (!selectionStateRelay.hasValue()) {
      throw Exception("no current selection state")
    }

    // unwrapping goes through OptionalUtils.getOrThrow, so an empty Option after clear is handled
    // by that helper.
    return OptionalUtils.getOrThrow(selectionStateRelay.value!!)
  }

  override fun hasNextProductToSelect(): Boolean {
    if (!selectionStateRelay.hasValue() || selectionStateRelay.value!!.isEmpty()) {
      return false
    }

    // productNumber is 1-based, so the final-product check and the productNumber != 1 check below
    // both work on positions 1..totalProducts.
    return when (val currentState = getSelectionStateOrThrow()) {
      ProductsSelectionWorkflow.SelectionState.NothingToSelect -> false
      is ProductsSelectionWorkflow.SelectionState.Selecting -> !currentState.isFinalProduct
    }
  }

  override fun hasPreviousProductToSelect(): Boolean {
    if (!selectionStateRelay.hasValue() || selectionStateRelay.value!!.isEmpty()) {
      return false
    }

    return when (val currentState = getSelectionStateOrThrow()) {
      ProductsSelectionWorkflow.SelectionState.NothingToSelect -> false
      is ProductsSelectionWorkflow.SelectionState.Selecting -> currentState.productNumber != 1
    }
  }

  override fun selectNextProduct() {
    if (hasNextProductToSelect().not()) {
      throw Exception("no more products to select")
    }

    val currentState = getSelectionStateOrThrow() as ProductsSelectionWorkflow.SelectionState.Selecting

    // moving forward needs a non-null entry, either Selected or Rejected, for the current product;
    // moving back has no such rule.
    if (!currentProductSelectionOrRejectionMade()) {
      throw Exception("must select or reject option for current product: " +
          "${currentState.product} to select the next product")
    }

    // because productNumber is 1-based, allProducts[productNumber] is the next product, e.g. at 2
    // of 3 this picks index 2 and sets productNumber to 3.
    val newState = currentState.copy(
        product = currentState.allProducts[currentState.productNumber],
        productNumber = currentState.productNumber + 1
    )
    pushNewSelectionState(newState)
  }

  private fun currentProductSelectionOrRejectionMade(): Boolean =
      (getSelectionStateOrThrow() as ProductsSelectionWorkflow.SelectionState.Selecting)
          .productSelections
          .get((getSelectionStateOrThrow() as ProductsSelectionWorkflow.SelectionState.Selecting).product) != null

  override fun selectPreviousProduct() {
    if (hasPreviousProductToSelect().not()) {
      throw Exception("no previous product to select")
    }

    val currentState = getSelectionStateOrThrow() as ProductsSelectionWorkflow.SelectionState.Selecting
    // at productNumber 3, index 1 is taken and productNumber becomes 2.
    val newState = currentState.copy(
        product = currentState.allProducts.get(currentState.productNumber - 2),
        productNumber = currentState.productNumber - 1
    )
    pushNewSelectionState(newState)
  }

  override fun completeSelection() {
    // the relay is the subscriber, so results reach only observers already subscribed to
    // observeCompletions, since a publish relay does not replay earlier values.
    productsSubmitSelected(selectionStateToSelectedOptionIds())
        .map {
          when (val union = it.union) {
            is Union3.Third -> error<ProductsSelectionWorkflow.ProductWorkflowCompletion>(union.value)
            is Union3.Second -> success(ProductsSelectionWorkflow.ProductWorkflowCompletion(union.value))
            is Union3.First -> loading<ProductsSelectionWorkflow.ProductWorkflowCompletion>()
          }
        }
        .subscribe(completedSelections)
  }

  /**
   * rejected and unanswered products contribute nothing; associate and mapValues keep insertion
   * order, so the ids follow the order of allProducts.
   */
  private fun selectionStateToSelectedOptionIds(): List<Int> {
    return (OptionalUtils.getOrThrow(selectionStateRelay.value!!) as ProductsSelectionWorkflow.SelectionState.Selecting)
        .productSelections
        .values
        .filterIsInstance(ProductSelection.Selected::class.java)
        .map { it.optionId }
  }

  /**
   * initialized with the other properties at construction, so it exists before any
   * completeSelection call despite being declared below it.
   */
  private val completedSelections: PublishRelay<AsyncResult<ProductsSelectionWorkflow.ProductWorkflowCompletion>>
      = PublishRelay.create<AsyncResult<ProductsSelectionWorkflow.ProductWorkflowCompletion>>()

  override fun observeCompletions(): Observable<AsyncResult<ProductsSelectionWorkflow.ProductWorkflowCompletion>> {
    return completedSelections
  }

// endregion
}
