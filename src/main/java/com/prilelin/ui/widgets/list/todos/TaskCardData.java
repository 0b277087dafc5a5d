/*
 * Immutable value object for one task card: id, title, optional content and CardType, with equals,
 * hashCode and toString over all four fields.
 */
package com.prilelin.ui.widgets.list.todos;

import kotlin.jvm.internal.Intrinsics;

/**
 * The Data Class to hold all data related to any given task: its content in text form,
 * the {@link CardType}, and the task id.
 */
public final class TaskCardData {
    private final int id;
    private final String title;
    /**
     * The only field that may be null; the constructor does not check it.
     */
    private final String content;
    private final CardType type;

    public final int getId() {
        return this.id;
    }

    public final String getTitle() {
        return this.title;
    }

    public final String getContent() {
        return this.content;
    }

    public final CardType getType() {
        return this.type;
    }

    public TaskCardData(int id, String title, String content,
            CardType type) {
        // title and type are required, while content is accepted as null.
        Intrinsics.checkParameterIsNotNull(title, "title");
        Intrinsics.checkParameterIsNotNull(type, "type");
        this.id = id;
        this.title = title;
        this.content = content;
        this.type = type;
    }

    @Override
    public boolean equals(Object obj) {
        if (this != obj) {
            if (obj instanceof TaskCardData) {
                TaskCardData taskCardData = (TaskCardData) obj;
                // All four fields must match, with strings compared through null-tolerant equals.
                if (this.id == taskCardData.id && Intrinsics.areEqual(this.title, taskCardData.title) && Intrinsics.areEqual(
                        this.content,
                        taskCardData.content) && Intrinsics.areEqual(this.type, taskCardData.type)) {
                    return true;
                }
            }
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        // Result is ((id * 31 + titleHash) * 31 + contentHash) * 31 + typeHash, with null content
        // adding 0; id 1 and null content give ((31 + titleHash) * 31) * 31 + typeHash.
        int idHash = this.id * 31;
        String title = this.title;
        int typeHash = 0;
        int idTitleHash = (idHash + (title != null ? title.hashCode() : 0)) * 31;
        String content = this.content;
        int idTitleContentHash = (idTitleHash + (content != null ? content.hashCode() : 0)) * 31;
        CardType cardType = this.type;
        // Enum hashCode is identity-based, so the hash is stable only within one process.
        if (cardType != null) {
            typeHash = cardType.hashCode();
        }
        return idTitleContentHash + typeHash;
    }

    @Override
    public String toString() {
        return "TaskCardData(id=" + this.id + ", title=" + this.title + ", content=" + this.content
                + ", type=" + this.type + ")";
    }
}
