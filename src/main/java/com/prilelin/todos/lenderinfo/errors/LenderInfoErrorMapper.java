/*
 * Contract for turning a LenderInfoState into a LenderInfoTodoErrors of per-field validation
 * messages.
 */
package com.prilelin.todos.lenderinfo.errors;

import com.prilelin.todos.lenderinfo.state.LenderInfoState;
import com.prilelin.todos.lenderinfo.state.LenderInfoTodoErrors;

public interface LenderInfoErrorMapper {

    LenderInfoTodoErrors map(LenderInfoState lenderInfoState);
}
