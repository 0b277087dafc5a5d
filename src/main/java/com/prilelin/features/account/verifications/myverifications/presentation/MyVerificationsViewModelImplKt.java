package com.prilelin.features.account.verifications.myverifications.presentation;

/**
 * File facade of the MyVerificationsViewModelImpl source file; it declares no members.
 */
public final class MyVerificationsViewModelImplKt {
}
