package com.prilelin.todos.intro;

import com.prilelin.android.common.resources.StringProvider;
import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.R;

import javax.inject.Inject;

import kotlin.jvm.internal.Intrinsics;

public final class TodoIntroStringProviderImpl implements TodoIntroStrings {
    private final StringProvider stringProvider;
    private final TodoStub.Type type;

    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TodoIntroStringProviderImpl) {
                TodoIntroStringProviderImpl todoIntroStringProviderImpl = (TodoIntroStringProviderImpl) obj;
                if (!Intrinsics.areEqual(this.stringProvider, todoIntroStringProviderImpl.stringProvider) || !Intrinsics.areEqual(this.type, todoIntroStringProviderImpl.type)) {
                    return false;
                }
            } else {
                return false;
            }
        }
        return true;
    }

    public int hashCode() {
        StringProvider stringProvider = this.stringProvider;
        // Uses the usual multiply-by-31 combination, with a null field counting as 0, though the
        // constructor already rejects nulls.
        int hashCode = (stringProvider != null ? stringProvider.hashCode() : 0) * 31;
        TodoStub.Type type = this.type;
        return hashCode + (type != null ? type.hashCode() : 0);
    }

    public String toString() {
        return "TodoIntroStringProviderImpl(stringProvider=" + this.stringProvider + ", type=" + this.type + ")";
    }

    @Inject
    public TodoIntroStringProviderImpl(StringProvider stringProvider, TodoStub.Type type) {
        Intrinsics.checkParameterIsNotNull(stringProvider, "stringProvider");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.stringProvider = stringProvider;
        this.type = type;
    }

    @Override // com.prilelin.todos.intro.TodoIntroStrings
    public String getContent() {
        switch (this.type) {
            case ApplicationForTitle:
                return this.stringProvider.getString(R.string.todo_intro_app_for_title_content);
            case Title:
                return this.stringProvider.getString(R.string.todo_intro_title_content);
            case SellerPackage:
                return this.stringProvider.getString(R.string.todo_intro_seller_package_content);
            // Types without written copy fall back to placeholder text built from the raw type
            // value, so the screen still has a body.
            default:
                return "Copy is still needed for " + this.type.getValue();
        }
    }

    @Override // com.prilelin.todos.intro.TodoIntroStrings
    public String getFooter() {
        TodoStub.Type type = this.type;
        // Returns null whatever the type, so callers must accept a missing footer.
        return null;
    }

    @Override // com.prilelin.todos.intro.TodoIntroStrings
    public String getPrimaryCta() {
        switch (this.type) {
            case Title:
                return this.stringProvider.getString(R.string.todo_intro_title_cta_primary);
            case SellerPackage:
                return this.stringProvider.getString(R.string.todo_intro_seller_package_cta_primary);
            case ApplicationForTitle:
                return this.stringProvider.getString(R.string.todo_intro_app_for_title_cta_primary);
            default:
                // Unlisted types have no primary button text, and callers get null.
                return null;
        }
    }

    @Override // com.prilelin.todos.intro.TodoIntroStrings
    public String getSecondaryCta() {
        switch (this.type) {
            case Title:
                return this.stringProvider.getString(R.string.todo_intro_title_cta_secondary);
            case SellerPackage:
                return this.stringProvider.getString(R.string.todo_intro_seller_package_cta_secondary);
            case ApplicationForTitle:
                return this.stringProvider.getString(R.string.todo_intro_app_for_title_cta_secondary);
            default:
                // As with the primary button, unlisted types yield null.
                return null;
        }
    }

    @Override // com.prilelin.todos.intro.TodoIntroStrings
    public String getTypeLabel() {
        // Gives the raw type value, the same text the content fallback embeds.
        return this.type.getValue();
    }
}
