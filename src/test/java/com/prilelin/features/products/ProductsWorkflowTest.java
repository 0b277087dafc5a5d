/*
 * Unit tests of ProductsSelectionManager, and of the view model ProductsModule builds around it,
 * with no Android views and no network. The manager takes a fetch function that yields an
 * AsyncResult of FetchProductsResult, and a submit function that takes the chosen option ids. The
 * tests pass lambdas for both, so fetched products and submission results are fixed. Because those
 * lambdas return Observable.just, each step runs during subscribe or the call itself, so state can
 * be asserted on the very next line. The third test wires the module's own providers with a Proxy
 * ProductsApi, and checks that a FetchProducts intent yields a Selecting state and that a
 * completed selection yields a ProductSubmitCompleted command.
 */
package com.prilelin.features.products;

import com.prilelin.analytics.hub.AnalyticsTracker;
import com.prilelin.api.apis.ProductsApi;
import com.prilelin.api.models.Product;
import com.prilelin.api.responses.products.GetProductsResponse;
import com.prilelin.features.products.workflow.ProductsModule;
import com.prilelin.features.products.workflow.domain.ProductTransactionType;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowNavigation;
import com.prilelin.features.products.workflow.presentation.ProductsWorkflowView;
import com.prilelin.mvi.viewmodel.NavigatingViewModel;
import com.prilelin.features.products.workflow.domain.ProductsFetcher;
import com.prilelin.features.products.workflow.domain.ProductsSelectionManager;
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.Single;
import io.reactivex.subjects.PublishSubject;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The protection products workflow: one product at a time, moving on only once it is chosen or turned down, and submitting the chosen options. */
public class ProductsWorkflowTest {
    /**
     * Builds a product whose id and name are both id, with one option per given id; each option's
     * price is 20 times its id, so option 11 costs 220.0. The last constructor argument is the
     * first option id, so at least one option id is required.
     */
    private static Product product(String id, int... optionIds) {
        List<Product.Option> options = new ArrayList<>();
        for (int optionId : optionIds) options.add(new Product.Option(optionId, 20.0 * optionId, 700.0, "cover " + optionId, null, 36));
        return new Product(id, 1, id, "", "", "", options, optionIds[0]);
    }

    @Test
    public void walksTheProductsAndSubmitsTheChosenOptions() {
        Product gap = product("gap", 11, 12);
        Product warranty = product("warranty", 21);
        List<List<Integer>> submitted = new ArrayList<>();
        // The fetch answers both products with 0 as the result's second field; the submit records
        // every id list it receives and answers success with "offer 5".
        ProductsSelectionManager workflow = new ProductsSelectionManager(
                () -> Observable.just(AsyncResultFactoryKt.success(new ProductsFetcher.FetchProductsResult(Arrays.asList(gap, warranty), 0))),
                ids -> { submitted.add(ids); return Observable.just(AsyncResultFactoryKt.<Object>success("offer 5")); });
        // Until fetchProducts has been subscribed, the availability is Unknown.
        assertEquals(ProductsSelectionWorkflow.ProductsAvailabilityStatus.Unknown, workflow.getProductsAvailabilityStatus());

        // Subscribing runs the fetch; Observable.just emits at once, so the selection state is
        // already set on the next line.
        workflow.fetchProducts().subscribe();
        ProductsSelectionWorkflow.SelectionState.Selecting first = (ProductsSelectionWorkflow.SelectionState.Selecting) workflow.getSelectionState();
        assertEquals(gap, first.getProduct());
        assertEquals(2, first.getTotalProducts());
        assertTrue(workflow.hasNextProductToSelect());
        assertFalse(workflow.hasPreviousProductToSelect());
        // AssertionError is an Error, not an Exception, so the catch below does not swallow it;
        // the test fails if selectNextProduct does not throw.
        try {
            workflow.selectNextProduct();
            throw new AssertionError("moved on with nothing chosen");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().startsWith("must select or reject option"));
        }

        // Chooses option 12, gap's second option.
        workflow.selectOption(gap.getOptions().get(1));
        workflow.selectNextProduct();
        ProductsSelectionWorkflow.SelectionState.Selecting second = (ProductsSelectionWorkflow.SelectionState.Selecting) workflow.getSelectionState();
        assertEquals(warranty, second.getProduct());
        assertTrue(second.isFinalProduct());
        assertFalse(workflow.hasNextProductToSelect());

        // Rejecting the final product adds no option for it, so only gap's 12 is submitted.
        workflow.reject();
        // Subscribed before completeSelection, so the test observer records the completion that
        // call emits.
        TestObserver<AsyncResult<ProductsSelectionWorkflow.ProductWorkflowCompletion>> completions = workflow.observeCompletions().test();
        workflow.completeSelection();
        // The submit lambda was called exactly once, with the single id 12.
        assertEquals(Collections.singletonList(Collections.singletonList(12)), submitted);
        // The completion's result is the submit function's own success value, passed through
        // unchanged.
        assertEquals("offer 5", AsyncResultFactoryKt.getOrThrow(completions.values().get(0)).getResult());
    }

    @Test
    public void noProductsMeansNothingToSelect() {
        // An empty product list; submit answers an empty Observable because nothing should be
        // submitted.
        ProductsSelectionManager workflow = new ProductsSelectionManager(
                () -> Observable.just(AsyncResultFactoryKt.success(new ProductsFetcher.FetchProductsResult(Collections.emptyList(), 0))),
                ids -> Observable.empty());
        workflow.fetchProducts().subscribe();
        assertEquals(ProductsSelectionWorkflow.ProductsAvailabilityStatus.NoProducts, workflow.getProductsAvailabilityStatus());
        // With no products there is no next product to select.
        assertFalse(workflow.hasNextProductToSelect());
    }

    @Test
    public void screenShowsTheFetchedProductAndLeavesOnceTheChoicesAreSubmitted() {
        Product gap = product("gap", 11);
        // The proxy answers every ProductsApi method with the same one-product response, whichever
        // method is called.
        ProductsApi api = (ProductsApi) Proxy.newProxyInstance(ProductsApi.class.getClassLoader(), new Class[]{ProductsApi.class},
                (proxy, method, args) -> Single.just(new GetProductsResponse(Collections.singletonList(gap))));
        // The module is built for the Forward direction and a Purchase of offer 5.
        ProductsModule module = new ProductsModule(ProductsWorkflowView.Direction.Forward, new ProductTransactionType.Purchase(5));
        // The submit lambda echoes its ids back as the success value.
        ProductsSelectionManager manager = module.provideProductsSelectionManager(api, ids -> Observable.just(AsyncResultFactoryKt.<Object>success(ids)));
        // Every call on the AnalyticsTracker proxy returns null.
        NavigatingViewModel<ProductsWorkflowView.Intent, ProductsWorkflowView.ViewState, ?, ProductsWorkflowNavigation.NavCommand> viewModel =
                module.provideProductsWorkflowViewModel(manager,
                (AnalyticsTracker) Proxy.newProxyInstance(AnalyticsTracker.class.getClassLoader(), new Class[]{AnalyticsTracker.class}, (p, m, a) -> null));
        PublishSubject<ProductsWorkflowView.Intent> intents = PublishSubject.create();
        // Intents are attached before anything is published, so FetchProducts below reaches the
        // view model.
        viewModel.attachIntents(() -> intents);
        TestObserver<ProductsWorkflowView.ViewState> states = viewModel.getViewState().test();
        TestObserver<?> commands = viewModel.commands().test();

        // This intent makes the view model fetch through the manager, which asks the proxied api.
        intents.onNext(ProductsWorkflowView.Intent.FetchProducts.INSTANCE);
        // Only the latest state is compared, and it must be Selecting on the fetched product.
        assertEquals(new ProductsWorkflowView.ViewState.Selecting(gap), states.values().get(states.values().size() - 1));
        // The choice and completion go straight to the manager rather than through intents, so the
        // command below comes from the view model following the manager's completions.
        manager.selectOption(gap.getOptions().get(0));
        manager.completeSelection();
        // Commands arrive wrapped in CommandWithQueueStrategy; the unwrapped command carries the
        // submitted ids, here [11], and the module's direction.
        assertEquals(new ProductsWorkflowNavigation.NavCommand.ProductSubmitCompleted(Collections.singletonList(11), ProductsWorkflowView.Direction.Forward),
                ((com.prilelin.mvi.navigation2.Navigation.CommandWithQueueStrategy<?>) commands.values().get(0)).getCommand());
    }
}
