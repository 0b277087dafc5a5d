package com.prilelin.features.products;

import com.prilelin.api.models.Product;
import com.prilelin.features.products.workflow.domain.ProductsFetcher;
import com.prilelin.features.products.workflow.domain.ProductsSelectionManager;
import com.prilelin.features.products.workflow.domain.ProductsSelectionWorkflow;
import com.prilelin.mvi.AsyncResult;
import com.prilelin.mvi.AsyncResultFactoryKt;

import org.junit.Test;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import io.reactivex.Observable;
import io.reactivex.observers.TestObserver;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The protection products workflow: one product at a time, moving on only once it is chosen or turned down, and submitting the chosen options. */
public class ProductsWorkflowTest {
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
        ProductsSelectionManager workflow = new ProductsSelectionManager(
                () -> Observable.just(AsyncResultFactoryKt.success(new ProductsFetcher.FetchProductsResult(Arrays.asList(gap, warranty), 0))),
                ids -> { submitted.add(ids); return Observable.just(AsyncResultFactoryKt.<Object>success("offer 5")); });
        assertEquals(ProductsSelectionWorkflow.ProductsAvailabilityStatus.Unknown, workflow.getProductsAvailabilityStatus());

        workflow.fetchProducts().subscribe();
        ProductsSelectionWorkflow.SelectionState.Selecting first = (ProductsSelectionWorkflow.SelectionState.Selecting) workflow.getSelectionState();
        assertEquals(gap, first.getProduct());
        assertEquals(2, first.getTotalProducts());
        assertTrue(workflow.hasNextProductToSelect());
        assertFalse(workflow.hasPreviousProductToSelect());
        try {
            workflow.selectNextProduct();
            throw new AssertionError("moved on with nothing chosen");
        } catch (Exception expected) {
            assertTrue(expected.getMessage().startsWith("must select or reject option"));
        }

        workflow.selectOption(gap.getOptions().get(1));
        workflow.selectNextProduct();
        ProductsSelectionWorkflow.SelectionState.Selecting second = (ProductsSelectionWorkflow.SelectionState.Selecting) workflow.getSelectionState();
        assertEquals(warranty, second.getProduct());
        assertTrue(second.isFinalProduct());
        assertFalse(workflow.hasNextProductToSelect());

        workflow.reject();
        TestObserver<AsyncResult<ProductsSelectionWorkflow.ProductWorkflowCompletion>> completions = workflow.observeCompletions().test();
        workflow.completeSelection();
        assertEquals(Collections.singletonList(Collections.singletonList(12)), submitted);
        assertEquals("offer 5", AsyncResultFactoryKt.getOrThrow(completions.values().get(0)).getResult());
    }

    @Test
    public void noProductsMeansNothingToSelect() {
        ProductsSelectionManager workflow = new ProductsSelectionManager(
                () -> Observable.just(AsyncResultFactoryKt.success(new ProductsFetcher.FetchProductsResult(Collections.emptyList(), 0))),
                ids -> Observable.empty());
        workflow.fetchProducts().subscribe();
        assertEquals(ProductsSelectionWorkflow.ProductsAvailabilityStatus.NoProducts, workflow.getProductsAvailabilityStatus());
        assertFalse(workflow.hasNextProductToSelect());
    }
}
