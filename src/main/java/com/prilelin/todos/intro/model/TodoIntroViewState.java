/*
 * Immutable content of the intro screen: a title and info text, which the constructor requires to
 * be non-null, plus a video URL and two button labels, each of which may be null. Equality and
 * hashing cover all five fields, and the transformer's data path returns the instance it was
 * given.
 */
package com.prilelin.todos.intro.model;

import kotlin.jvm.internal.Intrinsics;

public final class TodoIntroViewState {
  private final String title;
  private final String infoText;
  private final String videoUrl;
  private final String primaryCtaText;
  private final String secondaryCtaText;

  public final String getTitle() {
    return this.title;
  }

  public final String getInfoText() {
    return this.infoText;
  }

  public final String getVideoUrl() {
    return this.videoUrl;
  }

  public final String getPrimaryCtaText() {
    return this.primaryCtaText;
  }

  public final String getSecondaryCtaText() {
    return this.secondaryCtaText;
  }

  public TodoIntroViewState(String title, String infoText, String videoUrl, String primaryCtaText, String secondaryCtaText) {
    super();
    Intrinsics.checkParameterIsNotNull(title, "title");
    Intrinsics.checkParameterIsNotNull(infoText, "infoText");
    this.title = title;
    this.infoText = infoText;
    // videoUrl and the two label texts skip the null check, so their getters may return null.
    this.videoUrl = videoUrl;
    this.primaryCtaText = primaryCtaText;
    this.secondaryCtaText = secondaryCtaText;
  }

  @Override
  public String toString() {
    return "TodoIntroViewState(title=" + this.title + ", infoText=" + this.infoText + ", videoUrl=" + this.videoUrl + ", primaryCtaText=" + this.primaryCtaText + ", secondaryCtaText=" + this.secondaryCtaText + ")";
  }

  @Override
  public int hashCode() {
    // Folds the five hashes left to right with a factor of 31, with nulls counting as 0. With only
    // title and infoText set, the result is (31 * hash(title) + hash(infoText)) * 31^3.
    String value = this.title;
    int result = (value != null ? value.hashCode() : 0) * 31;
    value = this.infoText;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.videoUrl;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.primaryCtaText;
    result = (result + (value != null ? value.hashCode() : 0)) * 31;
    value = this.secondaryCtaText;
    return result + (value != null ? value.hashCode() : 0);
  }

  @Override
  public boolean equals(Object other) {
    if (this != other) {
      if (other instanceof TodoIntroViewState) {
        TodoIntroViewState that = (TodoIntroViewState)other;
        // Compares field by field with the null-safe areEqual, so two states whose optional fields
        // are both null still match.
        if (Intrinsics.areEqual(this.title, that.title) && Intrinsics.areEqual(this.infoText, that.infoText) && Intrinsics.areEqual(this.videoUrl, that.videoUrl) && Intrinsics.areEqual(this.primaryCtaText, that.primaryCtaText) && Intrinsics.areEqual(this.secondaryCtaText, that.secondaryCtaText)) {
          return true;
        }
      }

      return false;
    } else {
      return true;
    }
  }
}
