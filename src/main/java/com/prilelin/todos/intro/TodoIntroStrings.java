package com.prilelin.todos.intro;

public interface TodoIntroStrings {
    String getContent();

    String getFooter();

    String getPrimaryCta();

    String getSecondaryCta();

    String getTypeLabel();
}
