package com.prilelin.di;

import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.content.BroadcastReceiver;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.support.v4.app.Fragment;

import com.prilelin.BlinkerApplication;
import com.prilelin.android.common.ui.LifecycleTarget;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TransactionType;
import com.prilelin.features.main.shop.details.ShopDetailsActivity;
import com.prilelin.features.prequal.PrequalFlowActivity;
import com.prilelin.features.prequal.PrequalMode;
import com.prilelin.features.todos.TodosDetailActivity;
import com.prilelin.mycars.grid.MyCarsGridActivity;
import com.prilelin.mycars.navigation.GridType;
import com.prilelin.todos.info.TodosInformationActivity;
import com.prilelin.todos.info.model.TodoType;
import com.prilelin.todos.status.view.TodoStatusActivity;

import dagger.android.AndroidInjector;
import dagger.android.DispatchingAndroidInjector;
import dagger.android.support.HasSupportFragmentInjector;

import java.lang.reflect.Modifier;
import java.lang.reflect.ParameterizedType;
import java.lang.reflect.Type;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.stream.Collectors;
import java.util.stream.Stream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;

import stubserver.StubServer;

/**
 * Every activity and receiver of the manifest and every fragment of the app that is injected (a LifecycleTarget, which
 * the lifecycle consumers hand to AndroidInjection, or a class that calls AndroidInjection itself), and every class that
 * a module contributes, reaches its injector through the app's dispatching injectors, as AndroidInjection finds them:
 * the application's for activities and receivers, an injected host's (activity or fragment) for fragments. Reached
 * means its injector was found and ran: one that then stops on what a bare instance lacks (a host activity) is shown,
 * not failed. Hosts that read their intent's extras before super.onCreate are created with the intents the app starts
 * them with, so that the app's lifecycle consumer injects them.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = BlinkerApplication.class)
public class InjectorReachTest {

  private static final Path CLASSES = Paths.get("target/classes");

  @After
  public void dropGraph() {
    ComponentManager.setInstance(null); // it outlives this Application in Robolectric's class loader
  }

  @Test
  @SuppressWarnings("unchecked")
  public void everyInjectedClassReachesItsInjector() throws Exception {
    BlinkerApplication app = (BlinkerApplication) RuntimeEnvironment.getApplication();
    // as past the landing, against the stand-in server: the configuration loaded and a user signed in (injectors read both)
    StubServer.start();
    BlinkerComponent graph = ComponentManager.getInstance().getComponent();
    graph.getConfigurationClient().setConfiguration(graph.getConfigurationRepository().getConfiguration().blockingGet());
    graph.getLoginManager().signIn("dana.seller@example.com", "password1").blockingGet();
    Set<Class<?>> injected = new LinkedHashSet<>();
    Map<String, String> unreached = new LinkedHashMap<>();
    PackageInfo manifest = app.getPackageManager().getPackageInfo(app.getPackageName(),
        PackageManager.GET_ACTIVITIES | PackageManager.GET_RECEIVERS);
    for (ActivityInfo info : Stream.concat(Arrays.stream(manifest.activities), Arrays.stream(manifest.receivers))
        .collect(Collectors.toList())) {
      try {
        Class<?> type = Class.forName(info.name);
        if (isInjected(type)) {
          injected.add(type);
        }
      } catch (ClassNotFoundException e) {
        unreached.put(info.name, "in the manifest, not in the build");
      }
    }
    for (Class<?> type : appClasses()) {
      if (Fragment.class.isAssignableFrom(type) && !Modifier.isAbstract(type.getModifiers()) && isInjected(type)) {
        injected.add(type);
      }
      if (type.isInterface() && AndroidInjector.class.isAssignableFrom(type)) { // a module's contributed subcomponent
        for (Type parent : type.getGenericInterfaces()) {
          if (parent instanceof ParameterizedType && ((ParameterizedType) parent).getRawType() == AndroidInjector.class) {
            injected.add((Class<?>) ((ParameterizedType) parent).getActualTypeArguments()[0]);
          }
        }
      }
    }

    // Hosts whose onCreate reads their intent's extras before its super.onCreate injects them: started with the
    // intents the app starts them with, so that the app's lifecycle consumer injects them and their fragment map shows.
    Map<Class<?>, Intent> starts = new HashMap<>();
    starts.put(ShopDetailsActivity.class, ShopDetailsActivity.createIntent(app, null, ShopDetailsActivity.DeepAction.None, null));
    starts.put(PrequalFlowActivity.class, PrequalFlowActivity.createIntent(app, null, PrequalMode.BuyingPower));
    starts.put(TodosDetailActivity.class, TodosDetailActivity.createIntent(app, TransactionType.Listing, 601));
    starts.put(MyCarsGridActivity.class, MyCarsGridActivity.Companion.newIntent(app, GridType.Saved));
    starts.put(TodosInformationActivity.class, TodosInformationActivity.Companion.createIntent(app, TodoType.Buy));
    starts.put(TodoStatusActivity.class, new Intent(app, TodoStatusActivity.class) // nothing starts it: the keys it reads
        .putExtra("key_todo_type", TodoStub.Type.Authorize).putExtra("key_todo_status", TodoStub.Status.Pending));
    List<DispatchingAndroidInjector<Fragment>> hosts = new ArrayList<>();
    List<Class<?>> fragments = new ArrayList<>();
    Map<String, String> needState = new LinkedHashMap<>();
    List<String> blindHosts = new ArrayList<>();
    for (Class<?> type : injected) {
      Object instance = null;
      try {
        if (starts.containsKey(type)) {
          ActivityController<? extends Activity> controller =
              Robolectric.buildActivity(type.asSubclass(Activity.class), starts.get(type));
          instance = controller.get();
          try {
            controller.create();
          } catch (Throwable e) {
            if (!addHost(hosts, instance)) {
              throw e;
            }
            needState.put(type.getName(), "injected; then its onCreate: " + e); // its fragment injector was set
          }
        } else if (Activity.class.isAssignableFrom(type)) {
          instance = Robolectric.buildActivity(type.asSubclass(Activity.class)).get();
          app.activityInjector().inject((Activity) instance);
        } else if (BroadcastReceiver.class.isAssignableFrom(type)) {
          instance = type.getDeclaredConstructor().newInstance();
          app.broadcastReceiverInjector().inject((BroadcastReceiver) instance);
        } else if (Fragment.class.isAssignableFrom(type)) {
          fragments.add(type);
        }
      } catch (Throwable e) {
        (ranItsInjector(e) ? needState : unreached).put(type.getName(), e.toString());
      }
      if (!addHost(hosts, instance) && instance instanceof HasSupportFragmentInjector) {
        blindHosts.add(type.getSimpleName()); // its injector stopped on missing state before its fragment injector
      }
    }
    // A fragment is injected by the first host whose map has it; an injected fragment hosts the ones nested in it.
    for (boolean progress = true; progress; ) {
      progress = false;
      for (Class<?> type : new ArrayList<>(fragments)) {
        Fragment fragment = null;
        try {
          fragment = (Fragment) type.getDeclaredConstructor().newInstance();
          for (DispatchingAndroidInjector<Fragment> host : new ArrayList<>(hosts)) {
            if (host.maybeInject(fragment)) {
              fragments.remove(type);
              progress = true;
              break;
            }
          }
        } catch (Throwable e) {
          (ranItsInjector(e) ? needState : unreached).put(type.getName(), e.toString());
          fragments.remove(type);
        }
        addHost(hosts, fragment);
      }
    }
    for (Class<?> type : fragments) {
      unreached.put(type.getName(), "no injected activity or fragment has its injector");
    }
    // Reached, but the injector reads what a bare instance lacks (its intent's extras, its host activity): shown, not failed.
    needState.forEach((name, e) -> System.out.println("reached, needs its state: " + name + ": " + e));
    assertTrue(injected.size() + " injected classes; fragments' hosts not inspected (their injectors need state): "
        + blindHosts + "; unreached:\n" + unreached.entrySet().stream()
        .map(e -> e.getKey() + ": " + e.getValue()).collect(Collectors.joining("\n")), unreached.isEmpty());
  }

  /** Whether the exception came from inside the class's own injector: its factory was found and its code ran. */
  private static boolean ranItsInjector(Throwable e) {
    for (Throwable t = e; t != null; t = t.getCause()) {
      StackTraceElement[] stack = t.getStackTrace();
      for (int i = 1; i < stack.length; i++) {
        if (stack[i].getClassName().equals(DispatchingAndroidInjector.class.getName())
            && stack[i].getMethodName().equals("maybeInject") && !stack[i - 1].getClassName().startsWith("dagger.")) {
          return true;
        }
      }
    }
    return false;
  }

  /** Adds the instance's fragment injector to the hosts; false where it has none (set). */
  @SuppressWarnings("unchecked")
  private static boolean addHost(List<DispatchingAndroidInjector<Fragment>> hosts, Object injected) {
    try {
      AndroidInjector<Fragment> injector = ((HasSupportFragmentInjector) injected).supportFragmentInjector();
      if (injector instanceof DispatchingAndroidInjector && !hosts.contains(injector)) {
        hosts.add((DispatchingAndroidInjector<Fragment>) injector);
      }
      return injector != null;
    } catch (RuntimeException e) {
      return false; // not a host, or its fragment injector was never set (a Kotlin lateinit field)
    }
  }

  /** A LifecycleTarget, or a class whose class file (or a base class's in the app) names AndroidInjection. */
  private static boolean isInjected(Class<?> type) throws Exception {
    if (LifecycleTarget.class.isAssignableFrom(type)) {
      return true;
    }
    for (Class<?> c = type; c != null; c = c.getSuperclass()) {
      Path file = CLASSES.resolve(c.getName().replace('.', '/') + ".class");
      if (Files.exists(file) && (names(file, "dagger/android/AndroidInjection")
          || names(file, "dagger/android/support/AndroidSupportInjection"))) {
        return true;
      }
    }
    return false;
  }

  /** Whether the class file's constant pool holds this exact name (a UTF-8 entry: its two-byte length, then it). */
  private static boolean names(Path file, String name) throws Exception {
    String bytes = new String(Files.readAllBytes(file), StandardCharsets.ISO_8859_1);
    return bytes.contains("" + (char) (name.length() >> 8) + (char) (name.length() & 0xff) + name);
  }

  /** The app's own classes in target/classes, less the compiler's anonymous ones. */
  private static List<Class<?>> appClasses() throws Exception {
    List<Class<?>> classes = new ArrayList<>();
    try (Stream<Path> files = Files.walk(CLASSES.resolve("com/prilelin"))) {
      for (Path file : (Iterable<Path>) files.filter(p -> p.toString().endsWith(".class"))::iterator) {
        String name = CLASSES.relativize(file).toString().replace('/', '.').replaceAll("\\.class$", "");
        if (name.matches(".*\\$\\d.*")) {
          continue;
        }
        try {
          classes.add(Class.forName(name, false, InjectorReachTest.class.getClassLoader()));
        } catch (LinkageError | ClassNotFoundException e) {
          // a class that cannot load is no fragment that runs
        }
      }
    }
    return classes;
  }
}
