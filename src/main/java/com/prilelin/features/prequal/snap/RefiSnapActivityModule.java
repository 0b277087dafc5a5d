/*
 * Declares one abstract method that returns a RefiSnapActivity; subclasses supply its body.
 */
package com.prilelin.features.prequal.snap;

public abstract class RefiSnapActivityModule {

    public abstract RefiSnapActivity contributeRefiSnapActivity();
}
