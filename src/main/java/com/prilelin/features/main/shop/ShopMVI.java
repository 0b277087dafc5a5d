/*
 * Declares the full set of intents and states for switching between the shop tab and the my-cars
 * tab. There are two intents and two states, each kept as a single shared instance. Each abstract
 * base has a private constructor, and the marker-taking overload is what the nested cases call.
 * Because every case is one instance, the reducer can match an intent simply by comparing it with
 * that instance.
 */
package com.prilelin.features.main.shop;

import com.prilelin.mvi.DefaultDataHolder;
import com.prilelin.mvi.DefaultStateHolder;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class ShopMVI {

    public static final ShopMVI INSTANCE = new ShopMVI();

    private ShopMVI() {
    }

    /**
     * The two nested intents are the only cases that `ShopViewModelStateReducer` handles; any
     * other subclass makes it throw.
     */
    public static abstract class ViewIntent extends DefaultDataHolder {

        private ViewIntent() {
        }

        public ViewIntent(DefaultConstructorMarker marker) {
            this();
        }

        public static final class ShopTabClicked extends ViewIntent {
            public static final ShopTabClicked INSTANCE = new ShopTabClicked();

            private ShopTabClicked() {
                super(null);
            }
        }

        public static final class MyCarsTabClicked extends ViewIntent {
            public static final MyCarsTabClicked INSTANCE = new MyCarsTabClicked();

            private MyCarsTabClicked() {
                super(null);
            }
        }
    }

    /**
     * `ShopViewModel` starts from `Shop` before any intent arrives.
     */
    public static abstract class ViewState extends DefaultStateHolder {

        private ViewState() {
        }

        public ViewState(DefaultConstructorMarker marker) {
            this();
        }

        public static final class Shop extends ViewState {
            public static final Shop INSTANCE = new Shop();

            private Shop() {
                super(null);
            }
        }

        public static final class MyCars extends ViewState {
            public static final MyCars INSTANCE = new MyCars();

            private MyCars() {
                super(null);
            }
        }
    }
}
