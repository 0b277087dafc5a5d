/*
 * Immutable value objects, one per fragment lifecycle callback, each holding the FragmentManager
 * and Fragment passed to that callback. Some also hold a saved-state Bundle, a View or a Context.
 * Each event class checks its required arguments in the constructor and then offers value
 * equality, a 31-based hash and a readable toString over all of its fields. Because the shared
 * base constructor is private, the fourteen nested classes are the only possible subtypes, so a
 * consumer can branch over them with instanceof and know the set is closed. Only Created and
 * Started expose their fragment through a getter.
 */
package com.prilelin.android.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

/**
 * Abstract base with no state of its own; it lets the single Observable returned by FragmentEvents
 * carry any of the nested event kinds.
 */
public abstract class FragmentLifecycleEvent {

  /**
   * Private, so only classes nested in this file can call it through super(), and no other code
   * can add an event type.
   */
  private FragmentLifecycleEvent() {
  }

  /**
   * Event for the view-created callback; the only event that carries the fragment's View.
   */
  public static final class ViewCreated extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final View view;
    /**
     * Saved state from an earlier instance; the constructor does not check it, so it may be null,
     * and equals, hashCode and toString all cope with that.
     */
    private final Bundle bundle;

    public ViewCreated(FragmentManager fragmentManager, Fragment fragment, View view,
      Bundle savedInstanceState) {
      super();
      // These Kotlin runtime checks throw if a required argument is null, before any field is
      // assigned, so no event is left half filled; the Bundle alone is not checked.
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Intrinsics.checkParameterIsNotNull(view, "view");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.view = view;
      this.bundle = savedInstanceState;
    }

    /**
     * Equal only to another ViewCreated whose four fields all match under Intrinsics.areEqual,
     * which counts two nulls as equal and otherwise calls equals on this side's value.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ViewCreated) {
          ViewCreated other = (ViewCreated)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.view, other.view) && Intrinsics.areEqual(this.bundle, other.bundle)) {
            return true;
          }
        }

        // Reached for null, for any other event class, or when any one field differs.
        return false;
      } else {
        return true;
      }
    }

    /**
     * Folds the fields in order as ((manager*31 + fragment)*31 + view)*31 + bundle, with null
     * counted as 0, so equal events hash alike. For example, hashes 1, 2 and 3 with a null bundle
     * give ((31+2)*31+3)*31 = 31806; large values wrap around in int arithmetic without error.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      // The null guards for manager, fragment and view can never fire, because the constructor
      // rejected nulls for them; only the bundle can actually be null.
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      View currentView = this.view;
      result = (result + (currentView != null ? currentView.hashCode() : 0)) * 31;
      Bundle currentBundle = this.bundle;
      if (currentBundle != null) {
        lastHash = currentBundle.hashCode();
      }

      return result + lastHash;
    }

    /**
     * Printed under the label OnFragmentViewCreated with the callback's parameter names, not under
     * the class name.
     */
    public String toString() {
      return "OnFragmentViewCreated(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", view=" + this.view + ", savedInstanceState=" + this.bundle + ")";
    }
  }

  /**
   * Event for the create callback, carrying the saved-state bundle, which is not checked and may
   * be null.
   */
  public static final class Created extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final Bundle bundle;

    /**
     * One of only two getters in the hierarchy; the manager and bundle of a Created event stay
     * private.
     */
    public final Fragment getFragment() {
      return this.fragment;
    }

    public Created(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.bundle = savedInstanceState;
    }

    /**
     * Same rule as the other events: the same class and all three fields equal, with two null
     * bundles counting as equal.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Created) {
          Created other = (Created)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.bundle, other.bundle)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Computes (manager*31 + fragment)*31 + bundle with null as 0; for example, hashes 2 and 5
     * with a null bundle give (62+5)*31 = 2077.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      Bundle currentBundle = this.bundle;
      if (currentBundle != null) {
        lastHash = currentBundle.hashCode();
      }

      return result + lastHash;
    }

    /**
     * Printed under the label OnFragmentCreated.
     */
    public String toString() {
      return "OnFragmentCreated(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", savedInstanceState=" + this.bundle + ")";
    }
  }

  /**
   * Event for the pre-create callback; it has the same three fields as Created but no getter.
   */
  public static final class PreCreated extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final Bundle bundle;

    public PreCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.bundle = savedInstanceState;
    }

    /**
     * A Created event with identical fields is not equal to this one, because the instanceof test
     * is specific to each class.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof PreCreated) {
          PreCreated other = (PreCreated)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.bundle, other.bundle)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Same three-field formula as Created, so a PreCreated and a Created built from the same
     * values share a hash yet still differ under equals.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      Bundle currentBundle = this.bundle;
      if (currentBundle != null) {
        lastHash = currentBundle.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentPreCreated(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", bundle=" + this.bundle + ")";
    }
  }

  /**
   * Event for the activity-created callback, holding the fragment's saved-state bundle, which may
   * be null.
   */
  public static final class ActivityCreated extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final Bundle bundle;

    public ActivityCreated(FragmentManager fragmentManager, Fragment fragment, Bundle savedInstanceState) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.bundle = savedInstanceState;
    }

    /**
     * Equal only to another ActivityCreated with a matching manager, fragment and bundle.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ActivityCreated) {
          ActivityCreated other = (ActivityCreated)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.bundle, other.bundle)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Three-field hash in the same form as Created.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      Bundle currentBundle = this.bundle;
      if (currentBundle != null) {
        lastHash = currentBundle.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentActivityCreated(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", savedInstanceState=" + this.bundle + ")";
    }
  }

  /**
   * Event with no state beyond the manager and fragment; Paused, Started, Stopped, ViewDestroyed,
   * Detached and Destroyed share this two-field shape.
   */
  public static final class Resumed extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    /**
     * Both arguments are required; a null throws before either field is set.
     */
    public Resumed(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * True for the same object, or for another Resumed whose manager and fragment both match.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Resumed) {
          Resumed other = (Resumed)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Two fields give manager*31 + fragment, with 0 standing for null; for example, hashes 2 and 5
     * give 67.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentResumed(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Pause event that carries only the manager and fragment.
   */
  public static final class Paused extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    public Paused(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * Same two-field equality as Resumed, limited to Paused instances.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Paused) {
          Paused other = (Paused)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Same two-field formula as Resumed, so these two can share a hash without being equal.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentPaused(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Start event; like Created, it exposes its fragment through a getter.
   */
  public static final class Started extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    public final Fragment getFragment() {
      return this.fragment;
    }

    public Started(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * Equal only to another Started with the same manager and fragment.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Started) {
          Started other = (Started)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentStarted(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Stop event that carries only the manager and fragment.
   */
  public static final class Stopped extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    public Stopped(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * Two-field equality, limited to Stopped instances.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Stopped) {
          Stopped other = (Stopped)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentStopped(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Event for the save-state callback, holding the outgoing state bundle.
   */
  public static final class SaveInstanceState extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final Bundle outState;

    public SaveInstanceState(FragmentManager fragmentManager, Fragment fragment, Bundle outState) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      // Unlike the create events, the bundle is checked here, so a SaveInstanceState event never
      // holds a null Bundle.
      Intrinsics.checkParameterIsNotNull(outState, "outState");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.outState = outState;
    }

    /**
     * Compares manager, fragment and outState, all three of which are non-null.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof SaveInstanceState) {
          SaveInstanceState other = (SaveInstanceState)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.outState, other.outState)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * Three-field hash with outState last; its null guard never fires, because the constructor
     * requires the value.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      Bundle currentOutState = this.outState;
      if (currentOutState != null) {
        lastHash = currentOutState.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentSaveInstanceState(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", outState=" + this.outState + ")";
    }
  }

  /**
   * View-destroyed event; it does not keep the View that ViewCreated carried.
   */
  public static final class ViewDestroyed extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    public ViewDestroyed(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * Two-field equality, limited to ViewDestroyed instances.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof ViewDestroyed) {
          ViewDestroyed other = (ViewDestroyed)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * manager*31 + fragment, as in the other two-field events.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentViewDestroyed(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Detach event that carries only the manager and fragment.
   */
  public static final class Detached extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    public Detached(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * Two-field equality, limited to Detached instances.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Detached) {
          Detached other = (Detached)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentDetached(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Destroy event that carries only the manager and fragment.
   */
  public static final class Destroyed extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;

    public Destroyed(FragmentManager fragmentManager, Fragment fragment) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      this.manager = fragmentManager;
      this.fragment = fragment;
    }

    /**
     * Two-field equality, limited to Destroyed instances.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Destroyed) {
          Destroyed other = (Destroyed)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      if (currentFragment != null) {
        lastHash = currentFragment.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentDestroyed(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ")";
    }
  }

  /**
   * Event for the attach callback, holding the Context the fragment was attached with.
   */
  public static final class Attached extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final Context context;

    public Attached(FragmentManager fragmentManager, Fragment fragment, Context context) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      // The context is required like the other two arguments, so all three fields are non-null.
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.context = context;
    }

    /**
     * The context must match too, so the same fragment attached with two different contexts gives
     * unequal events.
     */
    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof Attached) {
          Attached other = (Attached)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.context, other.context)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    /**
     * (manager*31 + fragment)*31 + context, with 0 for null.
     */
    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      Context currentContext = this.context;
      if (currentContext != null) {
        lastHash = currentContext.hashCode();
      }

      return result + lastHash;
    }

    public String toString() {
      return "OnFragmentAttached(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", context=" + this.context + ")";
    }
  }

  /**
   * Same fields and checks as Attached; only the class and label differ, so a PreAttached never
   * equals an Attached.
   */
  public static final class PreAttached extends FragmentLifecycleEvent {

    private final FragmentManager manager;
    private final Fragment fragment;
    private final Context context;

    public PreAttached(FragmentManager fragmentManager, Fragment fragment, Context context) {
      super();
      Intrinsics.checkParameterIsNotNull(fragmentManager, "fragmentManager");
      Intrinsics.checkParameterIsNotNull(fragment, "fragment");
      Intrinsics.checkParameterIsNotNull(context, "context");
      this.manager = fragmentManager;
      this.fragment = fragment;
      this.context = context;
    }

    public boolean equals(Object o) {
      if (this != o) {
        if (o instanceof PreAttached) {
          PreAttached other = (PreAttached)o;
          if (Intrinsics.areEqual(this.manager, other.manager) && Intrinsics.areEqual(this.fragment, other.fragment) && Intrinsics.areEqual(this.context, other.context)) {
            return true;
          }
        }

        return false;
      } else {
        return true;
      }
    }

    public int hashCode() {
      FragmentManager currentManager = this.manager;
      int lastHash = 0;
      int result = (currentManager != null ? currentManager.hashCode() : 0) * 31;
      Fragment currentFragment = this.fragment;
      result = (result + (currentFragment != null ? currentFragment.hashCode() : 0)) * 31;
      Context currentContext = this.context;
      if (currentContext != null) {
        lastHash = currentContext.hashCode();
      }

      return result + lastHash;
    }

    /**
     * Printed under the label OnFragmentPreAttached.
     */
    public String toString() {
      return "OnFragmentPreAttached(fragmentManager=" + this.manager + ", fragment=" + this.fragment + ", context=" + this.context + ")";
    }
  }
}
