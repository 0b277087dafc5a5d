/*
 * Checks how a deal's to-do stubs become list rows, run under Robolectric so labels come from the
 * app's string resources. filterByStatus keeps the stubs of one status and puts a group-title row
 * before their cards. toListItem maps one stub to a card whose type follows its status, and
 * toFilterKey maps a card type to a filter key.
 */
package com.prilelin.todos;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;

import com.prilelin.android.common.resources.ResourcesStringProvider;
import com.prilelin.api.models.TodoStub;
import com.prilelin.api.models.TodoStub.Status;
import com.prilelin.api.models.TodoStub.Type;
import com.prilelin.todos.labels.ResourceTodoStringProvider;
import com.prilelin.todos.labels.TodoMappingsKt;
import com.prilelin.ui.widgets.grouptitle.CellGroupTitle;
import com.prilelin.ui.widgets.list.todos.CardType;
import com.prilelin.ui.widgets.list.todos.TaskCardData;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class TodoListMappingTest {
    /**
     * Labels are looked up in the application's resources through the string provider, so the
     * expected texts here are those resource strings.
     */
    private final ResourceTodoStringProvider strings =
            new ResourceTodoStringProvider(new ResourcesStringProvider(RuntimeEnvironment.getApplication().getResources()));

    @Test
    public void aDealsTodosOfOneStatusBecomeAHeaderAndLabelledCards() {
        List<TodoStub> deal = Arrays.asList(new TodoStub(Type.Title, Status.Pending),
                new TodoStub(Type.PhoneNumber, Status.Priority), new TodoStub(Type.DriversLicense, Status.Hold));

        // Only the Title stub is Pending, so the result is the header plus one card, which gives a
        // size of 2.
        List<Object> pending = TodoMappingsKt.filterByStatus(deal, Status.Pending, strings);
        assertEquals(2, pending.size());
        assertEquals("In review", ((CellGroupTitle) pending.get(0)).getTitle().toString());
        TaskCardData title = (TaskCardData) pending.get(1);
        assertEquals(Type.Title.getValue(), title.getTitle());
        assertEquals(CardType.Pending, title.getType());
        // A pending card has no content line, unlike the priority card checked below, which
        // carries its call to action.
        assertNull(title.getContent());

        // get(1) skips the group header at index 0 to reach the only priority card.
        TaskCardData phone = (TaskCardData) TodoMappingsKt.filterByStatus(deal, Status.Priority, strings).get(1);
        assertEquals(CardType.Current, phone.getType());
        assertEquals("Add your phone number", phone.getContent());
        // With no Approved stub there is no header either: a status with no stubs yields an empty
        // list rather than a lone title.
        assertEquals(0, TodoMappingsKt.filterByStatus(deal, Status.Approved, strings).size());
    }

    @Test
    public void statusRulesGiveEachStatusItsCardStateAndLabel() {
        // Rejected maps to the same Current card state as Priority above.
        assertEquals(CardType.Current, TodoMappingsKt.toListItem(new TodoStub(Type.Title, Status.Rejected), strings).getType());
        assertEquals(CardType.Future, TodoMappingsKt.toListItem(new TodoStub(Type.Title, Status.Upcoming), strings).getType());
        assertEquals(CardType.Complete, TodoMappingsKt.toListItem(new TodoStub(Type.Title, Status.Approved), strings).getType());
        // The status label and the filter key for a Current card are separate strings from the
        // group header texts.
        assertEquals("Complete", strings.getStatusLabel(Status.Approved));
        assertEquals("available", TodoMappingsKt.toFilterKey(CardType.Current));
    }

    /**
     * Status.Unknown has no card rule, so toListItem throws IllegalArgumentException instead of
     * picking a state.
     */
    @Test(expected = IllegalArgumentException.class)
    public void anUnknownStatusIsRejected() {
        TodoMappingsKt.toListItem(new TodoStub(Type.Title, Status.Unknown), strings);
    }
}
