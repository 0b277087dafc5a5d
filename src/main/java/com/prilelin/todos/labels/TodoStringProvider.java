package com.prilelin.todos.labels;

import com.prilelin.api.models.ApplicantType;
import com.prilelin.api.models.TodoStub;
import com.prilelin.todos.info.model.TodoItem;
import com.prilelin.todos.info.model.TodoType;

/**
 * Provide translated strings
 */
public interface TodoStringProvider {
    /**
     * Get the label for a given todo state group title.
     *
     * @param status The todo state of the group.
     * @return The string label.
     */
    String getStatusLabel(TodoStub.Status status);

    /**
     * @return The waiting on others content.
     */
    String getWaitingOthersContent();

    /**
     * Get the content for a given task cell
     *
     * @param todo The todo item
     * @return The todo cell content
     */
    String getTodoContent(TodoStub.Type todo);

    /**
     * Get the header title for a header.
     *
     * @param applicantType The applicant type.
     * @param applicantName The applicant's name.
     * @return The header title.
     */
    String getApplicantTitle(ApplicantType applicantType, String applicantName);

    /**
     * Get a generic title for a type of transaction.
     *
     * @param type The transaction type.
     * @return The title.
     */
    String getTransactionTitle(TodoType type);

    /**
     * Gets the title for a pre transactional card.
     *
     * @param todo The pre transactional todo item.
     * @return The title.
     */
    String getPreTransactionTitle(TodoItem todo);

    /**
     * Gets the content for a pre transactional card.
     *
     * @param todo The pre transactional todo item.
     * @return The content.
     */
    String getPreTransactionContent(TodoItem todo);
}
