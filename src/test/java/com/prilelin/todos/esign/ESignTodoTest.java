package com.prilelin.todos.esign;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.os.Looper;
import android.support.v7.app.AppCompatActivity;
import android.view.MotionEvent;
import android.view.View;

import com.prilelin.api.models.ImageType;
import com.prilelin.mvi.base.Init;
import com.prilelin.mvi.base.TransformerViewModel;
import com.prilelin.todos.R;
import com.prilelin.todos.esign.view.ESignTodoFragment;
import com.prilelin.todos.intro.model.FlowOutcome;
import com.prilelin.todos.source.TodosDataSource;
import com.prilelin.ui.widgets.views.DrawingView;

import io.reactivex.Completable;

import java.io.File;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

/** The e-sign to-do, its fields set as its injector sets them: a drawn signature is saved, sent and ends the flow. */
@RunWith(RobolectricTestRunner.class)
public class ESignTodoTest {
  @Test
  public void aDrawnSignatureIsSentAsThePayoffSignatureAndEndsTheFlow() {
    List<Object> uploads = new ArrayList<>();
    List<Object> outcomes = new ArrayList<>();
    TodosDataSource todos = (TodosDataSource) Proxy.newProxyInstance(TodosDataSource.class.getClassLoader(), new Class<?>[]{TodosDataSource.class},
        (proxy, method, args) -> {
          uploads.addAll(Arrays.asList(args));
          return Completable.complete();
        });
    EsignTodoUseCase useCase = new EsignTodoUseCase(todos);
    ESignTodoFragment fragment = ESignTodoFragment.Companion.create();
    fragment.setImageSaveListener(useCase);
    fragment.viewModel = new TransformerViewModel(useCase, new EsignTodoReducer(), Init.factory.ofState(new EsignTodoViewState()),
        outcomes::add, null, "EsignTodoViewModel", 16, null);
    shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
    AppCompatActivity host = Robolectric.setupActivity(AppCompatActivity.class);
    host.getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment).commitNow();
    shadowOf(Looper.getMainLooper()).idle();

    View submit = fragment.getView().findViewById(R.id.submitButton);
    assertFalse(submit.isEnabled());
    DrawingView canvas = fragment.getView().findViewById(R.id.drawingView);
    for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
      canvas.dispatchTouchEvent(MotionEvent.obtain(0, 0, action, 10 + 20 * action, 10 + 20 * action, 0));
    }
    shadowOf(Looper.getMainLooper()).idle();
    assertTrue(submit.isEnabled());
    submit.performClick();
    shadowOf(Looper.getMainLooper()).idle();

    assertEquals(ImageType.PAYOFF_AUTHORIZATION_SIGNATURE, uploads.get(1));
    assertTrue(new File((String) uploads.get(0)).length() > 0);
    assertEquals(Collections.singletonList(FlowOutcome.EndFlow.INSTANCE), outcomes);
  }
}
